/*
 * Drives the printer settings' Receipt tab and the queue settings page under Robolectric at a
 * landscape tablet size, then checks what was stored on the current shop from
 * AccountObject.cShop() and in its queued upload data. Every test starts from the shop
 * SettingsSteps.shop() prepares. Each test reaches a page through SettingsSteps.settingsPage,
 * changes rows with the turn, pick and enter helpers, and reads the results back. Pager tabs are
 * shown by setting currentItem and idling the main looper before their fragment is used. Results
 * that arrive later, such as the uploaded sound, are polled with waitFor rather than asserted at
 * once.
 */
package com.prironix.POSERVA.main.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.setting.SettingsSteps.enter
import com.prironix.POSERVA.main.setting.SettingsSteps.pick
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.turn
import com.prironix.POSERVA.main.setting.fragments.printer.adapter.PrinterSettingsPagerAdapter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.prironix.POSERVA.main.setting.SettingsSteps.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream

/** Receipt mode and merchant copy; queue printing, calls and the uploaded call sound. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ReceiptQueueSettingsTest {

    /**
     * Runs before every test, so each one starts from the shop SettingsSteps.shop() sets up.
     */
    @Before
    fun shop() {
        SettingsSteps.shop()
    }

    /**
     * Shows tab 1 of the printer pager and returns the adapter's fragment for that index. Idling
     * the main looper after setting currentItem lets the pager attach and show that page before
     * its preferences are looked up.
     */
    private fun receiptTab(): PreferenceFragmentCompat {
        // The pair's first is the activity hosting the page, on which views are looked up by id.
        val settings = SettingsSteps.settingsPage<androidx.fragment.app.Fragment>(R.id.fragment_settings_printer).first
        val pager = settings.findViewById<ViewPager2>(R.id.printer_master_settings_pager)
        pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        return (pager.adapter as PrinterSettingsPagerAdapter).createFragment(1) as PreferenceFragmentCompat
    }

    /**
     * Turning both switches on must store the SIMPLE mode value and a merchant copy flag of 1 on
     * the shop, and put the flag into the shop's queued data.
     */
    @Test
    fun simpleModeAndMerchantCopyAreSavedForTheReceipt() {
        val tab = receiptTab()
        tab.findPreference<SwitchPreferenceCompat>("printer_receipt_simple_code")!!.turn(true)
        tab.findPreference<SwitchPreferenceCompat>("printer_receipt_merchant_copy")!!.turn(true)

        val shop = AccountObject.cShop()
        assertEquals(PrintReceiptMode.SIMPLE.v, shop.receipt_setting_selection)
        assertEquals(1, shop.print_merchant_copy)
        // This matches raw JSON text, so it holds only while the flag is written as the integer 1
        // with no spaces around the colon.
        assertTrue(queued(shop, shop.id)!!.data.contains("\"print_merchant_copy\":1"))
    }

    /**
     * The three column widths share 48 characters: the defaults are 5 + 31 + 12 = 48.
     */
    @Test
    fun simpleColumnsAreKeptWithinFortyEightCharacters() {
        val tab = receiptTab()
        val qty = tab.findPreference<EditTextPreference>("printer_receipt_simple_qty")!!
        val name = tab.findPreference<EditTextPreference>("printer_receipt_simple_name")!!
        val price = tab.findPreference<EditTextPreference>("printer_receipt_simple_price")!!
        assertEquals(listOf("5", "31", "12"), listOf(qty.text, name.text, price.text))

        assertTrue(qty.enter("20"))
        // Widening qty to 20 takes the room from the name column: 48 - 20 - 12 = 16, and the price
        // column keeps 12.
        assertEquals(listOf("20", "16", "12"), listOf(qty.text, name.text, price.text))

        // A width that cannot fit is refused; the page shows the widths the receipt prints with.
        assertFalse(name.enter("60"))
        assertEquals(listOf("20", "16", "12"), listOf(qty.text, name.text, price.text))
        // The saved receipt_settings JSON keeps the widths under "char" with the keys qty, mnu and
        // prc. The comparison is on serialized text, so key order and integer form both matter.
        assertEquals("{\"qty\":20,\"mnu\":16,\"prc\":12}", JsonParser.parseString(AccountObject.cShop().receipt_settings).asJsonObject["char"].toString())
    }

    @Test
    fun queuePrintingAndCallsAreSaved() {
        // Here the pair's second is the queue preference page, typed by the type argument.
        val page = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_queue).second
        page.findPreference<SwitchPreferenceCompat>("enable_queue_print")!!.turn(true)
        page.findPreference<SwitchPreferenceCompat>("enable_queue_qr_print")!!.turn(true)
        // Picking the entry value "3" must be stored as the integer 3 in queue_call_count.
        page.findPreference<ListPreference>("queue_call_repetition_count")!!.pick("3")

        val shop = AccountObject.cShop()
        assertEquals(1, shop.queue_print_paper)
        assertEquals(1, shop.queue_qr_print)
        assertEquals(3, shop.queue_call_count)
    }

    /** The notification sound row shows the shop's sound when the page is opened again. */
    @Test
    fun reopenedQueuePageShowsTheStoredSound() {
        // The sound is picked on one opening of the queue page. The page is then opened a second
        // time, so the row can only show the sound if it reads it back from what was stored.
        SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_queue).second
            .findPreference<ListPreference>("queue_call_notification_sound")!!.pick("wave.mp3")
        val list = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_queue).second.listView
        // The list is measured and laid out by hand at 1280 by 4000 so that it creates child views
        // for its rows. The rows are then searched among childCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 4000)
        // single fails the test if no row, or more than one, carries the title "Notification
        // sound".
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(android.R.id.title)?.text == "Notification sound" }
        assertEquals("wave.mp3", row.findViewById<TextView>(android.R.id.summary).text.toString())
    }

    /** The "+" of a list page does not stay on the Receipt and Queue pages. */
    @Test
    fun receiptAndQueuePagesShowNoAddButton() {
        // The toolbar's add button belongs to the printer settings activity and is shared by every
        // page shown in it.
        val settings = SettingsSteps.settingsPage<androidx.fragment.app.Fragment>(R.id.fragment_settings_printer).first
        val add = settings.findViewById<View>(R.id.main_toolbar_add_button)
        val pager = settings.findViewById<ViewPager2>(R.id.printer_master_settings_pager)
        // The order 0, 1, 0 checks that the button hides on the Receipt tab and comes back on the
        // printers tab.
        for (page in listOf(0, 1, 0)) {
            pager.currentItem = page
            ShadowLooper.idleMainLooper()
            assertEquals("printers tab $page", if (page == 0) View.VISIBLE else View.GONE, add.visibility)
        }
        // Navigation goes through the nav controller of the master_setting_frag_host view. The
        // button must stay hidden on the queue page even though it was visible on the printers tab
        // just before.
        settings.findNavController(R.id.master_setting_frag_host).navigate(R.id.fragment_settings_queue)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, add.visibility)
    }

    @Test
    fun customCallSoundIsUploadedAndBecomesTheShopsSound() {
        val chime = Uri.parse("content://files.test/audio/chime.wav")
        // The payload is 2048 bytes counting from 0 to 250 and wrapping around.
        val wav = ByteArray(2048) { (it % 251).toByte() }
        // The shadow content resolver answers every openInputStream for this URI with a new stream
        // over the same bytes.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(chime) { ByteArrayInputStream(wav) }

        val (settings, page) = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_queue)
        page.findPreference<ListPreference>("queue_call_notification_sound")!!.pick("Custom")
        // Reading nextStartedActivityForResult takes the recorded start off the shadow's list, so
        // it is read only once.
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals("audio/*", pick.intent.type)
        // This delivers RESULT_OK with the chime URI as data to the activity, as a file picker
        // would.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chime))

        // The picked file goes to the backend, whose storage path becomes the shop's queue sound.
        assertTrue(waitFor { AccountObject.cShop().queue_sound.endsWith("chime.wav") })
    }
}
