/*
 * Runs the attendance and login screens under Robolectric and reads each staff member's attendance
 * record for the day through StaffApi. punch opens the attendance list, taps a staff tile, builds
 * the passcode screen from the intent the list started for a result, and types the PIN. It then
 * hands the passcode screen's result code and intent back to the list. Shop, staff and PIN entry
 * come from the StaffShop helpers.
 */
package com.prironix.POSERVA.main.attendance

import android.content.Intent
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.main.login.LoginPasscodeActivity
import com.prironix.POSERVA.main.login.StaffLoginActivity
import com.prironix.POSERVA.main.login.StaffShop
import com.prironix.POSERVA.utilities.AccountObject
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimezoneOffset
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** The first passcode entry of the day clocks in, the second clocks out; a first passcode is set; a forgotten one is set anew once a supervisor approves. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    /**
     * Opens the passcode screen directly for one staff member through the selected_staff extra,
     * skipping the list.
     */
    private fun passcodeScreen(staffId: Int) = Robolectric.buildActivity(AttendancePasscodeActivity::class.java,
            Intent().putExtra("selected_staff", staffId)).setup().get()

    /** Taps the staff member on the attendance screen and enters the PIN. */
    private fun punch(staffId: Int, pin: String) {
        val attendance = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get()
        StaffShop.clickStaff(attendance, R.id.attendance_staff_list, staffId)
        // The passcode activity the tile started for a result is taken from the shadow and built
        // with its own intent.
        val request = shadowOf(attendance).nextStartedActivityForResult
        val passcode = Robolectric.buildActivity(AttendancePasscodeActivity::class.java, request.intent).setup().get()
        StaffShop.enterPin(passcode, pin)
        // receiveResult delivers the passcode screen's result back to the list, as the framework
        // would on return.
        shadowOf(attendance).receiveResult(request.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
    }

    @Test
    fun passcodeClocksInThenOut() {
        StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        punch(cashier.id, "1111")
        // After the first punch, clock_in_at is set and clock_out_at is still null. The second
        // punch on the same day sets clock_out_at on that same record.
        assertNotNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_in_at)
        assertNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_out_at)
        punch(cashier.id, "1111")
        assertNotNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_out_at)
    }

    @Test
    fun lateLoginInAWestShopClocksInThenOut() { // A -05:00 shop at 22:00 there (already tomorrow in UTC)
        val owner = StaffShop.open()
        ShopApi.updateShopTimeZone("America/New_York") // as the shop's settings save it; home then takes its offset
        // reg takes the zone's raw offset in milliseconds; for America/New_York that is -5 hours,
        // with no daylight saving applied.
        AccountObject.reg = TimezoneOffset(TimeZone.getTimeZone(AccountObject.cShop().shop_timezone).rawOffset.toDouble())
        // 03:00 UTC is 22:00 of the previous day at -05:00, so the UTC day is one ahead of the
        // shop's. Login and the later punch must still find the same day's record.
        TestShop.at(DateTime(2026, 12, 15, 3, 0)) {
            val login = Robolectric.buildActivity(StaffLoginActivity::class.java).setup().get()
            StaffShop.clickStaff(login, R.id.staff_login_staff_list, owner.id)
            val request = shadowOf(login).nextStartedActivityForResult
            val passcode = Robolectric.buildActivity(LoginPasscodeActivity::class.java, request.intent).setup().get()
            StaffShop.enterPin(passcode, "1234")
            shadowOf(login).receiveResult(request.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
            // The login screen finishes once it gets the passcode result, and logging in clocks
            // the owner in.
            assertTrue(login.isFinishing)
            assertNotNull(StaffApi.getTodayAttendanceOfStaff(owner.id).clock_in_at)
            // A punch on the attendance screen then clocks out on that record, so both screens
            // must agree on the shop's day.
            punch(owner.id, "1234")
            assertNotNull(StaffApi.getTodayAttendanceOfStaff(owner.id).clock_out_at)
        }
    }

    @Test
    fun firstPasscodeIsSetTwiceAlikeThenClocksIn() {
        StaffShop.open()
        val cashier = StaffShop.addStaff("New Cashier", 6, "")
        val passcode = passcodeScreen(cashier.id)
        // The helper types the PIN twice to set it and once more to unlock, then expects RESULT_OK
        // carrying the cashier's id.
        StaffShop.setPasscodeThenUnlock(passcode, cashier.id, "2468")
    }

    @Test
    fun forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves() {
        val owner = StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        val passcode = passcodeScreen(cashier.id)
        // Runs the Forgot? path on the attendance passcode screen: the cashier's 1111 stays stored
        // until the owner approves with 1234.
        StaffShop.forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves(passcode, cashier.id, owner.id)
    }
}
