/*
 * Shows the shop's normal tables in a four-column grid. The list is rebuilt each time the screen
 * is about to appear, so occupancy is current. A table is listed only if its occupancy suits the
 * mode extra. Tapping one returns its id with RESULT_OK and closes the screen.
 */
package com.prironix.POSERVA.main.selecttable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.home.items.HomeTableItem
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.enums.SelectTableMode
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import kotlinx.android.synthetic.main.activity_select_table.*

/**
 * Picks a dine-in table of the shop and hands its id back as "table_id". "mode" (a SelectTableMode
 * ordinal, empty tables when absent) says which tables can be picked; "exclude_table_id" leaves a
 * table out.
 */
class SelectTableActivity : BaseActivity() {

    var tableAdapter = FastAdapter<HomeTableItem>()
    var tableItemAdapter = ItemAdapter<HomeTableItem>()

    override fun layoutId(): Int = R.layout.activity_select_table

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.main_toolbar_title)?.setText(R.string.select_table_title)

        tableAdapter = FastAdapter.with(listOf(tableItemAdapter))
        tableAdapter.onClickListener = { _, _, item, _ ->
            val data = Intent()
            data.putExtra("table_id", item.model.id)
            setResult(Activity.RESULT_OK, data)
            finish()
            true
        }
        // Four tables per row.
        select_table_list.layoutManager = GridLayoutManager(this, 4)
        select_table_list.adapter = tableAdapter
    }

    // Clears and refills the list, so calling it again on every appear gives no duplicate rows.
    private fun setupTableData() {
        // A missing "mode" extra falls back to the ordinal of EMPTY_TABLE_SELECTABLE.
        val mode = SelectTableMode.fromInt(intent.getIntExtra("mode", SelectTableMode.EMPTY_TABLE_SELECTABLE.ordinal))
        // The default of 0 excludes nothing unless a table has id 0.
        val exclude = intent.getIntExtra("exclude_table_id", 0)
        tableItemAdapter.clear()
        // Only tables whose type equals ShopTableType.NORMAL.v are considered, and the excluded id
        // is dropped before the occupancy check.
        TableApi.getShopTable(false, false).filter { it.type == ShopTableType.NORMAL.v && it.id != exclude }.forEach {
            if (selectable(it, mode)) tableItemAdapter.add(HomeTableItem(it, false))
        }
    }

    private fun selectable(table: ShopTable, mode: SelectTableMode): Boolean {
        // A table counts as occupied when TableApi.getTableOrders returns any order for it. So in
        // EMPTY_TABLE_SELECTABLE mode, a table with one open order is left out.
        val occupied = TableApi.getTableOrders(false, table.id).isNotEmpty()
        return when (mode) {
            SelectTableMode.EMPTY_TABLE_SELECTABLE -> !occupied
            SelectTableMode.OCCUPIED_TABLE_SELECTABLE -> occupied
            SelectTableMode.EMPTY_OCCUPIED_TABLE_SELECTABLE -> true
        }
    }

    // Rebuilding here, not in viewDidLoad, refreshes occupancy when the user comes back to the
    // screen.
    override fun viewWillAppear() {
        setupTableData()
    }

    override fun viewDidAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}
}
