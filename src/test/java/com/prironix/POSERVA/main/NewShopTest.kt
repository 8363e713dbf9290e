/*
 * Runs Robolectric tests on a landscape 1280x800 tablet screen, walking a brand-new shop through
 * payment, booking, reports and SMS sign-up. Each shop test calls newShopHome, which creates the
 * shop and opens home through the TestShop and FloorShop helpers. Screens are then opened from the
 * intents their parent screen started. press taps on-screen keys by their label, and the @After
 * method closes whichever home was opened. The sign-up test instead goes online and polls the
 * backend for the SMS code it sent.
 */
package com.prironix.POSERVA.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.hbb20.CountryCodePicker
import com.prironix.POSERVA.Backend
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.main.booking.AddBookingActivity
import com.prironix.POSERVA.main.booking.BookingActivity
import com.prironix.POSERVA.main.home.FloorShop
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.payment.ReceiptPreviewActivity
import com.prironix.POSERVA.main.report.ReportMainActivity
import com.prironix.POSERVA.main.setting.SetupShopActivity
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A new owner's first steps, with nothing put in by the run: what the shop has comes from the
 * backend through home's first settings download (payment methods), and SMS sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class NewShopTest {
    private var home: HomeActivity? = null

    @After
    fun closeHome() = FloorShop.closeHome(home)

    /** Signed up, the first shop set up, home opened: it downloads the shop's settings, then asks for the staff login. */
    private fun newShopHome(): HomeActivity {
        TestShop.create("New Cafe")
        val h = FloorShop.openHome().also { home = it }
        // Drains every activity home has started so far, such as the staff login, so later lookups
        // only see screens the test itself starts.
        while (shadowOf(h).nextStartedActivity != null) Unit
        return h
    }

    private fun press(activity: Activity, vararg keys: String) {
        // Searches the view tree depth-first for the first Button whose text matches exactly; the
        // !! below fails the test if a key is missing.
        fun find(v: View, text: String): Button? = when {
            v is Button && v.text == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
            else -> null
        }
        keys.forEach { find(activity.window.decorView, it)!!.performClick() }
        // Runs work posted by the taps before the test checks anything.
        ShadowLooper.idleMainLooper()
    }

    // A table order's Pay offers the shop's Cash, Card and e-Wallet; cash tendered goes to the receipt.
    @Test
    fun tableOrderIsPaidInCash() {
        newShopHome()
        FloorShop.fill()
        val order = OrderApi.createNewOrder(FloorShop.t1, ShopOrderType.DINE_IN, 1, false)
        order.menus.add(OrderApi.createNewOrderMenu(order, FloorShop.nasi))
        // Saves the order before the table screen opens, so that screen finds it.
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(order) } }
        val hub = FloorShop.open(TableOrderActivity::class.java, Intent().putExtra("table_id", FloorShop.t1.id))
        hub.findViewById<View>(R.id.table_order_pay).performClick()
        val pay = FloorShop.open(PaymentMainActivity::class.java, FloorShop.started(hub, PaymentMainActivity::class.java))
        val tabs = pay.findViewById<TabLayout>(R.id.payment_method_type_tabs)
        assertEquals(listOf("Cash", "Card", "e-Wallet"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        press(pay, "5", "0", "00", "Tender")
        FloorShop.started(pay, ReceiptPreviewActivity::class.java)
    }

    // A booking taken with a deposit is saved with its deposit paid by the shop's first method.
    @Test
    fun bookingIsSavedWithADeposit() {
        newShopHome()
        val bookings = FloorShop.open(BookingActivity::class.java)
        bookings.findViewById<View>(R.id.booking_add).performClick()
        val add = FloorShop.open(AddBookingActivity::class.java, FloorShop.started(bookings, AddBookingActivity::class.java))
        add.findViewById<EditText>(R.id.add_booking_name_text).setText("Aminah")
        add.findViewById<EditText>(R.id.add_booking_phone_text).setText("2015550123")
        add.findViewById<EditText>(R.id.add_booking_pax_text).setText("4")
        press(add, "1", "5", "0", "0")
        add.findViewById<Button>(R.id.add_booking_confirm).performClick()
        // RESULT_OK shows the booking screen accepted the entry.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        RealmManager.getRealm()!!.use { realm ->
            val booking = realm.where(ShopBooking::class.java).equalTo("customer_name", "Aminah").findFirst()!!
            val deposit = realm.where(ShopBookingTransaction::class.java).equalTo("booking_id", booking.id).findFirst()!!
            // The keys 1, 5, 0, 0 are stored as 15.0, so this keypad reads its last two digits as
            // cents.
            assertEquals(15.0, deposit.amount, 0.001)
            assertEquals("Cash", deposit.latest_payment_name)
        }
    }

    // Reports from home's drawer; the Cash Flow tab opens on the drawer the new shop came with.
    @Test
    fun reportsCashFlowOpensOnTheShopsDrawer() {
        val h = newShopHome()
        // Calls the drawer's listener directly with the reports entry, instead of tapping it.
        h.result.onDrawerItemClickListener!!.onItemClick(null, 0, h.result.getDrawerItem(h.SHOP_DRAWER_REPORTS)!!)
        val reports = FloorShop.open(ReportMainActivity::class.java, FloorShop.started(h, ReportMainActivity::class.java))
        reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cash_flow
        // Lets the Cash Flow tab load before its drawer label is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Drawer 1", reports.findViewById<TextView>(R.id.report_cash_drawer).text.toString())
    }

    // A wrong SMS code is refused by the backend, and the right one then signs the new owner up.
    @Test
    fun wrongSmsCodeThenTheRightOneSignsUp() {
        TestShop.online()
        val screen = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        val ccp = screen.findViewById<CountryCodePicker>(R.id.signup_phone_country)
        ccp.setCountryForNameCode("MY")
        // Builds a fresh number each run. If nanoTime % 10_000_000 is 42137, padding gives 0042137
        // and the number is 120042137.
        screen.findViewById<EditText>(R.id.signup_phone_phone).setText("12" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0'))
        screen.findViewById<View>(R.id.signup_phone_send_code).performClick()
        var code: String? = null
        // Polls the backend until it records a code for this number and keeps that code.
        FloorShop.waitUntil("the SMS code") { Backend.server.smsCode(ccp.fullNumberWithPlus).also { code = it } != null }
        screen.findViewById<EditText>(R.id.signup_phone_username).setText("sms${System.nanoTime()}")
        screen.findViewById<EditText>(R.id.signup_phone_password).setText("secret12")
        screen.findViewById<EditText>(R.id.signup_phone_c_password).setText("secret12")
        // Picks a code that cannot match: 1111 if the real one is 0000, otherwise 0000.
        screen.findViewById<EditText>(R.id.signup_phone_code).setText(if (code == "0000") "1111" else "0000")
        screen.findViewById<View>(R.id.signup_phone_signup_button).performClick()
        FloorShop.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid verification code." }
        screen.findViewById<EditText>(R.id.signup_phone_code).setText(code)
        screen.findViewById<View>(R.id.signup_phone_signup_button).performClick()
        // peek waits without consuming the started activity, so the assertion below can still take
        // it.
        FloorShop.waitUntil("shop set-up") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SetupShopActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
