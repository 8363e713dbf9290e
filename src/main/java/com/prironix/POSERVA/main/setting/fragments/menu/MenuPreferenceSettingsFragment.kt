/*
 * Lists shop preference records in a RecyclerView built with FastAdapter and lets the user filter
 * them by status, search them by name, edit or delete single rows, flip each row's status with a
 * switch, and delete many rows at once through an action mode. onActivityCreated runs
 * setupRecyclerView, which builds the adapters, event hooks, selection helper and endless scroll
 * listener, and then wires the status sheet and the search box. onResume calls updateTable to load
 * the first page, and scrolling later appends further pages through onLoadMore. The loaders, hooks
 * and filters all share preferenceItemAdapter and currentFilterType.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.menu.items.ShopMenuPreferenceItem
import com.prironix.POSERVA.realm.objects.ShopPreference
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

class MenuPreferenceSettingsFragment: BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_menu_preference_settings, container, false)
    /**
     * Holds every row shown. setupRecyclerView replaces this initial instance, and all loading,
     * filtering and removal go through the replacement.
     */
    var preferenceItemAdapter = ItemAdapter<IItem<*>>()
    var preferenceAdapter = FastAdapter<IItem<*>>()
    /**
     * Stays null until setupRecyclerView runs, so the click listeners reach it through ?. and do
     * nothing before then.
     */
    private var actionModeHelper: ActionModeHelper<IItem<*>>? = null
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Passed to every PreferenceApi load, both the first page and later pages; only the status
     * sheet changes it, and it starts as ACTIVE.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run first, because the search and focus listeners below, and the updateTable calls
        // they make, use the adapters and scroll listener it creates.
        setupRecyclerView()
        // Opens a bottom sheet with four status options. Each option copies its own text onto this
        // label, sets the matching filter, closes the sheet and reloads the table.
        requireView().findViewById<TextView>(R.id.menu_preference_filter_status).setOnClickListener {
            val contentView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
            val activeTextView = contentView.findViewById<TextView>(R.id.general_status_active)
            val inactiveTextView = contentView.findViewById<TextView>(R.id.general_status_inactive)
            val allTextView = contentView.findViewById<TextView>(R.id.general_status_all)
            val deletedTextView = contentView.findViewById<TextView>(R.id.general_status_deleted)
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            activeTextView.setOnClickListener {
                val currentTable = requireView().findViewById<TextView>(R.id.menu_preference_filter_status)
                currentTable.text = activeTextView.text
                currentFilterType = SettingsDataFilterStatus.ACTIVE
                bottomSheetDialog.dismiss()
                updateTable()
            }
            inactiveTextView.setOnClickListener {
                val currentTable = requireView().findViewById<TextView>(R.id.menu_preference_filter_status)
                currentTable.text = inactiveTextView.text
                currentFilterType = SettingsDataFilterStatus.INACTIVE
                bottomSheetDialog.dismiss()
                updateTable()
            }
            allTextView.setOnClickListener {
                val currentTable = requireView().findViewById<TextView>(R.id.menu_preference_filter_status)
                currentTable.text = allTextView.text
                currentFilterType = SettingsDataFilterStatus.ALL
                bottomSheetDialog.dismiss()
                updateTable()
            }
            deletedTextView.setOnClickListener {
                val currentTable = requireView().findViewById<TextView>(R.id.menu_preference_filter_status)
                currentTable.text = deletedTextView.text
                currentFilterType = SettingsDataFilterStatus.DELETED
                bottomSheetDialog.dismiss()
                updateTable()
            }
            bottomSheetDialog.setContentView(contentView)
            bottomSheetDialog.show()
        }
        requireView().findViewById<SearchView>(R.id.menu_preference_filter_search)
                .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning false lets the SearchView also run its default submit action after
                    // the list is filtered.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Runs filterPredicate over the rows, so only names that contain the
                        // query, ignoring case, stay visible.
                        preferenceItemAdapter.filter(query)
                        return false
                    }
                    override fun onQueryTextChange(query: String?): Boolean {
                        preferenceItemAdapter.filter(query)
                        return true
                    }
                })
        // Any focus change reloads the table from storage, dropping any paged rows, and applies the
        // current text filter again.
        requireView().findViewById<SearchView>(R.id.menu_preference_filter_search).setOnQueryTextFocusChangeListener { _, _ ->
            updateTable()
            preferenceItemAdapter.filter(requireView().findViewById<SearchView>(R.id.menu_preference_filter_search).query)
        }
    }

    private fun setupRecyclerView() {
        // Builds one FastAdapter that wraps this single item adapter, so adapter positions and
        // item positions are the same.
        preferenceItemAdapter = ItemAdapter.items<IItem<*>>()
        preferenceAdapter = FastAdapter.with(listOf(preferenceItemAdapter))
        var recyclerView: RecyclerView = requireView().findViewById(R.id.menu_preference_recycler_view)
        recyclerView.adapter = preferenceAdapter
        recyclerView = requireView().findViewById(R.id.menu_preference_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Long clicks select rows, several rows may be selected, and each selected row is redrawn
        // to show its state.
        preferenceAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectOnLongClick = true
            selectWithItemUpdate = true
        }
        preferenceAdapter.addEventHook(object : ClickEventHook<IItem<*>>() {
            // Only the edit and delete views of a preference row get this click hook; any other
            // holder, such as a progress row, keeps the default binding.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return when (viewHolder) {
                    is ShopMenuPreferenceItem.ViewHolder -> {
                        listOf(viewHolder.edit, viewHolder.delete)
                    }
                    else -> {
                        super.onBindMany(viewHolder)
                    }
                }
            }
            // The cast assumes that any view with these ids belongs to a ShopMenuPreferenceItem
            // row.
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
                if (v.id == R.id.cell_menu_preference_edit) {
                    // Move to edit or add page
                    item as ShopMenuPreferenceItem
                    val iAddEdit = Intent(context, MenuPreferenceSettingsAddEditActivity::class.java)
                    // Opens the add/edit screen with the row's id under "preference_id". The add
                    // button opens the same screen without that extra.
                    iAddEdit.putExtra("preference_id", item.data.id)
                    startActivity(iAddEdit)
                } else if (v.id == R.id.cell_menu_preference_delete) {
                    // Ask for confirmation before deleting
                    item as ShopMenuPreferenceItem
                    AlertDialog.Builder(requireContext())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle(R.string.app_name)
                            .setMessage(String.format("Delete %s?", item.data.name))
                            .setPositiveButton("Delete") { _, _ ->
                                PreferenceApi.deleteShopPreferenceData(item.data)
                                // Removes the record from storage and then drops the row at the
                                // position captured when the dialog was opened.
                                preferenceItemAdapter.remove(position)
                            }
                            .setNegativeButton("Cancel", null)
                            .show()
                }
            }
        })
        preferenceAdapter.addEventHook(object : CustomEventHook<IItem<*>>() {
            // Binds the status switch of each preference row so the hook below can attach its
            // listener to it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is ShopMenuPreferenceItem.ViewHolder -> {
                        viewHolder.status
                    }
                    else -> {
                        super.onBind(viewHolder)
                    }
                }
            }
            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                // The switch's tag must hold the row's ShopPreference, or the cast fails. Switches
                // with no tag are ignored. Checked writes status 1 and unchecked writes 0 for that
                // id.
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.tag != null) {
                            // Flip data item
                            val selectedData = buttonView.tag as ShopPreference
                            PreferenceApi.updateShopPreferenceStatus(
                                    selectedData.id,
                                    if (isChecked) 1 else 0
                            )
                        }
                    }
                }
            }
        })
        // While an action mode is running, the helper can take the click to toggle selection. When
        // there is no helper, false lets the normal click go through.
        preferenceAdapter.onPreClickListener = { _, _, item, _ ->
            actionModeHelper?.onClick(item) ?: false
        }
        // Starts the action mode only for rows that are not expandable with children, and only
        // inside MasterSettingsActivity. The result is false just when the helper returns no mode;
        // in every other case the long click counts as handled.
        preferenceAdapter.onPreLongClickListener = { _, _, item, i ->
            val isExpandedItem = (item is IExpandable<*>) && item.subItems.isNotEmpty()
            var actionMode: ActionMode?
            var handled = true
            if (!isExpandedItem) {
                val act = activity
                if (act is MasterSettingsActivity) {
                    actionMode = actionModeHelper?.onLongClick(act as AppCompatActivity, i)
                    if (actionMode != null) {
                        // Set tool bar color
                        act.findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                    }
                    handled = actionMode != null
                }
            }
            handled
        }
        actionModeHelper = ActionModeHelper(preferenceAdapter, R.menu.menu_select_multi,
                object: ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                        return true
                    }
                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                        // Returning false tells the framework the menu was not changed.
                        return false
                    }
                    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                        when {
                            item != null && item.itemId == R.id.item_select_all -> {
                                preferenceAdapter.getSelectExtension().select()
                                return true
                            }
                            item != null && item.itemId == R.id.item_deselect_all -> {
                                preferenceAdapter.getSelectExtension().deselect()
                                return true
                            }
                            else -> {
                                // Any menu item other than select-all or deselect-all counts as
                                // delete. Each selection is used as a position in
                                // preferenceItemAdapter, and that row's record is deleted.
                                for (i in preferenceAdapter.getSelectExtension().selections) {
                                    val selectedItem = preferenceItemAdapter.getAdapterItem(i.toInt()) as ShopMenuPreferenceItem
                                    PreferenceApi.deleteShopPreferenceData(selectedItem.data)
                                }
                                // Closes the action mode and then reloads from storage, so every
                                // deleted row disappears in one refresh instead of being removed
                                // one by one.
                                mode?.finish()
                                updateTable()
                                return true
                            }
                        }
                    }
                    override fun onDestroyActionMode(mode: ActionMode?) {
                    }
                }
        )
        // Matches names case-insensitively on a substring. The cast means every row in the list
        // must be a ShopMenuPreferenceItem when a filter runs.
        preferenceItemAdapter.itemFilter.filterPredicate = { item: IItem<*>, constraint: CharSequence? ->
            (item as ShopMenuPreferenceItem).data.name.contains(constraint.toString(), true)
        }
        // This footer adapter is not added to preferenceAdapter; only the endless scroll listener
        // receives it.
        val footerAdapter: ItemAdapter<IItem<*>> = ItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.menu_preference_recycler_view).addOnScrollListener(
                object : EndlessRecyclerOnScrollListener(footerAdapter) {
                    // Loads the next page for the current filter and appends it. Identifiers
                    // continue after the rows already shown: with 20 rows, updateTable gave ids 1
                    // to 20, and this page starts at 22.
                    override fun onLoadMore(currentPage: Int) {
                        // Clears the footer before adding a new progress item, so the footer holds
                        // at most one at a time.
                        footerAdapter.clear()
                        footerAdapter.add(ProgressItem())
                        val fakeIdentifier: AtomicLong = AtomicLong(preferenceItemAdapter
                                .adapterItemCount.toLong() + 2)
                        val shopPreferenceData = PreferenceApi
                                .getShopPreferenceForSettings(currentPage, currentFilterType)
                        for (data in shopPreferenceData) {
                            val newSetMenuPrefCell = ShopMenuPreferenceItem()
                            newSetMenuPrefCell.identifier = fakeIdentifier.getAndIncrement()
                            newSetMenuPrefCell.data = data
                            preferenceItemAdapter.add(newSetMenuPrefCell)
                        }
                    }
            }.also { endlessScrollListener = it })
    }
    /**
     * Reloads the first page from storage with the current filter and discards any paged rows. The
     * page count is reset first, so the next scroll loads pages again from the start.
     */
    internal fun updateTable() {
        endlessScrollListener?.resetPageCount()
        preferenceItemAdapter.clear()
        // This progress row is shown only until set() below swaps in the loaded rows.
        preferenceItemAdapter.add(ProgressItem())
        // Numbers the rows from 1: three records get ids 1, 2 and 3.
        val fakeIdentifier: AtomicLong = AtomicLong(1)
        val dataListOfItems = ArrayList<IItem<*>>()
        val shopPreferenceData = PreferenceApi
                .getShopPreferenceForSettings(filterType = currentFilterType)
        for (data in shopPreferenceData) {
            val newSetMenuPrefCell = ShopMenuPreferenceItem()
            newSetMenuPrefCell.identifier = fakeIdentifier.getAndIncrement()
            newSetMenuPrefCell.data = data
            dataListOfItems.add(newSetMenuPrefCell)
        }
        // Replaces all rows in one step, which also removes the progress row added above.
        preferenceItemAdapter.set(dataListOfItems)
        preferenceAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Reloads each time the fragment comes back, for example after the add/edit screen closes, so
     * new or edited records appear.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()
        updateTable()
    }
    // region template for extension fragment with add button for table fragment
    override fun addButtonOnClickListener(): View.OnClickListener = View.OnClickListener {
        val iSetMenuPrefDetail = Intent(context, MenuPreferenceSettingsAddEditActivity::class.java)
        startActivity(iSetMenuPrefDetail)
    }
}
