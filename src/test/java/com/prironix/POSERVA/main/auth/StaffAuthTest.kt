/*
 * Checks the supervisor approval flow for a cashier's cash out. The cash-out screen opens
 * StaffAuthActivity for the cash-out privilege. The drawer balance changes only after the owner's
 * passcode comes back through the passcode and approval screens. Each screen is built from the
 * intent the previous one started for a result, and the results are handed back innermost first.
 * The set-up and forgotten-passcode cases reuse the StaffShop helpers on AuthPasscodeActivity.
 */
package com.prironix.POSERVA.main.auth

import android.content.Intent
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.drawer.OutDrawerActivity
import com.prironix.POSERVA.main.login.StaffShop
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.managers.RealmManager
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A cashier without the cash-out right needs a supervisor's passcode; the cash out then goes on. A first passcode is set; a forgotten one is set anew once a supervisor approves. */
@RunWith(RobolectricTestRunner::class)
class StaffAuthTest {

    private fun passcodeScreen(staffId: Int) = Robolectric.buildActivity(AuthPasscodeActivity::class.java,
            Intent().putExtra("selected_staff", staffId)).setup().get()

    @Test
    fun cashOutByCashierGoesOnOnlyAfterSupervisorPasscode() {
        val owner = StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        val drawer = StaffShop.openShift(cashier.id, 100.0)

        val out = Robolectric.buildActivity(OutDrawerActivity::class.java).setup().get()
        // The keypad digits 2000 read as 20.00, as the later balance of 100 - 20 = 80 shows.
        StaffShop.keypad(out, "2000")
        val authRequest = shadowOf(out).nextStartedActivityForResult
        assertEquals(StaffAuthActivity::class.java.name, authRequest.intent.component?.className)
        // The request carries the cash-out privilege and the AUTH_PAGE request code. The balance
        // is still 100 while approval is pending.
        assertEquals(AccessAndAuthType.CashOutAdjustment.v, authRequest.intent.getStringExtra("priv"))
        assertEquals(AccessAndAuthType.AUTH_PAGE, authRequest.requestCode)
        assertEquals(100.0, StaffShop.balance(drawer), 0.001)

        val auth = Robolectric.buildActivity(StaffAuthActivity::class.java, authRequest.intent).setup().get()
        StaffShop.clickStaff(auth, R.id.staff_auth_staff_list, owner.id)
        val pinRequest = shadowOf(auth).nextStartedActivityForResult
        val pin = Robolectric.buildActivity(AuthPasscodeActivity::class.java, pinRequest.intent).setup().get()
        // On the owner's tile, the cashier's own 1111 is refused and the screen stays open; the
        // owner's 1234 then finishes it.
        StaffShop.enterPin(pin, "1111")
        assertFalse(pin.isFinishing)
        StaffShop.enterPin(pin, "1234")
        assertTrue(pin.isFinishing)
        shadowOf(auth).receiveResult(pinRequest.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        assertTrue(auth.isFinishing)

        // The cash out is applied only when the approval result reaches the cash-out screen: 100 -
        // 20 = 80.
        shadowOf(out).receiveResult(authRequest.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertEquals(80.0, StaffShop.balance(drawer), 0.001)
        // The newest statement for the drawer, by descending id, must record -20 and the owner as
        // approver.
        val statement = RealmManager.getRealm()!!.where(ShopCashDrawerStatement::class.java)
                .equalTo("cash_drawer_id", drawer).sort("id", Sort.DESCENDING).findFirst()!!
        assertEquals(-20.0, statement.amount, 0.001)
        assertEquals(owner.id, statement.approved_by)
    }

    @Test
    fun firstPasscodeIsSetTwiceAlikeThenApproves() {
        StaffShop.open()
        val cashier = StaffShop.addStaff("New Cashier", 6, "")
        val pin = passcodeScreen(cashier.id)
        StaffShop.setPasscodeThenUnlock(pin, cashier.id, "2468")
    }

    @Test
    fun forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves() {
        val owner = StaffShop.open()
        val cashier = StaffShop.addStaff("Cathy", 6, "1111")
        val pin = passcodeScreen(cashier.id)
        StaffShop.forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves(pin, cashier.id, owner.id)
    }
}
