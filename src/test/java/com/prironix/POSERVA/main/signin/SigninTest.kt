/*
 * Drives the sign-in screens under Robolectric against Backend.server. Each test builds a
 * SigninActivity (or the SMS, verify or forgot screen), types into its fields by view id and
 * clicks its buttons. It then checks the toast, the next started activity, the saved staff_token
 * preference or the Realm rows the call made. The type and click helpers run the main looper so
 * work posted by a click lands before the checks, and waitFor polls for results that arrive from
 * network calls off the main thread. Tests that reach the backend call TestShop.online() first,
 * and System.nanoTime() makes each new account unique so tests never clash.
 */
package com.prironix.POSERVA.main.signin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.facebook.login.LoginManager
import com.facebook.login.ShadowLoginManager
import com.hbb20.CountryCodePicker
import com.prironix.POSERVA.Backend
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.setting.SetupShopActivity
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign in, Facebook, sign up by email and by phone, SMS sign-in, forgot password. */
@RunWith(RobolectricTestRunner::class)
class SigninTest {

    /**
     * The server is put online before the activity is built so calls made during setup can reach
     * it; the idle then runs work the activity posted while starting.
     */
    private fun signinScreen(): SigninActivity {
        TestShop.online()
        val activity = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Sets the text directly, so no key events run; the screen reads the field only when its
     * button is clicked.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Idling after performClick runs the handlers the click posted before the caller checks
     * anything; work still running on other threads is left to waitFor.
     */
    private fun Activity.click(id: Int) {
        findViewById<Button>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls every 10 ms, idling the main looper first so callbacks posted from background calls
     * can run, and returns the first non-null value. After 10 000 ms it fails with the given
     * description, so a lambda that keeps returning null costs the full ten seconds.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * nextStartedActivity consumes the intent it returns, so each call sees only activities
     * started after the previous one.
     */
    private fun started(activity: Activity): Intent = waitFor("a started screen") { shadowOf(activity).nextStartedActivity }
    /**
     * Returns the latest toast text once any toast exists, which can be one from an earlier
     * action.
     */
    private fun toast(): String = waitFor("a toast") { ShadowToast.getTextOfLatestToast() }
    /**
     * Nine digits: "12" plus the last seven digits of nanoTime, zero-padded; e.g. nanoTime
     * 123456789012 gives 123456789012 % 10 000 000 = 6789012 and the number 126789012.
     */
    private fun phone() = "12" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

    @Test
    fun signinWithEmailAndPasswordOpensHome() {
        // The test relies on the created owner's password being secret12, the text typed below.
        val owner = TestShop.create("Signin Cafe").staff
        val screen = signinScreen()
        screen.type(R.id.signin_normal_username, owner.email)
        screen.type(R.id.signin_normal_password, "secret12")
        screen.click(R.id.signin_normal_signin_button)
        // Both the home screen and a staff_token equal to the owner's api_token show that sign-in
        // succeeded.
        assertEquals(HomeActivity::class.java.name, started(screen).component?.className)
        assertEquals(owner.api_token, Methods.getSP().getString("staff_token", ""))
    }

    @Test
    fun wrongPasswordShowsBackendMessageAndStays() {
        val owner = TestShop.create("Wrong Cafe").staff
        val screen = signinScreen()
        screen.type(R.id.signin_normal_username, owner.email)
        screen.type(R.id.signin_normal_password, "wrong123")
        screen.click(R.id.signin_normal_signin_button)
        // The toast text is the backend's reply, and the screen neither starts another activity
        // nor finishes.
        assertEquals("Invalid username or password.", toast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun emptyOrShortFieldsAreRefusedBeforeAnyCall() {
        val screen = signinScreen()
        // The latest toast is read right away, without waitFor, because validation refuses
        // synchronously inside the click. The second try fails on the password, since 5 characters
        // is one short of the 6 required.
        screen.click(R.id.signin_normal_signin_button)
        assertEquals("Please enter valid email / username / phone number", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.signin_normal_username, "someone@shop.test")
        screen.type(R.id.signin_normal_password, "12345")
        screen.click(R.id.signin_normal_signin_button)
        assertEquals("Please enter at least 6 characters of password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun facebookSigninCancelsWithNoAccountAndOpensHomeForTheOwnerOfItsEmail() {
        // Logging out drops any Facebook session left by an earlier test, so the button goes
        // through the account set on ShadowLoginManager.
        LoginManager.getInstance().logOut()
        val owner = TestShop.create("Facebook Cafe").staff
        val screen = signinScreen()
        // With no account set, the login is reported as cancelled and nothing starts.
        ShadowLoginManager.setAccount(null, null, null)
        screen.click(R.id.signin_normal_signin_fb_button)
        assertEquals("Cancelled Authentication.", toast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // The Facebook id is new, but the email matches the owner, so the sign-in opens home as
        // that owner; the third argument is an empty picture.
        ShadowLoginManager.setAccount("fb${System.nanoTime()}", owner.email, "")
        screen.click(R.id.signin_normal_signin_fb_button)
        assertEquals(HomeActivity::class.java.name, started(screen).component?.className)
        assertEquals(owner.api_token, Methods.getSP().getString("staff_token", ""))
    }

    @Test
    fun facebookSignupMakesANewAccountForShopSetup() {
        LoginManager.getInstance().logOut()
        val screen = signinScreen()
        // Switches to the email sign-up page, which holds the sign-up Facebook button.
        screen.click(R.id.signup_phone_signup_email_page_button)
        val id = "fb${System.nanoTime()}"
        // The picture URL is on Backend.server, so the check below can match it against the
        // staff's profile_logo as stored.
        val picture = "${Backend.server.baseUrl()}pictures/$id.png"
        ShadowLoginManager.setAccount(id, "$id@shop.test", picture)
        screen.click(R.id.signup_email_signup_fb_button)
        assertEquals(SetupShopActivity::class.java.name, started(screen).component?.className)
        // Finds the new staff in the default Realm by facebook_id; !! fails the test if sign-up
        // stored no row.
        val staff = RealmManager.getDefaultRealm().where(CompanyStaff::class.java).equalTo("facebook_id", id).findFirst()!!
        assertEquals("$id@shop.test", staff.email)
        assertEquals(picture, staff.profile_logo)
    }

    @Test
    fun signupByEmailGoesToShopSetupAndMismatchIsRefused() {
        val screen = signinScreen()
        screen.click(R.id.signup_phone_signup_email_page_button)
        val n = System.nanoTime()
        screen.type(R.id.signup_email_email, "new$n@shop.test")
        screen.type(R.id.signup_email_username, "new$n")
        screen.type(R.id.signup_email_password, "secret12")
        // The confirmation differs by one character, so the sign-up is refused locally and no
        // activity starts.
        screen.type(R.id.signup_email_c_password, "secret13")
        screen.click(R.id.signup_email_signup_button)
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // Only the confirmation is retyped; the other fields keep what was typed for the first
        // attempt.
        screen.type(R.id.signup_email_c_password, "secret12")
        screen.click(R.id.signup_email_signup_button)
        assertEquals(SetupShopActivity::class.java.name, started(screen).component?.className)
        // A non-empty staff_token shows that the new account was signed in.
        assertTrue(Methods.getSP().getString("staff_token", "")!!.isNotEmpty())
    }

    @Test
    fun signupByPhoneWithTheSmsCode() {
        val screen = signinScreen()
        val ccp = screen.findViewById<CountryCodePicker>(R.id.signup_phone_country)
        // Country MY sets the prefix that fullNumberWithPlus adds, and that full number is the key
        // used to look up the SMS code.
        ccp.setCountryForNameCode("MY")
        screen.type(R.id.signup_phone_phone, phone())
        screen.click(R.id.signup_phone_send_code)
        // A code exists only once the send-code call has gone through, so the test waits for it.
        val code = waitFor("the SMS code") { Backend.server.smsCode(ccp.fullNumberWithPlus) }
        val n = System.nanoTime()
        screen.type(R.id.signup_phone_username, "ph$n")
        screen.type(R.id.signup_phone_password, "secret12")
        screen.type(R.id.signup_phone_c_password, "secret12")
        // A two-character code is refused locally with a toast before any sign-up call.
        screen.type(R.id.signup_phone_code, "12")
        screen.click(R.id.signup_phone_signup_button)
        assertEquals("Please enter valid SMS Verification Code", ShadowToast.getTextOfLatestToast())

        screen.type(R.id.signup_phone_code, code)
        screen.click(R.id.signup_phone_signup_button)
        assertEquals(SetupShopActivity::class.java.name, started(screen).component?.className)
    }

    @Test
    fun smsSigninSendsCodeThenSignsIn() {
        TestShop.online()
        // Adds +60 to the nine-digit phone(); substring(3) below strips "+60" to give the local
        // part.
        val number = "+60" + phone()
        // The account is made directly through AccountApi, so the screens under test only handle
        // sign-in. The sign-up uses the code that Backend.server recorded for the send-code call
        // just before it.
        runBlocking {
            AccountApi.signupWithPhoneSendCode(number)
            val r = AccountApi.signupWithPhone(number, "MY", "60", number.substring(3), Backend.server.smsCode(number),
                    "sms${System.nanoTime()}", "secret12", "secret12")
            assertEquals("2", r.status)
        }
        val sms = Robolectric.buildActivity(SigninSmsActivity::class.java).setup().get()
        sms.findViewById<CountryCodePicker>(R.id.signin_sms_country).setCountryForNameCode("MY")
        sms.type(R.id.signin_sms_username, number.substring(3))
        // The click asks for a code and, once it is sent, starts the verify screen with the full
        // number as the phone extra.
        sms.click(R.id.signin_sms_code)
        val verifyIntent = waitFor("the verify screen") { shadowOf(sms).nextStartedActivity }
        assertEquals(number, verifyIntent.getStringExtra("phone"))

        // The verify screen is built from the intent the first screen started, because Robolectric
        // does not launch it by itself.
        val verify = Robolectric.buildActivity(SigninSmsVerifyActivity::class.java, verifyIntent).setup().get()
        // !! fails the test if Backend.server holds no code for the number.
        verify.type(R.id.signin_sms_code, Backend.server.smsCode(number)!!)
        verify.click(R.id.signin_sms_signin_button)
        assertEquals(SetupShopActivity::class.java.name, started(verify).component?.className)
    }

    @Test
    fun smsSigninOfUnknownPhoneHandsThePhoneBackForSignup() {
        TestShop.online()
        val number = "+60" + phone()
        // Asks for a sign-in code for a number that has no account, then opens the verify screen
        // directly with the phone extra.
        runBlocking { AccountApi.signinWithSmsSendCode(number) }
        val verify = Robolectric.buildActivity(SigninSmsVerifyActivity::class.java,
                Intent().putExtra("phone", number)).setup().get()
        verify.type(R.id.signin_sms_code, Backend.server.smsCode(number)!!)
        verify.click(R.id.signin_sms_signin_button)
        // takeIf turns false into null, so waitFor keeps polling until the screen is finishing.
        waitFor("the screen to finish") { verify.isFinishing.takeIf { it } }
        // resultCode and resultIntent are what the screen passed to setResult before finishing.
        assertEquals(1, shadowOf(verify).resultCode)
        assertEquals(number, shadowOf(verify).resultIntent.getStringExtra("phone"))
    }

    /** After the countdown, Resend asks the backend for a new code and counts down again. */
    @Test
    fun smsResendAfterTheCountdownSendsANewCodeAndCountsDownAgain() {
        TestShop.online()
        val number = "+60" + phone()
        val verify = Robolectric.buildActivity(SigninSmsVerifyActivity::class.java,
                Intent().putExtra("phone", number)).setup().get()
        val resend = verify.findViewById<Button>(R.id.signin_sms_code_resend)
        // Moves the main looper 61 seconds ahead so the countdown started by the screen runs out;
        // the test depends on that countdown being no longer than 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        ShadowLooper.idleMainLooper()
        assertTrue(resend.isEnabled)
        // Clears earlier toasts so the awaited toast can only come from the resend.
        ShadowToast.reset()
        verify.click(R.id.signin_sms_code_resend)
        assertEquals("Resent verification code.", toast())
        // Resend is disabled again as soon as the new countdown starts.
        assertFalse(resend.isEnabled)
        assertTrue(Backend.server.smsCode(number) != null)
    }

    @Test
    fun forgotPasswordMailsTheAccountAndRefusesABadAddress() {
        val owner = TestShop.create("Forgot Cafe").staff
        val screen = Robolectric.buildActivity(SigninForgotActivity::class.java).setup().get()
        // An address that is not an email is refused locally by setting the field's error, not by
        // a toast.
        screen.type(R.id.forgot_email, "not-an-email")
        screen.click(R.id.forgot_continue)
        assertEquals("Plesae enter valid email address", screen.findViewById<EditText>(R.id.forgot_email).error?.toString())

        // Counting the outbox first lets the test check that this request added exactly one mail.
        val before = Backend.server.outbox().size()
        screen.type(R.id.forgot_email, owner.email)
        screen.click(R.id.forgot_continue)
        // The dialog appears only after the backend replies, so the test waits for it.
        val dialog = waitFor("the reset dialog") { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(before + 1, Backend.server.outbox().size())
        assertTrue(Backend.server.outbox().last().toString().contains(owner.email))
        // The positive button finishes the screen with RESULT_OK.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
