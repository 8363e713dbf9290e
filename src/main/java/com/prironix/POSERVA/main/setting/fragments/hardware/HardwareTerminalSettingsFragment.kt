/*
 * Shows the shop's terminals in a RecyclerView built on FastAdapter, where rows can be filtered by
 * status, searched, reordered by dragging, multi-selected, edited, deleted and switched on or off.
 * Rows come from HardwareApi.getTerminalForSettings, called with a page number and
 * currentFilterType. updateTable loads page 0 and resets the endless scroll listener's page count,
 * and onLoadMore appends later pages to the same terminalItemAdapter. setupRecyclerView replaces
 * the adapters and creates the scroll listener and action mode helper, so it runs in
 * onActivityCreated, before onResume first calls updateTable. Search narrows only the rows already
 * loaded, using the filter predicate set up in setupRecyclerView.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.items.TerminalItem
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.mikepenz.fastadapter.utils.DragDropUtil

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class HardwareTerminalSettingsFragment : BaseFragment(), ItemTouchCallback {


    /**
     * Null until the end of setupRecyclerView. Both pre-click listeners reach it through ?., so a
     * click handled before then gets false and a long click gets no action mode.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Replaced in setupRecyclerView, so later code works on the adapter attached to the
     * RecyclerView.
     */
    var terminalItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var terminalAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    /**
     * Sent with every getTerminalForSettings call, both in updateTable for page 0 and in
     * onLoadMore for later pages. A filter change therefore takes effect on the next load.
     */
    var currentFilterType: SettingsDataFilterStatus = SettingsDataFilterStatus.ACTIVE
    /**
     * Set in setupRecyclerView. updateTable reaches it through ?., so a reload before setup skips
     * the page reset.
     */
    private var terminalScrollListener: EndlessRecyclerOnScrollListener? = null


    /**
     * Inflated without attaching, and the container attaches it. The view!! lookups in
     * onActivityCreated and setupRecyclerView depend on this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hardware_terminal_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs first so that the adapters the listeners below use exist before any filter or
        // search event fires.
        setupRecyclerView()


        // Each of the four sheet options copies its own label text here, sets currentFilterType,
        // closes the sheet and reloads from page 0.
        view!!.findViewById<TextView>(R.id.terminal_filter_status).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bottomSheetView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
                val act = bottomSheetView.findViewById<TextView>(R.id.general_status_active)
                val inact = bottomSheetView.findViewById<TextView>(R.id.general_status_inactive)
                val all = bottomSheetView.findViewById<TextView>(R.id.general_status_all)
                val del = bottomSheetView.findViewById<TextView>(R.id.general_status_deleted)
                // Created before the option listeners so that each closure can dismiss it. Its
                // content is set only after all four listeners are attached.
                val dialog = BottomSheetDialog(requireContext())

                act.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Inside these listeners, view is the fragment's root view, not the
                        // clicked v, so the fragment view must still exist when an option is
                        // tapped.
                        val selectedStatusTextView = view!!.findViewById<TextView>(R.id.terminal_filter_status)
                        selectedStatusTextView.text = act.text
                        currentFilterType = SettingsDataFilterStatus.ACTIVE
                        dialog.dismiss()
                        updateTable()
                    }
                })
                inact.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val selectedStatusTextView = view!!.findViewById<TextView>(R.id.terminal_filter_status)
                        selectedStatusTextView.text = inact.text
                        currentFilterType = SettingsDataFilterStatus.INACTIVE
                        dialog.dismiss()
                        updateTable()
                    }
                })
                all.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val selectedStatusTextView = view!!.findViewById<TextView>(R.id.terminal_filter_status)
                        selectedStatusTextView.text = all.text
                        currentFilterType = SettingsDataFilterStatus.ALL
                        dialog.dismiss()
                        updateTable()
                    }
                })
                del.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val selectedStatusTextView = view!!.findViewById<TextView>(R.id.terminal_filter_status)
                        selectedStatusTextView.text = del.text
                        currentFilterType = SettingsDataFilterStatus.DELETED
                        dialog.dismiss()
                        updateTable()
                    }
                })

                dialog.setContentView(bottomSheetView)
                dialog.show()
            }
        })

        // Filtering runs in memory over the loaded rows through the filterPredicate. Submit
        // returns false so SearchView still runs its default action, and text changes return true
        // as handled.
        view!!.findViewById<SearchView>(R.id.terminal_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                terminalItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                terminalItemAdapter.filter(newText)
                return true
            }
        })
        // When focus is gained or lost, the list is reloaded and the current query is applied
        // again, because updateTable replaces every row and so drops the previous filter result.
        view!!.findViewById<SearchView>(R.id.terminal_filter_search).setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                updateTable()
                terminalItemAdapter.filter(view!!.findViewById<SearchView>(R.id.terminal_filter_search).query)
            }
        })

    }

    private fun setupRecyclerView() {

        terminalItemAdapter = ItemAdapter.items();
        // One ItemAdapter wrapped by the FastAdapter, so adapter-wide positions and
        // terminalItemAdapter positions coincide.
        terminalAdapter = FastAdapter.with(listOf(terminalItemAdapter))

        val terminalRecyclerView = view!!.findViewById<RecyclerView>(R.id.terminal_recycler_view)
        terminalRecyclerView.adapter = terminalAdapter
        terminalRecyclerView.layoutManager = LinearLayoutManager(context)

        // Selection starts on long click and can cover several rows. selectWithItemUpdate asks the
        // adapter to rebind an item when its selection changes.
        val fastadapterSelectExtension = terminalAdapter.getSelectExtension()
        fastadapterSelectExtension.isSelectable = true
        fastadapterSelectExtension.multiSelect = true
        fastadapterSelectExtension.selectOnLongClick = true
        fastadapterSelectExtension.selectWithItemUpdate = true

        // The callback sends drag moves and drops back to this fragment's itemTouchOnMove and
        // itemTouchDropped.
        val touchCallback = SimpleDragCallback(this)
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(view!!.findViewById<RecyclerView>(R.id.terminal_recycler_view))

        // Binds clicks only to the edit and delete views of a TerminalItem row. Any other holder,
        // such as a progress row, falls back to the default binding.
        terminalAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>(){
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if(viewHolder is TerminalItem.ViewHolder){
                    return listOf(
                            viewHolder.edit,
                            viewHolder.delete
                    )
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                    item: IItem<out RecyclerView.ViewHolder>
            ) {
                if (v.id == R.id.cell_terminal_edit) {
                    // The edit screen gets the terminal id under "terminal_id". Changes appear
                    // when this fragment resumes, because onResume reloads the list.
                    val viewHolder = item as TerminalItem
                    val intent = Intent(context, HardwareTerminalSettingsAddEditActivity::class.java)
                    intent.putExtra("terminal_id", viewHolder.data.id)
                    startActivity(intent)
                } else if (v.id == R.id.cell_terminal_delete) {
                    val viewHolder = item as TerminalItem
                    // The confirmation names the terminal by bank name and account number. Cancel
                    // does nothing, and Delete removes the record first and then the row.
                    AlertDialog.Builder(requireContext())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle(R.string.app_name)
                            .setMessage(String.format("Delete Terminal %s(%s)?", viewHolder.data.bank_name, viewHolder.data.bank_account_no))
                            .setPositiveButton("Delete") { dialog: DialogInterface, which: Int ->
                                HardwareApi.deleteShopTerminalData(viewHolder.data)
                                // Removes the row at the position passed to this click, so the
                                // list shrinks without a reload.
                                terminalItemAdapter.remove(position)
                            }
                            .setNegativeButton("Cancel", null)
                            .show()
                }
            }
        })
        // Attaches to the status view of TerminalItem rows. A checked-change listener is set only
        // when that view is a Switch.
        terminalAdapter.addEventHook(object : CustomEventHook<IItem<out RecyclerView.ViewHolder>>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if(viewHolder is TerminalItem.ViewHolder){
                    return viewHolder.status
                }
                return super.onBind(viewHolder)
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if(view is Switch){
                    view.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                            // A switch without a tag is ignored. Otherwise the tag must be a
                            // ShopTerminal, and its id is sent with status 1 when checked or 0
                            // when unchecked.
                            if(buttonView.tag != null){
                                val shopTerminal = buttonView.tag as ShopTerminal
                                HardwareApi.updateShopTerminalStatus(shopTerminal.id, if (isChecked) 1 else 0)
                            }
                        }
                    })
                }
            }
        })

        // Toggle Selection OnClick
        terminalAdapter.onPreClickListener = { v, adapter, item, pos ->
            val res = mActionModeHelper?.onClick(item) ?: false
            res
        }

        // Toggle Selection OnLongClick
        terminalAdapter.onPreLongClickListener = { v, adapter, item, pos ->
            var res = true
            val subItems = (item as? IExpandable<*>)?.subItems
            if ((subItems==null || subItems.isEmpty()) && (this@HardwareTerminalSettingsFragment.activity is MasterSettingsActivity)) {
                // Reached only for items with no sub items while the host is
                // MasterSettingsActivity. In every other case res stays true and the long click is
                // consumed.
                val masterSettings = this@HardwareTerminalSettingsFragment.activity as MasterSettingsActivity

                // Null when the helper does not exist yet or no action mode was started. In either
                // case the bar is not recolored.
                val actionMode = mActionModeHelper?.onLongClick(masterSettings as AppCompatActivity, pos)

                if (actionMode != null) {
                    // The action mode bar belongs to the host activity, so it is looked up there
                    // and not in this fragment's view.
                    masterSettings.findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                }
                // Returns true only when an action mode was started, so normal long-click handling
                // runs otherwise.
                res = actionMode != null
            }
            res;
        }

        // Action Mode OnClick
        mActionModeHelper = ActionModeHelper(terminalAdapter, R.menu.menu_select_multi, object : androidx.appcompat.view.ActionMode.Callback {
            override fun onPrepareActionMode(
                    mode: ActionMode?,
                    menu: Menu?
            ): Boolean {
                // Returns false to report that the menu was not changed.
                return false
            }

            override fun onActionItemClicked(
                    mode: ActionMode?,
                    item: MenuItem?
            ): Boolean {
                // Select all and deselect all are handled and return true. Any other menu item
                // falls through to the delete loop below.
                if (item!=null && item.itemId == R.id.item_select_all) {
                    terminalAdapter.getSelectExtension().select()
                    return true
                } else if (item!=null && item.itemId == R.id.item_deselect_all){
                    terminalAdapter.getSelectExtension().deselect()
                    return true
                }
                // Selections are FastAdapter positions, which are also terminalItemAdapter
                // positions because there is only one adapter. For example, with {0, 3} selected,
                // the terminals at rows 0 and 3 are deleted through HardwareApi.
                val selections = terminalAdapter.getSelectExtension().selections
                for(index in selections){
                    val terminalItem = terminalItemAdapter.getAdapterItem(index.toInt()) as TerminalItem
                    HardwareApi.deleteShopTerminalData(terminalItem.data)
                }
                return false
            }

            override fun onCreateActionMode(
                    mode: ActionMode?,
                    menu: Menu?
            ): Boolean {
                // Returns true so that the action mode is created.
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}
        })

        // Adapter Filter
        terminalItemAdapter.itemFilter.filterPredicate = { gItem, constraint ->
            val terminalItem = gItem as TerminalItem
            val stringFilter = constraint.toString()
            listOf(
                    terminalItem.data.bank_name,
                    terminalItem.data.bank_account_name,
                    terminalItem.data.bank_account_no,
                    terminalItem.data.location,
                    terminalItem.data.terminal_ip,
                    terminalItem.data.terminal_port,
                    terminalItem.data.terminal_mid,
                    terminalItem.data.terminal_tid
            ).any { it ->
                it.contains(stringFilter, true)
            }
        }

        // Adapter Infinite Scroller
        val footerAdapter = ItemAdapter<ProgressItem>()
        // Each load asks for currentPage under the current filter and appends the results. A
        // ProgressItem is placed in the footer adapter first.
        terminalScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
                    override fun onLoadMore(currentPage: Int) {
                        footerAdapter.clear()
                        footerAdapter.add(ProgressItem())
                        // Ids continue past the rows already loaded, counting from the item count
                        // plus 2. With 20 rows loaded, the new items get 22, 23 and so on.
                        val identifier = AtomicLong(terminalItemAdapter.adapterItemCount.toLong() + 2)
                        val users = HardwareApi.getTerminalForSettings(currentPage, currentFilterType)
                        users.forEach {
                            val newTerminalItem = TerminalItem()
                            newTerminalItem.identifier = identifier.getAndIncrement()
                            newTerminalItem.data = it
                            terminalItemAdapter.add(newTerminalItem)
                        }
                    }
                }
        // Registered once here, and updateTable restarts its page count on every reload.
        view!!.findViewById<RecyclerView>(R.id.terminal_recycler_view).addOnScrollListener(
                terminalScrollListener!!
        )

    }

    /**
     * Reloads from scratch and is called on resume, on a filter change and on a search focus
     * change. It fetches page 0 synchronously and then replaces every row.
     */
    fun updateTable() {
        terminalItemAdapter.clear()
        // The progress row is shown only until set replaces the whole list a few lines below, in
        // the same call.
        terminalItemAdapter.add(ProgressItem())
        // Restarts page counting, so the next scroll load follows on from the fresh page 0.
        terminalScrollListener?.resetPageCount()

        // Page 0 items are numbered from 1. For three terminals the ids are 1, 2 and 3.
        val identifier = AtomicLong(1)
        val users = HardwareApi.getTerminalForSettings(0, currentFilterType)
        val terminalItems = ArrayList<TerminalItem>()
        users.forEach {
            val newTerminalItem = TerminalItem()
            newTerminalItem.identifier = identifier.getAndIncrement()
            newTerminalItem.data = it
            terminalItems.add(newTerminalItem)
        }
        terminalItemAdapter.set(terminalItems)
        // The whole data set is marked changed after the full replacement.
        terminalAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Reloading here also picks up terminals added or edited in
     * HardwareTerminalSettingsAddEditActivity.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()

        updateTable()
    }

    /**
     * Opens the same screen used for editing, but without a "terminal_id" extra.
     */
    override fun addButtonOnClickListener(): View.OnClickListener? {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, HardwareTerminalSettingsAddEditActivity::class.java)
                startActivity(intent)
            }
        }
    }


    /**
     * The order passed on is the item now at the drop position, the item whose place it took
     * beside it (above after a drag down, below after a drag up), and the item where the drag
     * started. Every adapter item at these positions is expected to be a TerminalItem.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // A drop at the start position sends nothing to HardwareApi.
        if (oldPosition == newPosition) return
        val dragStartItem = terminalItemAdapter.getAdapterItem(oldPosition) as TerminalItem
        val dragEndItem = terminalItemAdapter.getAdapterItem(newPosition) as TerminalItem
        // Positions are read after itemTouchOnMove has already moved the rows, so newPosition
        // holds the dragged row. A drag from 2 down to 5 reads index 4 as the neighbour, and a
        // drag from 5 up to 2 reads index 3.
        val beforeItem = terminalItemAdapter.getAdapterItem(if (newPosition > oldPosition) newPosition - 1 else newPosition + 1) as TerminalItem
        HardwareApi.changeTerminalPosition(dragEndItem.data, beforeItem.data, dragStartItem.data)
    }

    /**
     * Moves the row in terminalItemAdapter at every drag step and returns true to accept the move.
     * The server is updated only once, on drop.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        DragDropUtil.onMove(terminalItemAdapter, oldPosition, newPosition);
        return true
    }
}
