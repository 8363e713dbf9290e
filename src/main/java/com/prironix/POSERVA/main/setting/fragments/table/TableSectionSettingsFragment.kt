/*
 * Shows the shop's table sections in a selectable, searchable list built on FastAdapter, with a
 * status filter, editing, deleting and paging. setupRecyclerView runs from onActivityCreated and
 * builds the adapters, event hooks, action mode and scroll listener. After that, onResume calls
 * updateTable, which loads the first page from TableApi for currentFilterType and replaces the
 * list. Scrolling appends later pages with the same filter. The search box only narrows the items
 * already loaded. Long-pressing a row starts bulk selection for select-all, deselect-all and
 * delete actions. The per-row buttons and switch edit, delete or change one section's status.
 */
package com.prironix.POSERVA.main.setting.fragments.table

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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.table.items.TableSectionItem
import com.prironix.POSERVA.realm.objects.ShopSection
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

class TableSectionSettingsFragment : BaseFragment() {

    /**
     * Placeholder instances that setupRecyclerView replaces, so the list works only after that
     * call.
     */
    var sectionItemAdapter: ItemAdapter<IItem<*>> = ItemAdapter()
    var sectionAdapter: FastAdapter<IItem<*>> = FastAdapter()

    /**
     * Stays null until setupRecyclerView runs; the pre-click listener falls back to false while it
     * is null.
     */
    private var mActionModeHelper : ActionModeHelper<IItem<*>>?= null
    /**
     * Kept so updateTable can reset the page counter whenever the list is reloaded from the first
     * page.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Read by both updateTable and onLoadMore, so a new filter also applies to every page loaded
     * later.
     */
    var currentFilterType: SettingsDataFilterStatus = SettingsDataFilterStatus.ACTIVE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_table_section_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()

        // Each tap inflates a fresh bottom sheet. Every option copies its own label into the
        // filter text view, stores the matching filter, closes the sheet and reloads from the
        // first page.
        requireView().findViewById<TextView>(R.id.table_section_filter_status).setOnClickListener {
            val statusDialog = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)

            val activeStatus = statusDialog.findViewById<TextView>(R.id.general_status_active)
            val inactiveStatus = statusDialog.findViewById<TextView>(R.id.general_status_inactive)
            val allStatus = statusDialog.findViewById<TextView>(R.id.general_status_all)
            val deletedStatus = statusDialog.findViewById<TextView>(R.id.general_status_deleted)

            val bottomSheetDialog = BottomSheetDialog(requireContext())

            activeStatus.setOnClickListener {
                requireView().findViewById<TextView>(R.id.table_section_filter_status).text = activeStatus.text
                this.currentFilterType = SettingsDataFilterStatus.ACTIVE
                bottomSheetDialog.dismiss()
                updateTable()
            }

            inactiveStatus.setOnClickListener {
                requireView().findViewById<TextView>(R.id.table_section_filter_status).text = inactiveStatus.text
                this.currentFilterType = SettingsDataFilterStatus.INACTIVE
                bottomSheetDialog.dismiss()
                updateTable()
            }

            allStatus.setOnClickListener {
                requireView().findViewById<TextView>(R.id.table_section_filter_status).text = allStatus.text
                this.currentFilterType = SettingsDataFilterStatus.ALL
                bottomSheetDialog.dismiss()
                updateTable()
            }

            deletedStatus.setOnClickListener {
                requireView().findViewById<TextView>(R.id.table_section_filter_status).text = deletedStatus.text
                this.currentFilterType = SettingsDataFilterStatus.DELETED
                bottomSheetDialog.dismiss()
                updateTable()
            }

            bottomSheetDialog.setContentView(statusDialog)
            bottomSheetDialog.show()
        }

        requireView().findViewById<SearchView>(R.id.table_section_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's default submit handling in place, while text
            // changes are fully handled here. Both calls run the name predicate set in
            // setupRecyclerView.
            override fun onQueryTextSubmit(query: String?): Boolean {
                sectionItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                sectionItemAdapter.filter(newText)
                return true
            }
        })

        // Any focus change, whether gained or lost, reloads the list from the first page with the
        // current filter.
        requireView().findViewById<SearchView>(R.id.table_section_filter_search).setOnQueryTextFocusChangeListener { v, hasFocus ->
            updateTable()
        }
    }

    private fun setupRecyclerView() {
        // Lambdas below read these fields when they run, not when they are created, so the later
        // hooks see these new adapters.
        sectionItemAdapter = ItemAdapter.items()
        sectionAdapter = FastAdapter.with(listOf(sectionItemAdapter))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.table_section_recycler_view)
        recyclerView.setAdapter(this.sectionAdapter)
        requireView().findViewById<RecyclerView>(R.id.table_section_recycler_view).setLayoutManager(LinearLayoutManager(context))

        // A long click selects a row and several rows can be selected at once, which the
        // action-mode delete depends on.
        val selectExtension = sectionAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        selectExtension.selectOnLongClick = true
        selectExtension.selectWithItemUpdate = true

        // Sends the section id as the "section_id" extra; the add button sends no extra to the
        // same activity.
        fun editTableSection(view: View, position: Int, item: TableSectionItem) {
            val intent = Intent(
                this@TableSectionSettingsFragment.context,
                TableSectionSettingsAddEditActivity::class.java
            )
            intent.putExtra("section_id", item.data?.id)
            startActivity(intent)
        }

        // Asks for confirmation first. The row is removed by the position captured when the button
        // was tapped, right after the API delete call.
        fun deleteTableSection(view: View, position: Int, item: TableSectionItem) {
            AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage(String.format("Delete %s?", item.data?.name))
                .setPositiveButton("Delete", DialogInterface.OnClickListener { dialog, which ->
                    TableApi.deleteSectionData(item.data!!)
                    sectionItemAdapter.remove(position)
                })
                .setNegativeButton("Cancel", null)
                .show()
        }

        sectionAdapter.addEventHook(object : ClickEventHook<IItem<*>>()
        {
            // Binds clicks only to the edit and delete views of section rows; other holders get
            // the base behaviour.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return when (viewHolder) {
                    is TableSectionItem.ViewHolder -> {
                        val viewList: MutableList<View> = arrayOf<View>(
                            viewHolder.edit, viewHolder.delete
                        ).toMutableList()
                        return viewList
                    }
                    else -> {
                        super.onBindMany(viewHolder)
                    }
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
                // Routes by the clicked view's id, so the two buttons share one hook.
                if (v.id == R.id.table_section_cell_edit)
                {
                    editTableSection(v, position,item as TableSectionItem)
                }
                else if (v.id == R.id.table_section_cell_delete)
                {
                    deleteTableSection(v, position,item as TableSectionItem)
                }
            }
        })

        sectionAdapter.addEventHook(object: CustomEventHook<IItem<*>>(){
            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                // The listener reads the ShopSection from the switch's tag and sends status 1 when
                // checked and 3 when unchecked. It does nothing while the tag is null.
                if (view is Switch)
                {
                    view.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.tag != null)
                        {
                            val section = buttonView.tag as ShopSection
                            val status = if(isChecked) { 1 } else { 3 }
                            TableApi.updateTableSectionStatus(section.id,status)
                        }
                    }
                }
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Hands the status switch of each section row to attachEvent.
                return when (viewHolder) {
                    is TableSectionItem.ViewHolder -> {
                        viewHolder.status
                    }
                    else -> {
                        super.onBind(viewHolder)
                    }
                }
            }
        })

        // During action mode the helper consumes the click and toggles selection; otherwise false
        // lets the normal click through.
        sectionAdapter.onPreClickListener = { v, adapter, item, position ->
           mActionModeHelper?.onClick(item) ?: false
        }
        // Action mode starts only for items without sub-items, and only when the host is
        // MasterSettingsActivity. In every other case true consumes the long press without
        // selecting anything.
        sectionAdapter.onPreLongClickListener = { v, adapter, item, position ->
            val eventChange = (item !is IExpandable<*> || item.subItems.isEmpty()) &&
                    activity is MasterSettingsActivity
            if (eventChange) {
                val activity = activity as MasterSettingsActivity
                val actionMode = mActionModeHelper?.onLongClick(activity as AppCompatActivity, position)
                if (actionMode != null) {
                    // Colours the activity's action mode bar only once a mode has actually
                    // started.
                    activity.findViewById<View>(R.id.action_mode_bar)
                        .setBackgroundResource(R.color.colorPrimary)
                }
               actionMode != null
            }else {
                true
            }
        }

        mActionModeHelper = ActionModeHelper(sectionAdapter, R.menu.menu_select_multi, object : ActionMode.Callback {
            override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?): Boolean {
                return false
            }

            // Select-all and deselect-all return true. Any other menu item is treated as delete:
            // each selected section is deleted through the API, then the rows are removed from the
            // list.
            override fun onActionItemClicked(p0: ActionMode?, p1: MenuItem?): Boolean {
                val id: Int? = p1?.itemId
                if (id == R.id.item_select_all) {
                    sectionAdapter.getSelectExtension().select()
                    return true
                } else if (id == R.id.item_deselect_all) {
                    sectionAdapter.getSelectExtension().deselect()
                    return true
                } else {
                    val selections = sectionAdapter.getSelectExtension().selections
                    for (pos in selections) {
                        // Selections are global positions in sectionAdapter. Because
                        // sectionItemAdapter is the only adapter passed to FastAdapter.with, they
                        // match its local positions.
                        val item = sectionItemAdapter.getAdapterItem(pos) as TableSectionItem
                        item.data?.let {
                            TableApi.deleteSectionData(it)
                        }
                    }
                    sectionAdapter.getSelectExtension().deleteAllSelectedItems()
                    return  false
                }
            }

            override fun onCreateActionMode(p0: ActionMode?, p1: Menu?): Boolean {
                return true
            }

            override fun onDestroyActionMode(p0: ActionMode?) {}

        })

        // Keeps only section rows whose name contains the query, ignoring case. Progress rows and
        // rows without data never match.
        sectionItemAdapter.itemFilter.filterPredicate = { item: IItem<*>, constraint: CharSequence? ->
            (item as? TableSectionItem)?.data?.name?.contains(constraint.toString(), ignoreCase = true) ?: false
        }

        // Holds the loading indicator for paging and is given only to the scroll listener.
        val footerAdapter = ItemAdapter<IItem<*>>()
        requireView().findViewById<RecyclerView>(R.id.table_section_recycler_view).addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(footerAdapter) {
            // currentPage comes from the scroll listener and is reset by updateTable, so paging
            // restarts after each reload or filter change.
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                footerAdapter.add(ProgressItem())

                // Identifiers start two past the current item count so they don't clash with the
                // ids 1..n from updateTable. For example, with 20 rows loaded the new page starts
                // at id 22.
                var counter = AtomicLong((sectionItemAdapter.adapterItemCount + 2).toLong())
                val results = TableApi.getShopTableSectionForSettings(currentPage,currentFilterType)
                for (item in results) {
                    val listItem: TableSectionItem = TableSectionItem()
                    listItem.identifier = counter.getAndIncrement()
                    listItem.data = item
                    sectionItemAdapter.add(listItem)
                }
            }
        }.also { endlessScrollListener = it })
    }

    /**
     * Rebuilds the list from the first page. The progress row added here is dropped when set
     * replaces the contents with the fetched sections.
     */
    fun updateTable() {
        endlessScrollListener?.resetPageCount()
        sectionItemAdapter.clear()
        sectionItemAdapter.add(ProgressItem())

        // Identifiers restart at 1 on every reload; three sections get ids 1, 2 and 3.
        val counter = AtomicLong(1)
        val items = mutableListOf<IItem<*>>()
        // first page is taken from the API's default
        for (item in TableApi.getShopTableSectionForSettings(filterType = currentFilterType)) {
            val listItem: TableSectionItem = TableSectionItem()
            listItem.identifier = counter.getAndIncrement()
            listItem.data = item
            items.add(listItem)
        }
        sectionItemAdapter.set(
            items
        )
        sectionAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Reloads on every resume, so changes made in the add/edit activity appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()
        updateTable()
    }

    override fun addButtonOnClickListener(): View.OnClickListener? {
        // Opens the add/edit activity without a section id, unlike the row edit button.
        return View.OnClickListener {
            val intent = Intent(context, TableSectionSettingsAddEditActivity::class.java)
            startActivity(intent)
        }
    }
}
