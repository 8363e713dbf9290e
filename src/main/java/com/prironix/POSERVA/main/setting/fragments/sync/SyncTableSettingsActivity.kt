/*
 * Lets the user choose which SyncTableItem tables are selected for upload, and keeps that choice
 * in shared preferences under "upload_selected_table". viewDidLoad wires the list to tableAdapter
 * once. Each viewWillAppear then rebuilds the rows from the enum and reselects the saved names.
 * Each viewWillDisappear writes the current selection back as a set of names. setupRecyclerView
 * has to run before setupTableData, because selecting a row goes through the FastAdapter that
 * wraps tableItemAdapter.
 */
package com.prironix.POSERVA.main.setting.fragments.sync

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.setting.fragments.sync.items.TableConfigurationItem
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SyncTableItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

class SyncTableSettingsActivity : BaseActivity() {
    /**
     * This placeholder is replaced in setupRecyclerView by an adapter that wraps tableItemAdapter,
     * and selections are read from that replacement.
     */
    var tableAdapter: FastAdapter<TableConfigurationItem> = FastAdapter()
    var tableItemAdapter: ItemAdapter<TableConfigurationItem> = ItemAdapter()

    override fun layoutId(): Int = R.layout.activity_sync_table_settings

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun viewWillAppear() {
        setupTableData()
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
        // Store the names of the selected tables
        var selectedItem = tableItemAdapter.adapterItems.filterIndexed { index, itemHolder ->
            val selected = this.tableAdapter.getSelectExtension().selections.contains(index)
            return@filterIndexed selected
        }.map {
            it.data
        }

        // The names are stored as a set, so their order is lost. apply() writes in the background.
        Methods.SP.edit().putStringSet("upload_selected_table", selectedItem.toSet()).apply()
    }

    override fun deinit() {

    }

    private fun setupRecyclerView() {
        // Replaces the field so that later select() calls act on the rows of tableItemAdapter.
        tableAdapter = FastAdapter.with(tableItemAdapter)
        tableAdapter.getSelectExtension().isSelectable = true
        tableAdapter.getSelectExtension().multiSelect = true
        tableAdapter.getSelectExtension().selectWithItemUpdate = true
        tableAdapter.getSelectExtension().allowDeselection = true
        findViewById<RecyclerView>(R.id.sync_device_configuration_table_list).apply {
            adapter = tableAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(this@SyncTableSettingsActivity)
        }
    }

    private fun setupTableData() {
        // Clearing first keeps each return to the screen from adding the rows again.
        tableItemAdapter.clear()
        // The counter is incremented before use, so select(index - 1) marks the row just added;
        // for example, the first enum value gives index 1 and select(0).
        var index = 0
        SyncTableItem.values().forEach {
            index++
            val item = TableConfigurationItem()
            item.data = it.name
            tableItemAdapter.add(item)

            // All tables count as selected until a selection has been saved
            if (Methods.SP.getStringSet("upload_selected_table", SyncTableItem.values().map {
                        it.name
                    }.toSet())?.contains(it.name) == true) {
                tableAdapter.getSelectExtension().select(index - 1)
            }
        }
    }
}
