package com.prironix.POSERVA.main.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.main.auth.AuthPasscodeActivity
import com.prironix.POSERVA.main.auth.StaffAuthActivity
import com.prironix.POSERVA.main.login.items.StaffLoginItem
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

/**
 * Setup: an owner with a shop made through the backend stand-in, the shop stored and picked
 * as home's account_info step does, plus staff, drawers and an open shift, and the PIN pad / keypad.
 */
object StaffShop {

    /** Returns the owner (passcode "1234"), the supervisor of every shop. */
    fun open(name: String = "Staff Cafe"): CompanyStaff {
        TestShop.open(name)
        AccountObject.shiftStaffId = 0
        AccountObject.currentShiftId = 0
        StaffApi.updateStaffPasscodeWith("1234", AccountObject.meId)
        return StaffApi.getStaffWith(AccountObject.meId)
    }

    /** A staff member of the shop as a sync would store it (type 6 cashier: no privileges by default). */
    fun addStaff(fullname: String, type: Int, passcode: String): CompanyStaff {
        val realm = RealmManager.getRealm()!!
        val staff = CompanyStaff().apply {
            id = CompanyStaff.incrementID(realm); shop_id = AccountObject.cShopId; type_staff = type
            status = 1; this.fullname = fullname; this.passcode = passcode
        }
        realm.executeTransaction { realm.copyToRealmOrUpdate(staff) }
        realm.close()
        return staff
    }

    fun addDrawer(): ShopCashDrawer = HardwareApi.createNewShopCashDrawer().also { HardwareApi.addOrUpdateShopCashDrawer(it) }

    /** staff opens a shift on a new drawer with the float; returns the drawer id. */
    fun openShift(staffId: Int, float: Double): Int {
        val drawer = addDrawer()
        AccountObject.shiftStaffId = staffId
        ShiftApi.startShiftWith(float, drawer.id) { _, _ -> }
        return drawer.id
    }

    fun balance(drawerId: Int) = HardwareApi.getCashDrawerWithId(drawerId).cash_balance

    fun button(root: View, text: String): Button? {
        if (root is Button && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) button(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Types the digits on the screen's keypad, then Confirm. */
    fun keypad(activity: Activity, digits: String) {
        (digits.map { it.toString() } + "Confirm").forEach {
            (button(activity.window.decorView, it) ?: fail("no key $it")).let { b -> (b as Button).performClick() }
        }
        ShadowLooper.idleMainLooper()
    }

    /** Types a PIN on the passcode screen's PIN pad. */
    fun enterPin(activity: FragmentActivity, pin: String) {
        ShadowLooper.idleMainLooper()
        val pad = activity.supportFragmentManager.findFragmentById(R.id.passcode_fragment_container)!!.requireView()
        pin.forEach { (button(pad, it.toString()) ?: fail("no digit $it")).let { b -> (b as Button).performClick() } }
        ShadowLooper.idleMainLooper()
    }

    /** Taps the staff member's tile in a staff list. */
    fun clickStaff(activity: Activity, listId: Int, staffId: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        val adapter = list.adapter as FastAdapter<*>
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as StaffLoginItem).data?.id == staffId }
        clickRow(list, position)
    }

    /** The supervisor picks themself on the approval screen the activity asked for and enters the PIN; the activity gets the answer. */
    fun approve(activity: Activity, request: ShadowActivity.IntentForResult, supervisorId: Int, pin: String) {
        val auth = Robolectric.buildActivity(StaffAuthActivity::class.java, request.intent).setup().get()
        clickStaff(auth, R.id.staff_auth_staff_list, supervisorId)
        val pinRequest = shadowOf(auth).nextStartedActivityForResult
        val passcode = Robolectric.buildActivity(AuthPasscodeActivity::class.java, pinRequest.intent).setup().get()
        enterPin(passcode, pin)
        shadowOf(auth).receiveResult(pinRequest.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
        shadowOf(activity).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** Sets the PIN on a set-up screen (typed twice alike), then unlocks with it: the screen answers OK for the staff member. */
    fun setPasscodeThenUnlock(passcode: FragmentActivity, staffId: Int, pin: String) {
        enterPin(passcode, pin)
        enterPin(passcode, pin)
        assertEquals(pin, StaffApi.getStaffWith(staffId).passcode)
        enterPin(passcode, pin)
        assertEquals(Activity.RESULT_OK, shadowOf(passcode).resultCode)
        assertEquals(staffId, shadowOf(passcode).resultIntent.getIntExtra("ss", 0))
    }

    /** On a passcode screen whose staff has PIN 1111, "Forgot?" sets no new PIN and lets no one in until the supervisor (PIN 1234) approves; then a new one is set and unlocks. */
    fun forgottenPasscodeIsSetAnewOnlyAfterSupervisorApproves(passcode: FragmentActivity, staffId: Int, supervisorId: Int) {
        button(passcode.window.decorView, "Forgot?")!!.performClick()
        enterPin(passcode, "2468")
        enterPin(passcode, "2468")
        enterPin(passcode, "2468")
        assertEquals("1111", StaffApi.getStaffWith(staffId).passcode)
        assertFalse(passcode.isFinishing)

        val request = shadowOf(passcode).nextStartedActivityForResult
        assertEquals(StaffAuthActivity::class.java.name, request.intent.component?.className)
        approve(passcode, request, supervisorId, "1234")
        setPasscodeThenUnlock(passcode, staffId, "2468")
    }

    fun clickRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }
}
