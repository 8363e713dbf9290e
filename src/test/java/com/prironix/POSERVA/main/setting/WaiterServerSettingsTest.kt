package com.prironix.POSERVA.main.setting

import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.setting.SettingsSteps.waitFor
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.ServerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** K25 waiter server on/off with its status, and backup to the cloud; K26 the waiter-app pairing QR. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class WaiterServerSettingsTest {

    @Before
    fun shop() {
        SettingsSteps.shop()
    }

    @After
    fun stopServer() {
        ServerManager.stop()
    }

    private fun ImageView.qrText(): String {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun pairingQrNamesWifiAddressShopAndPortThenTheShopLink() {
        val screen = SettingsSteps.open(WaiterAppQrcodeActivity::class.java)
        val image = screen.findViewById<ImageView>(R.id.waiter_qrcode_img)
        assertEquals("ip:${Methods.getLocalWifiIpAddress()}&shop:${AccountObject.cShopId}&port:8080", image.qrText())

        screen.findViewById<Button>(R.id.waiter_qrcode_webapp).performClick()
        assertEquals("https://www.shopfront.example/" + AccountObject.cShop().shop_entry_name, image.qrText())
    }

    @Test
    fun serverSwitchStartsAndStopsTheServerAndShowsItsStatus() {
        val page = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_server).second
        val status = page.findPreference<Preference>("server_status")!!
        val switch = page.findPreference<SwitchPreferenceCompat>("server_enable_start")!!
        assertTrue(waitFor { status.summary?.toString() == "Stopped" })

        assertTrue(switch.callChangeListener(true))
        assertTrue(waitFor { ServerManager.isServerStart() && status.summary?.toString() == "Started" })

        assertTrue(switch.callChangeListener(false))
        assertFalse(Methods.sp.getBoolean("enable_waiter_app_server", true))
        assertTrue(waitFor { !ServerManager.isServerStart() && status.summary?.toString() == "Stopped" })
    }

    @Test
    fun backupSendsTheTickedGroupsAndShowsTheBackendsAnswer() {
        val page = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_backup).second
        val groups = listOf("backup_shop", "backup_menu", "backup_table", "backup_payment_method",
            "backup_bank_account", "backup_hardware", "backup_calendar").map { page.findPreference<CheckBoxPreference>(it)!! }
        val all = page.findPreference<CheckBoxPreference>("backup_all")!!
        val submit = page.findPreference<Preference>("backup_submit")!!
        fun backUp(): String {
            ShadowToast.reset()
            submit.performClick()
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
            return ShadowToast.getTextOfLatestToast()
        }

        all.performClick()
        assertTrue(groups.all { it.isChecked })
        all.performClick()
        assertTrue(groups.none { it.isChecked })
        assertEquals("Please select at least one setting to backup.", backUp())

        groups[0].performClick()
        assertEquals("Backup completed, 1 records saved.", backUp())
    }
}
