/*
 * Drives the member screens under Robolectric against a backend that setUp fills through the app's
 * own upload path. The tests read the existing-members list and the applications list back by
 * membership_full_no, approve an application through its dialog, and open the detail screen's
 * advanced section either directly or after a staff-auth result. Helpers build MemberActivity and
 * find the two fragments' RecyclerViews. They poll with QbmShop.waitFor because the lists fill
 * asynchronously. Each test opens its own screens, and setUp's two rows are the only members
 * unless a test adds data.
 */
package com.prironix.POSERVA.main.member

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MemberApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.main.auth.StaffAuthActivity
import com.prironix.POSERVA.main.member.fragments.application.MemberNewFragment
import com.prironix.POSERVA.main.member.fragments.existing.MemberExistingFragment
import com.prironix.POSERVA.main.member.fragments.existing.items.MemberItem
import com.prironix.POSERVA.main.queue.QbmShop
import com.prironix.POSERVA.main.queue.QbmShop.waitFor
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.devices.PrinterListener

/** Members and applications from the backend stand-in, put in through the app's sync upload. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {

    @Before
    fun setUp() {
        // The shop is opened before the rows below read AccountObject.cShopId and cShop().cid.
        QbmShop.open()
        // One active member and one application, uploaded as the app uploads synced rows.
        for ((no, status) in listOf("0001" to 2, "0002" to 1)) {
            // The id comes from the number, so "0001" and "0002" become ids 1 and 2, and
            // membership_full_no becomes "M0001" and "M0002", the values the lists are compared
            // by.
            val m = ShopUserMembership(id = no.toInt(), status = status, membership_no = no, membership_full_no = "M$no", points = 5,
                    shop_id = AccountObject.cShopId, shop_cid = AccountObject.cShop().cid)
            // This only queues the row; nothing reaches the backend until startUpload runs below.
            UploadQueueApi.uploadData("shop_user_membership", m.id, m, false)
        }
        // Blocks until the queued upload finishes, so every test starts with both rows already at
        // the backend.
        runBlocking { RealmUploadManager.startUpload(null, {}) }
    }

    /**
     * Maps each adapter position to its item's membership_full_no, and positions holding any other
     * item type are skipped by mapNotNull.
     */
    private fun numbers(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        ((list.adapter as FastAdapter<*>).getItem(it) as? MemberItem)?.data?.membership_full_no }

    /**
     * setup() takes the activity through create, start and resume, so its fragments are attached
     * when the helpers look them up.
     */
    private fun open(): MemberActivity = Robolectric.buildActivity(MemberActivity::class.java).setup().get()

    /**
     * first throws if no MemberExistingFragment is attached yet, and requireView throws if its
     * view is gone.
     */
    private fun existing(screen: MemberActivity) = screen.supportFragmentManager.fragments
            .first { it is MemberExistingFragment }.requireView().findViewById<RecyclerView>(R.id.member_existing_table)

    /**
     * Moves the pager to page 1 and then waits for the application fragment's view, because
     * ViewPager2 may build that page only once it is reached.
     */
    private fun applications(screen: MemberActivity): RecyclerView {
        screen.findViewById<ViewPager2>(R.id.member_master_pager).currentItem = 1
        waitFor { screen.supportFragmentManager.fragments.any { it is MemberNewFragment && it.view != null } }
        return screen.supportFragmentManager.fragments.first { it is MemberNewFragment }.requireView().findViewById(R.id.member_new_table)
    }

    /**
     * Reads the row straight from MemberApi rather than from the screen; single throws unless
     * exactly one row has that full number.
     */
    private fun status(no: String) = runBlocking { MemberApi.getMemberList() }.data.single { it.membership_full_no == no }.status

    @Test
    fun listsMembersAndApplicationsApart() {
        val screen = open()
        // Only the status-2 row, M0001, may show among existing members.
        assertTrue(waitFor { numbers(existing(screen)) == listOf("M0001") })
        val apps = applications(screen)
        // The status-1 row, M0002, shows only on the applications page.
        assertTrue(waitFor { numbers(apps) == listOf("M0002") })
    }

    @Test
    fun approvedApplicationJoinsTheMembers() {
        val apps = applications(open())
        assertTrue(waitFor { numbers(apps) == listOf("M0002") })
        // Tapping the only application opens a confirmation dialog, and its positive button
        // approves it.
        QbmShop.click(apps, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the mapped numbers and the raw item count must reach zero, so no item of any type
        // stays in the list.
        assertTrue(waitFor { numbers(apps).isEmpty() && apps.adapter!!.itemCount == 0 })
        // Approval turns the application's status 1 into 2, the status setUp gave the existing
        // member.
        assertEquals(2, status("M0002"))
        // A freshly opened screen must then list both members, M0001 first.
        val again = open()
        assertTrue(waitFor { numbers(existing(again)) == listOf("M0001", "M0002") })
    }

    /**
     * Builds the detail screen from the very intent the list started when M0001 was tapped, so it
     * gets the extras the list passes.
     */
    private fun detail(): MemberDetailActivity {
        val screen = open()
        val list = existing(screen)
        assertTrue(waitFor { numbers(list) == listOf("M0001") })
        QbmShop.click(list, 0)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(MemberDetailActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(MemberDetailActivity::class.java, started).setup().get()
    }

    @Test
    fun ownerOpensAdvancedDetailsDirectly() {
        val detail = detail()
        // The tests take the staff left by QbmShop.open, with no shift staff of their own, as the
        // owner.
        detail.findViewById<Button>(R.id.member_detail_advance).performClick()
        // For that staff the first tap shows the group at once and relabels the button Minimize.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.member_detail_advance_group).visibility)
        assertEquals("Minimize", detail.findViewById<Button>(R.id.member_detail_advance).text.toString())
    }

    @Test
    fun cashierNeedsSupervisorPasscodeForAdvancedDetails() {
        // A staff of type_staff 6 in the current shop is written to Realm and made the shift staff
        // before the detail screen opens, so the screen reads it.
        val cashier = CompanyStaff().apply { id = 502; shop_id = AccountObject.cShopId; type_staff = 6 }
        RealmManager.getRealm()!!.use { r -> r.executeTransaction { r.copyToRealmOrUpdate(cashier) } }
        AccountObject.shiftStaffId = cashier.id
        val detail = detail()
        val group = detail.findViewById<View>(R.id.member_detail_advance_group)
        detail.findViewById<Button>(R.id.member_detail_advance).performClick()
        // The group stays hidden while StaffAuthActivity is started for the Members privilege
        // under the AUTH_PAGE request code.
        assertEquals(View.GONE, group.visibility)
        val auth = shadowOf(detail).nextStartedActivityForResult
        assertEquals(StaffAuthActivity::class.java.name, auth.intent.component!!.className)
        assertEquals(AccessAndAuthType.Members.v, auth.intent.getStringExtra("priv"))
        assertEquals(AccessAndAuthType.AUTH_PAGE, auth.requestCode)
        // A cancelled result leaves the group hidden; only RESULT_OK for the same request shows
        // it.
        shadowOf(detail).receiveResult(auth.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.GONE, group.visibility)
        shadowOf(detail).receiveResult(auth.intent, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, group.visibility)
    }

    @Test
    fun signUpQrIsShownAndPrinted() {
        // Listens on port 9100 and is handed to QbmShop.printer before the screen opens.
        val printer = PrinterListener().start(9100)
        try {
            QbmShop.printer(printer)
            val screen = open()
            // performIdentifierAction returns true only if action_add was found and handled; the
            // click starts AddMemberActivity, which is built next from that intent.
            assertTrue(screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.action_add, 0))
            val add = Robolectric.buildActivity(AddMemberActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // A non-null drawable shows the sign-up QR was drawn when the screen was created.
            assertNotNull(add.findViewById<ImageView>(R.id.member_register_qrcode).drawable)
            add.findViewById<Button>(R.id.member_register_print).performClick()
            // Waits up to 10 s for the printed text to reach the listener.
            assertTrue(printer.awaitText("SCAN TO REGISTER", 10_000))
        } finally {
            // Runs in finally, so a failing assertion still stops PrinterManager and the listener
            // before the next test.
            PrinterManager.stop()
            printer.stop()
        }
    }
}
