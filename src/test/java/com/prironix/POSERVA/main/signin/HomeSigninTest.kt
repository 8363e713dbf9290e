/*
 * Opens HomeActivity as after a restart and checks two things: that the saved token signs the user
 * in and picks a shop, and that choosing another profile in the drawer header switches the current
 * shop. Sign-in and shop loading finish asynchronously, so waitUntil idles the main looper and
 * polls a condition. After each test, closeHome closes whatever home was opened.
 */
package com.prironix.POSERVA.main.signin

import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.main.home.FloorShop
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.home.ProfileChangeListener
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Silent re-login with the saved token when home opens; switching shop from the drawer header. */
@RunWith(RobolectricTestRunner::class)
class HomeSigninTest {
    private var home: ActivityController<HomeActivity>? = null

    /**
     * Idles the main looper before each check so posted work runs, and sleeps 10 ms between tries.
     * After 10 seconds of wall-clock time it fails with the description.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Home opened as after a restart: only the saved token is left of the session. */
    private fun openHome(): HomeActivity {
        // Purging first means the user and shop must come from the silent sign-in, not from state
        // left by TestShop.create.
        AccountObject.purgeData()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        return home!!.get()
    }

    private fun shopNamed(name: String) = RealmManager.getRealm()!!.where(Shop::class.java).equalTo("name", name).findFirst()

    @After
    fun closeHome() = FloorShop.closeHome(home?.get())

    @Test
    fun homeSignsInSilentlyWithTheSavedTokenAndPicksTheShop() {
        // The created shop's staff member is the user whose email the silent sign-in must restore.
        val owner = TestShop.create("Token Cafe").staff
        openHome()
        waitUntil("the shop to be picked") { AccountObject.cShopId != 0 }
        assertEquals(owner.email, AccountObject.me().email)
        assertEquals("Token Cafe", AccountObject.cShop().name)
    }

    @Test
    fun pickingAnotherShopInTheHeaderSwitchesShop() {
        TestShop.create("First Cafe")
        // The second shop gets an entry name made unique by nanoTime, so repeated runs do not
        // clash.
        runBlocking { ShopApi.setupNewShop("Second Cafe", "second_${System.nanoTime()}") }
        openHome()
        // Waits until home has stored both shops locally and picked one.
        waitUntil("both shops stored and one picked") { AccountObject.cShopId != 0 && shopNamed("Second Cafe") != null }
        val second = shopNamed("Second Cafe")!!.id
        // This test does not fix which shop home picks first, so the target is whichever of the
        // two is not current.
        val other = if (AccountObject.cShopId == second) shopNamed("First Cafe")!!.id else second
        // The listener is called directly with a drawer item whose identifier is the shop id, and
        // a null view.
        ProfileChangeListener().onProfileChanged(null, ProfileDrawerItem().withIdentifier(other.toLong()), false)
        waitUntil("the shop switch") { AccountObject.cShopId == other }
        // The switch must also be saved to preferences under shop_in_memory.
        assertEquals(other, Methods.getSP().getInt("shop_in_memory", 0))
    }
}
