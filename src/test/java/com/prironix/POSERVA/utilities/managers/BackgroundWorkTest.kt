package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.Backend
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.devices.PrinterListener
import java.net.HttpURLConnection
import java.net.URL

/** Issue 12, background work (jobs.md section 4) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private var printer: PrinterListener? = null

    @After
    fun tearDown() {
        WaiterShop.stopAll()
        printer?.stop()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Another device (the online ordering site) syncs rows to the backend stand-in for this shop. */
    private fun syncAsOnlineShop(rows: String) {
        val boundary = "----online"
        val c = URL("${Backend.server.baseUrl()}api/sync").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        fun field(name: String, value: String) = "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n"
        val body = field("api_token", Methods.SP.getString("staff_token", "")!!) + field("shop_id", "${AccountObject.cShop().cid}") +
                field("uuid", "online-ordering") +
                "--$boundary\r\nContent-Disposition: form-data; name=\"sync1\"; filename=\"sync1.dat\"\r\n\r\n$rows\r\n--$boundary--\r\n"
        c.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(c.inputStream.bufferedReader().readText().contains("\"status\":\"1\""))
    }

    // M3: a row saved in the app goes up on the next upload and comes back with its cloud id.
    @Test
    fun savedRowUploadsAndGetsItsCloudId() {
        WaiterShop.create()
        assertTrue(UploadQueueApi.currentQueueDataCount() > 0)
        Methods.SP.edit().putBoolean("enable_upload", true).commit()
        RealmUploadManager.setupUploadManager()
        waitFor("table got its cloud id") { TableApi.getShopTable(WaiterShop.table.id).cid != 0 }
        waitFor("upload queue emptied") { UploadQueueApi.currentQueueDataCount() == 0 }
    }

    // M5: an order placed online at the backend is polled, stored on its table and printed to the kitchen.
    @Test
    fun onlineOrderShowsOnTheTableAndPrints() {
        printer = WaiterShop.printer()
        WaiterShop.create()
        runBlocking { RealmUploadManager.startUpload(null, {}, true) }
        val table = TableApi.getShopTable(WaiterShop.table.id)
        val menu = MenuApi.getMenuWithId(WaiterShop.menu.id)
        val categoryCid = MenuApi.getMenuCategoryById(menu.shop_menu_type_id).cid
        assertNotEquals(0, table.cid)
        val now = "2026-01-01 12:00:00"
        // An earlier online order, already billed, then the new one with its item.
        syncAsOnlineShop("""[
            {"table":"shop_order","data_id":1,"data":{"id":1,"shop_id":${AccountObject.cShop().cid},"shop_table_id":${table.cid},
              "type":2,"paid_status":2,"order_receipt_id":7,"created_at":"$now","updated_at":"$now"}},
            {"table":"shop_order","data_id":2,"data":{"id":2,"shop_id":${AccountObject.cShop().cid},"shop_table_id":${table.cid},
              "type":2,"pax_count":2,"paid_status":1,"order_from":"web","created_at":"$now","updated_at":"$now"}},
            {"table":"shop_order_menu","data_id":1,"data":{"id":1,"shop_order_id":2,"shop_order_cid":0,"shop_menu_id":${menu.cid},
              "menu_category_id":$categoryCid,
              "menu_name":"Fried Rice","quantity":1,"created_at":"$now","updated_at":"$now"}}]""")
        printer!!.clear()
        OrderManager.setup()
        waitFor("online order on the table") { TableApi.getTableOrders(false, table.id).isNotEmpty() }
        assertEquals("web", TableApi.getTableOrders(false, table.id)[0].order_from)
        assertTrue("kitchen ticket printed", printer!!.awaitText("Fried Rice", 10_000))
    }

    // M1: backend calls go out only after the internet probe has reached the backend.
    @Test
    fun callsWaitForTheInternetProbe() = runBlocking {
        WaiterShop.create()
        NetworkManager.internetConnection = false
        assertEquals("Network error, please check your network connection!", OrderApi.getLatestOrderFromWeb()["message"].asString)
        NetworkManager.checkNetwork()
        assertTrue(NetworkManager.internetConnection)
        assertEquals("1", OrderApi.getLatestOrderFromWeb()["status"].asString)
    }
}
