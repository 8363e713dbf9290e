package com.prironix.POSERVA.main.attendance

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.main.login.StaffShop
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B3: the first passcode entry of the day clocks in, the second clocks out. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    @Test
    fun passcodeClocksInThenOut() {
        StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        val attendance = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get()
        fun punch() {
            StaffShop.clickStaff(attendance, R.id.attendance_staff_list, cashier.id)
            val request = shadowOf(attendance).nextStartedActivityForResult
            val passcode = Robolectric.buildActivity(AttendancePasscodeActivity::class.java, request.intent).setup().get()
            StaffShop.enterPin(passcode, "1111")
            shadowOf(attendance).receiveResult(request.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
        }
        punch()
        assertNotNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_in_at)
        assertNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_out_at)
        punch()
        assertNotNull(StaffApi.getTodayAttendanceOfStaff(cashier.id).clock_out_at)
    }
}
