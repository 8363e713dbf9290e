package com.prironix.POSERVA.main.setting

import android.widget.EditText
import com.prironix.POSERVA.R
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import org.robolectric.Shadows.shadowOf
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
import org.robolectric.RobolectricTestRunner
import stubs.devices.PrinterListener

/** K19: a network printer added in settings with the stand-in printer's address; K21 assigning it. */
@RunWith(RobolectricTestRunner::class)
class PrinterSettingsTest {

    private val printer = PrinterListener()

    @Before
    fun shop() {
        SettingsSteps.shop()
        SettingsSteps.addSection("Kitchen")
    }

    @After
    fun stop() {
        PrinterManager.stop()
        printer.stop()
    }

    @Test
    fun addedPrinterReceivesTheTestBeep() {
        printer.start(9100)
        assertTrue(SettingsSteps.addPrinter("Kitchen 1", "127.0.0.1").isFinishing)
        val saved = PrinterApi.getAllPrinters().single()
        assertEquals("127.0.0.1", saved.ip_address)
        assertEquals("Network", saved.connectivity_type)
        assertEquals("Kitchen", saved.location)
        assertNotNull(queued(saved, saved.id))

        // The printer manager opens each saved printer and sends it a beep (ESC B) as its test print.
        PrinterManager.start()
        assertTrue(printer.awaitBytes(4, 10_000))
        val beep = printer.received().toList().windowed(2).indexOf(listOf<Byte>(27, 66))
        assertTrue("ESC B in ${printer.received().toList()}", beep >= 0)
    }

    @Test
    fun blankIpIsRefused() {
        val screen = SettingsSteps.addPrinter("Bar", "")
        assertFalse(screen.isFinishing)
        assertEquals("Printer ip cannot be blank.", screen.findViewById<EditText>(R.id.settings_shop_printer_ip_text).error?.toString())
        assertTrue(PrinterApi.getAllPrinters().isEmpty())
    }

    @Test
    fun pickedPrinterBecomesTheReceiptAndQueuePrinter() {
        SettingsSteps.addPrinter("Counter", "127.0.0.1")
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
        val (counter, kitchen) = PrinterApi.getAllPrinters().sortedBy { it.id }

        // The home drawer's "Receipt printer" item opens the picker with the current printer.
        val picker = SettingsSteps.open(SelectPrinterActivity::class.java) { putExtra("printer_id", counter.id) }
        val list = picker.findViewById<RecyclerView>(R.id.select_printer_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = PrinterApi.getAllPrinters().indexOfFirst { it.id == kitchen.id }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(picker.isFinishing)

        // What home does with the picker's answer (HomeActivity.onActivityResult).
        val picked = MainApp.appGson.create().fromJson(
            shadowOf(picker).resultIntent.getStringExtra("selected_printer"), ShopPrinter::class.java)
        ShopApi.updateReceiptPrinter(picked)
        ShopApi.updateQueuePrinter(picked)
        assertEquals(kitchen.id, AccountObject.cShop().receipt_printer_id)
        assertEquals(kitchen.id, AccountObject.cShop().queue_printer_id)
    }
}
