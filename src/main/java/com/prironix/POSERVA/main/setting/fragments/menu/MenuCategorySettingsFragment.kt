/*
 * Shows shop menu categories from MenuApi in a selectable RecyclerView, where they can be filtered
 * by status, searched by name, edited, deleted, switched on or off, and deleted in bulk.
 * onActivityCreated calls setupRecyclerView, which builds the adapters, click hooks, action mode
 * and endless-scroll listener, and then wires the status sheet and the SearchView. updateTable
 * reloads the first page for currentFilterType and resets paging, and onResume calls it on every
 * return to the screen. onLoadMore appends later pages into the same menuCategoryItemAdapter, so
 * both loaders share that adapter and the current filter.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.menu.items.ShopMenuCategoryItem
import com.prironix.POSERVA.realm.objects.ShopMenuType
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

class MenuCategorySettingsFragment: BaseFragment() {

    /**
     * Stays null until setupRecyclerView runs, so the pre-click handler falls back to false and
     * clicks go through normally.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * These initial instances are replaced in setupRecyclerView, and only the replacements are
     * attached to the RecyclerView.
     */
    var menuCategoryItemAdapter:ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var menuCategoryAdapter:FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    /**
     * Both updateTable and onLoadMore read this, so a status change applies to the reload and to
     * every later page.
     */
    var currentFilterType:SettingsDataFilterStatus = SettingsDataFilterStatus.ACTIVE
    /**
     * Kept so updateTable can reset paging after the list is cleared.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_menu_category_settings, container, false)
    }

    /**
     * Views are looked up with requireView, which works because onCreateView has already returned
     * the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        // Each option in the sheet copies its own label into the filter TextView, stores the
        // matching status, closes the sheet and reloads.
        requireView().findViewById<TextView>(R.id.menu_category_filter_status).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Inflated without a parent because the BottomSheetDialog becomes its host through
                // setContentView below.
                val dialogView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
                val activeView = dialogView.findViewById<TextView>(R.id.general_status_active)
                val inactiveView = dialogView.findViewById<TextView>(R.id.general_status_inactive)
                val allView = dialogView.findViewById<TextView>(R.id.general_status_all)
                val deletedView = dialogView.findViewById<TextView>(R.id.general_status_deleted)

                // A new dialog is built on every tap, so the listeners below always close the
                // sheet that was just shown.
                val dialog = BottomSheetDialog(requireContext())
                activeView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        val selectedType = requireView().findViewById<TextView>(R.id.menu_category_filter_status)
                        selectedType.text = activeView.text
                        currentFilterType = SettingsDataFilterStatus.ACTIVE
                        dialog.dismiss()

                        // Reloads only after currentFilterType has been set, so the new page 0
                        // uses the chosen status.
                        updateTable()
                    }
                })

                inactiveView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        val selectedType = requireView().findViewById<TextView>(R.id.menu_category_filter_status)
                        selectedType.text = inactiveView.text
                        currentFilterType = SettingsDataFilterStatus.INACTIVE
                        dialog.dismiss()
                        updateTable()
                    }
                })

                allView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        val selectedType = requireView().findViewById<TextView>(R.id.menu_category_filter_status)
                        selectedType.text = allView.text
                        currentFilterType = SettingsDataFilterStatus.ALL
                        dialog.dismiss()

                        updateTable()
                    }
                })

                deletedView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        val selectedType = requireView().findViewById<TextView>(R.id.menu_category_filter_status)
                        selectedType.text = deletedView.text
                        currentFilterType = SettingsDataFilterStatus.DELETED
                        dialog.dismiss()

                        updateTable()
                    }
                })

                dialog.setContentView(dialogView)
                dialog.show()

            }
        })

        requireView().findViewById<SearchView>(R.id.menu_category_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            // Returning false lets the SearchView run its default submit handling after the filter
            // is applied.
            override fun onQueryTextSubmit(newText: String?): Boolean {
                menuCategoryItemAdapter.filter(newText)
                return false
            }

            // Filters on every keystroke, so the list narrows as the user types.
            override fun onQueryTextChange(newText: String?): Boolean {
                menuCategoryItemAdapter.filter(newText)
                return true
            }
        })

        // Runs when focus is gained and when it is lost: it reloads from MenuApi and then applies
        // the current query again, so the fresh rows are narrowed by the typed text.
        requireView().findViewById<SearchView>(R.id.menu_category_filter_search).setOnQueryTextFocusChangeListener { v, hasFocus ->
            updateTable()
            menuCategoryItemAdapter.filter(requireView().findViewById<SearchView>(R.id.menu_category_filter_search).query)
        }
    }

    private fun setupRecyclerView() {

        menuCategoryItemAdapter = ItemAdapter.items()
        menuCategoryAdapter = FastAdapter.with(listOf(menuCategoryItemAdapter))
        val recyclerView: RecyclerView = requireView().findViewById(R.id.menu_category_recycler_view)
        recyclerView.adapter = menuCategoryAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Long click starts a selection, several rows can be selected at once, and a selected row
        // is rebound so its look updates.
        val selectExtension = menuCategoryAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        selectExtension.selectOnLongClick = true
        selectExtension.selectWithItemUpdate = true


        menuCategoryAdapter.addEventHook(object: ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                item: IItem<out RecyclerView.ViewHolder>
            ) {
                // The hook receives clicks only from the two views returned by onBindMany. Edit
                // passes the category id under "menu_category_id", while the add button opens the
                // same activity without it.
                if (v.id == R.id.cell_menu_category_edit) {
                    val shopMenuCategoryItem: ShopMenuCategoryItem = item as ShopMenuCategoryItem
                    val intent = Intent(context, MenuCategorySettingsAddEditActivity::class.java)
                    intent.putExtra("menu_category_id", shopMenuCategoryItem.data.id)
                    startActivity(intent)
                } else if (v.id == R.id.cell_menu_category_delete) {
                    val shopMenuCategoryItem: ShopMenuCategoryItem = item as ShopMenuCategoryItem
                    // Asks for confirmation before deleting. On confirm, the record is deleted
                    // through MenuApi and the row at the clicked position is removed locally, so
                    // no reload is needed.
                    AlertDialog.Builder(requireContext())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage(String.format("Delete %s?", shopMenuCategoryItem.data.name))
                        .setPositiveButton("Delete",
                            DialogInterface.OnClickListener { dialog, id ->
                                MenuApi.deleteShopMenuTypeData(shopMenuCategoryItem.data)
                                menuCategoryItemAdapter.remove(position)
                            })
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
            // Tells FastAdapter which child views get this click listener. Other view holders fall
            // back to the default.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // return the views, on which the click listener should be set.
                if (viewHolder is ShopMenuCategoryItem.ViewHolder) {
                    return listOf(viewHolder.edit, viewHolder.delete)
                }
                return super.onBindMany(viewHolder)
            }
        })

        menuCategoryAdapter.addEventHook(object: CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {
            // Binds the row's status switch to the custom hook, and attachEvent then installs the
            // listener on it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is ShopMenuCategoryItem.ViewHolder) {
                    return viewHolder.status
                }
                return super.onBind(viewHolder)
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.tag != null) {
                            val category = buttonView.tag as ShopMenuType
                            MenuApi.updateShopMenuTypeStatus(
                                category.id,
                                if (isChecked) 1 else 0
                            )
                        }
                    }
                }
            }
        })
        // The action mode helper decides whether the click is taken over, for example to toggle a
        // selection. When it returns false or null, the normal click path runs.
        menuCategoryAdapter.onPreClickListener = {v, adapter, item, position ->
            mActionModeHelper?.onClick(item)?:false
        }
        // Expandable items that have children consume the long click without starting a selection.
        menuCategoryAdapter.onPreLongClickListener = { v, adapter, item, position ->
            if (item is IExpandable<*> && item.subItems.isNotEmpty()) {
                //expandable items with children consume the event without starting the action mode
                true
            } else {
                // Action mode is started only from a MasterSettingsActivity host. Any other host
                // consumes the event and does nothing.
                if (activity is MasterSettingsActivity) {
                    val actionMode = mActionModeHelper?.onLongClick(activity as MasterSettingsActivity, position)
                    if (actionMode != null) {
                        // Colors the action mode bar whenever a selection has started.
                        requireActivity().findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                    }
                    //this is null if nothing was selected. we don't want to consume the event in this case
                    actionMode != null
                }else true
            }
        }
        mActionModeHelper = ActionModeHelper(menuCategoryAdapter, R.menu.menu_select_multi, object: ActionMode.Callback {
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Select all and deselect all change the selection but leave action mode open.
                if (item?.itemId == R.id.item_select_all) {
                    menuCategoryAdapter.getSelectExtension().select()
                    return true
                }
                if (item?.itemId == R.id.item_deselect_all){
                    menuCategoryAdapter.getSelectExtension().deselect()
                    return true
                }
                // Any other action deletes every selected row. The selection positions match
                // menuCategoryItemAdapter positions because it is the only adapter passed to
                // FastAdapter.with.
                for (i in menuCategoryAdapter.getSelectExtension().selections) {
                    val menuNode = menuCategoryItemAdapter.getAdapterItem(i) as ShopMenuCategoryItem
                    MenuApi.deleteShopMenuTypeData(menuNode.data)
                }

                // After deleting, action mode is closed and the table is reloaded.
                mode?.finish()
                // The list is rebuilt from MenuApi and not trimmed locally, so the deleted rows
                // disappear.
                updateTable()
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true

            override fun onDestroyActionMode(mode: ActionMode?) {}
        })

        // Matches names case-insensitively by substring, so "dri" matches "Drinks". The cast
        // expects every filtered item to be a ShopMenuCategoryItem.
        menuCategoryItemAdapter.itemFilter.filterPredicate = {item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
            (item as ShopMenuCategoryItem).data.name.contains(constraint.toString(), ignoreCase = true)
        }

        // Footer adapter handed to the endless-scroll listener for its loading indicator.
        val footerAdapter = ItemAdapter<ProgressItem>()
        val onScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            // Called by the listener as the user scrolls near the end. It fetches page currentPage
            // for the current filter and appends those rows after the existing ones.
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                footerAdapter.add(ProgressItem())

                // Identifiers continue past the rows already shown. With 20 rows carrying ids 1 to
                // 20, the next page starts at 22.
                val startingItemId = AtomicLong((menuCategoryItemAdapter.adapterItemCount + 2).toLong())

                for (item in MenuApi.getShopMenuCategoryForSettings(currentPage, currentFilterType)) {
                    val menuNode = ShopMenuCategoryItem()
                    menuNode.identifier = startingItemId.getAndIncrement()
                    menuNode.data = item
                    menuCategoryItemAdapter.add(menuNode)
                }
            }
        }
        // The listener is also kept in the field so updateTable can reset its page count.
        requireView().findViewById<RecyclerView>(R.id.menu_category_recycler_view).addOnScrollListener(onScrollListener)
        endlessScrollListener = onScrollListener
    }

    /**
     * Loads page 0 synchronously, replaces the whole list and resets paging, so that scrolling
     * then asks for later pages.
     */
    internal fun updateTable() {
        menuCategoryItemAdapter.clear()
        endlessScrollListener?.resetPageCount()
        // This progress row is replaced by set() further down within the same call.
        menuCategoryItemAdapter.add(ProgressItem())

        // Ids are numbered from 1 here, and onLoadMore continues from the row count.
        val startingItemId = AtomicLong(1)
        val menuNodes : ArrayList<ShopMenuCategoryItem> = ArrayList()

        for (item in MenuApi.getShopMenuCategoryForSettings(0, currentFilterType)) {
            val menuNode = ShopMenuCategoryItem()
            menuNode.identifier = startingItemId.getAndIncrement()
            menuNode.data = item
            menuNodes.add(menuNode)
        }

        menuCategoryItemAdapter.set(menuNodes)
        // Forces a full rebind after the list is replaced.
        menuCategoryAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Reloads on every resume, so categories added or edited in
     * MenuCategorySettingsAddEditActivity appear on return.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()
        updateTable()
    }

    /**
     * The shared add button opens the category editor with no id extra.
     */
    override fun addButtonOnClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(context, MenuCategorySettingsAddEditActivity::class.java)
                startActivity(intent)

            }
        }
    }

}
