/*
 * Drives the printer settings screens under Robolectric and checks the stored printers and the
 * bytes a PrinterListener receives on local port 9100. Each test starts from a shop whose one
 * section is Kitchen; tests that print start the listener first. @After stops PrinterManager and
 * the listener. Printers are added through SettingsSteps.addPrinter. The simple receipt's widths
 * are entered on the pager's receipt tab and then checked in a printed receipt's text. The last
 * test feeds the printer picker's answer into ShopApi the way home does.
 */
package com.prironix.POSERVA.main.setting

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.payment.ReceiptPreviewActivity
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.main.setting.SettingsSteps.enter
import com.prironix.POSERVA.main.setting.fragments.printer.PrinterAdvancedReceiptSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.printer.adapter.PrinterSettingsPagerAdapter
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.utilities.managers.PrinterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener

/** A network printer added in settings with the stand-in printer's address; the simple receipt's widths; assigning it. */
@RunWith(RobolectricTestRunner::class)
class PrinterSettingsTest {

    /**
     * A single listener per test instance; only the tests that print start it.
     */
    private val printer = PrinterListener()

    @Before
    fun shop() {
        SettingsSteps.shop()
        SettingsSteps.addSection("Kitchen")
    }

    @After
    fun stop() {
        // PrinterManager is stopped because saving a printer restarts it and opens each saved
        // printer.
        PrinterManager.stop()
        printer.stop()
    }

    // the receipt layout screen, left and shown again, saves each of the shop's sections once.
    @Test
    fun receiptLayoutShownAgainSavesEachSectionOnce() {
        // Counts the keys of the vsort object in the shop's receipt_settings JSON; the count
        // before and after the screen must match.
        fun sections() = JsonParser.parseString(AccountObject.cShop().receipt_settings).asJsonObject["vsort"].asJsonObject.keySet().size
        val before = sections()
        val layout = Robolectric.buildActivity(PrinterAdvancedReceiptSettingsActivity::class.java).setup()
        // Takes the activity through pause, stop, restart, start and resume, so it is shown a
        // second time before back leaves it.
        layout.pause().stop().restart().start().resume()
        layout.get().onBackPressed()
        assertEquals(before, sections())
    }

    @Test
    fun addedPrinterReceivesTheTestBeep() {
        // The listener must be running before the printer is saved, because saving triggers the
        // test print to 127.0.0.1.
        printer.start(9100)
        assertTrue(SettingsSteps.addPrinter("Kitchen 1", "127.0.0.1").isFinishing)
        val saved = PrinterApi.getAllPrinters().single()
        assertEquals("127.0.0.1", saved.ip_address)
        assertEquals("Network", saved.connectivity_type)
        // The location is the shop's only section, Kitchen, from the setup.
        assertEquals("Kitchen", saved.location)
        assertNotNull(queued(saved, saved.id))

        // Saving restarts the printer manager, which opens each saved printer and sends it a beep (ESC B)
        // as its test print.
        assertTrue(printer.awaitBytes(4, 10_000))
        // windowed(2) pairs each byte with the next one, so the index of [27, 66] is where ESC B
        // starts; -1 means it never arrived.
        val beep = printer.received().toList().windowed(2).indexOf(listOf<Byte>(27, 66))
        assertTrue("ESC B in ${printer.received().toList()}", beep >= 0)
    }

    /** Widths entered for the simple receipt are shown again when reopened and used by the next printed receipt. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun simpleReceiptWidthsAreKeptAndPrinted() {
        printer.start(9100)
        val receipt = PayShop.create()
        // PayShop.printer is handed the listener so the receipt printed below reaches it.
        PayShop.printer(printer)
        // Looks up the settings page on each call, moves its pager to page 1 and creates that
        // page's fragment, so reopening reads the saved values again.
        fun receiptTab(): PreferenceFragmentCompat {
            val pager = SettingsSteps.settingsPage<Fragment>(R.id.fragment_settings_printer).first
                .findViewById<ViewPager2>(R.id.printer_master_settings_pager)
            pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            return (pager.adapter as PrinterSettingsPagerAdapter).createFragment(1) as PreferenceFragmentCompat
        }
        val tab = receiptTab()
        for ((key, width) in listOf("price" to "10", "name" to "30", "qty" to "8")) {
            // enter must return true for each width. The keys are printer_receipt_simple_ followed
            // by price, name or qty.
            assertTrue(tab.findPreference<EditTextPreference>("printer_receipt_simple_$key")!!.enter(width))
        }
        val reopened = receiptTab()
        // The values are read back in a different order from the one they were entered in, so a
        // shifted or swapped value shows.
        assertEquals(listOf("8", "30", "10"), listOf("qty", "name", "price").map { reopened.findPreference<EditTextPreference>("printer_receipt_simple_$it")!!.text })

        // Fills in the receipt's derived amounts before it is serialized into the preview's intent
        // as receipt_data.
        Methods.calculateReceiptValues(receipt)
        Robolectric.buildActivity(ReceiptPreviewActivity::class.java, Intent().putExtra("receipt_data", MainApp.appGson.create().toJson(receipt)))
            .setup().get().printPressed()
        // Waits for the item name to arrive, with a limit of 10 000 ms.
        assertTrue(printer.awaitText("Nasi Lemak", 10_000))
        // Qty 8 wide, name 30, unit price and amount 5 each.
        val text = printer.receivedText()
        // Qty plus 5 spaces makes 8. Name plus 26 spaces makes 30. U.Prc and Amt then take 5
        // columns each.
        assertTrue(text, text.contains("Qty     Name" + " ".repeat(26) + "U.Prc  Amt"))
        // 2x plus 6 spaces makes 8, and Nasi Lemak's 10 letters plus 20 spaces make 30. 10.00 and
        // 20.00 are 5 wide each, so nothing separates them.
        assertTrue(text, text.contains("2x      Nasi Lemak" + " ".repeat(20) + "10.0020.00"))
    }

    @Test
    fun blankIpIsRefused() {
        // An empty ip keeps the screen open, puts the error on the ip field and stores no printer.
        val screen = SettingsSteps.addPrinter("Bar", "")
        assertFalse(screen.isFinishing)
        assertEquals("Printer ip cannot be blank.", screen.findViewById<EditText>(R.id.settings_shop_printer_ip_text).error?.toString())
        assertTrue(PrinterApi.getAllPrinters().isEmpty())
    }

    @Test
    fun pickedPrinterBecomesTheReceiptAndQueuePrinter() {
        SettingsSteps.addPrinter("Counter", "127.0.0.1")
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
        // Sorted by id, the first printer added is Counter and the second is Kitchen.
        val (counter, kitchen) = PrinterApi.getAllPrinters().sortedBy { it.id }

        // The home drawer's "Receipt printer" item opens the picker with the current printer.
        val picker = SettingsSteps.open(SelectPrinterActivity::class.java) { putExtra("printer_id", counter.id) }
        val list = picker.findViewById<RecyclerView>(R.id.select_printer_list)
        // Measuring and laying out the list by hand creates its view holders, which
        // findViewHolderForAdapterPosition needs here.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The row index is the printer's place in getAllPrinters, so the list must show printers
        // in that order.
        val row = PrinterApi.getAllPrinters().indexOfFirst { it.id == kitchen.id }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(picker.isFinishing)

        // What home does with the picker's answer (HomeActivity.onActivityResult).
        val picked = MainApp.appGson.create().fromJson(
            shadowOf(picker).resultIntent.getStringExtra("selected_printer"), ShopPrinter::class.java)
        // The picker returns the chosen printer as JSON under selected_printer. Once parsed, it is
        // saved as both the receipt printer and the queue printer.
        ShopApi.updateReceiptPrinter(picked)
        ShopApi.updateQueuePrinter(picked)
        assertEquals(kitchen.id, AccountObject.cShop().receipt_printer_id)
        assertEquals(kitchen.id, AccountObject.cShop().queue_printer_id)
    }
}
