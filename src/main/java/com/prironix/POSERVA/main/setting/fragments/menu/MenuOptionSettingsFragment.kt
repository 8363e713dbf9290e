/*
 * Shows the shop's menu options in a paged RecyclerView, with a status filter, name search, edit,
 * delete and a status switch on each row, and multi-select bulk delete. onActivityCreated runs
 * setupRecyclerView, which builds the adapters, event hooks, action mode helper and endless-scroll
 * listener, then wires the filter sheet and the search box. updateTable reloads page 0 from
 * OptionApi for currentFilterType, and it runs on every onResume and after each filter change or
 * bulk delete. Scrolling appends later pages with the same filter. setupRecyclerView must run
 * before updateTable, because it replaces optionItemAdapter and creates the listener whose page
 * count updateTable resets.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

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
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.menu.items.ShopMenuOptionItem
import com.prironix.POSERVA.realm.objects.ShopOption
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

class MenuOptionSettingsFragment : BaseFragment() {


    /**
     * Created at the end of setupRecyclerView. The pre-click listeners read it with ?., so a click
     * before it exists falls through as not consumed.
     */
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Captured with also() when the scroll listener is added, so updateTable can reset its page
     * count after reloading page 0.
     */
    private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Replaced in setupRecyclerView by the instance actually bound to the RecyclerView. Lambdas
     * read these fields at call time, so they always reach the replacement.
     */
    var optionItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var optionAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()

    /**
     * Passed to every getShopOptionForSettings call, in both updateTable and onLoadMore, so
     * appended pages match the filter shown in the header.
     */
    var currentFilterType = SettingsDataFilterStatus.ACTIVE


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_menu_option_settings, container, false)

    }


    /**
     * Uses requireView(), so it depends on the layout inflated in onCreateView. The RecyclerView
     * is configured before the filter and search listeners are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        requireView().findViewById<TextView>(R.id.menu_option_filter_status).setOnClickListener {
            // A new sheet and dialog are built on every tap of the filter label.
            val sheetView = layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)

            val status1 = sheetView.findViewById<TextView>(R.id.general_status_active)
            val status2 = sheetView.findViewById<TextView>(R.id.general_status_inactive)
            val status3 = sheetView.findViewById<TextView>(R.id.general_status_all)
            val status4 = sheetView.findViewById<TextView>(R.id.general_status_deleted)

            val sheetDialog = BottomSheetDialog(requireContext())

            // Each of the four rows copies its label into the filter header, stores the matching
            // status and dismisses the sheet. currentFilterType is set before updateTable so the
            // reload queries with the new filter.
            status1.setOnClickListener {
                requireView().findViewById<TextView>(R.id.menu_option_filter_status).text = status1.text
                currentFilterType = SettingsDataFilterStatus.ACTIVE
                sheetDialog.dismiss()
                updateTable()
            }
            status2.setOnClickListener {
                requireView().findViewById<TextView>(R.id.menu_option_filter_status).text = status2.text
                currentFilterType = SettingsDataFilterStatus.INACTIVE
                sheetDialog.dismiss()
                updateTable()
            }
            status3.setOnClickListener {
                requireView().findViewById<TextView>(R.id.menu_option_filter_status).text = status3.text
                currentFilterType = SettingsDataFilterStatus.ALL
                sheetDialog.dismiss()
                updateTable()
            }
            status4.setOnClickListener {
                requireView().findViewById<TextView>(R.id.menu_option_filter_status).text = status4.text
                currentFilterType = SettingsDataFilterStatus.DELETED
                sheetDialog.dismiss()
                updateTable()
            }


            sheetDialog.setContentView(sheetView)
            sheetDialog.show()
        }

        requireView().findViewById<SearchView>(R.id.menu_option_filter_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering only narrows the rows already loaded in optionItemAdapter; it does not
            // query OptionApi. Returning false on submit leaves the SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(newText: String?): Boolean {
                // Handle query submission
                optionItemAdapter.filter(newText)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Handle text change
                optionItemAdapter.filter(newText)
                return true
            }
        })

        // Gaining or losing focus on the search box reloads page 0, and the query is applied to it
        // again.
        requireView().findViewById<SearchView>(R.id.menu_option_filter_search).setOnQueryTextFocusChangeListener { _, _ ->
            updateTable()
            // updateTable has just replaced the items, so the current query is applied again to
            // the fresh page.
            optionItemAdapter.filter(requireView().findViewById<SearchView>(R.id.menu_option_filter_search).query)

        }


    }

    private fun setupRecyclerView() {

        // These replace the field initializers. Only this FastAdapter is attached to the
        // RecyclerView.
        optionItemAdapter = ItemAdapter.items()
        optionAdapter = FastAdapter.with(listOf(optionItemAdapter))

        requireView().findViewById<RecyclerView>(R.id.menu_option_recycler_view).adapter = optionAdapter
        requireView().findViewById<RecyclerView>(R.id.menu_option_recycler_view).layoutManager = LinearLayoutManager(context)


        // A long press starts selection and further taps add rows to it. selectWithItemUpdate
        // redraws a row when its selected state changes.
        val selectExtension = optionAdapter.getSelectExtension()
        selectExtension.apply {
            isSelectable = true
            multiSelect = true
            selectOnLongClick = true
            selectWithItemUpdate = true
        }

        optionAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {

            // Only ShopMenuOptionItem rows get click binding on their edit and delete views. Other
            // holders, such as a ProgressItem, fall back to the default.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is ShopMenuOptionItem.ViewHolder) {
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


                when {
                    v.id == R.id.shop_menu_option_edit -> {
                        val tmpItem = item as ShopMenuOptionItem
                        // The option id travels as the "option_id" extra. The add button opens the
                        // same activity without it.
                        val intent = Intent(context, MenuOptionSettingsAddEditActivity::class.java)
                        intent.putExtra("option_id", tmpItem.data.id)
                        this@MenuOptionSettingsFragment.startActivity(intent)
                    }
                    v.id == R.id.shop_menu_option_delete -> {
                        val tmpItem = item as ShopMenuOptionItem

                        // Deletion waits for confirmation. On confirm the option is deleted
                        // through OptionApi, and the row at the position captured when it was
                        // clicked is removed locally without reloading.
                        val builder = AlertDialog.Builder(requireContext()).setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                        builder.setMessage(String.format("Delete %s?", tmpItem.data.name)).setPositiveButton("Delete") { _, _ ->
                                OptionApi.deleteShopOptionData(tmpItem.data)
                                optionItemAdapter.remove(position)
                            }.setNegativeButton("Cancel", null).show()

                    }
                    else -> {

                    }
                }
            }
        })


        // Attaches a checked-change listener to each row's status Switch, so toggling it writes
        // straight through OptionApi.
        optionAdapter.addEventHook(object : CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is ShopMenuOptionItem.ViewHolder) {
                    viewHolder.status
                } else super.onBind(viewHolder)
            }

            override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                if (view is Switch) {
                    view.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->

                        if (buttonView.tag != null) {
                            // The Switch tag is read as the row's ShopOption. With no tag set, the
                            // toggle changes nothing remotely. Checked sends status 1 and
                            // unchecked sends 0.
                            val shopOptionTmp = buttonView.tag as ShopOption

                            OptionApi.updateShopOptionStatus(shopOptionTmp.id, if (isChecked) 1 else 0)
                        }
                    }
                }
            }
        })

        // route clicks through the action mode helper first
        optionAdapter.onPreClickListener = { _, _, item, _ ->
            mActionModeHelper?.onClick(item) ?: false
        }
        // The helper only gets the long press for rows that are not expandable, or expandable with
        // no children, and only when hosted by MasterSettingsActivity. Otherwise consumed stays
        // true. If the helper starts no action mode, consumed becomes false so the press is not
        // swallowed.
        optionAdapter.onPreLongClickListener = { _, _, item, position ->
            var consumed = true
            if ((item !is IExpandable<*> || item.subItems.isEmpty()) && activity is MasterSettingsActivity) {
                val settingsActivity = activity as MasterSettingsActivity
                val actionMode = mActionModeHelper?.onLongClick(settingsActivity, position)
                if (actionMode != null) {
                    // color the contextual action bar
                    settingsActivity.findViewById<View>(R.id.action_mode_bar).setBackgroundResource(R.color.colorPrimary)
                }
                if (actionMode == null) {
                    consumed = false
                }
            }

            consumed

        }


        // Uses menu_select_multi for the contextual bar. onPrepareActionMode returning false means
        // the menu is left unchanged after creation.
        mActionModeHelper = ActionModeHelper(optionAdapter, R.menu.menu_select_multi, object : ActionMode.Callback {
            override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                return true
            }

            override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                return false
            }

            // Select all and deselect all keep the action mode open. Every other menu item falls
            // through to the bulk delete below.
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem?): Boolean {
                if (item?.itemId == R.id.item_select_all) {
                    optionAdapter.getSelectExtension().select()
                    return true
                } else if (item?.itemId == R.id.item_deselect_all) {
                    optionAdapter.getSelectExtension().deselect()
                    return true
                }
                // any other action deletes the selected options
                optionAdapter.getSelectExtension().selections.forEach { number ->
                    run {
                        // Selection positions are used directly as indexes into optionItemAdapter,
                        // the only adapter given to FastAdapter.with. Each selected row is cast to
                        // ShopMenuOptionItem.
                        val tmpItem = optionItemAdapter.getAdapterItem(number.toInt()) as ShopMenuOptionItem
                        OptionApi.deleteShopOptionData(tmpItem.data)
                    }
                }
                // After deleting, the action mode is closed and the list is reloaded.
                mode.finish()
                // Reloading page 0 removes the deleted rows, because the list is rebuilt from
                // OptionApi rather than edited locally.
                updateTable()
                return true
            }

            override fun onDestroyActionMode(actionMode: ActionMode) {
            }

        })


        // Keeps a row when its name contains the query, ignoring case. For example, the query
        // "ice" keeps a row named "Extra Ice".
        optionItemAdapter.itemFilter.filterPredicate = { item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
            (item as ShopMenuOptionItem).data.name.contains(constraint.toString(), ignoreCase = true)
        }
        // add the infinite scroll listener
        val footerAdapter = ItemAdapter<ProgressItem>()
        requireView().findViewById<RecyclerView>(R.id.menu_option_recycler_view).addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {

            // Shows a ProgressItem in the footer adapter, then appends the options for currentPage
            // under the current filter.
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                footerAdapter.add(ProgressItem())
                // Identifiers for appended rows start two past the current row count. With 20 rows
                // loaded, the new rows get 22, 23 and so on.
                val countId = AtomicLong(optionItemAdapter.adapterItemCount + 2L)
                OptionApi.getShopOptionForSettings(currentPage, currentFilterType)
                    .forEach {
                        optionItemAdapter.add(ShopMenuOptionItem().apply {
                            identifier = countId.andIncrement
                            data = it
                        })
                    }
            }
        }.also { endlessScrollListener = it })


    }

    /**
     * Clears the list, resets paging and shows a ProgressItem. It then fetches page 0 and uses
     * set() to replace the progress row with the results. Identifiers restart at 1, so three
     * options get 1, 2 and 3. A full dataset-changed notification follows.
     */
    fun updateTable() {

        optionItemAdapter.clear()
        // Without this reset, the next onLoadMore would continue from the page count reached
        // before the reload and skip pages.
        endlessScrollListener?.resetPageCount()
        optionItemAdapter.add(ProgressItem())

        val countId = AtomicLong(1L)
        val listShopOptionItem = ArrayList<ShopMenuOptionItem>()

        OptionApi.getShopOptionForSettings(0, currentFilterType)
            .forEach {
                listShopOptionItem.add(ShopMenuOptionItem().apply {
                    identifier = countId.andIncrement
                    data = it
                })
            }
        optionItemAdapter.set(listShopOptionItem)


        optionAdapter.notifyAdapterDataSetChanged()


    }

    /**
     * Reloading on resume picks up options added or edited in MenuOptionSettingsAddEditActivity
     * after returning from it.
     */
    override fun onResume() {
        super.onResume()
        showAddButton()
        updateTable()
    }

    /**
     * Opens the add/edit screen with no "option_id" extra, so it starts a new option.
     */
    override fun addButtonOnClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, MenuOptionSettingsAddEditActivity::class.java)
                this@MenuOptionSettingsFragment.startActivity(intent)
            }
        }
    }


}
