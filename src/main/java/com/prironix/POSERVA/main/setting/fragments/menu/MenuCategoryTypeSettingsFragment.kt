/*
 * Shows the shop item types as a paged, filterable list with per-row edit, delete and status
 * controls. onActivityCreated first builds the list and its adapters in setupRecyclerView, then
 * wires the status filter sheet and the search box. onResume and every filter change call
 * updateTable, which reloads page 0 from MenuApi. Scrolling to the end appends later pages through
 * the endless scroll listener. Both paths read currentFilterType, and updateTable resets the
 * listener's page count so paging starts over after each reload. A long press starts a
 * multi-select action mode whose menu can select all, deselect all, or delete the selected rows.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.menu.items.ShopMenuCategoryTypeItem
import com.prironix.POSERVA.realm.objects.ShopItemType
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
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class MenuCategoryTypeSettingsFragment : BaseFragment() {
    /**
     * Placeholder instances; setupRecyclerView replaces both before any row is added, so code that
     * runs later always sees the connected pair.
     */
    var menuCategoryTypeItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var menuCategoryTypeAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    /**
     * Stays null until setupRecyclerView finishes; until then the pre-click listener falls back to
     * false.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Shared by updateTable and onLoadMore so that first and later pages use the same status; only
     * the filter sheet changes it.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE
    /**
     * Held so updateTable can restart paging; null before setupRecyclerView runs.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_category_type_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        // Tapping the status label opens a bottom sheet with four choices. Each choice copies its
        // own text onto the label, stores the matching filter, closes the sheet and reloads the
        // table.
        requireView().findViewById<TextView>(R.id.menu_category_type_filter_status)
            .setOnClickListener {
                // Inflated with no parent because the view becomes the sheet's content in
                // setContentView below.
                val view: View =
                    layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)

                val active = view.findViewById<TextView>(R.id.general_status_active)
                val inActive = view.findViewById<TextView>(R.id.general_status_inactive)
                val all = view.findViewById<TextView>(R.id.general_status_all)
                val deleted = view.findViewById<TextView>(R.id.general_status_deleted)

                val statusFilterDialog = BottomSheetDialog(requireContext())

                active.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.menu_category_type_filter_status).text = active.text
                    currentFilterType = SettingsDataFilterStatus.ACTIVE
                    statusFilterDialog.dismiss()
                    updateTable()
                }

                inActive.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.menu_category_type_filter_status).text = inActive.text
                    currentFilterType = SettingsDataFilterStatus.INACTIVE
                    statusFilterDialog.dismiss()
                    updateTable()
                }

                all.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.menu_category_type_filter_status).text = all.text
                    currentFilterType = SettingsDataFilterStatus.ALL
                    statusFilterDialog.dismiss()
                    updateTable()
                }

                deleted.setOnClickListener {
                    requireView().findViewById<TextView>(R.id.menu_category_type_filter_status).text = deleted.text
                    currentFilterType = SettingsDataFilterStatus.DELETED
                    statusFilterDialog.dismiss()
                    updateTable()
                }

                statusFilterDialog.setContentView(view)
                statusFilterDialog.show()
            }

        requireView().findViewById<SearchView>(R.id.menu_category_type_filter_search)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false lets the SearchView run its default submit action after
                // filtering.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    menuCategoryTypeItemAdapter.filter(query)
                    return false
                }

                // Filters on every keystroke; returning true marks the change as handled.
                override fun onQueryTextChange(newText: String?): Boolean {
                    menuCategoryTypeItemAdapter.filter(newText)
                    return true
                }
            })

        requireView().findViewById<SearchView>(R.id.menu_category_type_filter_search)
            .setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Focus moving either into or out of the search box reloads the table, and the
                    // query is applied to it again.
                    updateTable()
                    menuCategoryTypeItemAdapter.filter(requireView().findViewById<SearchView>(R.id.menu_category_type_filter_search).query)
                }
            })
    }

    private fun setupRecyclerView() {
        // These adapters replace the field defaults; the item adapter is the FastAdapter's only
        // data source.
        menuCategoryTypeItemAdapter = ItemAdapter.items()
        menuCategoryTypeAdapter = FastAdapter.with(listOf(menuCategoryTypeItemAdapter))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.menu_category_type_recycler_view)
        recyclerView.setAdapter(menuCategoryTypeAdapter)

        requireView().findViewById<RecyclerView>(R.id.menu_category_type_recycler_view).layoutManager = LinearLayoutManager(context)

        // Long click selects, several rows may be selected at once, and a selected row is rebound
        // so it can show its state.
        val selectExtension =  menuCategoryTypeAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        selectExtension.selectOnLongClick = true
        selectExtension.selectWithItemUpdate = true

        // Binds one click handler to the edit and delete views of category rows; other holders
        // fall back to the default binding.
        menuCategoryTypeAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is ShopMenuCategoryTypeItem.ViewHolder) {
                    return mutableListOf(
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

                if (v.id == R.id.cell_menu_category_type_edit) {
                    val it1 = item as ShopMenuCategoryTypeItem
                    val intent = Intent(context, MenuCategoryTypeSettingsAddEditActivity::class.java)
                    // The edit screen gets the row's id under "item_type_id"; the add button
                    // starts the same activity without it.
                    intent.putExtra("item_type_id", it1.data.id)
                    startActivity(intent)
                } else if (v.id == R.id.cell_menu_category_type_delete) {
                    val it1 = item as ShopMenuCategoryTypeItem

                    // Asks before deleting. On confirm, the record is deleted through MenuApi and
                    // the row at the position captured at click time is removed from the list.
                    AlertDialog.Builder(requireContext())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage(java.lang.String.format("Delete %s?", it1.data.name))
                        .setPositiveButton(
                            "Delete"
                        ) { _, _ ->
                            MenuApi.deleteShopItemTypeData(it1.data)
                            menuCategoryTypeItemAdapter.remove(position)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
        })

        // Attaches a checked-change listener to each row's status switch.
        menuCategoryTypeAdapter.addEventHook(object : CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is ShopMenuCategoryTypeItem.ViewHolder) {
                    viewHolder.status
                } else {
                    super.onBind(viewHolder)
                }
            }

            override fun attachEvent(
                view: View,
                viewHolder: RecyclerView.ViewHolder
            ) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.tag != null) {
                            val data = buttonView.tag as ShopItemType
                            MenuApi.updateShopItemTypeStatus(data.id, if(isChecked) 1 else 0)
                        }
                    }
                }
            }
        })


        // While the action mode helper consumes a click, for example to toggle selection, the
        // normal click handling is skipped.
        menuCategoryTypeAdapter.onPreClickListener = { v, _, item, _ ->
            mActionModeHelper?.onClick(item) ?: false
        }

        menuCategoryTypeAdapter.onPreLongClickListener = { _, _, iItem, position ->
            val fragmentActivity = activity
            // items with children or a host other than the settings activity keep the long click consumed
            var consumed = true
            if ((iItem !is IExpandable<*> || iItem.subItems.isEmpty()) && fragmentActivity is MasterSettingsActivity) {
                // start the selection action mode and tint its bar
                val actionMode: ActionMode? = mActionModeHelper?.onLongClick(fragmentActivity as AppCompatActivity, position)

                if (actionMode != null) {
                    (fragmentActivity.findViewById(R.id.action_mode_bar) as View)
                        .setBackgroundResource(R.color.colorPrimary)
                }

                consumed = actionMode != null
            }

            consumed
        }

        // Connects the adapter's selections to the multi-select menu; onPreLongClickListener
        // starts this mode.
        mActionModeHelper = ActionModeHelper(menuCategoryTypeAdapter, R.menu.menu_select_multi, object : ActionMode.Callback {
            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                return true
            }

            override fun onActionItemClicked(
                mode: ActionMode?,
                item: MenuItem?
            ): Boolean {
                // Select all and deselect all are handled here and return true.
                if (item != null && item.itemId == R.id.item_select_all) {
                    menuCategoryTypeAdapter.getSelectExtension().select()
                    return true
                } else if (item != null && item.itemId == R.id.item_deselect_all) {
                    menuCategoryTypeAdapter.getSelectExtension().deselect()
                    return true
                }

                // Any other menu item deletes every selected row. The selected positions are
                // looked up in the item adapter and each record goes to MenuApi, but the rows stay
                // in the list.
                for (id in menuCategoryTypeAdapter.getSelectExtension().selections) {
                    val menuItem = menuCategoryTypeItemAdapter.getAdapterItem(id.toInt()) as ShopMenuCategoryTypeItem
                    MenuApi.deleteShopItemTypeData(menuItem.data)
                }

                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {

            }

            override fun onPrepareActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                // Returning false tells the action mode that the menu needs no update.
                return false
            }

        })

        // Case-insensitive substring match on the name; for example, "dri" matches "Drinks". The
        // cast expects each filtered item to be a category row.
        menuCategoryTypeItemAdapter.itemFilter.filterPredicate = {
            gItem, sequence -> (gItem as ShopMenuCategoryTypeItem).data.name.contains(sequence.toString(), true)
        }

        val footerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

        // The listener tracks the page number and calls onLoadMore when the list is scrolled near
        // its end.
        val scrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                footerAdapter.add(ProgressItem())

                // Identifiers continue past the current row count. With 10 rows, ids 1 to 10 come
                // from updateTable, and this page starts at 12.
                val counter = AtomicLong(menuCategoryTypeItemAdapter.adapterItemCount.toLong() + 2)

                // Fetches the listener's current page with the same status filter used for page 0.
                val menuTypeList = MenuApi.getShopItemTypeForSettings(currentPage, currentFilterType)

                for (menuType in menuTypeList) {
                    val newItem = ShopMenuCategoryTypeItem()
                    newItem.identifier = counter.getAndIncrement()
                    newItem.data = menuType
                    menuCategoryTypeItemAdapter.add(newItem)
                }

            }
        }
        // Kept in the field so updateTable can reset its page count after a reload.
        endlessScrollListener = scrollListener
        requireView().findViewById<RecyclerView>(R.id.menu_category_type_recycler_view).addOnScrollListener(scrollListener)
    }

    /**
     * Replaces the whole list with page 0 for currentFilterType and restarts paging; onResume and
     * each filter choice call it.
     */
    fun updateTable() {
        menuCategoryTypeItemAdapter.clear()
        // The list briefly shows only a progress row until set() below replaces it.
        menuCategoryTypeItemAdapter.add(ProgressItem())

        // Identifiers for a fresh load always start at 1; onLoadMore continues from the row count.
        val counter = AtomicLong(1)

        val newItems = ArrayList<IItem<out RecyclerView.ViewHolder>>()

        val menuTypeList = MenuApi.getShopItemTypeForSettings(0, currentFilterType)
        // The scroll listener restarts its page count so the next scroll fetches page 1. Rows it
        // appends while resetting are replaced by set() below.
        endlessScrollListener?.resetPageCount()

        for (menuType in menuTypeList) {
            val newItem = ShopMenuCategoryTypeItem()
            newItem.identifier = counter.getAndIncrement()
            newItem.data = menuType
            newItems.add(newItem)
        }
        // set() swaps in the new rows, including over the progress row, and the notify call makes
        // the list rebind them all.
        menuCategoryTypeItemAdapter.set(newItems)
        menuCategoryTypeAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Reloading on every resume shows changes made in the add/edit screen once the user returns
     * here.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()
        updateTable()
    }

    override fun addButtonOnClickListener(): View.OnClickListener? {
        // Opens the add/edit screen without an item id.
        return View.OnClickListener {
            val intent = Intent(context, MenuCategoryTypeSettingsAddEditActivity::class.java)
            startActivity(intent)
        }
    }
}
