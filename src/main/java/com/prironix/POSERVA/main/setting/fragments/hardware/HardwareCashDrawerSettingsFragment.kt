/*
 * Lists the shop's cash drawers in a paged, searchable list with per-row edit, delete and status
 * switches, plus multi-select bulk delete. setupRecyclerView wires the FastAdapter once the view
 * exists: its select extension, event hooks, action mode helper, search predicate and endless
 * scroll listener. updateTable then reloads page 0 from HardwareApi for currentFilterType, and the
 * scroll listener appends later pages for the same filter. The filter sheet, search focus changes,
 * onResume and bulk delete all reload through updateTable, which also resets the scroll listener's
 * page count so paging starts over.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.items.CashDrawerItem
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem
import java.util.concurrent.atomic.AtomicLong

class HardwareCashDrawerSettingsFragment : BaseFragment() {

    /**
     * Built at the end of setupRecyclerView and null before that, so the pre-click listeners reach
     * it through safe calls.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Replaced by a fresh instance in setupRecyclerView; only that replacement is attached to the
     * RecyclerView.
     */
    var cashDrawerItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var cashDrawerAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    /**
     * Read by both the first-page load in updateTable and every later page in onLoadMore, so
     * changing it only takes effect after a reload.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE
    /**
     * Kept so updateTable can reset paging; stays null until setupRecyclerView has run.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hardware_cash_drawer_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupRecyclerView runs before any listener below is set, because those listeners call
        // updateTable, which uses the adapters and the scroll listener it creates.
        setupRecyclerView()


        // Each of the four sheet choices copies its own label into the filter text, sets
        // currentFilterType, closes the sheet and reloads the first page.
        requireView().findViewById<TextView>(R.id.cash_drawer_filter_status).setOnClickListener {
            val sheetView =
                layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)

            val active = sheetView.findViewById<TextView>(R.id.general_status_active)
            val inactive = sheetView.findViewById<TextView>(R.id.general_status_inactive)
            val all = sheetView.findViewById<TextView>(R.id.general_status_all)
            val deleted = sheetView.findViewById<TextView>(R.id.general_status_deleted)

            // The dialog is created before the choice listeners so each lambda can dismiss it.
            val dialog = BottomSheetDialog(requireContext())
            active.setOnClickListener {
                requireView().findViewById<TextView>(R.id.cash_drawer_filter_status).text =
                    active.text
                currentFilterType = SettingsDataFilterStatus.ACTIVE
                dialog.dismiss()
                updateTable()
            }

            inactive.setOnClickListener {
                requireView().findViewById<TextView>(R.id.cash_drawer_filter_status).text =
                    inactive.text
                currentFilterType = SettingsDataFilterStatus.INACTIVE
                dialog.dismiss()
                updateTable()
            }

            all.setOnClickListener {
                requireView().findViewById<TextView>(R.id.cash_drawer_filter_status).text =
                    all.text
                currentFilterType = SettingsDataFilterStatus.ALL
                dialog.dismiss()
                updateTable()
            }

            deleted.setOnClickListener {
                requireView().findViewById<TextView>(R.id.cash_drawer_filter_status).text =
                    deleted.text
                currentFilterType = SettingsDataFilterStatus.DELETED
                dialog.dismiss()
                updateTable()
            }

            dialog.setContentView(sheetView)
            dialog.show()

        }
        requireView().findViewById<SearchView>(R.id.cash_drawer_filter_search)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit and each keystroke both filter only the items already loaded, without a
                // new HardwareApi call; submit returns false so SearchView keeps its default
                // submit handling.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    cashDrawerItemAdapter.filter(query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    cashDrawerItemAdapter.filter(newText)
                    return true
                }

            })
        // Any focus change on the search field, gaining or losing, reloads the first page and
        // applies the current query to it again.
        requireView().findViewById<SearchView>(R.id.cash_drawer_filter_search)
            .setOnQueryTextFocusChangeListener { v, hasFocus ->
                updateTable()
                // The query is applied again after the reload so the list matches what the search
                // box shows.
                cashDrawerItemAdapter.filter(requireView().findViewById<SearchView>(R.id.cash_drawer_filter_search).query)
            }
    }

    private fun setupRecyclerView() {
        cashDrawerItemAdapter = ItemAdapter.items()
        // The FastAdapter wraps only this one item adapter, so an adapter position is also a
        // position in cashDrawerItemAdapter; the delete handler and bulk delete both rely on this.
        cashDrawerAdapter = FastAdapter.with(listOf(cashDrawerItemAdapter))

        requireView().findViewById<RecyclerView>(R.id.cash_drawer_recycler_view).adapter =
            cashDrawerAdapter
        requireView().findViewById<RecyclerView>(R.id.cash_drawer_recycler_view).layoutManager =
            LinearLayoutManager(context)

        // A long press starts selection, and selectWithItemUpdate redraws a row when its selected
        // state changes.
        cashDrawerAdapter.getSelectExtension().apply {
            isSelectable = true
            //you can also configure multi selection or not
            multiSelect = true
            selectOnLongClick = true
            selectWithItemUpdate = true
        }

        cashDrawerAdapter.addEventHook(object :
            ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {

            // Only the edit and delete views of cash drawer rows get this click handler; other
            // rows, such as a progress item, fall back to the default.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is CashDrawerItem.ViewHolder) {
                    return listOf(viewHolder.edit, viewHolder.delete)
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(
                view: View,
                position: Int,
                fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {

                // Edit passes the drawer id as the "cash_drawer_id" extra; onResume reloads the
                // table when the user comes back.
                if (view.id == R.id.cell_cash_drawer_edit) {
                    item as CashDrawerItem

                    val intent = Intent(
                        context,
                        HardwareCashDrawerSettingsAddEditActivity::class.java
                    )
                    intent.putExtra("cash_drawer_id", item.data.id)
                    startActivity(intent)
                } else if (view.id == R.id.cell_cash_drawer_delete) {
                    item as CashDrawerItem
                    // On confirmation the drawer is deleted through HardwareApi and its row is
                    // removed at the clicked position, without reloading the table.
                    AlertDialog.Builder(requireContext())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage("Delete ${item.data.name}?")
                        .setPositiveButton("Delete") { dialog, which ->
                            HardwareApi.deleteShopCashDrawerData(item.data)
                            cashDrawerItemAdapter.remove(position)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }


        })

        cashDrawerAdapter.addEventHook(object :
            CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {
            // Hooks the status switch of each cash drawer row; other rows get no custom event.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is CashDrawerItem.ViewHolder) {
                    return viewHolder.status
                }
                return super.onBind(viewHolder)
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { switch, b ->
                        if (switch.tag != null) {
                            val cashDrawer = (switch.tag)!! as ShopCashDrawer
                            if (cashDrawer.status != 1) {
                                HardwareApi.updateShopCashDrawerStatus(
                                    cashDrawer.id, if (b) {
                                        0
                                    } else {
                                        3
                                    }
                                )
                            } else {
                                toast("Drawer are being occupied, please end shift first.")
                            }
                        }
                    }
                }
            }

        })

        // With no helper this returns false, so the click is handled normally.
        cashDrawerAdapter.onPreClickListener = { _, _, item, _ ->
            //when we have an active action mode, we want to react on click events
            //so we do not expand or collapse items
            mActionModeHelper?.onClick(item) ?: false
        }

        cashDrawerAdapter.onPreLongClickListener = { _, _, item, position ->
            //expandable items with sub items keep the default long click handling
            //as we also want to use the ActionModeHelper we will return false if helper returns null
            if (item is IExpandable<*> && item.subItems.isNotEmpty()) {
                true
            } else if (activity is MasterSettingsActivity) {
                val activity = activity as MasterSettingsActivity
                val mode = mActionModeHelper?.onLongClick(activity, position)

                if (mode != null) {
                    activity.findViewById<View>(R.id.action_mode_bar)
                        .setBackgroundResource(R.color.colorPrimary)
                }
                mode != null
            } else {
                true
            }
        }

        // The helper drives the selection mode with the menu_select_multi menu and the callback
        // below.
        mActionModeHelper =
            ActionModeHelper<IItem<out RecyclerView.ViewHolder>>(
                cashDrawerAdapter, R.menu.menu_select_multi,
                object : ActionMode.Callback {
                    override fun onCreateActionMode(
                        mode: ActionMode?,
                        menu: Menu?
                    ): Boolean {
                        // Returning true lets the action mode start; onPrepareActionMode returns
                        // false, meaning the menu was not changed.
                        return true
                    }

                    override fun onPrepareActionMode(
                        mode: ActionMode?,
                        menu: Menu?
                    ): Boolean {
                        return false
                    }

                    override fun onActionItemClicked(
                        mode: ActionMode?,
                        item: MenuItem?
                    ): Boolean {
                        if (item != null && item.itemId == R.id.item_select_all) {
                            cashDrawerAdapter.getSelectExtension().select()
                            return true
                        } else if (item != null && item.itemId == R.id.item_deselect_all) {
                            cashDrawerAdapter.getSelectExtension().deselect()
                            return true
                        } else {
                            // Any menu item other than select all or deselect all deletes every
                            // selected drawer, then closes the mode and reloads the table.
                            for (selection in cashDrawerAdapter.getSelectExtension().selections) {
                                // Selections hold adapter positions, which are read back from the
                                // item adapter because it is the only one in cashDrawerAdapter.
                                val cashDrawerItem = cashDrawerItemAdapter.getAdapterItem(selection)
                                HardwareApi.deleteShopCashDrawerData((cashDrawerItem as CashDrawerItem).data)
                            }
                            mode?.finish()
                            updateTable()
                        }
                        return false
                    }

                    override fun onDestroyActionMode(mode: ActionMode?) {

                    }


                })

        // An item matches when its name, location or number contains the query, ignoring case; for
        // example "front" matches a drawer whose location is "Front Counter".
        cashDrawerItemAdapter.itemFilter.filterPredicate = { item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
            val s = constraint.toString()
            item as CashDrawerItem
            item.data.name.contains(s, true) || item.data.location.contains(
                s,
                true
            ) || item.data.number.contains(s, true)
        }

        // This footer adapter is handed to the endless listener, and each load puts a ProgressItem
        // in it.
        val footerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        requireView().findViewById<RecyclerView>(R.id.cash_drawer_recycler_view).addOnScrollListener(
            object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                    // Identifiers continue two above the current count: with five drawers loaded
                    // as 1 to 5, the next page gets 7, 8 and so on, so they never reuse the ids
                    // given by updateTable.
                    val count = AtomicLong(cashDrawerItemAdapter.adapterItemCount + 2L)
                    // The page number comes from the scroll listener, and updateTable resets its
                    // count when it reloads page 0.
                    HardwareApi.getCashDrawerForSettings(currentPage, currentFilterType).forEach {
                        val item = CashDrawerItem()
                        item.identifier = count.andIncrement
                        item.data = it
                        cashDrawerItemAdapter.add(item)
                    }
                }
            }.also { endlessScrollListener = it }
        )
    }

    fun updateTable() {
        // Resetting first makes the next scroll to the end ask for page 1 again rather than
        // continuing an old page count.
        endlessScrollListener?.resetPageCount()
        cashDrawerItemAdapter.clear()
        // The ProgressItem is shown until set(items) below replaces the whole list, including it,
        // with the first page.
        cashDrawerItemAdapter.add(ProgressItem())
        // First-page identifiers count up from 1, so three drawers get 1, 2 and 3.
        val count = AtomicLong(1)
        val items = arrayListOf<IItem<out RecyclerView.ViewHolder>>()
        HardwareApi.getCashDrawerForSettings(0, currentFilterType).forEach {
            val item = CashDrawerItem()
            item.identifier = count.andIncrement
            item.data = it
            items.add(item)
        }
        cashDrawerItemAdapter.set(items)
        cashDrawerAdapter.notifyAdapterDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        showAddButton()
        // Reloading on each resume brings in drawers added or edited in the add/edit activity.
        updateTable()
    }

    override fun addButtonOnClickListener(): View.OnClickListener {
        // Opens the same add/edit activity as the edit button, but without a "cash_drawer_id"
        // extra.
        return View.OnClickListener {
            val intent = Intent(
                context,
                HardwareCashDrawerSettingsAddEditActivity::class.java
            )
            startActivity(intent)
        }
    }
}
