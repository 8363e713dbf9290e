/*
 * Shows the shop's menu records as a paged, searchable, multi-selectable list. updateTable loads
 * page 0 for currentFilterType from MenuApi, wraps each record in a ShopMenuItem with identifiers
 * from 1, and replaces the list. The endless scroll listener then appends later pages. Search only
 * filters the rows already loaded, through the predicate set in setupRecyclerView.
 * setupRecyclerView must run before any listener fires, because it creates the adapters, the
 * action-mode helper and the scroll listener that updateTable resets.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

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
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.menu.items.ShopMenuItem
import com.prironix.POSERVA.realm.objects.ShopMenu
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

/**
 * Menu items page of the menu settings: filter by status, search, enable, delete, and add or edit
 * in MenuItemSettingsAddEditActivity ("menu_id" extra; none means add).
 */
class MenuItemSettingsFragment : BaseFragment() {

    /**
     * Null until setupRecyclerView builds it; the click listeners use ?. so a click before then is
     * left unhandled.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * setupRecyclerView replaces this adapter and menuAdapter with the ones attached to the list;
     * the hooks, filter and updateTable all use the instances assigned there.
     */
    var menuItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var menuAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    /**
     * Passed to every MenuApi page request; starts as ACTIVE and changes only from the status
     * sheet.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE
    /**
     * Kept so updateTable can restart paging when the list is reloaded from page 0.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu_item_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come first: the filter and search listeners below call updateTable and
        // menuItemAdapter.filter, which need the adapters it creates.
        setupRecyclerView()

        requireView().findViewById<TextView>(R.id.menu_item_filter_status).setOnClickListener {
            val sheetView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
            val sheetDialog = BottomSheetDialog(requireContext())
            // Maps each row of the sheet to the filter it selects, so one loop wires all four
            // rows.
            val choices = mapOf(
                R.id.general_status_active to SettingsDataFilterStatus.ACTIVE,
                R.id.general_status_inactive to SettingsDataFilterStatus.INACTIVE,
                R.id.general_status_all to SettingsDataFilterStatus.ALL,
                R.id.general_status_deleted to SettingsDataFilterStatus.DELETED
            )
            for ((id, filter) in choices) {
                val choice = sheetView.findViewById<TextView>(id)
                choice.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.menu_item_filter_status).text = choice.text
                    currentFilterType = filter
                    sheetDialog.dismiss()
                    // Runs after currentFilterType is set, so the reload requests the newly chosen
                    // status.
                    updateTable()
                }
            }
            sheetDialog.setContentView(sheetView)
            sheetDialog.show()
        }

        requireView().findViewById<SearchView>(R.id.menu_item_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets SearchView also do its own submit handling.
                menuItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                menuItemAdapter.filter(newText)
                return true
            }
        })
        // Losing or gaining focus reloads page 0 and then applies the current query to the fresh
        // rows.
        requireView().findViewById<SearchView>(R.id.menu_item_filter_search).setOnQueryTextFocusChangeListener { _, _ ->
            updateTable()
            menuItemAdapter.filter(requireView().findViewById<SearchView>(R.id.menu_item_filter_search).query)
        }
    }

    private fun setupRecyclerView() {
        menuItemAdapter = ItemAdapter.items()
        menuAdapter = FastAdapter.with(listOf(menuItemAdapter))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.menu_item_recycler_view)
        recyclerView.adapter = menuAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // A long press starts selection, several rows can be selected together, and each row is
        // redrawn when its selection changes.
        menuAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectOnLongClick = true
            selectWithItemUpdate = true
        }

        menuAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Only menu rows have edit and delete buttons to hook; any other row, such as a
                // progress row, falls back to the default.
                return if (viewHolder is ShopMenuItem.ViewHolder) {
                    listOf(viewHolder.edit, viewHolder.delete)
                } else {
                    super.onBindMany(viewHolder)
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {
                // A row without a record ignores the click.
                val menu = (item as ShopMenuItem).data ?: return
                if (v.id == R.id.shop_menu_cell_edit) {
                    val intent = Intent(context, MenuItemSettingsAddEditActivity::class.java)
                    intent.putExtra("menu_id", menu.id)
                    startActivity(intent)
                } else if (v.id == R.id.shop_menu_cell_delete) {
                    AlertDialog.Builder(requireContext())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage(String.format("Delete %s?", menu.name))
                        .setPositiveButton("Delete") { _, _ ->
                            MenuApi.deleteShopMenuData(menu)
                            // Drops the clicked row from the list right away, without waiting for
                            // a reload.
                            menuItemAdapter.remove(position)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
        })

        menuAdapter.addEventHook(object : CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Hooks only the status switch of menu rows.
                return if (viewHolder is ShopMenuItem.ViewHolder) viewHolder.status else super.onBind(viewHolder)
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        // The tag is null while the row binds, so only user toggles are saved.
                        if (buttonView.tag != null) {
                            val menu = buttonView.tag as ShopMenu
                            // Sends 1 when the switch is turned on and 0 when it is turned off.
                            MenuApi.updateShopMenuStatus(menu.id, if (isChecked) 1 else 0)
                        }
                    }
                }
            }
        })

        // While action mode is active, the helper uses the click to toggle selection; otherwise
        // false lets the normal click go on.
        menuAdapter.onPreClickListener = { _, _, item, _ ->
            mActionModeHelper?.onClick(item) ?: false
        }
        // A long press on an expandable row with children is consumed without starting selection.
        // In MasterSettingsActivity it starts action mode and reports whether one began. Anywhere
        // else it is consumed.
        menuAdapter.onPreLongClickListener = { _, _, item, position ->
            if (item is IExpandable<*> && item.subItems.isNotEmpty()) {
                true
            } else if (activity is MasterSettingsActivity) {
                val settingsActivity = activity as MasterSettingsActivity
                val actionMode = mActionModeHelper?.onLongClick(settingsActivity, position)
                if (actionMode != null) {
                    settingsActivity.findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                }
                actionMode != null
            } else {
                true
            }
        }

        mActionModeHelper = ActionModeHelper(menuAdapter, R.menu.menu_select_multi, object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true

            // False tells the action mode that its menu was not changed.
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                if (item?.itemId == R.id.item_select_all) {
                    menuAdapter.getSelectExtension().select()
                    return true
                }
                if (item?.itemId == R.id.item_deselect_all) {
                    menuAdapter.getSelectExtension().deselect()
                    return true
                }
                // any other action deletes the selected menus
                for (selection in menuAdapter.getSelectExtension().selections) {
                    val menuItem = menuItemAdapter.getAdapterItem(selection) as ShopMenuItem
                    menuItem.data?.let { MenuApi.deleteShopMenuData(it) }
                }
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}
        })

        // Search matches the name or the code, ignoring case.
        menuItemAdapter.itemFilter.filterPredicate = { item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
            val menu = (item as ShopMenuItem).data
            val s = constraint.toString()
            menu != null && (menu.name.contains(s, true) || menu.code.contains(s, true))
        }

        // Holds the progress row for the scroll listener only; menuAdapter was built from
        // menuItemAdapter alone.
        val footerAdapter = ItemAdapter<ProgressItem>()
        recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                footerAdapter.add(ProgressItem())
                // Identifiers continue above those already shown. With 20 rows loaded (ids 1 to
                // 20), the new page starts at 22.
                val countId = AtomicLong(menuItemAdapter.adapterItemCount + 2L)
                // Loads the requested page for the current filter and appends it below the rows
                // already shown.
                MenuApi.getShopMenuForSettings(currentPage, currentFilterType).forEach {
                    menuItemAdapter.add(ShopMenuItem().apply {
                        identifier = countId.andIncrement
                        data = it
                    })
                }
            }
        }.also { scrollListener = it })
    }

    /**
     * Reloads from page 0. The paging reset makes the next scroll load continue after this page,
     * and the progress row shows until set replaces it.
     */
    fun updateTable() {
        scrollListener?.resetPageCount()
        menuItemAdapter.clear()
        menuItemAdapter.add(ProgressItem())
        // Identifiers restart at 1 because every earlier row was cleared.
        val countId = AtomicLong(1L)
        val items = ArrayList<ShopMenuItem>()
        MenuApi.getShopMenuForSettings(0, currentFilterType).forEach {
            items.add(ShopMenuItem().apply {
                identifier = countId.andIncrement
                data = it
            })
        }
        // Replaces the progress row and any old rows in one step.
        menuItemAdapter.set(items)
        menuAdapter.notifyAdapterDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        showAddButton()
        // Reloads so edits made in the add/edit screen show on return.
        updateTable()
    }

    override fun addButtonOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            startActivity(Intent(context, MenuItemSettingsAddEditActivity::class.java))
        }
    }
}
