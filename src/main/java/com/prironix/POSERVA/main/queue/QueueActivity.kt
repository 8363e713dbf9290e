/*
 * Shows a customer queue as a list with a header row followed by entries loaded from QueueApi, and
 * lets staff act on one selected entry through a contextual action bar: open its details, print a
 * ticket, call it aloud or seat it at a table. viewDidLoad binds the list before getData fills it,
 * and getData swaps placeholder rows for the API result on the main thread. A one-second timer
 * runs between viewWillAppear and viewWillDisappear and only redraws the list. Results from the
 * add, edit and table pages come back through onActivityResult, which either reloads the list or
 * checks the selected entry in to a table.
 */
package com.prironix.POSERVA.main.queue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.QueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.queue.UpdateQueueServing
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.queue.items.QueueHeaderItem
import com.prironix.POSERVA.main.queue.items.QueueItem
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.SoundManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem

import java.util.Timer

import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QueueActivity : BaseActivity() {

    /**
     * This initial adapter is replaced in setupRecyclerView by one that wraps queueItemAdapter,
     * and only that one is bound to the list.
     */
    var queueAdapter = FastAdapter<IItem<*>>()
    var queueItemAdapter = ItemAdapter<IItem<*>>()

    /**
     * These request codes tell onActivityResult which child page is returning.
     */
    val ADD_QUEUE_PAGE = 66
    val EDIT_QUEUE_PAGE = 67
    val SELECT_TABLE_PAGE = 68

    private var mActionModeHelper: ActionModeHelper<IItem<*>>? = null

    /**
     * Non-null only while the page is visible, so viewWillAppear can check it to avoid starting a
     * second timer.
     */
    var refreshTimer: Timer? = null

    override fun layoutId(): Int {
        return R.layout.activity_queue
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // The list must be bound before getData runs, so that the rows it adds go to the attached
        // adapter.
        setupRecyclerView()

        findViewById<Button>(R.id.queue_add).setOnClickListener {
            addNewQueue()
        }

        getData()

        // Receive Serving Queue
        KBus.subscribe<UpdateQueueServing>(this) { requested ->
            GlobalScope.launch(Dispatchers.Main) {
                // The bus may deliver on any thread, so the text is set inside a main-thread
                // coroutine.
                findViewById<TextView>(R.id.queue_serving_text).text = requested.newServing
            }
        }
    }

    private fun setupRecyclerView() {
        queueAdapter = FastAdapter.with(queueItemAdapter)
        val selectExtension = queueAdapter.getSelectExtension()
        // Selection is single and made by tap, and tapping the selected row clears it;
        // selectWithItemUpdate redraws the row to show its state.
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false
        selectExtension.allowDeselection = true
        selectExtension.selectWithItemUpdate = true

        //add the ActionModeHelper to handle CAB
        mActionModeHelper = ActionModeHelper(queueAdapter, R.menu.menu_queue_select, object : ActionMode.Callback {

            // Called when the action mode is created; startActionMode() was called
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            // Called each time the action mode is shown. Always called after onCreateActionMode, but
            // may be called multiple times if the mode is invalidated.
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false // Return false if nothing is done
            }

            // Called when the user selects a contextual menu item
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Each menu id maps to one handler and returning true consumes the click; any
                // other id returns false.
                if (item?.itemId == R.id.queue_detail) {
                    queueEditPressed()
                    return true
                }

                if (item?.itemId == R.id.queue_print) {
                    queuePrintPressed()
                    return true
                }

                if (item?.itemId == R.id.queue_call) {
                    queueCallPressed()
                    return true
                }

                if (item?.itemId == R.id.queue_seat) {
                    queueSeatPressed()
                    return true
                }

                return false
            }

            // Called when the user exits the action mode
            override fun onDestroyActionMode(mode: ActionMode?) {

            }
        })

        // A tap on a QueueItem goes through the helper's long-click path so that a plain tap
        // toggles selection and the action bar, while the header and progress rows are ignored.
        queueAdapter.onClickListener = { _: View?, _: IAdapter<IItem<*>>, item: IItem<*>, position: Int ->
            if (item is QueueItem) {
                val actionMode = mActionModeHelper?.onLongClick(this, position)
                // A non-null result is the active action mode, which gets a blank title and the
                // primary colour.
                if (actionMode != null) {
                    actionMode.title = ""
                    findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                }
            }

            false // Return false if nothing is done
        }

        findViewById<RecyclerView>(R.id.queue_list).adapter = queueAdapter
        findViewById<RecyclerView>(R.id.queue_list).layoutManager = LinearLayoutManager(this)
    }

    private fun queueEditPressed() {
        val selected = queueAdapter.getSelectExtension().selections
        // With multiSelect off, the set holds at most one position, which first() takes; positions
        // include the header at 0, the same indexing getAdapterItem uses.
        val selectedIndex = selected.first()
        val itemToPrint = queueItemAdapter.getAdapterItem(selectedIndex) as QueueItem

        val toEdit = Intent(this, QueueDetailActivity::class.java)
        // The entry is sent to the detail page as a JSON string produced by the app's Gson
        // builder.
        toEdit.putExtra("queue", MainApp.appGson.create().toJson(itemToPrint.data))
        toEdit.putExtra("serving", findViewById<TextView>(R.id.queue_serving_text).text.toString())
        // The header row at index 0 is not an entry.
        toEdit.putExtra("current_queue", queueItemAdapter.adapterItemCount - 1)
        startActivityForResult(toEdit, EDIT_QUEUE_PAGE)
    }

    private fun queuePrintPressed() {
        val selected = queueAdapter.getSelectExtension().selections
        // One ticket is printed for each selected position, which is one row under single
        // selection.
        for (selectedIndex in selected) {
            val itemToPrint = queueItemAdapter.getAdapterItem(selectedIndex) as QueueItem
            PrinterManager.printQueueTicket(itemToPrint.data)
        }
    }

    private fun queueCallPressed() {
        val selected = queueAdapter.getSelectExtension().selections
        for (selectedIndex in selected) {
            val itemToPrint = queueItemAdapter.getAdapterItem(selectedIndex) as QueueItem
            // The serving number is shown at once, before the call request finishes.
            this.findViewById<TextView>(R.id.queue_serving_text).text = itemToPrint.data.seq_no

            this.loading()
            // The request runs in a background coroutine, and the loading indicator is cleared
            // only after it returns.
            GlobalScope.launch {
                QueueApi.callQueueList(itemToPrint.data.cid)
                this@QueueActivity.stopLoading()
            }

            SoundManager.playQueueSound()
            // After the first sound, the number is announced queue_call_count times, 1.5 s apart;
            // a count of 3 plays announcements at about 1.5, 3 and 4.5 s, and 0 plays only the
            // first sound.
            thread {
                val queuePlayCount = AccountObject.cShop().queue_call_count
                for (i in 0 until queuePlayCount) {
                    Thread.sleep(1500)
                    SoundManager.playQueueCallSound(itemToPrint.data.seq_no)
                }
            }
        }
    }

    private fun queueSeatPressed() {
        // The seat action continues in onActivityResult under SELECT_TABLE_PAGE, once a table is
        // chosen.
        val startIntent = Intent(this, SelectTableActivity::class.java)
        startActivityForResult(startIntent, SELECT_TABLE_PAGE)
    }

    fun getData() {
        // The header is added only to an empty list and the progress row only when the header is
        // the sole row, so a reload over existing entries keeps them visible until the response
        // arrives.
        if (queueItemAdapter.adapterItemCount == 0) {
            queueItemAdapter.add(QueueHeaderItem())
        }

        if (queueItemAdapter.adapterItemCount == 1) {
            queueItemAdapter.add(ProgressItem())
        }

        GlobalScope.launch {
            val response = QueueApi.getQueueList()

            // The adapter is changed on the main thread, and the header is added first again so
            // that index 0 is always the header.
            GlobalScope.launch(Dispatchers.Main) {
                val lastServing = response.last_serving
                // A blank last_serving is shown as "N/A".
                findViewById<TextView>(R.id.queue_serving_text).text = if (lastServing.isBlank()) "N/A" else lastServing
                queueItemAdapter.clear()
                queueItemAdapter.add(QueueHeaderItem())

                for (queue in response.data) {
                    val queueItem = QueueItem()
                    queueItem.data = queue
                    queueItemAdapter.add(queueItem)
                }
            }
        }
    }

    override fun viewWillAppear() {
        if (refreshTimer == null) {
            // Each tick, starting at once and then every 1000 ms on a non-daemon thread, redraws
            // every row on the main thread without fetching new data.
            refreshTimer = fixedRateTimer("queue_refresh_timer", false, 0, 1000) {
                GlobalScope.launch(Dispatchers.Main) {
                    queueAdapter.notifyAdapterDataSetChanged()
                }
            }
        }
    }

    override fun viewWillDisappear() {
        if (refreshTimer != null) {
            // cancel stops future ticks, purge drops cancelled tasks, and resetting to null lets
            // the next viewWillAppear start a new timer.
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
    }

    override fun viewDidAppear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {
        // Pairs with the subscribe call in viewDidLoad, so bus events stop reaching this page.
        KBus.unsubscribe(this)
    }

    /*
            Actions
     */

    private fun addNewQueue() {
        val startIntent = Intent(this, AddQueueActivity::class.java)
        startActivityForResult(startIntent, ADD_QUEUE_PAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Success from the add or edit page only reloads the list, and any other result code is
        // ignored.
        if (requestCode == ADD_QUEUE_PAGE && resultCode == Activity.RESULT_OK) {
            getData() // Reload Data
            return
        }

        if (requestCode == EDIT_QUEUE_PAGE && resultCode == Activity.RESULT_OK) {
            getData() // Reload Data
            return
        }

        if (requestCode == SELECT_TABLE_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // table_id falls back to 0 when the extra is absent.
            val tableId = data.getIntExtra("table_id", 0)

            // Get Selected Queue
            val selected = queueAdapter.getSelectExtension().selections
            // The position is the one still selected from when Seat was pressed before the table
            // page opened.
            val selectedIndex = selected.first()
            val queue = queueItemAdapter.getAdapterItem(selectedIndex) as QueueItem

            // Checkin Queue
            loading()
            GlobalScope.launch {
                // The cloud check-in comes first, and its message is shown as a toast whatever the
                // status.
                val checkinResult = QueueApi.checkinQueueToCloud(queue.data, tableId)

                // Stop Loading
                stopLoading()

                // Check Api Result
                toast(checkinResult.message)

                // Only a status of "1" goes on, while a null or other status ends with the toast.
                if (checkinResult.status?.equals("1") == true) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Table Order
                        QueueApi.checkinQueueLocally(queue.data, tableId)
                        // After the local check-in the list is reloaded, and the order page opens
                        // for the same table_id.
                        getData()


                        // Open Order Activity
                        val startIntent = Intent(this@QueueActivity, TableOrderActivity::class.java)
                        startIntent
                                .putExtra("table_id", tableId)
                        startActivity(startIntent)
                    }
                }
            }
        }
    }
}
