/*
 * Lists every cash drawer and lets the user pick a free one to start a shift on. setupRecyclerView
 * builds a single-select FastAdapter, and setupCashDrawerData refills it on each viewWillAppear.
 * It marks a drawer selectable only when ShiftApi reports no current shift for it. Tapping a free
 * drawer opens StartShiftDrawerActivity with that drawer's id. When that page returns RESULT_OK,
 * this screen passes RESULT_OK back and finishes.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.drawer.items.CashDrawerItem
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

class SelectDrawerActivity : BaseActivity() {

    var drawerAdapter = FastAdapter<IItem<*>>()
    var drawerItemAdapter = ItemAdapter<IItem<*>>()

    /**
     * Request code that onActivityResult uses to recognise the start-shift page's result.
     */
    val START_SHIFT_INPUT_PAGE = 22

    override fun layoutId(): Int {
        return R.layout.activity_select_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun viewWillAppear() {
        setupCashDrawerData()
    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {
    }

    override fun viewDidAppear() {
    }

    override fun deinit() {
    }

    /**
     * Setup RecyclerView of drawer adapter
     */
    private fun setupRecyclerView() {
        // New adapters replace the field initialisers, so any item added before this call would be
        // lost with the old adapter.
        drawerItemAdapter = ItemAdapter.items()

        drawerAdapter = FastAdapter.with(drawerItemAdapter)
        drawerAdapter.getSelectExtension().isSelectable = true
        drawerAdapter.getSelectExtension().multiSelect = false
        // Occupied drawers are still listed and clickable. The clicked item's isSelectable flag
        // decides between opening the start-shift page and showing the toast. Returning false does
        // not mark the click as consumed.
        drawerAdapter.onClickListener = { view, adapter, item, position ->
            if(item.isSelectable) {
                val dataItem = adapter.getAdapterItem(position) as CashDrawerItem
                selectCashDrawer(dataItem.data)
            } else {
                toast("Drawer occupied, please select other drawer")
            }
            false
        }

        val productsList = findViewById<RecyclerView>(R.id.drawer_list)
        productsList.adapter = drawerAdapter
        productsList.layoutManager = LinearLayoutManager(this)
    }

    private fun selectCashDrawer(drawer: ShopCashDrawer) {
        val intent = Intent(this, StartShiftDrawerActivity::class.java)
        intent.putExtra("drawer_id", drawer.id)
        startActivityForResult(intent, START_SHIFT_INPUT_PAGE)
    }

    private fun setupCashDrawerData() {
        val list: ArrayList<ShopCashDrawer> = HardwareApi.allCashDrawers

        // Cleared first so that rebuilding on every appearance does not add duplicate rows.
        drawerItemAdapter.clear()
        list.forEach {
            val newItem = CashDrawerItem()
            newItem.data = it
            // A drawer counts as free only when it has no current shift; any open shift makes it
            // occupied.
            newItem.isSelectable = ShiftApi.getCurrentShiftOfDrawer(it.id) == null

            drawerItemAdapter.add(newItem)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, such as leaving the start-shift page without RESULT_OK, keeps this
        // list open so another drawer can be chosen.
        if (requestCode == START_SHIFT_INPUT_PAGE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
