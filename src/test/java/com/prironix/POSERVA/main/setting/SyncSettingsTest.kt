/*
 * Exercises the sync and backup preference pages under Robolectric on a landscape tablet
 * configuration, after SettingsSteps.shop sets up the shop. settingsPage returns a pair whose
 * second element is the page's PreferenceFragmentCompat. Tests change its preferences, then check
 * shared preferences through Methods.getSP(), database rows through the Api objects, or dialogs
 * and toasts through Robolectric shadows. Backend results are asserted through waitFor conditions
 * rather than straight after a click. The heartbeat test needs a fixed order: another till's
 * heartbeat, then this device's HeartbeatManager start and stop, then the primary switch.
 */
package com.prironix.POSERVA.main.setting

import android.widget.Button
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HeartbeatApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.utilities.managers.HeartbeatManager
import kotlinx.coroutines.runBlocking
import com.prironix.POSERVA.main.setting.SettingsSteps.pick
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.turn
import com.prironix.POSERVA.main.setting.SettingsSteps.waitFor
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.widgets.preferences.DatePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Automatic upload settings, the primary device and the re-upload of a date range; backup to the cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class SyncSettingsTest {

    @Before
    fun shop() {
        SettingsSteps.shop()
    }

    /**
     * Returns only the fragment half of the pair.
     */
    private fun syncPage() = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_sync).second

    @Test
    fun autoUploadAndItsIntervalAreKeptForTheUploadTimer() {
        val page = syncPage()
        // The switch and the list are stored under other keys, "enable_upload" and
        // "upload_interval". The string "30000" must be saved as the Long 30000, and the default 0
        // makes a missing key fail.
        page.findPreference<SwitchPreferenceCompat>("sync_device_upload_switch")!!.turn(true)
        page.findPreference<ListPreference>("sync_device_upload_interval")!!.pick("30000")
        assertTrue(Methods.getSP().getBoolean("enable_upload", false))
        assertEquals(30000L, Methods.getSP().getLong("upload_interval", 0))
    }

    @Test
    fun reUploadingARangeSendsThatRangesRowsToTheBackend() {
        SettingsSteps.addSection("Terrace")
        // A freshly added section has cloud id 0, meaning it has not been uploaded yet.
        val section = TableApi.getShopTableSection().single()
        assertNotNull(queued(section, section.id))
        assertEquals(0, section.cid)

        val page = syncPage()
        // The range from yesterday to tomorrow covers the section created today.
        page.findPreference<DatePreference>("sync_device_upload_data_start_date")!!.date = LocalDate.now().minusDays(1).toString()
        page.findPreference<DatePreference>("sync_device_upload_data_end_date")!!.date = LocalDate.now().plusDays(1).toString()
        page.findPreference<androidx.preference.Preference>("sync_device_upload_submit")!!.performClick()

        // A non-zero cid shows that the backend answered the upload with an id for the row.
        assertTrue("the section got its cloud id", waitFor { TableApi.getShopSectionWithId(section.id).cid != 0 })
    }

    @Test
    fun reUploadingWithNoEndDateSendsTodaysRows() {
        SettingsSteps.addSection("Terrace")
        val section = TableApi.getShopTableSection().single()

        // No dates are set here, yet today's section is still expected to get a cloud id.
        syncPage().findPreference<androidx.preference.Preference>("sync_device_upload_submit")!!.performClick()

        assertTrue("the section got its cloud id", waitFor { TableApi.getShopSectionWithId(section.id).cid != 0 })
    }

    @Test
    fun secondDeviceIsMadePrimaryThroughTheBackend() {
        // Another till of the shop checks in first and becomes primary; this one then checks in.
        runBlocking { HeartbeatApi.sendHeartbeat(0, "till-2", "Till 2") }
        // A non-zero cid on this workstation shows that its heartbeat reached the backend.
        HeartbeatManager.start()
        assertTrue(waitFor { ShopWorkstationApi.getCurrentWorkstation().cid != 0 })
        HeartbeatManager.stop()
        // station_type holds the ordinal of the decision; the other till came first, so this one
        // is secondary.
        assertEquals(HeartbeatPrimaryDecision.SECONDARY.ordinal, ShopWorkstationApi.getCurrentWorkstation().station_type)

        val primary = syncPage().findPreference<SwitchPreferenceCompat>("sync_device_primary_switch")!!
        // The switch starts unchecked for a secondary device.
        assertEquals(false, primary.isChecked)
        primary.turn(true)
        assertTrue(waitFor { ShopWorkstationApi.getCurrentWorkstation().station_type == HeartbeatPrimaryDecision.PRIMARY.ordinal })
    }

    @Test
    fun backupSendsTheTickedGroupsAndShowsTheBackendsAnswer() {
        val page = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_backup).second
        val groups = listOf("backup_shop", "backup_menu", "backup_table", "backup_payment_method",
            "backup_bank_account", "backup_hardware", "backup_calendar").map { page.findPreference<CheckBoxPreference>(it)!! }
        val all = page.findPreference<CheckBoxPreference>("backup_all")!!
        val submit = page.findPreference<Preference>("backup_submit")!!
        // Resets toasts so the text returned belongs to this submit. It idles so the confirm
        // dialog is showing, presses its positive button (button1), then waits for a toast.
        fun backUp(): String {
            ShadowToast.reset()
            submit.performClick()
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
            return ShadowToast.getTextOfLatestToast()
        }

        // backup_all ticks all seven groups, and a second click clears them all.
        all.performClick()
        assertTrue(groups.all { it.isChecked })
        all.performClick()
        assertTrue(groups.none { it.isChecked })
        assertEquals("Please select at least one setting to backup.", backUp())

        // Only backup_shop is ticked, and the expected answer reports 1 record saved.
        groups[0].performClick()
        assertEquals("Backup completed, 1 records saved.", backUp())
    }
}
