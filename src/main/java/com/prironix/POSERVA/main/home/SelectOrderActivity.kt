/*
 * The tile comes from the table_id extra in viewDidLoad, and its type picks the order type used
 * for both the toolbar title and new orders. Orders are listed newest first and rebuilt from
 * TableApi in viewWillAppear and after each reject. Tapping an order opens a dialog whose choice
 * leads to the menu screen, the payment screen or a reject confirmation.
 */
package com.prironix.POSERVA.main.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.items.SelectOrderItem
import com.prironix.POSERVA.main.home.select.SelectMenuActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import kotlinx.android.synthetic.main.activity_select_order.*

/**
 * The orders of a takeaway, delivery or drive-thru tile ("table_id"): start a new order, add items
 * to one, pay it, or reject a delivery order.
 */
class SelectOrderActivity : BaseActivity() {

    // Request codes passed to startActivityForResult when opening the menu and payment screens.
    private val SELECT_MENU_PAGE = 701
    private val PAYMENT_PAGE = 702

    var table = ShopTable()
    var orderAdapter = FastAdapter<SelectOrderItem>()
    var orderItemAdapter = ItemAdapter<SelectOrderItem>()

    override fun layoutId(): Int = R.layout.activity_select_order

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // A missing extra passes id 0 to TableApi.getShopTable; the default ShopTable is replaced
        // here.
        table = TableApi.getShopTable(intent.getIntExtra("table_id", 0))
        findViewById<TextView>(R.id.main_toolbar_title)?.text = orderTypeName()

        // The FastAdapter shows whatever orderItemAdapter holds, so setupOrderData only needs to
        // refill orderItemAdapter.
        orderAdapter = FastAdapter.with(listOf(orderItemAdapter))
        orderAdapter.onClickListener = { _, _, item, _ ->
            orderActions(item.data)
            false
        }
        select_order_list.layoutManager = LinearLayoutManager(this)
        select_order_list.adapter = orderAdapter

        select_order_new_order.setOnClickListener {
            // A new order is created first and then sent straight to the menu screen, like Add
            // Items on an existing one.
            addMenus(OrderApi.createNewOrder(table, orderType(), 1, false))
        }
    }

    // Compares the tile's raw type with each enum's v value; any other value, takeaway included,
    // gives TAKEAWAY. Example: a drive-thru tile gives DRIVE_THRU, so the title reads Drive-Thru.
    private fun orderType(): ShopOrderType = when (table.type) {
        ShopTableType.DELIVERY.v -> ShopOrderType.DELIVERY
        ShopTableType.DRIVETHRU.v -> ShopOrderType.DRIVE_THRU
        else -> ShopOrderType.TAKEAWAY
    }

    private fun orderTypeName(): String = when (orderType()) {
        ShopOrderType.DELIVERY -> "Delivery"
        ShopOrderType.DRIVE_THRU -> "Drive-Thru"
        else -> "Takeaway"
    }

    private fun setupOrderData() {
        orderItemAdapter.clear()
        // Clearing first keeps reloads from duplicating rows; sorting by created_at descending
        // puts the newest order on top.
        TableApi.getTableOrders(false, table.id).sortedByDescending { it.created_at }.forEach {
            orderItemAdapter.add(SelectOrderItem().apply { data = it })
        }
    }

    private fun orderActions(order: ShopOrder) {
        // A rejected delivery order (status 0) offers nothing more.
        if (order.type == ShopOrderType.DELIVERY.v && order.delivery_status == 0) return
        // Delivery orders get a third entry. The dialog's choice is matched by label text, so each
        // label here must equal its when branch below; e.g. which = 2 on a delivery order is
        // Reject.
        val actions = arrayListOf("Add Items", "Pay")
        if (order.type == ShopOrderType.DELIVERY.v) actions.add("Reject")
        AlertDialog.Builder(this)
            .setTitle("Order No: ${order.generated_id}")
            .setItems(actions.toTypedArray()) { _, which ->
                when (actions[which]) {
                    "Add Items" -> addMenus(order)
                    "Pay" -> makePayment(order)
                    "Reject" -> rejectOrder(order)
                }
            }
            .show()
    }

    /**
     * The order goes to the menu screen with an empty cart, so only the items added there are
     * saved and sent to the kitchen.
     */
    private fun addMenus(order: ShopOrder) {
        order.menus.clear()
        order.sets.clear()
        val intent = Intent(this, SelectMenuActivity::class.java)
        // Clearing happens before serialisation, so the JSON in the single-element order_strings
        // list has empty menus and sets; the tapped order object itself is emptied too.
        intent.putStringArrayListExtra("order_strings", arrayListOf(MainApp.appGson.create().toJson(order)))
        startActivityForResult(intent, SELECT_MENU_PAGE)
    }

    private fun makePayment(order: ShopOrder) {
        val intent = Intent(this, PaymentMainActivity::class.java)
        // The payment screen gets a receipt built from the order, as JSON under receipt_data, not
        // the order itself.
        intent.putExtra("receipt_data", MainApp.appGson.create().toJson(ReceiptApi.generateReceiptWith(order)))
        startActivityForResult(intent, PAYMENT_PAGE)
    }

    private fun rejectOrder(order: ShopOrder) {
        AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_name)
            .setMessage("Reject this delivery order?")
            .setPositiveButton("Reject") { _, _ ->
                OrderApi.rejectDeliveryOrder(order.id)
                // Only the Reject button changes the order; reloading afterwards lets the list
                // reflect the change.
                setupOrderData()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun viewWillAppear() {
        // Rebuilding here rather than once in viewDidLoad refreshes the list each time this hook
        // runs.
        setupOrderData()
    }

    override fun viewDidAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}
}
