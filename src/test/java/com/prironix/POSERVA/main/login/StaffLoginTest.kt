/*
 * Drives the staff login list and LoginPasscodeActivity. A test picks a tile, checks the contrast
 * of its name, and types PINs. The passcode result is handed back to the list, after which the
 * staff member must be clocked in. Wrong or mismatched PINs must leave the screen open or the
 * stored passcode as it was. The set-up and forgotten-passcode cases reuse the StaffShop helpers.
 */
package com.prironix.POSERVA.main.login

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Staff logs in with the passcode (and is clocked in); a first passcode is set; a forgotten one is set anew once a supervisor approves. */
@RunWith(RobolectricTestRunner::class)
class StaffLoginTest {

    /**
     * Opens the passcode screen directly for one staff member through the selected_staff extra.
     */
    private fun passcodeScreen(staffId: Int) = Robolectric.buildActivity(LoginPasscodeActivity::class.java,
            android.content.Intent().putExtra("selected_staff", staffId)).setup().get()

    @Test
    fun staffLogsInWithRightPasscodeAndIsClockedIn() {
        val owner = StaffShop.open()
        val login = Robolectric.buildActivity(StaffLoginActivity::class.java).setup().get()
        StaffShop.clickStaff(login, R.id.staff_login_staff_list, owner.id)
        // the picked tile's name reads on the tile's colour
        val list = login.findViewById<RecyclerView>(R.id.staff_login_staff_list)
        // Finds the owner's name TextView among the laid-out tiles. Its text colour against the
        // tile's ColorDrawable background must reach a contrast ratio of at least 4.5.
        val name = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.staff_login_name) }.first { it.text == owner.fullname }
        assertTrue(ColorUtils.calculateContrast(name.currentTextColor, ((name.parent as View).background as ColorDrawable).color) >= 4.5)
        val request = shadowOf(login).nextStartedActivityForResult
        val passcode = Robolectric.buildActivity(LoginPasscodeActivity::class.java, request.intent).setup().get()
        StaffShop.enterPin(passcode, "1234")
        assertTrue(passcode.isFinishing)
        // The result intent carries the logged-in staff id under ss.
        assertEquals(owner.id, shadowOf(passcode).resultIntent.getIntExtra("ss", 0))

        // Once the list receives the result it finishes, and the owner has a clock-in for today.
        shadowOf(login).receiveResult(request.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
        assertTrue(login.isFinishing)
        assertNotNull(StaffApi.getTodayAttendanceOfStaff(owner.id).clock_in_at)
    }

    @Test
    fun wrongPasscodeIsRefused() {
        val owner = StaffShop.open()
        val passcode = passcodeScreen(owner.id)
        // 9999 is refused and the screen stays open; the right 1234 still works afterwards.
        StaffShop.enterPin(passcode, "9999")
        assertFalse(passcode.isFinishing)
        StaffShop.enterPin(passcode, "1234")
        assertTrue(passcode.isFinishing)
    }

    @Test
    fun firstPasscodeIsSetTwiceAlikeThenAsked() {
        StaffShop.open()
        val cashier = StaffShop.addStaff("New Cashier", 6, "")
        val passcode = passcodeScreen(cashier.id)
        // Two different entries set no PIN: a toast asks again and the stored passcode stays as it
        // was.
        StaffShop.enterPin(passcode, "2468")
        StaffShop.enterPin(passcode, "1357")
        assertEquals("Passcode not same, please try again!", ShadowToast.getTextOfLatestToast())
        assertEquals("", StaffApi.getStaffWith(cashier.id).passcode)

        // After the mismatch, the screen still accepts 2468 typed twice, then unlocks with it.
        StaffShop.setPasscodeThenUnlock(passcode, cashier.id, "2468")
    }

    @Test
    fun forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves() {
        val owner = StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        val passcode = passcodeScreen(cashier.id)
        StaffShop.forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves(passcode, cashier.id, owner.id)
    }
}
