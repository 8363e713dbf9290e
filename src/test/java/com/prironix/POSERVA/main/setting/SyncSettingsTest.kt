package com.prironix.POSERVA.main.setting

import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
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
import java.time.LocalDate

/** K23: automatic upload settings and the re-upload of a date range. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class SyncSettingsTest {

    @Before
    fun shop() {
        SettingsSteps.shop()
    }

    private fun syncPage() = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_sync).second

    @Test
    fun autoUploadAndItsIntervalAreKeptForTheUploadTimer() {
        val page = syncPage()
        page.findPreference<SwitchPreferenceCompat>("sync_device_upload_switch")!!.turn(true)
        page.findPreference<ListPreference>("sync_device_upload_interval")!!.pick("30000")
        assertTrue(Methods.getSP().getBoolean("enable_upload", false))
        assertEquals(30000L, Methods.getSP().getLong("upload_interval", 0))
    }

    @Test
    fun reUploadingARangeSendsThatRangesRowsToTheBackend() {
        SettingsSteps.addSection("Terrace")
        val section = TableApi.getShopTableSection().single()
        assertNotNull(queued(section, section.id))
        assertEquals(0, section.cid)

        val page = syncPage()
        page.findPreference<DatePreference>("sync_device_upload_data_start_date")!!.date = LocalDate.now().minusDays(1).toString()
        page.findPreference<DatePreference>("sync_device_upload_data_end_date")!!.date = LocalDate.now().plusDays(1).toString()
        page.findPreference<androidx.preference.Preference>("sync_device_upload_submit")!!.performClick()

        assertTrue("the section got its cloud id", waitFor { TableApi.getShopSectionWithId(section.id).cid != 0 })
    }
}
