/*
 * Checks the waiter-app pairing screen and the waiter server switch. The pairing screen draws a QR
 * code into an ImageView, and qrText decodes that bitmap with ZXing so the encoded text can be
 * compared exactly. The server test flips the switch through its change listener, then polls with
 * waitFor until ServerManager and the status summary agree. After every test the server is
 * stopped, so a failure cannot leave it running for the next one.
 */
package com.prironix.POSERVA.main.setting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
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
import org.robolectric.annotation.GraphicsMode
import java.net.Inet4Address
import java.net.NetworkInterface

/** Waiter server on/off with its status; the waiter-app pairing QR. */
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

    /**
     * The cast fails for any drawable that is not a BitmapDrawable. HybridBinarizer turns the
     * luminance values into black and white for QRCodeReader, and decode throws if no code is
     * found.
     */
    private fun ImageView.qrText(): String {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills the array row by row, with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun pairingQrNamesWifiAddressShopAndPortThenTheShopLink() {
        val screen = SettingsSteps.open(WaiterAppQrcodeActivity::class.java)
        val image = screen.findViewById<ImageView>(R.id.waiter_qrcode_img)
        // This machine's address on its network: no Wi-Fi here, so its first non-loopback IPv4 address.
        val address = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .first { it is Inet4Address && !it.isLoopbackAddress }.hostAddress
        // The mobile code is shown first: address, shop id and port 8080 joined in a single
        // key:value string.
        assertEquals("ip:$address&shop:${AccountObject.cShopId}&port:8080", image.qrText())

        // The web-app button switches the same ImageView to a link built from the shop's
        // shop_entry_name.
        screen.findViewById<Button>(R.id.waiter_qrcode_webapp).performClick()
        assertEquals("https://www.shopfront.example/" + AccountObject.cShop().shop_entry_name, image.qrText())
    }

    // The picked code's button shows the white the screen gives it, the other its yellow.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedCodeButtonShowsItsColour() {
        val screen = SettingsSteps.open(WaiterAppQrcodeActivity::class.java)
        screen.findViewById<Button>(R.id.waiter_qrcode_webapp).performClick()
        // Draws the button into a new bitmap and samples the pixel 2 px from the left edge at
        // mid-height, where the background shows. NATIVE graphics mode is needed for the drawing
        // to produce real pixels.
        fun shown(id: Int) = screen.findViewById<Button>(id).let { b ->
            Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888).also { b.draw(Canvas(it)) }.getPixel(2, b.height / 2) }
        assertEquals(Color.WHITE, shown(R.id.waiter_qrcode_webapp))
        assertEquals(screen.getColor(R.color.appYellow), shown(R.id.waiter_qrcode_mobile))
    }

    @Test
    fun serverSwitchStartsAndStopsTheServerAndShowsItsStatus() {
        val page = SettingsSteps.settingsPage<PreferenceFragmentCompat>(R.id.fragment_settings_server).second
        val status = page.findPreference<Preference>("server_status")!!
        val switch = page.findPreference<SwitchPreferenceCompat>("server_enable_start")!!
        // The server starts stopped; the summary can update late, so it is polled.
        assertTrue(waitFor { status.summary?.toString() == "Stopped" })

        // callChangeListener runs the preference's listener without changing the checked state;
        // true means the change was accepted.
        assertTrue(switch.callChangeListener(true))
        assertTrue(waitFor { ServerManager.isServerStart() && status.summary?.toString() == "Started" })

        assertTrue(switch.callChangeListener(false))
        // Switching off is saved to preferences at once; this is checked with no wait.
        assertFalse(Methods.sp.getBoolean("enable_waiter_app_server", true))
        assertTrue(waitFor { !ServerManager.isServerStart() && status.summary?.toString() == "Stopped" })
    }
}
