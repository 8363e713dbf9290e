/*
 * Drives PaymentMainActivity and the screens it starts under Robolectric: cash, hand-recorded
 * card, integrated card terminal, scanned e-wallet, scanned member, and void or undo from the
 * receipt preview, each on the fixture PayShop builds. Robolectric does not run the screens a
 * screen starts. Each test reads the started intent and either builds the next activity from it or
 * feeds a result back with receiveResult. Background work is awaited by idling the main looper,
 * and outcomes are checked on the stored receipt, the preview's receipt_data and the bytes the
 * printer and terminal listeners received.
 */
package com.prironix.POSERVA.main.payment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.payment.discounts.PaymentDiscountActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputCardRecordActivity
import com.prironix.POSERVA.main.payment.memberships.PaymentMemberActivity
import com.prironix.POSERVA.main.scanner.QRCodeScannerActivity
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.devices.CardTerminal
import stubs.devices.PrinterListener

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * Set only by the tests that start one; tearDown stops whichever are non-null.
     */
    private var printer: PrinterListener? = null
    /**
     * Kept across payByTerminal calls in one test, so a second payment reuses the same terminal
     * and its request log.
     */
    private var terminal: CardTerminal? = null
    /**
     * Every payment screen built is kept, so a test can later drive one through its lifecycle by
     * its controller.
     */
    private val screens = ArrayList<ActivityController<PaymentMainActivity>>()

    @After
    fun tearDown() {
        // PrinterManager stops before the listener, and clearing currentConnection keeps one
        // test's terminal connection out of the next.
        PrinterManager.stop()
        printer?.stop()
        terminal?.stop()
        CCTerminalManager.currentConnection = null
    }

    /**
     * The receipt goes in as JSON under receipt_data, the same key the preview intents are read
     * back by.
     */
    private fun payScreen(receipt: ShopReceipt) = Robolectric.buildActivity(PaymentMainActivity::class.java,
            Intent().putExtra("receipt_data", MainApp.appGson.create().toJson(receipt))).setup().also { screens.add(it) }.get()

    private fun press(activity: Activity, vararg keys: String) {
        // Searches the view tree depth-first and returns the first Button whose text equals the
        // key.
        fun find(v: View, text: String): Button? = when {
            v is Button && v.text == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
            else -> null
        }
        // Keys are pressed in the given order, and the !! throws if the keypad has no button with
        // that text.
        keys.forEach { find(activity.findViewById(R.id.keypad_group), it)!!.performClick() }
    }

    /** Picks the method tab, the integrated filter when given, and taps the list's first method; returns the screen it opens. */
    private fun pick(pay: PaymentMainActivity, tab: String, listId: Int, integratedFilter: Int? = null): Intent {
        val tabs = pay.findViewById<TabLayout>(R.id.payment_method_type_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.select()
        // The filter, when given, is tapped after the tab is selected, and the looper is idled so
        // the list is refreshed before its first row is tapped.
        if (integratedFilter != null) pay.findViewById<View>(integratedFilter).performClick()
        ShadowLooper.idleMainLooper()
        // Rows exist as child views only after rows() lays the list out.
        rows(pay.findViewById(listId))[0].performClick()
        return shadowOf(pay).nextStartedActivity
    }

    /** The rows of [list], laid out in a 1000 x 1000 box. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView has no child views until it is measured and laid out, so a fixed 1000 x
        // 1000 box is forced on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // Only the rows that fit in that box are returned, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * With integrated false no filter is tapped, so whatever list the Card tab shows first is
     * used.
     */
    private fun pickCard(pay: PaymentMainActivity, integrated: Boolean) =
            pick(pay, "Card", R.id.payment_card_list, if (integrated) R.id.payment_card_filter_integrated else null)

    /** Card picked from the Record list with terminal "B", as a card recorded by hand. */
    private fun recordByCard(pay: PaymentMainActivity) =
            shadowOf(pay).receiveResult(pickCard(pay, integrated = false), Activity.RESULT_OK, Intent().putExtra("payment_method_id", PayShop.CARD)
                    .putExtra("terminal", MainApp.appGson.create().toJson(ShopTerminal(id = 3, bank_name = "B"))))

    /** The scanner stand-in run on [request] with [code] in front of it; its answer handed back to [screen]. */
    private fun scan(screen: Activity, request: Intent, code: String) {
        // The request must be for QRCodeScannerActivity. The scanner is built on a copy of it with
        // scan_code added, and the result it sets is handed back as if it had returned.
        assertEquals(QRCodeScannerActivity::class.java.name, request.component!!.className)
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, Intent(request).putExtra("scan_code", code)).setup().get()
        shadowOf(screen).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** Runs the main looper until [done] holds, up to 10 s (background coroutines post back to it). */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Each round idles, checks, then sleeps 100 ms, for about 10 s at most; checking right
        // after idling lets callbacks just posted count.
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (done()) return true; Thread.sleep(100) }
        return false
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun preview(started: Intent) = Robolectric.buildActivity(ReceiptPreviewActivity::class.java, started).setup().get()

    /**
     * Reads the receipt back from storage, and the tests take an id of 0 to mean it was never
     * saved.
     */
    private fun stored(receipt: ShopReceipt) = ReceiptApi.getReceiptWithId(receipt.id)

    // Discount and voucher applied, cash over-tendered, change shown, confirmed (Print) and saved.
    @Test
    fun cashWithDiscountAndVoucherShowsChangeSavesAndPrintsReceipt() {
        // The listener must be running before PayShop.printer, which waits for its first bytes.
        printer = PrinterListener().start(9100)
        val receipt = PayShop.create()
        PayShop.printer(printer)
        val pay = payScreen(receipt)
        assertEquals("23.32", text(pay, R.id.payment_total_due_amt)) // 20 + 2.00 service + 6 % of 22 (1.32)

        // The discount is picked on its own screen, built from the intent the payment screen
        // started.
        pay.findViewById<View>(R.id.payment_promotion_discount).performClick()
        val discountRequest = shadowOf(pay).nextStartedActivity
        assertEquals(PaymentDiscountActivity::class.java.name, discountRequest.component!!.className)
        val discountPage = Robolectric.buildActivity(PaymentDiscountActivity::class.java, discountRequest).setup().get()
        // The rows are read again on each call, since the list may rebind after the tap.
        fun lessTwo() = rows(discountPage.findViewById(R.id.payment_discount_list)).first { (it as TextView).text.startsWith("Less 2") }
        lessTwo().performClick()
        // The tapped row shows picked at once.
        assertEquals(discountPage.getColor(R.color.recycler_view_cell_row_selected_color), (lessTwo().background as ColorDrawable).color)
        // Confirm sets the discount page's result, which is passed back to the payment screen
        // unchanged.
        discountPage.findViewById<View>(R.id.payment_discount_confirm).performClick()
        shadowOf(pay).receiveResult(discountRequest, shadowOf(discountPage).resultCode, shadowOf(discountPage).resultIntent)
        pay.findViewById<View>(R.id.payment_promotion_voucher).performClick()
        val voucherPage = shadowOf(pay).nextStartedActivity
        // The voucher screen is never built; a RESULT_OK carrying voucher_id is fed straight back.
        shadowOf(pay).receiveResult(voucherPage, Activity.RESULT_OK, Intent().putExtra("voucher_id", PayShop.VOUCHER))
        // 23.32 falls to 19.08, as PayShop traces: 4.00 off, then tax on 18.00.
        assertEquals("19.08", text(pay, R.id.payment_total_due_amt))

        // The keys enter 20.00, the amount checked as paid below, then tender it.
        press(pay, "2", "0", "00", "Tender")
        // 20.00 tendered - 19.08 due = 0.92.
        assertEquals("0.92", text(pay, R.id.payment_change_amt))
        // Tender starts ReceiptPreviewActivity, and printPressed there confirms the sale and
        // prints it.
        val receiptPage = preview(shadowOf(pay).nextStartedActivity)
        receiptPage.printPressed()

        // The stored receipt carries the same figures as the screen, discount and voucher summed
        // into 4.00.
        val saved = stored(receipt)
        assertEquals(20.0, saved.gross_sales, 0.001)
        assertEquals(4.0, saved.discount, 0.001)
        assertEquals(2.0, saved.service_charges, 0.001)
        assertEquals(1.08, saved.tax_charges, 0.001)
        assertEquals(19.08, saved.total, 0.001)
        assertEquals(20.0, saved.paid, 0.001)
        assertEquals(0.92, saved.change, 0.001)
        // The receipt, as the shop's layout lays it out, at the stand-in printer.
        assertTrue(printer!!.awaitText("Change", 10_000))
        val text = printer!!.receivedText()
        // Each pattern allows any whitespace between columns, and the sections follow the vsort
        // order set in PayShop.
        for (line in listOf("2x\\s+Nasi Lemak\\s+10.00\\s+20.00", "Gross Sales\\s+20.00", "Less 2\\s+2.00", "Ten off\\s+2.00",
                "Total Service Charge\\s+2.00", "Service Tax\\s+1.08", "Grand Total\\s+19.08", "Cash Tendered\\s+20.00", "Change\\s+0.92")) {
            assertTrue(line, Regex(line).containsMatchIn(text))
        }
    }

    // Tendering less than the total is refused: no preview, nothing saved.
    @Test
    fun tenderingLessThanDueIsRefused() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        // The keys enter 23.31, one cent below the 23.32 due.
        press(pay, "2", "3", "3", "1", "Tender")
        // No started activity means no preview was opened.
        assertNull(shadowOf(pay).nextStartedActivity)
        assertEquals(0, stored(receipt).id)
    }

    /** Pays [toPay] (a new shop's first one when null) by the integrated card terminal, declining or approving. */
    private fun payByTerminal(decline: Boolean, toPay: ShopReceipt? = null): Pair<PaymentMainActivity, ShopReceipt> {
        // The terminal is started only once per test, and later calls reuse it.
        if (terminal == null) terminal = CardTerminal.start(PayShop.TERMINAL_PORT)
        terminal!!.decline(decline)
        // Counts the requests already logged, so the waits below are for this payment's request.
        val sent = terminal!!.requests().size
        val receipt = toPay ?: PayShop.create()
        val pay = payScreen(receipt)
        // The stored terminal is sent back as the picker's result, as if it had been chosen from
        // the Integrated list.
        val t = PaymentMethodApi.getTerminalWith(PayShop.TERMINAL)
        shadowOf(pay).receiveResult(pickCard(pay, integrated = true),
                Activity.RESULT_OK, Intent().putExtra("payment_method_id", PayShop.CARD_TERMINAL)
                .putExtra("terminal", MainApp.appGson.create().toJson(t)))
        assertTrue(terminal!!.awaitRequests(sent + 1, 10_000))
        // The amount goes in hundredths, 23.32 as "2332"; requests()[0] is the first sale of the
        // test.
        assertTrue(terminal!!.requests()[0].contains("\"amount\":\"2332\""))
        // Polls for about 10 s until the terminal has answered this request and the app's
        // connection is closed or cleared; ?.isClosed != false is also true when currentConnection
        // is null.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (terminal!!.responses().size > sent && CCTerminalManager.currentConnection?.isClosed != false) break
            Thread.sleep(100)
        }
        // One more idle runs what was posted as the connection closed.
        ShadowLooper.idleMainLooper()
        return pay to receipt
    }

    // The terminal approves, the receipt goes to preview paid in full with the terminal's details; voided
    // from there, the terminal's void is sent for that sale and the receipt is marked void.
    @Test
    fun cardApprovedByTerminalGoesToPreviewPaidAndVoidsThroughTheTerminal() {
        val (pay, receipt) = payByTerminal(decline = false)
        var next: Intent? = null
        // The intent is captured inside the wait, because nextStartedActivity removes it from the
        // queue.
        assertTrue(waitFor { shadowOf(pay).nextStartedActivity?.also { next = it } != null })
        val paid = MainApp.appGson.create().fromJson(next!!.getStringExtra("receipt_data"), ShopReceipt::class.java)
        assertEquals(23.32, paid.paid, 0.001)
        // tdc holds the terminal id as a string.
        assertEquals(PayShop.TERMINAL.toString(), paid.tdc)

        // Voiding from the preview sends a second request to the same terminal.
        preview(next!!).voidPressed()
        assertTrue(terminal!!.awaitRequests(2, 10_000))
        // The void names the sale by its receipt number in oriOrderId.
        assertTrue(terminal!!.requests()[1], terminal!!.requests()[1].contains("\"oriOrderId\":\"${receipt.receipt_no}\""))
        // The void is stored asynchronously, so storage is polled until it shows.
        assertTrue(waitFor { stored(receipt).voided_sales_amount > 0 })
        assertEquals(23.32, stored(receipt).voided_sales_amount, 0.001)
    }

    // With nothing answering at the terminal's address, the payment screen stops waiting and says so.
    @Test
    fun unreachableTerminalEndsTheWait() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        // No terminal is started in this test, so nothing answers at TERMINAL_PORT.
        shadowOf(pay).receiveResult(pickCard(pay, integrated = true), Activity.RESULT_OK, Intent().putExtra("payment_method_id", PayShop.CARD_TERMINAL)
                .putExtra("terminal", MainApp.appGson.create().toJson(PaymentMethodApi.getTerminalWith(PayShop.TERMINAL))))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid data received from terminal! Please contact support!" })
        // The failed wait saves nothing.
        assertEquals(0, stored(receipt).id)
    }

    // A declined card leaves the receipt unpaid.
    @Test
    fun cardDeclinedByTerminalLeavesReceiptUnpaid() {
        val (pay, receipt) = payByTerminal(decline = true)
        // The extra 300 ms and idle give a late preview time to start before the test checks that
        // none did.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(pay).nextStartedActivity)
        // receiptToPay is the screen's own receipt, and its paid stays 0.
        assertEquals(0.0, pay.receiptToPay.paid, 0.001)
        assertEquals(0, stored(receipt).id)
    }

    // After a declined card and Back, the next sale's approved card opens one preview, for its own receipt.
    @Test
    fun cardApprovedAfterADeclinedOneAndBackPreviewsOnlyTheCurrentReceipt() {
        val (declined, _) = payByTerminal(decline = true)
        // After Back, the declined screen, the only one in screens so far, is destroyed through
        // its controller.
        declined.onBackPressed()
        screens.single().pause().stop().destroy() // as Android ends a finished screen
        // order(1) places a new order at the same table, and the receipt built from it is the one
        // this sale must preview.
        val (pay, receipt) = payByTerminal(decline = false, toPay = PayShop.order(1))
        var next: Intent? = null
        assertTrue(waitFor { shadowOf(pay).nextStartedActivity?.also { next = it } != null })
        // Waits and idles again, so a second preview from either screen would have started by now.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(pay).nextStartedActivity)
        assertNull(shadowOf(declined).nextStartedActivity)
        // The single preview must carry the second sale's receipt id.
        assertEquals(receipt.id, MainApp.appGson.create().fromJson(next!!.getStringExtra("receipt_data"), ShopReceipt::class.java).id)
    }

    // A card recorded by hand: terminal picked, card details typed, preview carries them.
    @Test
    fun cardRecordedByHandCarriesCardDetails() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        // The picker's result carries the hand-recorded CARD method and terminal B, so the next
        // started screen is the card-input page.
        recordByCard(pay)
        // The Record list was shown, and is marked, without a filter tapped.
        assertEquals(listOf(pay.getColor(R.color.black), null), listOf(R.id.payment_card_filter_record, R.id.payment_card_filter_integrated)
                .map { (pay.findViewById<View>(it).background as? ColorDrawable)?.color })
        val input = shadowOf(pay).nextStartedActivity
        assertEquals(PaymentInputCardRecordActivity::class.java.name, input.component!!.className)
        // The typed card number and approval code are fed back, and the payment screen then starts
        // the preview without further input.
        shadowOf(pay).receiveResult(input, Activity.RESULT_OK, Intent().putExtra("card_no", "4111").putExtra("approval_code", "AP1"))
        val paid = MainApp.appGson.create().fromJson(shadowOf(pay).nextStartedActivity.getStringExtra("receipt_data"), ShopReceipt::class.java)
        assertEquals("4111", paid.credit_card_no)
        assertEquals("AP1", paid.cc_approval_no)
        assertEquals(23.32, paid.paid, 0.001)
    }

    // E-wallet by scanning the customer's code: the backend takes the payment, the preview carries its transaction.
    @Test
    fun eWalletScannedIsPaidThroughTheBackend() {
        val pay = payScreen(PayShop.create())
        // The scanner gets CUSTOMER-QR-1, and its result goes back to the payment screen, which
        // charges through the backend off the main thread.
        scan(pay, pick(pay, "e-Wallet", R.id.payment_ewallet_list, R.id.payment_ewallet_filter_integrated), "CUSTOMER-QR-1")
        var next: Intent? = null
        assertTrue(waitFor { shadowOf(pay).nextStartedActivity?.also { next = it } != null })
        val paid = MainApp.appGson.create().fromJson(next!!.getStringExtra("receipt_data"), ShopReceipt::class.java)
        assertEquals(23.32, paid.paid, 0.001)
        // A non-empty wallet_uid and a positive wallet_transaction_cid show that the backend's
        // transaction was copied onto the receipt.
        assertTrue(paid.wallet_uid.isNotEmpty())
        assertTrue(paid.wallet_transaction_cid > 0)
    }

    // A member attached by scanning their card: found at the backend, named on the payment screen, set on the receipt.
    @Test
    fun scannedMemberIsAttachedToTheReceipt() {
        val receipt = PayShop.create()
        // The member is synced after create, so the owner's card is at the backend before the
        // scan.
        PayShop.member("M0001")
        val pay = payScreen(receipt)
        pay.findViewById<View>(R.id.payment_member_icon).performClick()
        val memberRequest = shadowOf(pay).nextStartedActivity
        val memberPage = Robolectric.buildActivity(PaymentMemberActivity::class.java, memberRequest).setup().get()
        memberPage.findViewById<View>(R.id.payment_member_scan).performClick()
        // The scan is run from the member page, not the payment screen.
        scan(memberPage, shadowOf(memberPage).nextStartedActivity, "M0001")
        // The lookup is asynchronous, and the page finishes once it has set its result.
        assertTrue(waitFor { memberPage.isFinishing })
        shadowOf(pay).receiveResult(memberRequest, shadowOf(memberPage).resultCode, shadowOf(memberPage).resultIntent)
        // The name shown is the owner's, because PayShop.member ties the card to the logged-in
        // user.
        assertEquals(AccountObject.me().fullname, text(pay, R.id.payment_member_name))
        assertTrue(pay.receiptToPay.shop_user_membership_id > 0)
    }

    // Void from the preview records the payment and marks the whole sale voided, its lines too.
    @Test
    fun voidedReceiptIsMarkedVoid() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        // Exact makes the tendered amount the amount due, then Tender opens the preview.
        press(pay, "Exact")
        press(pay, "Tender")
        val page = preview(shadowOf(pay).nextStartedActivity)
        page.voidPressed()
        val saved = stored(receipt)
        // Both the voided sales and the refund equal the full 23.32.
        assertEquals(23.32, saved.voided_sales_amount, 0.001)
        assertEquals(23.32, saved.refund_amount, 0.001)
        // single() also requires that the receipt has exactly one order with one menu line.
        assertNotNull(OrderApi.getMenus(receipt.orders.single().id).single().voided_at)
        assertTrue(page.isFinishing)
    }

    // A sale recorded by card and voided from the preview waits for the void's card details, then records it.
    @Test
    fun cardSaleVoidedFromPreviewRecordsTheVoid() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        // The payment is recorded by hand from the Record list, and the card details are fed back
        // next.
        recordByCard(pay)
        shadowOf(pay).receiveResult(shadowOf(pay).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("card_no", "4111").putExtra("approval_code", "AP1"))
        val page = preview(shadowOf(pay).nextStartedActivity)
        page.voidPressed()
        // For a card sale the void first opens the card-input page, and nothing is stored yet.
        val input = shadowOf(page).nextStartedActivity
        assertEquals(PaymentInputCardRecordActivity::class.java.name, input.component!!.className)
        assertFalse(page.isFinishing) // a finished screen gets no result back
        shadowOf(page).receiveResult(input, Activity.RESULT_OK, Intent().putExtra("card_no", "4111").putExtra("approval_code", "RV1"))
        // Only after the void's card details come back is the void stored and the page finished.
        assertEquals(23.32, stored(receipt).voided_sales_amount, 0.001)
        assertTrue(page.isFinishing)
    }

    // Undo returns to payment without saving.
    @Test
    fun undoLeavesReceiptUnsaved() {
        val receipt = PayShop.create()
        val pay = payScreen(receipt)
        press(pay, "Exact", "Tender")
        val page = preview(shadowOf(pay).nextStartedActivity)
        // undoPressed finishes the preview without confirming the sale.
        page.undoPressed()
        assertTrue(page.isFinishing)
        assertEquals(0, stored(receipt).id)
    }
}
