/*
 * Tests PrinterManager as the screens call it, with PrinterListener standing in for a network
 * printer on port 9100. Most tests start the listener, build a shop through PayShop, register the
 * printer with PayShop.printer, call one PrinterManager method and then check the bytes or text
 * the listener received. The disconnected-printer test instead starts no listener and checks the
 * banner on a live activity. tearDown stops both sides after every test.
 */
package com.prironix.POSERVA.utilities.managers

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.realm.objects.ShopWorkstation
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener

/** Print jobs sent through PrinterManager as the screens call it, to the stand-in printer. */
@RunWith(RobolectricTestRunner::class)
class PrinterManagerTest {
    private val printer = PrinterListener()

    @After
    fun tearDown() {
        // Stops the manager before the listener, so the next test can start a new listener on port
        // 9100.
        PrinterManager.stop()
        printer.stop()
    }

    /**
     * Takes Ints so ESC/POS codes can be written as hex literals; toByte keeps only the low 8
     * bits.
     */
    private fun bytes(vararg b: Int) = b.map { it.toByte() }.toByteArray()
    /**
     * Tries every start offset from 0 to size - seq.size and passes if seq matches there; e.g. [1B
     * 40 41] holds [1B 40] at offset 0. An array shorter than seq gives an empty range, so false.
     */
    private fun ByteArray.holds(seq: ByteArray) = (0..size - seq.size).any { i -> seq.indices.all { this[i + it] == seq[it] } }

    // Kitchen ticket for the table's order, as ServerManager/OrderManager print it.
    @Test
    fun kitchenTicketHoldsItemsAndQuantities() {
        printer.start(9100)
        val receipt = PayShop.create()
        PayShop.printer(printer)
        val menus = OrderApi.getMenus(receipt.orders.first().id)
        PrinterManager.printKitchenOrder(menus, arrayListOf(), PayShop.table.name, false, false,
                KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))
        assertTrue(printer.awaitText("Nasi Lemak", 10_000))
        val text = printer.receivedText()
        assertTrue(text, text.contains(PayShop.table.name))
        // Accepts quantity 2 and the menu name separated by whitespace, with at most one extra
        // word between them.
        assertTrue(text, Regex("2\\s+(\\S+ )?Nasi Lemak").containsMatchIn(text))
        assertTrue(printer.received().holds(bytes(0x1B, 0x40))) // ESC @ opens each ticket
    }

    // The drawer kick sends ESC p to the receipt printer.
    @Test
    fun drawerKickSendsPulseCommand() {
        printer.start(9100)
        PayShop.create()
        PayShop.printer(printer)
        PrinterManager.openCashDrawer()
        assertTrue(printer.awaitBytes(5, 10_000))
        assertTrue(printer.received().holds(bytes(0x1B, 0x70)))
    }

    // Only the primary workstation prints to network printers.
    @Test
    fun secondaryWorkstationPrintsNothing() {
        printer.start(9100)
        PayShop.create()
        RealmManager.realm!!.use { it.executeTransaction { r ->
            r.copyToRealmOrUpdate(ShopWorkstation(id = 1, station_uuid = MainApp.uuid(), shop_id = AccountObject.cShopId,
                    station_type = HeartbeatPrimaryDecision.SECONDARY.ordinal))
        } }
        PayShop.printer(printer)
        // Counted after PayShop.printer, so connections made during setup do not count; an equal
        // count afterwards means the drawer kick opened none.
        val connections = printer.printConnections()
        PrinterManager.openCashDrawer()
        // Waits only 1.5 s, since nothing is expected to arrive.
        assertFalse(printer.awaitBytes(1, 1_500))
        assertEquals(connections, printer.printConnections())
    }

    // A registered printer that does not answer the status port raises the banner on screen.
    @Test
    fun disconnectedPrinterShowsBanner() {
        PayShop.create()
        val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The banner is looked up under this activity's content view.
        MainApp.curActivity = screen
        PayShop.printer(null) // nothing listens on 127.0.0.1 now
        var banner: View? = null
        // Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each round so
        // queued UI work runs.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            banner = screen.findViewById<View>(android.R.id.content).findViewWithTag("banner_printer")
            if (banner != null) break
            Thread.sleep(100)
        }
        assertNotNull(banner)
        assertEquals("Printer Disconnected : 127.0.0.1", (banner as TextView).text.toString())
    }
}
