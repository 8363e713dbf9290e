/*
 * Signs up a new account, runs the sign-in processing on its response, then builds
 * SetupShopActivity for an owner with no shop. Tests type a shop name, which fills the shop entry
 * field, and press confirm. A created shop is shown by HomeActivity being started, which is polled
 * for up to ten seconds. A refusal is read from the latest toast.
 */
package com.prironix.POSERVA.main.setting

import android.widget.Button
import android.widget.EditText
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.utilities.Methods
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A signed-up owner without a shop sets up the first one. */
@RunWith(RobolectricTestRunner::class)
class SetupShopActivityTest {
    private lateinit var screen: SetupShopActivity

    @Before
    fun signedUpWithoutShop() {
        // TestShop.online() is called before the signup runs.
        TestShop.online()
        // nanoTime makes the email and user name differ on every run, so the signup is not for an
        // account that already exists.
        val n = System.nanoTime()
        runBlocking {
            val r = AccountApi.signupWith("setup$n@shop.test", "setup$n", "secret12", "secret12")
            assertEquals("2", r.status)
            Methods.processSigninResponse(r) {}
        }
        // setup() takes the activity through create, start and resume before the tests touch its
        // views.
        screen = Robolectric.buildActivity(SetupShopActivity::class.java).setup().get()
    }

    private fun name(text: String) = screen.findViewById<EditText>(R.id.setup_shop_name).setText(text)
    private fun url() = screen.findViewById<EditText>(R.id.setup_shop_url).text.toString()
    /**
     * Idling after the click lets the checks and the toast run before the test reads them.
     */
    private fun confirm() {
        screen.findViewById<Button>(R.id.setup_shop_confirm_button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstShopIsCreatedAndHomeOpens() {
        val n = System.nanoTime()
        name("Joe's Cafe $n")
        // The entry is derived from the name: "Joe's Cafe 123" becomes "joes_cafe_123", in lower
        // case, with the apostrophe dropped and spaces turned into underscores.
        assertEquals("joes_cafe_$n", url())
        confirm()
        // Shop creation finishes later, so the loop sleeps and idles the looper until an activity
        // start is recorded, and fails after 10 000 ms.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(screen).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) fail("home was not opened")
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun blankNameOrEntryIsRefused() {
        // An empty name is refused first. "!!!" leaves no characters for the entry, so it becomes
        // "" and the entry is refused.
        confirm()
        assertEquals("Please enter valid shop name.", ShadowToast.getTextOfLatestToast())
        name("!!!")
        assertEquals("", url())
        confirm()
        assertEquals("Please enter valid shop entry.", ShadowToast.getTextOfLatestToast())
        // No activity was started by either refused confirm.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
