package com.prironix.POSERVA.utilities.managers

import android.view.View
import android.widget.TextView
import cafe.adriel.kbus.KBus
import com.google.gson.JsonArray
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.main.home.FloorShop
import com.prironix.POSERVA.main.home.FloorShop.answer
import com.prironix.POSERVA.main.home.FloorShop.click
import com.prironix.POSERVA.main.home.FloorShop.started
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.Waiter.json
import com.prironix.POSERVA.utilities.managers.Waiter.post
import com.soywiz.klock.TimezoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.devices.PrinterListener

/** The waiter server (ServerManager on port 8080) as waiter devices use it. */
@RunWith(RobolectricTestRunner::class)
class ServerManagerTest {
    private var printer: PrinterListener? = null

    @After
    fun tearDown() {
        WaiterShop.stopAll()
        printer?.stop()
    }

    private fun openShop() {
        printer = WaiterShop.printer()
        WaiterShop.create()
        ServerManager.start()
        assertTrue("server up", Waiter.await())
    }

    private fun tableOrders(tables: com.google.gson.JsonObject) = tables["data"].asJsonArray.map { it.asJsonObject }
            .first { it["id"].asInt == WaiterShop.table.id }["orders"].asJsonArray

    private fun payment(vararg extra: Pair<String, Any>) = json("table_id" to WaiterShop.table.id, "is_split" to false,
            "paid" to 30.0, "change" to 6.0, "tips" to 0.0, "payment_name" to "Cash", "payment_type" to "cash",
            "payment_method" to 1, *extra)

    /** On the POS: table 1's hub -> menu screen -> the Lunch Set with Teh Tarik picked -> place order. */
    private fun placeSetOnTable1() {
        val screen = FloorShop.menuScreen(FloorShop.hub())
        click(FloorShop.menus(screen), FloorShop.position(screen, FloorShop.set.id), R.id.select_menu_select)
        answer(screen, SelectMenuSetActivity::class.java) { FloorShop.pickFirstSetMenu(it) }
        screen.findViewById<View>(R.id.select_menu_place_order).performClick()
    }

    // Menu, order on a table, the table's orders, kitchen ticket, receipt completed.
    @Test
    fun waiterOrdersThroughActions() {
        openShop()
        val menu = post("getMenu")
        assertEquals("1", menu["status"].asString)
        assertEquals("Fried Rice", menu["categories"].asJsonArray[0].asJsonObject["menus"].asJsonArray[0].asJsonObject["name"].asString)

        assertEquals("1", post("createOrder", json("order" to WaiterShop.order()))["status"].asString)
        val orders = tableOrders(post("getTable", json("is_split" to false)))
        assertEquals(1, orders.size())
        val item = orders[0].asJsonObject["menus"].asJsonArray[0].asJsonObject
        assertEquals("Fried Rice", item["menu_name"].asString)
        assertEquals(2, item["quantity"].asInt)
        assertTrue("kitchen ticket printed", printer!!.awaitText("Fried Rice", 10_000))

        val receiptId = post("payment/create", payment())["data"].asJsonObject["id"].asInt
        val done = post("completeReceipt", json("receipt_no" to receiptId, "is_split_bill" to false, "paid" to 30.0,
                "change" to 4.0, "discount" to 0.0, "gross_sales" to 24.0, "tips" to 2.0, "isCash" to true,
                "payment_name" to "Cash", "payment_type" to "cash", "payment_method" to 1))
        assertEquals("1", done["status"].asString)
        assertEquals(2.0, ReceiptApi.getReceiptWithId(receiptId).tips, 0.001)
        assertEquals(0, TableApi.getTableOrders(false, WaiterShop.table.id).size)
    }

    // Three waiter orders in a row (2 items, 1 item, then one more added to the second) keep
    // all their lines, and the app goes on saving.
    @Test
    fun waiterOrdersInARowKeepAllTheirLines() {
        openShop()
        fun lines(vararg qty: Int) = JsonArray().apply { qty.forEach { add(json("shop_menu_id" to WaiterShop.menu.id, "quantity" to it)) } }
        fun order(vararg qty: Int) = json("order" to json("shop_table_id" to WaiterShop.table.id, "type" to 2, "pax_count" to 2).apply { add("menus", lines(*qty)) })
        fun latest() = TableApi.getTableOrders(false, WaiterShop.table.id).single().id // the table's newest dine-in order
        assertEquals("1", post("createOrder", order(1, 2))["status"].asString)
        val first = latest()
        assertEquals("1", post("createOrder", order(3))["status"].asString)
        val second = latest()
        val update = json("order_id" to second).apply { add("menus", lines(4)); add("sets", JsonArray()) }
        assertEquals("1", post("updateOrder", update)["status"].asString)
        assertEquals(listOf(listOf(1, 2), listOf(3, 4)), listOf(first, second).map { o -> OrderApi.getMenus(o).map { it.quantity }.sorted() })
        val table = TableApi.createNewTable()!!.also { TableApi.addOrUpdateTableData(it) }
        assertEquals(table.id, TableApi.getShopTable(table.id).id)
    }

    // An order or an added line the server cannot read is answered with an error, through either
    // route, and the waiter's next order and line are still saved.
    @Test
    fun unreadableOrderLeavesTheNextOrdersSaved() {
        openShop()
        fun tryPost(path: String, body: com.google.gson.JsonObject) = try { post(path, body)["status"].asString } catch (e: java.io.IOException) { "failed" }
        fun line(quantity: Int) = json("shop_menu_id" to WaiterShop.menu.id, "quantity" to quantity)
        assertEquals("0", post("order/create", json("order" to "two rice"))["status"].asString)
        assertEquals("1", post("createOrder", json("order" to WaiterShop.order(1)))["status"].asString)
        assertEquals("failed", tryPost("createOrder", json("order" to "two rice")))
        assertEquals("1", post("order/create", json("order" to WaiterShop.order(2)))["status"].asString)
        val order = TableApi.getTableOrders(false, WaiterShop.table.id).single().id // the table's newest dine-in order
        fun update(line: Any) = json("order_id" to order).apply { add("menus", JsonArray().apply { add(com.google.gson.Gson().toJsonTree(line)) }); add("sets", JsonArray()) }
        assertEquals("0", post("order/update", update("one more"))["status"].asString)
        assertEquals("1", post("updateOrder", update(line(3)))["status"].asString)
        assertEquals("failed", tryPost("updateOrder", update("one more")))
        assertEquals("1", post("order/update", update(line(4)))["status"].asString)
        assertEquals(listOf(2, 3, 4), OrderApi.getMenus(order).map { it.quantity }.sorted())
    }

    // Print bill (type 2) on a shop printing simple receipts: the bill is printed and the waiter is told so.
    @Test
    fun billPrintedInSimpleModeAnswersSuccess() {
        openShop()
        val receiptPrinter = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "Thermal Printer" }
        PrinterApi.addOrUpdateShopPrinter(receiptPrinter)
        ShopApi.updateReceiptPrinter(receiptPrinter)
        ShopApi.updateShopSimpleMode(true)
        assertEquals("1", post("createOrder", json("order" to WaiterShop.order()))["status"].asString)
        assertTrue("kitchen ticket printed", printer!!.awaitText("Fried Rice", 10_000))
        Thread.sleep(300)
        printer!!.clear()
        val bill = post("printTableOrder", json("table_id" to WaiterShop.table.id, "is_split" to false, "type" to 2))
        assertEquals("Successfully printed bill.", bill["message"].asString)
        assertEquals("1", bill["status"].asString)
        assertTrue("bill printed", printer!!.awaitText("Fried Rice", 10_000))
    }

    // The same through StartModule's REST routes: menu, order, table, payment.
    @Test
    fun waiterOrdersThroughRestRoutes() {
        openShop()
        val menu = post("menu/get")
        assertEquals("Fried Rice", menu["categories"].asJsonArray[0].asJsonObject["menus"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals("1", post("order/create", json("order" to WaiterShop.order(3)))["status"].asString)
        val orders = tableOrders(post("table/get", json("is_split" to false)))
        assertEquals(3, orders[0].asJsonObject["menus"].asJsonArray[0].asJsonObject["quantity"].asInt)
        assertTrue("kitchen ticket printed", printer!!.awaitText("Fried Rice", 10_000))

        val paid = post("payment/create", payment())
        assertEquals("1", paid["status"].asString)
        assertEquals(30.0, ReceiptApi.getReceiptWithId(paid["data"].asJsonObject["id"].asInt).paid, 0.001)
        assertEquals(0, tableOrders(post("table/get", json("is_split" to false))).size())
    }

    // Unknown actions, missing parameters and unreadable bodies get the code's error answers.
    @Test
    fun badRequestsGetTheErrorAnswer() {
        openShop()
        val unknown = post("makeCoffee")
        assertEquals("0", unknown["status"].asString)
        assertEquals("Error.", unknown["message"].asString)
        assertEquals("Error: is_split parameters is missing!", post("getTable")["message"].asString)
        assertEquals("Error: No order found!", post("payment/create", payment("table_id" to 9999))["message"].asString)
        val receipt = post("completeReceipt", json("receipt_no" to 1))
        assertEquals("0", receipt["status"].asString)
        assertTrue(receipt["message"].asString.startsWith("Error: receipt_no,paid"))
        assertEquals(0, TableApi.getTableOrders(false, WaiterShop.table.id).size)
    }

    // Started as the home screen starts it, shown as on, stopped and restarted with the app.
    @Test
    fun serverFollowsTheAppToBackgroundAndBack() {
        WaiterShop.create()
        assertFalse(ServerManager.isServerStart())
        ServerManager.startServer()
        assertTrue("started", Waiter.await())
        KBus.post(OnBackgroundEvent())
        assertTrue("stopped in the background", Waiter.await(up = false))
        KBus.post(OnForegroundEvent())
        assertTrue("serving again in the foreground", Waiter.await())
        assertEquals("1", post("getNote")["status"].asString)
    }

    // The waiter's "delete all" (deleteTableOrder) on a table holding a set placed on the POS: the cancel
    // slip names the set's part, which is deleted, its stock (taken when placing) comes back and the table is emptied.
    @Test
    fun deleteAllOnTableCancelsTheSetsParts() {
        printer = PrinterListener()
        FloorShop.create()
        FloorShop.printer(printer!!)
        ServerManager.start()
        assertTrue("server up", Waiter.await())
        // table 2's waiter order first, so table 1's order id is not its set's id
        post("createOrder", json("order" to json("shop_table_id" to FloorShop.t2.id, "type" to 2, "pax_count" to 2)
                .apply { add("menus", JsonArray().apply { add(json("shop_menu_id" to FloorShop.nasi.id, "quantity" to 1)) }) }))
        placeSetOnTable1()
        assertTrue("placing ticket", printer!!.awaitText("Teh Tarik", 10_000))
        assertEquals(9, FloorShop.stockOf(FloorShop.teh))
        val set = OrderApi.getSets(TableApi.getTableOrders(false, FloorShop.t1.id).single().id).single()
        Thread.sleep(300)
        printer!!.clear()
        assertEquals("1", post("deleteTableOrder", json("table_id" to FloorShop.t1.id, "is_split" to false))["status"].asString)
        assertTrue("cancel slip names the set's part", printer!!.awaitText("Teh Tarik", 10_000))
        assertEquals(10, FloorShop.stockOf(FloorShop.teh))
        assertTrue("the set's part deleted", OrderApi.getSetMenus(set.id).isEmpty())
        assertTrue(TableApi.getTableOrders(false, FloorShop.t1.id).isEmpty())
        assertNotNull("the set deleted", RealmManager.realm!!.use { it.where(ShopOrderSet::class.java).equalTo("id", set.id).findFirst()!!.deleted_at })
        // Reports -> Analytic: only table 2's Nasi Lemak is sold, the deleted Lunch Set counts nothing
        AccountObject.reg = TimezoneOffset(0.0) // report days in UTC, whatever the machine's zone
        val reports = FloorShop.reports(R.id.navigation_analytic)
        assertEquals("Nasi Lemak", reports.findViewById<TextView>(R.id.report_analytic_top_1_name).text.toString())
        assertEquals("0", reports.findViewById<TextView>(R.id.report_analytic_top_2_qty).text.toString())
    }
}
