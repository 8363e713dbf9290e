package com.prironix.POSERVA.main.setting

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.main.setting.fragments.printer.PrinterPrinterSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.table.TableSectionSettingsAddEditActivity
import com.prironix.POSERVA.realm.objects.UploadQueue
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Settings steps several tests need, done through the settings screens as a user does them. */
object SettingsSteps {

    /**
     * An owner's new shop, stored and picked as home does after sign-in (account_info into Realm,
     * then the shop selected), so settings read and write that shop.
     */
    fun shop(name: String = "Test Cafe") {
        TestShop.open(name)
    }

    /**
     * Builds the activity through its whole lifecycle, then drains the main looper so work it
     * posted while starting has run before the caller inspects it.
     */
    fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Clicks, then drains the main looper so handlers posted by the click run before the next step
     * reads the screen.
     */
    fun Activity.press(id: Int) {
        findViewById<Button>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Adds a section on the section screen and returns that screen (finished when accepted). */
    fun addSection(name: String, rows: String = "3", columns: String = "4") =
        open(TableSectionSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_table_section_name_text, name)
            type(R.id.settings_table_section_row_text, rows)
            type(R.id.settings_table_section_column_text, columns)
            press(R.id.settings_table_section_confirm)
        }

    /** Adds a network printer on the printer screen (a section must exist for its location). */
    fun addPrinter(name: String, ip: String) = open(PrinterPrinterSettingsAddEditActivity::class.java).apply {
        type(R.id.settings_shop_printer_name_text, name)
        type(R.id.settings_shop_printer_ip_text, ip)
        press(R.id.settings_shop_printer_confirm)
    }

    /** Opens the settings screen at a drawer destination and returns the page it shows. */
    fun <T : Fragment> settingsPage(destination: Int): Pair<MasterSettingsActivity, T> {
        val settings = open(MasterSettingsActivity::class.java)
        // The destination fragment is attached only after the looper is drained, so the lookup
        // below must come after the idle.
        settings.findNavController(R.id.master_setting_frag_host).navigate(destination)
        ShadowLooper.idleMainLooper()
        // The page is the nav host's primary navigation fragment. The cast to T is unchecked, so a
        // wrong T fails only where the result is used as that type.
        @Suppress("UNCHECKED_CAST")
        val page = settings.supportFragmentManager.findFragmentById(R.id.master_setting_frag_host)!!
            .childFragmentManager.primaryNavigationFragment as T
        return settings to page
    }

    /** An edit as the preference's own dialog commits it: the listener decides, then the value is kept. */
    fun EditTextPreference.enter(value: String): Boolean = callChangeListener(value).also { if (it) text = value }
    /**
     * Lists and switches follow the same rule: the value is kept only when the change listener
     * accepts it.
     */
    fun ListPreference.pick(value: String) { if (callChangeListener(value)) this.value = value }
    fun SwitchPreferenceCompat.turn(on: Boolean) { if (callChangeListener(on)) isChecked = on }

    /** Runs the main looper until [done] holds, up to 10 s (for work on background threads). */
    fun waitFor(done: () -> Boolean): Boolean {
        // Uses a wall-clock deadline. On timeout it returns false rather than throwing, so the
        // caller's assert message says what never happened.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            ShadowLooper.idleMainLooper()
            // The pause gives background threads time to progress between drains of the main
            // looper.
            Thread.sleep(20)
        }
        return true
    }

    /** The upload-queue row waiting to send this Realm object, or null. */
    fun queued(obj: Any, id: Int): UploadQueue? = RealmManager.getRealm()!!.where(UploadQueue::class.java)
        .equalTo("table", Methods.getSyncTableNameFromClass(obj).name).equalTo("data_id", id).findFirst()
}
