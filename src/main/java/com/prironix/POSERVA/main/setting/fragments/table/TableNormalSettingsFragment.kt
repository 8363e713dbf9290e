/*
 * Shows the shop's tables from TableApi in a RecyclerView driven by one FastAdapter over the
 * single ItemAdapter `ia`, and lets the user edit, delete, toggle, reorder, search and page
 * through them. onActivityCreated wires everything once: selection and expand settings, the row
 * click and switch hooks, the action mode for bulk deletes, the search predicate, drag and drop,
 * endless scrolling and the status sheet. updateTable reloads page 0 for `currentFilterType` and
 * is called on resume, after a status choice and on search focus changes. onLoadMore then appends
 * later pages for the same filter. `ia`, `currentFilterType`, `mActionModeHelper` and
 * `endlessScrollListener` are the state these paths share.
 */
package com.prironix.POSERVA.main.setting.fragments.table

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.table.items.TableNormalExpandableItem
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.mikepenz.fastadapter.utils.DragDropUtil
import java.util.concurrent.atomic.AtomicLong

class TableNormalSettingsFragment : BaseFragment(), ItemTouchCallback {

    /**
     * Placeholder instance only; onActivityCreated replaces it, and every hook set up there
     * captures the replacement through the field.
     */
    var ia: ItemAdapter<IItem<*>> = ItemAdapter()
    var fia: FastAdapter<IItem<*>> = FastAdapter()
    /**
     * Starts at ACTIVE and is read by both updateTable and onLoadMore, so the first page and later
     * pages always use the same status filter.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_table_normal_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both adapters are rebuilt here so that `fia` wraps exactly this `ia`; with one
        // sub-adapter, FastAdapter positions equal `ia` indices, which the delete and drag code
        // depend on.
        ia = ItemAdapter.items()
        fia = FastAdapter.with(listOf(ia))

        view!!.findViewById<RecyclerView>(R.id.table_normal_recycler_view).adapter = fia
        view!!.findViewById<RecyclerView>(R.id.table_normal_recycler_view).layoutManager = LinearLayoutManager(this.context)

        fia.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            // Selection starts only on a long click, which goes through onPreLongClickListener
            // below and opens the action mode.
            selectOnLongClick = true
            selectWithItemUpdate = true
        }

        fia.getExpandableExtension().apply {
            isOnlyOneExpandedItem = true
        }

        // Routes clicks on the edit and delete views of each table row; rows of any other item
        // type fall back to the default binding.
        fia.addEventHook(object : ClickEventHook<IItem<*>>() {

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is TableNormalExpandableItem.ViewHolder) {
                    listOf(
                            viewHolder.edit,
                            viewHolder.delete
                    )
                } else {
                    super.onBindMany(viewHolder)
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
                if (v.id == R.id.table_normal_cell_edit) {
                    val action = item as TableNormalExpandableItem
                    Intent(context, TableNormalSettingsAddEditActivity::class.java).let {
                        // The edit screen gets the table's id as "table_id"; the add path in
                        // addButtonOnClickListener starts the same activity without this extra.
                        it.putExtra("table_id", action.data?.id)
                        startActivity(it)
                    }
                } else if (v.id == R.id.table_normal_cell_delete) {
                    val action = item as TableNormalExpandableItem
                    AlertDialog.Builder(this@TableNormalSettingsFragment.context)
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle(R.string.app_name)
                            .setMessage(String.format("Delete %s?", action.data?.name))
                            .setPositiveButton("Delete", DialogInterface.OnClickListener { dialog,  whichButton ->
                                TableApi.deleteTableData(action.data!!)
                                // `position` is the one captured when the row was clicked, so the
                                // row removed is the one that was at that index then, after the
                                // table has been passed to TableApi.
                                ia.remove(position)
                            })
                            .setNegativeButton("Cancel", null)
                            .show()
                }
            }
        })

        // Binds a checked-change listener to each table row's status Switch, so toggling it writes
        // the status straight through TableApi.
        fia.addEventHook(object : CustomEventHook<IItem<*>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is TableNormalExpandableItem.ViewHolder) {
                    viewHolder.status
                } else {
                    super.onBind(viewHolder)
                }
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.tag != null) {
                            val table = buttonView.tag as ShopTable
                            var status = 0
                            if (isChecked) {
                                status = 0
                            } else {
                                status = 3
                            }
                            TableApi.updateTableStatus(table.id, status)
                        }
                    }
                }
            }
        })

        // While an action mode is open, ActionModeHelper turns plain clicks into selection
        // toggles; with no helper yet, the click is not consumed.
        fia.onPreClickListener = { v, adapter, item, position ->
            mActionModeHelper?.onClick(item) ?: false
        }

        // An expandable item with sub-items keeps `consumed` true and starts no action mode.
        // Otherwise, if the host is MasterSettingsActivity, the helper may open the mode and its
        // bar is recoloured. A null mode leaves the long click unconsumed. Under any other host
        // activity, the long click is consumed without further action.
        fia.onPreLongClickListener = { v, adapter, item, position ->
            var consumed = true
            if (!(item is IExpandable<*> && item.subItems.isNotEmpty())) {
                if (activity is MasterSettingsActivity) {
                    val settingsActivity = activity as MasterSettingsActivity
                    val mode = mActionModeHelper?.onLongClick(
                            settingsActivity,
                            position
                    )
                    if (mode != null) {
                        settingsActivity.findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                    }
                    if (mode == null) {
                        consumed = false
                    }
                }
            }
            consumed
        }

        // Created after the listeners above, which is fine because they read the field each time
        // they run, not at assignment.
        mActionModeHelper = ActionModeHelper(fia, R.menu.menu_select_multi, object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                if (item?.itemId == R.id.item_select_all) {
                    fia.getSelectExtension().select()
                    return true
                }
                if (item?.itemId == R.id.item_deselect_all) {
                    fia.getSelectExtension().deselect()
                    return true
                }
                // any other action deletes the selected tables
                fia.getSelectExtension().selections.forEach { it ->
                    val action = ia.getAdapterItem(it) as TableNormalExpandableItem
                    action.data?.let { TableApi.deleteTableData(it) }
                }
                fia.getSelectExtension().deleteAllSelectedItems()
                return false
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Returning false tells ActionMode that the menu was not changed in preparation.
                return false
            }

        })

        // A table row passes the search when the query appears, ignoring case, in its name, shape,
        // number, location or the text form of its capacity; every non-table item is filtered out.
        ia.itemFilter.filterPredicate = { item: IItem<*>, constraint: CharSequence? ->
            var result = item as? TableNormalExpandableItem
            if (result != null && (result.data?.name?.contains(constraint.toString(), ignoreCase = true) == true ||
                    result.data?.shop_table_shape?.contains(constraint.toString(), ignoreCase = true) == true ||
                    result.data?.number?.contains(constraint.toString(), ignoreCase = true) == true ||
                    result.data?.shop_table_capacity.toString().contains(constraint.toString(), ignoreCase = true) ||
                    result.data?.shop_table_location?.contains(constraint.toString(), ignoreCase = true) == true )) {
                true
            } else {
                false
            }
        }

        //drag & drop
        val touchCallback = SimpleDragCallback(this)
        // SimpleDragCallback reports back to this fragment: itemTouchOnMove runs on each step of a
        // drag and itemTouchDropped once on release.
        val touchHelper = ItemTouchHelper(touchCallback) // enable drag
        touchHelper.attachToRecyclerView(view!!.findViewById(R.id.table_normal_recycler_view))

        //load more
        val footerItemAdapter = ItemAdapter<ProgressItem>()
        // The footer adapter hosts the progress row the listener shows while a further page is
        // requested.
        endlessScrollListener = object : EndlessRecyclerOnScrollListener(footerItemAdapter) {

            override fun onLoadMore(currentPage: Int) {
                footerItemAdapter.clear()
                footerItemAdapter.add(ProgressItem())

                // Ids continue past those updateTable hands out. With 20 rows holding ids 1 to 20,
                // this page starts at 22, so new identifiers do not clash with the first page.
                val id = AtomicLong(ia.adapterItemCount.toLong() + 2)
                // `currentPage` comes from the listener's own counter, which updateTable resets so
                // paging restarts after a reload.
                for (table in TableApi.getShopTableForSettings(currentPage, currentFilterType)) {
                    var item = TableNormalExpandableItem()
                    item.identifier = id.getAndIncrement()
                    item.data = table
                    ia.add(item)
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.table_normal_recycler_view).addOnScrollListener(endlessScrollListener!!)

        //filter by status
        view!!.findViewById<TextView>(R.id.table_normal_filter_status).setOnClickListener {
            // Each status option in the sheet copies its label onto the filter chip, sets
            // `currentFilterType`, closes the sheet and reloads from page 0.
            var sheetView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
            var active = sheetView.findViewById<TextView>(R.id.general_status_active)
            var inactive = sheetView.findViewById<TextView>(R.id.general_status_inactive)
            var all = sheetView.findViewById<TextView>(R.id.general_status_all)
            var del = sheetView.findViewById<TextView>(R.id.general_status_deleted)

            var dialog = BottomSheetDialog(requireContext())

            active.setOnClickListener {
                view!!.findViewById<TextView>(R.id.table_normal_filter_status).text = active.text
                currentFilterType = SettingsDataFilterStatus.ACTIVE
                dialog.dismiss()
                updateTable()
            }

            inactive.setOnClickListener {
                view!!.findViewById<TextView>(R.id.table_normal_filter_status).text = inactive.text
                currentFilterType = SettingsDataFilterStatus.INACTIVE
                dialog.dismiss()
                updateTable()
            }

            all.setOnClickListener {
                view!!.findViewById<TextView>(R.id.table_normal_filter_status).text = all.text
                currentFilterType = SettingsDataFilterStatus.ALL
                dialog.dismiss()
                updateTable()
            }

            del.setOnClickListener {
                view!!.findViewById<TextView>(R.id.table_normal_filter_status).text = del.text
                currentFilterType = SettingsDataFilterStatus.DELETED
                dialog.dismiss()
                updateTable()
            }

            //finally show the dialog
            dialog.setContentView(sheetView)
            dialog.show()

        }

        //search
        view!!.findViewById<SearchView>(R.id.table_normal_filter_search).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Both submit and every text change re-run the predicate above over `ia`; only
                    // onQueryTextChange reports the event as handled.
                    ia.filter(query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    ia.filter(newText)
                    return true
                }
            }
        )

        // Focus gained or lost on the search box triggers a full reload from page 0.
        view!!.findViewById<SearchView>(R.id.table_normal_filter_search).setOnQueryTextFocusChangeListener { view, isFocused ->
            updateTable()
        }

    }

    /**
     * Rebuilds the list from page 0 for the current status filter. The ProgressItem added after
     * the clear is replaced by `ia.set` within this same call, because TableApi is read
     * synchronously here. Identifiers restart at 1, so three tables get ids 1, 2 and 3.
     */
    fun updateTable() {
        // Resetting the page counter first makes the next scroll to the end load page 1 again
        // instead of continuing from an earlier filter.
        endlessScrollListener?.resetPageCount()
        ia.clear()
        ia.add(ProgressItem())

        val id = AtomicLong(1)
        val items = ArrayList<IItem<*>>()
        for (table in TableApi.getShopTableForSettings(0, currentFilterType)) {
            var item = TableNormalExpandableItem()
            item.identifier = id.getAndIncrement()
            item.data = table
            items.add(item)
        }
        ia.set(items)

        // A full data-set notification follows the replacement, so every row is rebound.
        fia.notifyAdapterDataSetChanged()
    }

    /**
     * Sends the dragged table and its two neighbours to TableApi so the stored order follows the
     * drop. The list has already moved: the dragged table is at newPosition, the table that took
     * its old row at oldPosition, and the table whose place it took beside it (above after a drag
     * down, below after a drag up). Nothing is sent unless all three items carry data.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        if (oldPosition == newPosition) return
        var current = ia.getAdapterItem(oldPosition) as TableNormalExpandableItem
        var after = ia.getAdapterItem(newPosition) as TableNormalExpandableItem
        // Example: a drag from row 2 to row 5 reads rows 2, 5 and 4; a drag from row 5 to row 2
        // reads rows 5, 2 and 3.
        var before = ia.getAdapterItem(if (newPosition > oldPosition) newPosition - 1 else newPosition + 1) as TableNormalExpandableItem

        var next_item = after.data
        var prev_item = before.data
        var current_item = current.data

        if (next_item != null && prev_item != null && current_item != null) {
            TableApi.changeTablePosition(next_item, prev_item, current_item)
        }
    }

    /**
     * Moves the item inside `ia` on every step of the drag, so by the time itemTouchDropped runs,
     * the list already shows the final order; returning true accepts each step.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        DragDropUtil.onMove(ia, oldPosition, newPosition) // change position
        return true
    }

    override fun onResume() {
        super.onResume()
        showAddButton()
        // Reloading on every resume picks up tables added, edited or generated in the activities
        // started from this screen.
        updateTable()
    }

    /**
     * Offers a sheet with three choices: one table through the add/edit screen, several through
     * the generate screen, or cancel. Each choice dismisses the sheet first.
     */
    override fun addButtonOnClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            var sheetView = layoutInflater.inflate(R.layout.sheet_table_normal_settings_add, null)

            var addSingle = sheetView.findViewById<TextView>(R.id.table_normal_settings_add_single)
            var addMany = sheetView.findViewById<TextView>(R.id.table_normal_settings_add_many)
            var addCancel = sheetView.findViewById<TextView>(R.id.table_normal_settings_add_cancel)

            var dialog = BottomSheetDialog(requireContext())

            addSingle.setOnClickListener {
                dialog.dismiss()
                Intent(context, TableNormalSettingsAddEditActivity::class.java).let {
                    startActivity(it)
                }
            }

            addMany.setOnClickListener {
                dialog.dismiss()
                Intent(context, TableNormalSettingsGenerateActivity::class.java).let {
                    startActivity(it)
                }
            }

            addCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(sheetView)
            dialog.show()
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Table: Multi Select
    ///////////////////////////////////////////////////////////////////////////

    private var mActionModeHelper: ActionModeHelper<IItem<*>>? = null

    /**
     * Null until onActivityCreated assigns it; updateTable calls it through a safe call, so an
     * early reload skips the page reset.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null


}
