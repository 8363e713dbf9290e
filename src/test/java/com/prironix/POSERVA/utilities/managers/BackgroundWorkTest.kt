/*
 * Exercises the app's background work under Robolectric: uploading saved rows, polling for orders,
 * receipts and bookings, downloading shop config, the heartbeat between workstations, the network
 * probe, and home starting and stopping the workers. Rows from "another device" are written
 * straight to Backend.server with raw HTTP POSTs: form-encoded in backendPost, multipart in
 * syncAsOnlineShop. The test then starts one manager and polls Realm or the printer listener until
 * the data shows up. The managers are singletons whose timers and KBus subscriptions outlive a
 * test, so tearDown cancels them, resets the shared intervals, and stops WaiterShop and the
 * printer after every test.
 */
package com.prironix.POSERVA.utilities.managers

import android.content.DialogInterface
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import cafe.adriel.kbus.KBus
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prironix.POSERVA.Backend
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.events.utilities.DownloadSettingsUpdateEvent
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.login.StaffLoginActivity
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEmailActivity
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Background work against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    /**
     * Set only by tests that print, so tearDown stops a printer only for those tests.
     */
    private var printer: PrinterListener? = null
    /**
     * Kept so tearDown can reach the home screen that openHome built and the lifecycle test can
     * pause and resume it.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.get()?.let {
            // Cancelling home's three timers and removing its KBus subscription keeps a finished
            // test's home from acting during the next test.
            it.uploadTimer?.cancel(); it.downloadTimer?.cancel(); it.printerStatusTimer?.cancel()
            KBus.unsubscribe(it)
        }
        listOf(HeartbeatManager, BookingManager, ReceiptManager, RealmDownloadManager).forEach { KBus.unsubscribe(it) }
        Methods.resetTimer()
        // Resets the heartbeat interval, which secondWorkstationIsAskedAndBecomesPrimary lowers to
        // 200.
        HeartbeatManager.timerTime = 5000
        WaiterShop.stopAll()
        printer?.stop()
    }

    /** Runs the main looper until [check] holds, up to 10 s. */
    private fun waitFor(what: String, check: () -> Boolean) {
        // The deadline is checked only while check is false, so a check that already holds returns
        // at once. Otherwise each round idles the main looper and sleeps 50 ms, and assertTrue
        // fails with what after 10 000 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** Another device's call to the backend stand-in, as form fields. */
    private fun backendPost(action: String, vararg fields: Pair<String, Any>): JsonObject {
        // Posts to api/<action> on Backend.server; action may carry a path such as
        // workstation/ping.
        val c = URL("${Backend.server.baseUrl()}api/$action").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Each value is turned into text by string interpolation and URL-encoded; e.g. "id" to 0
        // and "station_name" to "Front" are sent as id=0&station_name=Front, joined by &.
        c.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode("$v", "UTF-8")}" }.toByteArray())
        }
        // Reading inputStream sends the request, and HttpURLConnection throws on an HTTP error
        // status, so a refused call fails the test.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * The created_at and updated_at stamp shared by every synced row.
     */
    private val now = "2026-01-01 12:00:00"

    /** A menu row as another device of the shop syncs it; [n] is that device's local id. */
    private fun menuRow(n: Int, name: String) = """{"table":"shop_menu","data_id":$n,"data":{"id":$n,
        "shop_id":${AccountObject.cShop().cid},"name":"$name","price":5.0,"status":1,"created_at":"$now","updated_at":"$now"}}"""

    /**
     * Opens a Realm and returns a copy of the first menu with that name, or null when none is
     * stored. The copy is made before use closes the Realm, so it stays readable afterwards.
     */
    private fun menuNamed(name: String): ShopMenu? = RealmManager.getRealm()!!.use { r ->
        r.where(ShopMenu::class.java).equalTo("name", name).findFirst()?.let { r.copyFromRealm(it) }
    }

    /** The last dialog of type T on screen, waited for (home's loading dialogs come and go meanwhile). */
    private inline fun <reified T : android.app.Dialog> dialog(what: String): T {
        // Keeps the last matching dialog that is still showing, since getShownDialogs also lists
        // dialogs already dismissed.
        var shown: T? = null
        waitFor(what) { shown = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }; shown != null }
        return shown!!
    }

    /** Home opened on the owner's shop, once it has loaded the shop and asks for the staff login. */
    private fun openHome(): HomeActivity {
        // setup() runs create, start and resume; the controller is stored in home for tearDown and
        // for the lifecycle test.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val h = home!!.get()
        // peekNextStartedActivity leaves the intent queued, unlike nextStartedActivity, so the
        // check can be repeated on every poll.
        waitFor("home to load the shop") {
            shadowOf(h).peekNextStartedActivity()?.component?.className == StaffLoginActivity::class.java.name
        }
        return h
    }

    /** Another device (the online ordering site) syncs rows to the backend stand-in for this shop. */
    private fun syncAsOnlineShop(rows: String) {
        // Builds the multipart body by hand: api_token, shop_id and uuid fields, then the rows as
        // the file part sync1, with a closing boundary ending in "--".
        val boundary = "----online"
        val c = URL("${Backend.server.baseUrl()}api/sync").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        fun field(name: String, value: String) = "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n"
        // Uses the token and shop saved when the shop was set up, so the rows belong to the shop
        // under test; the device id sent is online-ordering.
        val body = field("api_token", Methods.SP.getString("staff_token", "")!!) + field("shop_id", "${AccountObject.cShop().cid}") +
                field("uuid", "online-ordering") +
                "--$boundary\r\nContent-Disposition: form-data; name=\"sync1\"; filename=\"sync1.dat\"\r\n\r\n$rows\r\n--$boundary--\r\n"
        c.outputStream.use { it.write(body.toByteArray()) }
        // A plain text match on the reply, so any "status":"1" in the body passes.
        assertTrue(c.inputStream.bufferedReader().readText().contains("\"status\":\"1\""))
    }

    // A row saved in the app goes up on the next upload and comes back with its cloud id.
    @Test
    fun savedRowUploadsAndGetsItsCloudId() {
        // Creating the shop queues its rows for upload; the next line checks that before uploads
        // are switched on.
        WaiterShop.create()
        assertTrue(UploadQueueApi.currentQueueDataCount() > 0)
        // commit() writes the preference before the next line runs, unlike apply().
        Methods.SP.edit().putBoolean("enable_upload", true).commit()
        RealmUploadManager.setupUploadManager()
        // cid stays 0 until the backend's id comes back, so a non-zero cid marks the table as
        // uploaded.
        waitFor("table got its cloud id") { TableApi.getShopTable(WaiterShop.table.id).cid != 0 }
        waitFor("upload queue emptied") { UploadQueueApi.currentQueueDataCount() == 0 }
    }

    // An order placed online at the backend is polled, stored on its table and printed to the kitchen.
    @Test
    fun onlineOrderShowsOnTheTableAndPrints() {
        printer = WaiterShop.printer()
        WaiterShop.create()
        // One synchronous upload first gives the table and menu the cloud ids that the synced
        // order rows refer to.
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
        // Clears what the printer received during setup, so the awaited text can only come from
        // the online order.
        printer!!.clear()
        // The order poller starts only after the rows are on the backend.
        OrderManager.setup()
        waitFor("online order on the table") { TableApi.getTableOrders(false, table.id).isNotEmpty() }
        assertEquals("web", TableApi.getTableOrders(false, table.id)[0].order_from)
        assertTrue("kitchen ticket printed", printer!!.awaitText("Fried Rice", 10_000))
    }

    // Backend calls go out only after the internet probe has reached the backend.
    @Test
    fun callsWaitForTheInternetProbe() = runBlocking {
        WaiterShop.create()
        // With the flag off, the call returns the network error message instead of its usual
        // status.
        NetworkManager.internetConnection = false
        assertEquals("Network error, please check your network connection!", OrderApi.getLatestOrderFromWeb()["message"].asString)
        // After the probe reaches the backend, the flag is true and the same call returns status
        // "1".
        NetworkManager.checkNetwork()
        assertTrue(NetworkManager.internetConnection)
        assertEquals("1", OrderApi.getLatestOrderFromWeb()["status"].asString)
    }

    // First run: home downloads the shop's config, bringing rows made at the backend; the drawer's
    // Download brings rows made since.
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun homeDownloadsOnFirstRunAndFromTheDrawer() {
        WaiterShop.open("Download Cafe")
        // The row is synced before home opens, so only the first-run download can bring it.
        syncAsOnlineShop("[${menuRow(1, "Satay")}]")
        val h = openHome()
        assertNotNull("first run brought the backend's menu", menuNamed("Satay"))
        assertNotNull(AccountObject.cShop().last_sync_at)

        syncAsOnlineShop("[${menuRow(2, "Rojak")}]")
        // Adding a table leaves a row waiting to upload, which makes the drawer's download ask for
        // confirmation first.
        TableApi.addOrUpdateTableData(TableApi.createNewTable()!!) // a row still waiting to upload
        // Calls the drawer's listener with downloadItem directly, standing in for a tap on that
        // item.
        h.result.onDrawerItemClickListener!!.onItemClick(null, 0, h.downloadItem)
        ShadowLooper.idleMainLooper()
        // with rows waiting to upload, the download is confirmed first
        dialog<android.app.AlertDialog>("download confirmation").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val list: ListView = dialog<android.app.AlertDialog>("download types").listView
        // Position 1 of the types list is the setting-only download; its view comes from the
        // adapter because nothing is laid out.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1) // Only Setting Sync
        waitFor("drawer download brought the new menu") { menuNamed("Rojak") != null }
    }

    // Home starts the background work; it stops when the app goes to the background and starts
    // again in the foreground.
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun homeStartsBackgroundWorkThatFollowsTheAppLifecycle() {
        WaiterShop.open("Lifecycle Cafe")
        openHome()
        // Reads whether each checker exists, plus whether the server runs, so "stopped" means
        // every checker is null and the server is down.
        val running = { listOf(HeartbeatManager.heartbeatChecker, BookingManager.bookingChecker, ReceiptManager.receiptChecker,
                OrderManager.normalOrderChecker).map { it != null } + ServerManager.isServerStart() }
        waitFor("all started") { running().all { it } }
        // Pausing and stopping home sends the app to the background; start and resume bring it
        // back to the foreground.
        home!!.pause().stop()
        waitFor("all stopped in the background") { running().none { it } }
        home!!.start().resume()
        waitFor("all started again in the foreground") { running().all { it } }
    }

    // Periodic download: turning auto download on in the sync settings downloads on its interval.
    @Test
    fun autoDownloadRunsOnItsInterval() {
        WaiterShop.open("Auto Cafe")
        Robolectric.buildActivity(PaymentInputEmailActivity::class.java).setup() // the screen in front
        RealmDownloadManager.setupDownloadManager()
        // With enable_download unset, set-up leaves the timer null.
        assertNull("off by default", RealmDownloadManager.timer)
        syncAsOnlineShop("[${menuRow(1, "Satay")}]")
        // as the sync settings save the switch and the interval
        Methods.SP.edit().putBoolean("enable_download", true).putLong("download_interval", 500L).commit()
        // The event makes the download manager read the switch and the 500 ms interval again, as
        // saving the sync settings does.
        KBus.post(DownloadSettingsUpdateEvent())
        waitFor("first download") { menuNamed("Satay") != null }
        // The second row is synced only after the first download, so only a later run on the
        // interval can bring it.
        syncAsOnlineShop("[${menuRow(2, "Rojak")}]")
        waitFor("next download on the interval") { menuNamed("Rojak") != null }
    }

    // Heartbeat: a second workstation of the shop is asked to be primary or secondary; Primary
    // makes it the primary here and at the backend.
    @Test
    fun secondWorkstationIsAskedAndBecomesPrimary() {
        WaiterShop.open("Station Cafe")
        val token = Methods.SP.getString("staff_token", "")!!
        val shop = AccountObject.cShop().cid
        // Registers another workstation, front-counter, for the shop at the backend first, so this
        // device finds it there when it joins.
        backendPost("workstation/ping", "api_token" to token, "shop_id" to shop, "id" to 0,
                "station_uuid" to "front-counter", "station_name" to "Front")
        Robolectric.buildActivity(PaymentInputEmailActivity::class.java).setup()
        // A 200 ms heartbeat keeps the waits short; tearDown restores the interval.
        HeartbeatManager.timerTime = 200
        HeartbeatManager.setupHeartbeat()
        waitFor("registered") { ShopWorkstationApi.getCurrentWorkstation().cid != 0 }
        // This workstation registers as secondary until the question is answered.
        assertEquals(HeartbeatPrimaryDecision.SECONDARY.ordinal, ShopWorkstationApi.getCurrentWorkstation().station_type)
        // The positive button answers Primary.
        dialog<AlertDialog>("asked primary or secondary").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("primary here") { ShopWorkstationApi.getCurrentWorkstation().station_type == HeartbeatPrimaryDecision.PRIMARY.ordinal }
    }

    // Remote receipts: a receipt another device marks to print comes out of the receipt printer.
    @Test
    fun remoteReceiptPrints() {
        printer = WaiterShop.printer()
        // PayShop sets up a shop for payments, and its receipt printer is pointed at the listener.
        PayShop.create()
        PayShop.printer(printer)
        val shop = AccountObject.cShop().cid
        // The receipt carries need_print, and its order and order line point to it by id.
        syncAsOnlineShop("""[
            {"table":"order_receipt","data_id":1,"data":{"id":1,"shop_id":$shop,"receipt_no":"WEB-0042","need_print":1,
              "grand_total":15.0,"paid":15.0,"created_at":"$now","updated_at":"$now"}},
            {"table":"shop_order","data_id":1,"data":{"id":1,"shop_id":$shop,"order_receipt_id":1,"order_receipt_cid":0,
              "type":2,"paid_status":2,"created_at":"$now","updated_at":"$now"}},
            {"table":"shop_order_menu","data_id":1,"data":{"id":1,"shop_order_id":1,"shop_order_cid":0,"menu_name":"Satay",
              "quantity":3,"price":5.0,"created_at":"$now","updated_at":"$now"}}]""")
        ReceiptManager.setup()
        assertTrue("receipt printed", printer!!.awaitText("Grand Total", 10_000))
        // The grand total must be printed as 15.00 after whitespace; the whole received text is
        // the failure message.
        assertTrue(printer!!.receivedText(), Regex("Grand Total\\s+15\\.00").containsMatchIn(printer!!.receivedText()))
    }

    // Bookings made at the backend (online booking) are pulled into the shop's bookings.
    @Test
    fun bookingsArePulled() {
        WaiterShop.open("Booking Cafe")
        // The booking is on the backend before setupBooking starts pulling.
        syncAsOnlineShop("""[{"table":"shop_booking","data_id":1,"data":{"id":1,"shop_id":${AccountObject.cShop().cid},
            "customer_name":"Mr Tan","pax":4,"status":0,"book_time":"2026-01-02 19:00:00","created_at":"$now","updated_at":"$now"}}]""")
        BookingManager.setupBooking()
        // Matching on both name and pax stops an unrelated booking from ending the wait.
        waitFor("booking pulled") { BookingApi.getAllBookings().any { it.customer_name == "Mr Tan" && it.pax == 4 } }
    }
}
