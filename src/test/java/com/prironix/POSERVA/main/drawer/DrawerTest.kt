/*
 * Exercises the cash drawer screens against the stored data: picking a free drawer, starting a
 * shift, the drawer screen's balance and open button, cash in, cash out, ending a shift, and who
 * may end it. Screens are driven through StaffShop's keypad and row clicks. Results are read back
 * through ShiftApi, HardwareApi, AccountObject and Realm queries. AccountObject.shiftStaffId names
 * the staff member acting on the drawer and currentShiftId the open shift; both are set before a
 * screen is built.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.main.login.StaffShop
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopNotification
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.devices.PrinterListener

/** Start a shift with a float, view and kick the drawer, cash in, cash out, end with counted cash. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Reads a ShopShift by id straight from Realm and fails through !! if it is missing.
     */
    private fun shift(id: Int) = RealmManager.getRealm()!!.where(ShopShift::class.java).equalTo("id", id).findFirst()!!

    @Test
    fun shiftStartsOnAFreeDrawerWithTheFloatFromPettyCash() {
        val owner = StaffShop.open()
        // The owner is the acting staff member, so the shift's staff_id below must be the owner's.
        AccountObject.shiftStaffId = owner.id
        val drawer = StaffShop.addDrawer()
        val select = Robolectric.buildActivity(SelectDrawerActivity::class.java).setup().get()
        // The new drawer is the only row. Picking it starts the start-shift screen with its id
        // under drawer_id.
        StaffShop.clickRow(select.findViewById(R.id.drawer_list), 0)
        val request = shadowOf(select).nextStartedActivity
        assertEquals(drawer.id, request.getIntExtra("drawer_id", 0))

        val start = Robolectric.buildActivity(StartShiftDrawerActivity::class.java, request).setup().get()
        // 15000 on the keypad is 150.00, used as the float.
        StaffShop.keypad(start, "15000")
        assertEquals(Activity.RESULT_OK, shadowOf(start).resultCode)
        val shift = ShiftApi.getCurrentShiftOfDrawer(drawer.id)!!
        assertEquals(owner.id, shift.staff_id)
        assertEquals(150.0, shift.start_shift_bal, 0.001)
        assertEquals(150.0, StaffShop.balance(drawer.id), 0.001)
        // Petty cash falls by the float, here to -150.
        assertEquals(-150.0, AccountObject.cShop().petty_cash, 0.001)
        // The newest notification must carry both the shop's local id and its cid.
        val note = RealmManager.getRealm()!!.where(ShopNotification::class.java).findAll().last()!!
        assertEquals(AccountObject.cShop().id, note.shop_id)
        assertEquals(AccountObject.cShop().cid, note.shop_cid)

        val again = Robolectric.buildActivity(SelectDrawerActivity::class.java).setup().get()
        // The drawer now has an open shift, so picking it again only shows a toast and starts
        // nothing.
        StaffShop.clickRow(again.findViewById<RecyclerView>(R.id.drawer_list), 0)
        assertEquals("Drawer occupied, please select other drawer", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun drawerShowsBalanceAndKicksTheReceiptPrinterDrawer() {
        // A local listener on port 9100 collects whatever bytes the app sends to the printer.
        val printer = PrinterListener().start(9100)
        try {
            val owner = StaffShop.open()
            StaffShop.openShift(owner.id, 150.0)
            // The receipt printer is pointed at the local listener. It is then set as the shop's
            // receipt printer inside a transaction, because Realm objects change only in one.
            val receipt = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "Thermal Printer" }
            PrinterApi.addOrUpdateShopPrinter(receipt)
            RealmManager.getRealm()!!.let { realm ->
                realm.executeTransaction { realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()!!.receipt_printer_id = receipt.id }
            }
            val screen = Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
            assertEquals("150.00", text(screen, R.id.drawer_balance))

            // Only bytes that arrive after the click are searched; before records the count
            // already received.
            val before = printer.received().size
            screen.findViewById<Button>(R.id.drawer_open).performClick()
            // ESC p on pin 2 and on pin 5
            val kick = byteArrayOf(0x1B, 0x70, 0, -1, -1, 0x1B, 0x70, 1, -1, -1).toList()
            // The bytes arrive asynchronously, so the loop polls every 20 ms for up to 10 seconds.
            // It waits until the kick sequence appears as one contiguous run.
            val end = System.currentTimeMillis() + 10_000
            while (!printer.received().drop(before).windowed(kick.size).contains(kick)) {
                assertTrue("no drawer kick received", System.currentTimeMillis() < end)
                Thread.sleep(20)
            }
        } finally {
            // Both are stopped in finally, so a failed wait still closes the listener and the
            // printer manager.
            printer.stop()
            PrinterManager.stop()
        }
    }

    @Test
    fun cashInRaisesTheBalance() {
        val owner = StaffShop.open()
        val drawer = StaffShop.openShift(owner.id, 150.0)
        val cashIn = Robolectric.buildActivity(InDrawerActivity::class.java).setup().get()
        assertEquals("150.00", text(cashIn, R.id.cash_in_cur_bal))
        // 2550 is 25.50, so the balance goes from 150 to 175.50 and the screen finishes.
        StaffShop.keypad(cashIn, "2550")
        assertTrue(cashIn.isFinishing)
        assertEquals(175.5, StaffShop.balance(drawer), 0.001)
    }

    @Test
    fun cashOutLowersTheBalanceButNotBelowZero() {
        val owner = StaffShop.open()
        val drawer = StaffShop.openShift(owner.id, 150.0)
        val tooMuch = Robolectric.buildActivity(OutDrawerActivity::class.java).setup().get()
        // 15001 is 150.01, one cent over the balance. A toast refuses it, the screen stays open,
        // and the balance is unchanged.
        StaffShop.keypad(tooMuch, "15001")
        assertEquals("Cash out amount cannot more than current drawer amount.", ShadowToast.getTextOfLatestToast())
        assertFalse(tooMuch.isFinishing)
        assertEquals(150.0, StaffShop.balance(drawer), 0.001)

        val cashOut = Robolectric.buildActivity(OutDrawerActivity::class.java).setup().get()
        // 30.00 out of 150 leaves 120 and finishes the screen.
        StaffShop.keypad(cashOut, "3000")
        assertTrue(cashOut.isFinishing)
        assertEquals(120.0, StaffShop.balance(drawer), 0.001)
    }

    @Test
    fun endShiftWithCountedCashRecordsShortAndEmptiesDrawer() {
        val owner = StaffShop.open()
        val drawer = StaffShop.openShift(owner.id, 150.0)
        // Cash in of 20 and cash out of 30 take the balance from 150 to 140, which the end screen
        // shows.
        ShiftApi.cashInWith(20.0, 0, 1, "change")
        ShiftApi.cashOutWith(30.0, 0, 1, "supplies")
        val shiftId = AccountObject.currentShiftId

        val end = Robolectric.buildActivity(EndShiftDrawerActivity::class.java).setup().get()
        assertEquals("140.00", text(end, R.id.end_shift_cur_bal))
        // Counting 135.50 against 140 gives a cash_short of -4.50. The shift closes with status 0,
        // the drawer drops to 0, and petty cash gets the counted 135.5 back on top of -150.
        StaffShop.keypad(end, "13550")
        assertEquals(Activity.RESULT_OK, shadowOf(end).resultCode)
        val shift = shift(shiftId)
        assertEquals(0, shift.status)
        assertEquals(135.5, shift.end_shift_bal, 0.001)
        assertEquals(-4.5, shift.cash_short, 0.001)
        assertEquals(0.0, StaffShop.balance(drawer), 0.001)
        assertEquals(-150.0 + 135.5, AccountObject.cShop().petty_cash, 0.001)
    }

    @Test
    fun onlyTheStaffWhoStartedTheShiftCanEndIt() {
        val owner = StaffShop.open()
        StaffShop.openShift(owner.id, 150.0)
        val shiftId = AccountObject.currentShiftId
        // A different staff member becomes the acting one while the owner's shift is still open.
        AccountObject.shiftStaffId = StaffShop.addStaff("Manny", 0, "2222").id

        val end = Robolectric.buildActivity(EndShiftDrawerActivity::class.java).setup().get()
        // Ending the shift is refused with a toast naming the owner; the screen stays open and the
        // shift keeps status 1.
        StaffShop.keypad(end, "15000")
        assertEquals("This shift started by ${owner.fullname}", ShadowToast.getTextOfLatestToast())
        assertFalse(end.isFinishing)
        assertEquals(1, shift(shiftId).status)
    }
}
