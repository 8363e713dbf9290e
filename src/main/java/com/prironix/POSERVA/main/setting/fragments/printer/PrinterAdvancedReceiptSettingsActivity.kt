/*
 * Shows the entries of the shop's receipt settings JSON "vsort" object as a drag-to-reorder list
 * and writes the new order back. setupRecyclerView parses the settings into currentJson once.
 * setupSettingsData rebuilds the list from currentJson each time the screen appears. During a drag
 * the adapter items are moved. On drop, and again on back, updateShopReceiptData renumbers "vsort"
 * from the adapter order and sends the whole object through ShopApi.
 */
package com.prironix.POSERVA.main.setting.fragments.printer

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.setting.fragments.printer.items.ShopAdvancedReceiptSettingsItem
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.mikepenz.fastadapter.utils.DragDropUtil

class PrinterAdvancedReceiptSettingsActivity : BaseActivity(), ItemTouchCallback {
    override fun deinit() {}
    override fun layoutId(): Int {
        return R.layout.activity_printer_advanced_receipt_settings
    }
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }
    override fun viewWillAppear() {
        setupSettingsData()
    }
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}

    /**
     * Holds the full parsed settings object; only its "vsort" member is edited here, and every
     * other member is sent back as loaded.
     */
    var currentJson = JsonObject();

    var advanceAdapter: FastAdapter<IItem<*>> = FastAdapter()
    var advanceItemAdapter = ItemAdapter<IItem<*>>()
    private fun setupRecyclerView() {
        // Replaces the field's initial empty FastAdapter with one backed by advanceItemAdapter, so
        // it must run before the adapter is attached to the list.
        advanceAdapter = FastAdapter.with(advanceItemAdapter)
        // The drag callback reports moves and drops back to this activity through its
        // ItemTouchCallback methods.
        val touchCallback = SimpleDragCallback(this)
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(this.findViewById(R.id.printer_advanced_receipt_settings_list))
        this.findViewById<RecyclerView>(R.id.printer_advanced_receipt_settings_list).adapter = advanceAdapter
        this.findViewById<RecyclerView>(R.id.printer_advanced_receipt_settings_list).layoutManager = LinearLayoutManager(this)
        val shop = AccountObject.cShop()
        val parser = JsonParser()
        val jsonTree = parser.parse(shop.receipt_settings)
        // asJsonObject throws if the stored settings do not parse to a JSON object.
        currentJson = jsonTree.asJsonObject
    }
    private fun setupSettingsData(){
        // Requires "vsort" to be a JSON object whose keys all parse as Int; otherwise the lookup
        // or toInt throws.
        val vsort = currentJson.get("vsort").asJsonObject
        advanceItemAdapter.clear()
        // keys are positions, so order them numerically
        for (key in vsort.keySet().sortedBy { it.toInt() }) {
            val item = vsort.get(key).asJsonObject
            val itemView = ShopAdvancedReceiptSettingsItem()
            itemView.setData(item)
            // viewWillAppear runs this on every return to the screen, so the adapter is cleared
            // first and the items are added once.
            advanceItemAdapter.add(itemView)
        }
    }
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        updateShopReceiptData()
    }
    /**
     * Only reorders the in-memory items while the finger moves; returning true accepts the move,
     * and saving waits for the drop.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        DragDropUtil.onMove(advanceItemAdapter, oldPosition, newPosition)
        return true
    }
    private fun updateShopReceiptData(){
        val vsort = JsonObject()
        // Keys are rebuilt from 1 in current adapter order, so three items after any drag become
        // "1", "2", "3". The cast holds because setupSettingsData adds only
        // ShopAdvancedReceiptSettingsItem.
        for (i in 1..advanceItemAdapter.adapterItemCount) {
            val item = (advanceItemAdapter.getAdapterItem(i - 1) as ShopAdvancedReceiptSettingsItem).data
            vsort.add("$i", item)
        }
        // add replaces the previous "vsort" member rather than merging with it.
        currentJson.add("vsort", vsort)
        println("currentJson:$currentJson")
        val json = Methods.getGson().toJson(currentJson)
        ShopApi.updateShopAdvancedReceiptSettings(json)
    }
    /**
     * Saves the current order even if no drag happened.
     */
    override fun onBackPressed() {
        updateShopReceiptData()
        super.onBackPressed()
    }

}
