/*
 * Loads one table from the "table_id" extra and shows its open orders as a flat list, where each
 * order's header row is followed by its menu rows and then its set rows. setupOrderData rebuilds
 * that list and the total from TableApi, OrderApi and ReceiptApi whenever the screen appears or an
 * OnTableOrderUpdateEvent arrives. The screens it opens for menus, payment and table choice report
 * back through onActivityResult, which tells them apart by the four request codes. The KBus
 * subscription made in viewDidLoad is released in deinit.
 */
package com.prironix.POSERVA.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.BuildConfig
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.home.OnTableOrderUpdateEvent
import com.prironix.POSERVA.main.home.items.TableOrderHeaderExpandableItem
import com.prironix.POSERVA.main.home.items.TableOrderMenuActionItem
import com.prironix.POSERVA.main.home.items.TableOrderMenuItem
import com.prironix.POSERVA.main.home.select.SelectMenuActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.enums.SelectTableMode
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

import net.glxn.qrgen.android.QRCode

import kotlinx.android.synthetic.main.activity_table_order.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The order hub of one table ("table_id"): its open orders and their items, adding items through
 * SelectMenuActivity, deleting an item with a cancel ticket from its action row, printing the kitchen tickets,
 * checklist, bill and table QR code, moving or joining the table and paying.
 */
class TableOrderActivity : BaseActivity() {

    /**
     * As a companion field, the flag is shared by every instance of this activity and keeps its
     * value after one closes.
     */
    companion object {
        /**
         * In split bill mode a selected row is marked for a bill of its own instead of offering
         * delete.
         */
        var splitBillMode = false
    }

    /**
     * The four request codes must stay distinct, because onActivityResult chooses its branch by
     * requestCode alone.
     */
    private val SELECT_MENU_PAGE = 601
    private val PAYMENT_PAGE = 602
    private val CHANGE_TABLE_PAGE = 603
    private val JOIN_TABLE_PAGE = 604

    /**
     * Holds an empty ShopTable until viewDidLoad loads the real one. A table change in
     * onActivityResult replaces it, so later reloads, prints and payments act on the new table.
     */
    var table = ShopTable()
    /**
     * Replaced in setupRecyclerView by an adapter built over orderItemAdapter. Header, menu and
     * action rows share one list, so the item type is left open.
     */
    var orderAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()
    var orderItemAdapter = ItemAdapter.items<IItem<out RecyclerView.ViewHolder>>()

    override fun layoutId(): Int = R.layout.activity_table_order

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // If the extra is missing, the lookup gets id 0.
        table = TableApi.getShopTable(intent.getIntExtra("table_id", 0))
        setupRecyclerView()

        table_order_add_menu.setOnClickListener { addMenus() }
        table_order_pay.setOnClickListener { makePayment() }
        table_order_print_kitchen.setOnClickListener { printKitchenOrder() }
        table_order_print_checklist.setOnClickListener { PrinterManager.printChecklist(false, table) }
        table_order_print_bill.setOnClickListener { printBill() }
        table_order_print_qrcode.setOnClickListener { printTableQRCode() }
        table_order_change_table.setOnClickListener { selectTable(SelectTableMode.EMPTY_TABLE_SELECTABLE, CHANGE_TABLE_PAGE) }
        table_order_join_table.setOnClickListener { selectTable(SelectTableMode.OCCUPIED_TABLE_SELECTABLE, JOIN_TABLE_PAGE) }

        // An item deleted from its action row reloads the list.
        KBus.subscribe<OnTableOrderUpdateEvent>(this) {
            // setupOrderData touches views, so the reload is posted to the main dispatcher
            // whatever thread delivers the event.
            GlobalScope.launch(Dispatchers.Main) { setupOrderData() }
        }
    }

    private fun setupRecyclerView() {
        orderAdapter = FastAdapter.with(listOf(orderItemAdapter))
        // Single selection only. selectWithItemUpdate redraws a row when its selected state
        // changes.
        orderAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectWithItemUpdate = true
        }
        // Only menu rows return a view from onBind, so header and action rows get no hook. Tapping
        // a menu row's delete button opens or closes its action row rather than deleting at once.
        orderAdapter.addEventHook(object : ClickEventHook<TableOrderMenuItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is TableOrderMenuItem.ViewHolder) viewHolder.orderMenuDeletebutton else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<TableOrderMenuItem>, item: TableOrderMenuItem) {
                toggleActions(item)
            }
        })
        table_order_list.layoutManager = LinearLayoutManager(this)
        // Animations are off, so rows inserted or removed by toggleActions and by the full reload
        // show at once.
        table_order_list.itemAnimator = null
        table_order_list.adapter = orderAdapter
    }

    private fun setupOrderData() {
        // The safe call skips the title when the layout has no toolbar title view.
        findViewById<TextView>(R.id.main_toolbar_title)?.text = table.name
        // Clearing first makes every reload a full rebuild, which also closes any open action row.
        orderItemAdapter.clear()
        val orders = TableApi.getTableOrders(false, table.id)
        // Rows are added per order as header, then menus, then sets. For example, two orders with
        // two menus and one set each give eight rows.
        orders.forEach { order ->
            orderItemAdapter.add(TableOrderHeaderExpandableItem().apply {
                title = "${orderTypeName(order.type)} - ${order.generated_id}"
                // A missing creation time becomes 0 and formats as the Unix epoch.
                time = DateTime.fromUnix(order.created_at?.time ?: 0L).format(DateFormat.DEFAULT_FORMAT)
            })
            OrderApi.getMenus(order.id).forEach {
                orderItemAdapter.add(TableOrderMenuItem().apply { menuData = it })
            }
            OrderApi.getSets(order.id).forEach {
                orderItemAdapter.add(TableOrderMenuItem().apply { setData = it })
            }
        }

        // With no open order the total is blanked, not shown as zero.
        if (orders.isEmpty()) {
            table_order_total.text = null
        } else {
            val receipt = ReceiptApi.generateReceiptWith(false, table)
            Methods.calculateReceiptValues(receipt, false)
            // String.format uses the device locale, so the decimal separator follows it. With
            // currency "$" and a total of 12.5, this shows "$ 12.50".
            table_order_total.text = String.format("%s %.2f", AccountObject.cShop().currency, receipt.total)
        }
    }

    /**
     * Any type other than takeaway, delivery or drive-thru, including unknown values, is labelled
     * "Dine-In".
     */
    private fun orderTypeName(type: Int): String = when (type) {
        ShopOrderType.TAKEAWAY.v -> "Takeaway"
        ShopOrderType.DELIVERY.v -> "Delivery"
        ShopOrderType.DRIVE_THRU.v -> "Drive-Thru"
        else -> "Dine-In"
    }

    /**
     * The table's dine-in and takeaway orders go to the menu screen with empty carts, so only the
     * items added there are saved and sent to the kitchen. An order type the table has no open
     * order of starts a new one.
     */
    private fun addMenus() {
        val orders = TableApi.getTableOrders(false, table.id)
        // The party size comes from the first open order. With no open order it falls back to the
        // table's seatPeople, and that value seeds any order created below.
        val pax = orders.firstOrNull()?.pax_count ?: table.seatPeople
        val orderStrings = arrayListOf<String>()
        // Always sends exactly two orders, dine-in first and then takeaway.
        arrayOf(ShopOrderType.DINE_IN, ShopOrderType.TAKEAWAY).forEach { type ->
            val order = orders.firstOrNull { it.type == type.v } ?: OrderApi.createNewOrder(table, type, pax, false)
            order.menus.clear()
            order.sets.clear()
            // Each order travels as JSON from the shared Gson, so SelectMenuActivity gets copies
            // under "order_strings" rather than the objects themselves.
            orderStrings.add(MainApp.appGson.create().toJson(order))
        }
        val intent = Intent(this, SelectMenuActivity::class.java)
        intent.putStringArrayListExtra("order_strings", orderStrings)
        startActivityForResult(intent, SELECT_MENU_PAGE)
    }

    /**
     * Opens the action row of an item (quantity, delete with a cancel ticket) right under it, or
     * closes it when it is already open. One action row is open at a time.
     */
    private fun toggleActions(item: TableOrderMenuItem) {
        // open is -1 when no action row exists. at is read before any removal.
        val open = orderItemAdapter.adapterItems.indexOfFirst { it is TableOrderMenuActionItem }
        val at = orderItemAdapter.getAdapterPosition(item)
        // Any open action row is removed first, which keeps at most one open.
        if (open >= 0) orderItemAdapter.remove(open)
        // If the open row sat right under this item, the tap only closes it. Example: the item is
        // at 2 and the action row at 3, so 3 == 2 + 1 and nothing is re-added.
        if (open != at + 1) {
            // The position is looked up again because removing a row above the item shifts it.
            // Example: the action row is at 3 and the tapped item at 5; after the removal the item
            // is at 4, so the new row goes to 5.
            orderItemAdapter.add(orderItemAdapter.getAdapterPosition(item) + 1, TableOrderMenuActionItem().apply {
                activity = this@TableOrderActivity
                menuData = item.menuData
                setData = item.setData
            })
        }
    }

    /**
     * Reprints the kitchen tickets of every item on the table.
     */
    private fun printKitchenOrder() {
        TableApi.getTableOrders(false, table.id).forEach { order ->
            val setMenus = ArrayList<ShopOrderSetMenu>()
            // Each set is expanded into its set menus so the kitchen ticket lists them. Each order
            // gets its own print call.
            OrderApi.getSets(order.id).forEach { setMenus.addAll(OrderApi.getSetMenus(it.id)) }
            // The takeaway flag comes from the order type, and the ticket layout from the shop's
            // kitchenPrinter_setting.
            PrinterManager.printKitchenOrder(OrderApi.getMenus(order.id), setMenus, table.name,
                order.type == ShopOrderType.TAKEAWAY.v, true,
                KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))
        }
    }

    private fun printBill() {
        val receipt = ReceiptApi.generateReceiptWith(false, table)
        if (receipt.orders.isEmpty()) {
            toast("No order on this table.")
            return
        }
        // Receipt values are calculated before printing, so the printed bill carries computed
        // totals.
        Methods.calculateReceiptValues(receipt, false)
        PrinterManager.printBill(receipt)
    }

    /**
     * Asks the backend for a new QR code of the table and prints it on the table QR printer.
     */
    private fun printTableQRCode() {
        loading()
        // The request runs on GlobalScope's default dispatcher, away from the main thread. The
        // toast and the print are posted back to Dispatchers.Main.
        GlobalScope.launch {
            // The table is read again by id so the request uses its current cid.
            val response = TableApi.getTableQRCode(TableApi.getShopTable(table.id).cid)
            stopLoading()
            GlobalScope.launch(Dispatchers.Main) {
                // Only status "1" counts as success. The QR bitmap encodes the shop link, the
                // shop's entry name and the new_qr value joined with "/".
                if (response.status == "1") {
                    val link = BuildConfig.shopLink + AccountObject.cShop().shop_entry_name + "/" + response.new_qr
                    PrinterManager.printTableQRCode(QRCode.from(link).bitmap())
                } else {
                    toast(response.message)
                }
            }
        }
    }

    private fun selectTable(mode: SelectTableMode, requestCode: Int) {
        val intent = Intent(this, SelectTableActivity::class.java)
        // The mode is sent as its ordinal, so the receiving screen must read it back with the same
        // SelectTableMode order. The current table is excluded from the choices.
        intent.putExtra("mode", mode.ordinal)
        intent.putExtra("exclude_table_id", table.id)
        startActivityForResult(intent, requestCode)
    }

    private fun makePayment() {
        val receipt = ReceiptApi.generateReceiptWith(false, table)
        if (receipt.orders.isEmpty()) {
            toast("No order on this table.")
            return
        }
        val intent = Intent(this, PaymentMainActivity::class.java)
        // The whole receipt goes to the payment screen as JSON under "receipt_data".
        intent.putExtra("receipt_data", MainApp.appGson.create().toJson(receipt))
        startActivityForResult(intent, PAYMENT_PAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code with no branch here, such as SELECT_MENU_PAGE, is ignored.
        when (requestCode) {
            PAYMENT_PAGE -> {
                // A successful payment closes this screen. Any other result leaves it open.
                if (resultCode == Activity.RESULT_OK) finish()
            }
            CHANGE_TABLE_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val toTable = TableApi.getShopTable(data.getIntExtra("table_id", 0))
                    TableApi.changeTable(false, table, toTable)
                    // Once the orders are moved, this screen follows the destination table.
                    table = toTable
                }
            }
            JOIN_TABLE_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The current table stays on screen. The chosen table is passed as the second
                    // argument.
                    TableApi.joinTable(false, table, TableApi.getShopTable(data.getIntExtra("table_id", 0)))
                }
            }
        }
    }

    override fun viewWillAppear() {
        // Rebuilding on every appearance keeps the list and total current after changes made on
        // other screens.
        setupOrderData()
    }

    override fun viewDidAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {
        // Unsubscribing stops the bus from calling into this activity after it is gone.
        KBus.unsubscribe(this)
    }
}
