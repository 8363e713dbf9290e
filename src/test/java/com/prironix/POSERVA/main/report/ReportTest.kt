package com.prironix.POSERVA.main.report

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kizitonwose.calendarview.CalendarView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop.at
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.main.calendar.SelectMonthActivity
import com.prironix.POSERVA.main.calendar.SelectYearActivity
import com.prironix.POSERVA.main.home.FloorShop
import com.prironix.POSERVA.main.home.FloorShop.reports
import com.prironix.POSERVA.main.login.StaffShop
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.payment.inputs.PaymentInputCardRecordActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEWalletRecordActivity
import com.prironix.POSERVA.main.report.ui.ReportCustomDateActivity
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.cashflow.ReportCashFlowFragment
import com.prironix.POSERVA.main.report.ui.sales.ReportSalesFragment
import com.prironix.POSERVA.main.report.ui.sales.items.SalesItem
import com.prironix.POSERVA.main.report.ui.shift.ReportShiftFragment
import com.prironix.POSERVA.main.report.ui.transactions.ReportTransactionsFragment
import com.prironix.POSERVA.main.report.ui.transactions.items.TransactionItem
import com.prironix.POSERVA.realm.objects.ShopBankAccount
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import com.soywiz.klock.TimezoneOffset
import stubs.devices.PrinterListener
import java.util.TimeZone

/**
 * A day with two cash receipts (23.32 and 11.66), or with a shift (float 150.00, cash in 20.00,
 * 30.00 out to petty cash, closed with 135.50 counted), made through the app and read back by the
 * report tabs.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * Builds the shared sales fixture. PayShop.create orders 2 x Nasi Lemak at 10.00 with a 10 %
     * service charge and 6 % tax on top of it: 20.00 + 2.00 = 22.00, and 22.00 x 1.06 = 23.32. The
     * second order, of one, is 10.00 + 1.00 + 0.66 = 11.66. Together that is 34.98 total, 30.00
     * gross and 3.00 service charge, the figures the sales tests assert.
     */
    private fun reportsWithTwoSales(reg: TimezoneOffset = TimezoneOffset(0.0)): ReportMainActivity {
        PayShop.payCash(PayShop.create())
        AccountObject.reg = reg // report days in UTC (by default), whatever the machine's zone
        PayShop.payCash(PayShop.order(1))
        return reports(R.id.navigation_sales)
    }

    /** Returns the shift's id. */
    private fun dayWithAShift(): Int {
        // StaffShop opens the shop and returns its owner, whose id opens the shift below.
        val owner = StaffShop.open("Report Cafe")
        AccountObject.reg = TimezoneOffset(0.0) // report days in UTC, whatever the machine's zone
        // Float 150.00, plus 20.00 cash in, minus 30.00 sent to petty cash, leaves 140.00 expected
        // in the drawer. The 135.50 counted at the end is therefore 4.50 short, the SHORT (-4.50)
        // that the shift tests read.
        StaffShop.openShift(owner.id, 150.0)
        // Read right after opening, while this shift is the current one and before endShiftWith
        // closes it.
        val shiftId = AccountObject.currentShiftId
        ShiftApi.cashInWith(20.0, 0, CashDrawerStatementType.ADJUSTMENT.ordinal, "change")
        ShiftApi.cashOutWith(30.0, 0, CashDrawerStatementType.PETTY_CASH.ordinal, "float back")
        // The completion callback is ignored; the tests read the ended shift back through the
        // reports.
        ShiftApi.endShiftWith(135.5, 0) { _, _ -> }
        return shiftId
    }

    /**
     * Takes the first fragment in the nav host's child fragment manager as the tab now shown.
     */
    private fun ReportMainActivity.tab(): Fragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments[0]

    /** Taps the tab's date button, picks [preset] on the date screen and hands its answer back. */
    private fun ReportMainActivity.pickDates(dateButton: Int, preset: Int) {
        // The date button starts the date screen for a result. Robolectric records the intent
        // instead of launching it, so the screen is built by hand from that intent, the preset is
        // tapped, and the screen's result code and intent are handed back to this activity.
        findViewById<Button>(dateButton).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ReportDateTimeSelectionActivity::class.java, request.intent).setup().get()
        screen.findViewById<Button>(preset).performClick()
        shadowOf(this).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Lets the reload that the result triggers run before the caller reads the tab.
        ShadowLooper.idleMainLooper()
    }

    private fun ReportMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Lays the list out as on screen (which also lets it load more when all rows fit) and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        // The list is measured and laid out at a fixed 1200 x 2000 so its rows get bound to view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        // Runs whatever the first layout posted, such as a next-page load, before laying out
        // again, so rows added by it are bound too.
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        // A position with no bound holder gives null and is dropped, so the result can be shorter
        // than itemCount; the rows that remain keep adapter order.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Flattens a view tree depth-first, each view before its children, so a search with first
     * finds the outermost match.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Gives the calendar a size so its month and day views exist to be found and tapped; it is
     * called again after each change of month or selection.
     */
    private fun layout(calendar: CalendarView) {
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1200, 1600)
    }

    /** Taps an item of the list dialog the last tap opened. */
    private fun listChoice(position: Int) {
        // Idles first so the list dialog opened by the last tap exists when getLatestDialog reads
        // it.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, position, position.toLong()) }
        // Then lets the action of the chosen item finish.
        ShadowLooper.idleMainLooper()
    }

    /** Prints the summary of [type] (the print sheet's choice) from the tab's print button; returns what the printer got. */
    private fun ReportMainActivity.printed(printer: PrinterListener, type: Int): String {
        // Cleared so only this print's bytes are returned.
        printer.clear()
        // Passes the print menu item straight to the activity, as a toolbar tap would.
        onOptionsItemSelected(shadowOf(this).optionsMenu.findItem(R.id.action_print))
        sheetChoice(type)
        // Waits up to 10 seconds for the footer text, which marks the end of the summary; the test
        // fails if it never arrives.
        assertTrue(printer.awaitText("Printed on", 10_000))
        return printer.receivedText()
    }

    /** Runs [block] with the stand-in receipt printer listening, and stops the printer and the app's printing after it. */
    private fun withPrinter(block: (PrinterListener) -> Unit) {
        val printer = PrinterListener().start(9100)
        try {
            block(printer)
        } finally {
            // Stopped in finally, so a failing assertion still frees the port and stops
            // PrinterManager before the next test.
            printer.stop()
            PrinterManager.stop()
        }
    }

    /**
     * Taps a button, such as AlertDialog.BUTTON_POSITIVE, of the latest dialog. It idles before so
     * the dialog exists and after so the button's action completes.
     */
    private fun confirmDialog(button: Int) {
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * A sheet is found as the latest dialog and its choice by view id, not by position.
     */
    private fun sheetChoice(id: Int) {
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    // The sales tab (this year, by invoice, closed) shows ReportApi's totals for that range.
    @Test
    fun salesTabShowsReportApiTotals() {
        val reports = reportsWithTwoSales()
        val sales = reports.tab() as ReportSalesFragment
        // The time-range sheet opens on this tap; Yearly covers both of today's sales.
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)
        // The same query the tab runs: page 0, status Closed, over the fragment's own start and
        // end dates.
        val receipts = ReportApi.getInvoiceSalesDataWithFilters(0, "Closed", sales.startDate, sales.endDate)
        assertEquals(2, receipts.size)
        assertEquals("%.2f".format(receipts.sumOf { it.total }), reports.text(R.id.report_sales_top_1_price))
        // top_1 is the total 34.98 (23.32 + 11.66), top_2 the gross 30.00 (3 x 10.00) and top_3
        // the service charge 3.00 (2.00 + 1.00).
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        assertEquals("30.00", reports.text(R.id.report_sales_top_2_price))
        assertEquals("3.00", reports.text(R.id.report_sales_top_3_price))

        // the status sheet's names are the ones ReportApi filters on
        reports.findViewById<View>(R.id.report_sales_filter_status).performClick()
        // No sale is voided, so the Voided filter totals 0.00; switching back to Closed restores
        // 34.98.
        sheetChoice(R.id.report_sales_filter_voided)
        assertEquals("0.00", reports.text(R.id.report_sales_top_1_price))
        reports.findViewById<View>(R.id.report_sales_filter_status).performClick()
        sheetChoice(R.id.report_sales_filter_closed)
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
    }

    // The transactions tab lists today's receipts with ReportApi's total, each once.
    @Test
    fun transactionsTabShowsReportApiTotals() {
        val reports = reportsWithTwoSales()
        // Setting the bottom bar's item switches the nav host to the transactions tab; the idle
        // lets the fragment load.
        reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_transactions
        ShadowLooper.idleMainLooper()
        val tab = reports.tab() as ReportTransactionsFragment
        // Queried with the tab's method and status labels as shown on screen, so those labels must
        // be names that ReportApi filters on.
        val rows = ReportApi.getTransactionDataWithFilters(0, reports.text(R.id.report_transaction_method), 1,
                reports.text(R.id.report_transaction_filter_status), tab.startDate, tab.endDate)
        assertEquals(2, rows.size)
        assertEquals("34.98", reports.text(R.id.report_transaction_top_4_price))
        // Laying the table out binds both rows and may ask for the next page; the total checked on
        // the next line must not change because of it.
        assertEquals(2, rows(reports.findViewById(R.id.report_transaction_table)).size)
        assertEquals("34.98", reports.text(R.id.report_transaction_top_4_price)) // still, once the next page is asked for
    }

    // A card sale and an e-wallet sale voided from the transactions tab are recorded void once the void's
    // card details, or the e-wallet's answer, are typed in.
    @Test
    fun cardAndEWalletSalesVoidedFromTransactionsTabAreRecorded() {
        // The first sale is paid by a hand-entered card and the second by an e-wallet, both at the
        // same table.
        val card = PayShop.pay(PayShop.create(), PaymentMethodType.CARD)
        AccountObject.reg = TimezoneOffset(0.0) // report days in UTC, whatever the machine's zone
        val wallet = PayShop.pay(PayShop.order(1), PaymentMethodType.EWALLET)
        val reports = reports(R.id.navigation_transactions)
        val tab = reports.tab() as ReportTransactionsFragment
        // Each case pairs a sale with the input screen its void must open and the result that
        // screen would return.
        for ((sale, input, typed) in listOf(
                Triple(card, PaymentInputCardRecordActivity::class.java, Intent().putExtra("card_no", "4111").putExtra("approval_code", "RV1")),
                Triple(wallet, PaymentInputEWalletRecordActivity::class.java, Intent().putExtra("result", "WALLET-RV1")))) {
            // The sale's index among the adapter items, matched by id, picks its row, since rows()
            // keeps adapter order.
            rows(reports.findViewById(R.id.report_transaction_table))[tab.transactionItemAdapter.adapterItems.indexOfFirst { (it as TransactionItem).data.id == sale.id }]
                    .findViewById<View>(R.id.report_transactions_delete).performClick()
            confirmDialog(AlertDialog.BUTTON_POSITIVE) // Void
            // Confirming the void starts the record screen for a result. Here it is answered as
            // RESULT_OK with the typed details instead of being run.
            val request = shadowOf(reports).nextStartedActivityForResult
            assertEquals(input.name, request.intent.component!!.className)
            shadowOf(reports).receiveResult(request.intent, Activity.RESULT_OK, typed)
            ShadowLooper.idleMainLooper()
            // The void is recorded in full: voided_sales_amount equals the sale's total.
            assertEquals(sale.total, ReceiptApi.getReceiptWithId(sale.id).voided_sales_amount, 0.001)
        }
    }

    // The shift tab lists the day's shift, then the day's summary (title tap), and deletes it.
    @Test
    fun shiftTabShowsShiftAndDayTotalsAndDeletes() {
        val shiftId = dayWithAShift()
        val reports = reports(R.id.navigation_shift)
        val tab = reports.tab() as ReportShiftFragment
        val list = reports.findViewById<RecyclerView>(R.id.report_shift_table)
        // ReportApi sees exactly one shift in the tab's range, the one just made.
        assertEquals(listOf(shiftId), ReportApi.getShiftDataWithFilters(0, "All", tab.startDate, tab.endDate).map { it.id })
        val shift = rows(list).single()
        assertEquals("Opening: 150.00", text(shift, R.id.report_shift_open))
        assertEquals("Closing: 135.50", text(shift, R.id.report_shift_close))
        // The status shows the shift's shortfall from dayWithAShift, with its sign.
        assertEquals("SHORT (-4.50)", text(shift, R.id.report_shift_status_amt))

        // A tap on the toolbar title switches the list from shifts to days; another tap switches
        // it back.
        reports.findViewById<TextView>(R.id.main_toolbar_title).performClick()
        val day = ReportApi.getShiftDayDataWithFilters(0, "All", tab.startDate, tab.endDate).single()
        // The day holds a single shift, so the day's amount is that shift's -4.50.
        assertEquals(-4.5, day.amount, 0.001)
        val dayRow = rows(list).single()
        assertEquals("Opening: 150.00", text(dayRow, R.id.report_shift_day_open))
        assertEquals("Closing: 135.50", text(dayRow, R.id.report_shift_day_close))
        assertEquals("SHORT (-4.50)", text(dayRow, R.id.report_shift_day_status_amt))

        reports.findViewById<TextView>(R.id.main_toolbar_title).performClick()
        // After switching back, the only row is the shift again; its delete asks for confirmation.
        rows(list).single().findViewById<View>(R.id.report_shift_delete).performClick()
        confirmDialog(AlertDialog.BUTTON_POSITIVE)
        // Once deleted, the shift is gone from ReportApi's All status and from the list.
        assertTrue(ReportApi.getShiftDataWithFilters(0, "All", tab.startDate, tab.endDate).isEmpty())
        assertEquals(0, rows(list).size)
        // the deleted shift is listed under the Deleted status, by shift and by day
        reports.findViewById<View>(R.id.report_shift_filter_status).performClick()
        // Under the Deleted status it is listed again, first by shift and then, after the title
        // tap, by day.
        sheetChoice(R.id.report_shift_status_deleted)
        assertEquals("Opening: 150.00", text(rows(list).single(), R.id.report_shift_open))
        reports.findViewById<TextView>(R.id.main_toolbar_title).performClick()
        assertEquals("SHORT (-4.50)", text(rows(list).single(), R.id.report_shift_day_status_amt))
    }

    // Search text on the shift tab keeps the shift, and the day, whose date it is part of, and hides them otherwise.
    @Test
    fun shiftTabSearchFindsShiftAndDayRows() {
        dayWithAShift()
        val reports = reports(R.id.navigation_shift)
        val list = reports.findViewById<RecyclerView>(R.id.report_shift_table)
        val search = reports.findViewById<SearchView>(R.id.report_shift_filter_search)
        // The query is matched against the row's date text, so the current year finds the shift
        // and next year finds nothing.
        val year = DateTime.now().yearInt
        for (view in listOf(R.id.report_shift_open, R.id.report_shift_day_open)) {
            // Passing false sets the text without submitting it, so the filter has to act on the
            // text change alone.
            search.setQuery("$year", false)
            assertEquals("Opening: 150.00", text(rows(list).single(), view))
            search.setQuery("${year + 1}", false)
            assertEquals(0, rows(list).size)
            // Cleared before the title tap so the by-day list starts unfiltered; the loop's second
            // pass repeats the checks on the day rows.
            search.setQuery("", false)
            reports.findViewById<TextView>(R.id.main_toolbar_title).performClick() // by day
        }
    }

    // The cash flow tab lists the drawer's statements, the petty cash ones, the picked bank's, and deletes.
    @Test
    fun cashFlowTabListsDrawerBankAndPettyCashAndDeletes() {
        dayWithAShift()
        // A bank account numbered 5140, stored directly as a sync would store it, so the bank
        // picker has an entry.
        val bank = ShopBankAccount(id = 71, bank_name = "Maybank", bank_acc_no = "5140", status = 1, shop_id = AccountObject.cShopId,
                created_at = DateTime.now().toDate())
        RealmManager.getRealm()!!.use { realm -> // as a sync stores them
            realm.executeTransaction {
                it.copyToRealmOrUpdate(bank)
                // Two bank-in statements, 40.00 and 25.00 out. Their remark names the account each
                // went to, 5140 or 8800, and picking a bank below lists only the one whose number
                // matches.
                it.copyToRealmOrUpdate(ShopCashDrawerStatement(id = ShopCashDrawerStatement.incrementID(it), amount = -40.0,
                        type = CashDrawerStatementType.BANK_IN.ordinal, shop_id = AccountObject.cShopId, created_at = DateTime.now().toDate(),
                        remark = """{"shop_bank_account_no":"5140","shop_bank_account_name":"Maybank"}"""))
                it.copyToRealmOrUpdate(ShopCashDrawerStatement(id = ShopCashDrawerStatement.incrementID(it), amount = -25.0, // to another account
                        type = CashDrawerStatementType.BANK_IN.ordinal, shop_id = AccountObject.cShopId, created_at = DateTime.now().toDate(),
                        remark = """{"shop_bank_account_no":"8800","shop_bank_account_name":"CIMB"}"""))
            }
        }
        val reports = reports(R.id.navigation_cash_flow)
        val tab = reports.tab() as ReportCashFlowFragment
        val list = reports.findViewById<RecyclerView>(R.id.report_cash_table)
        // Turns each statement row into "description in out", with "-" where a side is empty. Rows
        // without a description view are skipped.
        fun shown() = rows(list).filter { it.findViewById<View>(R.id.report_cash_description) != null }.map { "${text(it, R.id.report_cash_description)} ${text(it, R.id.report_cash_in)} ${text(it, R.id.report_cash_out)}" }

        // The drawer list holds the shift's four movements in order and neither bank-in statement.
        val drawer = ReportApi.getCashFlowDataByDrawerWithFilters(0, "All", tab.selectedDrawerId, "All Descriptions", null, false, tab.startDate, tab.endDate)
        assertEquals(listOf(150.0, 20.0, -30.0, -135.5), drawer.map { it.amount })
        assertEquals(listOf("Start Shift 150.00 -", "Cash In Adjustment 20.00 -", "Transfer to Petty Cash - -30.00", "End Shift - -135.50"), shown())

        reports.findViewById<View>(R.id.report_cash_bank).performClick()
        ShadowLooper.idleMainLooper()
        val banks = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.report_cash_bank_list)
        // The picker lists accounts as name (number). Picking Maybank leaves only its -40.00
        // transfer and filters out the -25.00 sent to 8800.
        assertEquals("Maybank (5140)", (banks.getChildAt(0) as TextView).text.toString())
        banks.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Transfer to Bank - -40.00"), shown())

        reports.findViewById<View>(R.id.report_cash_petty).performClick()
        // Petty cash lists the 30.00 the drawer sent it, as the drawer's outflow.
        assertEquals(listOf("Transfer to Petty Cash - -30.00"), shown())
        // Deletes the single petty-cash row; after confirming, the list is empty.
        rows(list).first { it.findViewById<View>(R.id.report_cash_delete) != null }.findViewById<View>(R.id.report_cash_delete).performClick()
        confirmDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), shown())
        // Checking the status switch lists deleted entries, where the removed transfer shows
        // again, and ReportApi counts it with its deleted flag set to true.
        reports.findViewById<Switch>(R.id.report_cash_filter_status).isChecked = true
        assertEquals(listOf("Transfer to Petty Cash - -30.00"), shown())
        assertEquals(1, ReportApi.getCashFlowDataByPettyWithFilters(0, "All", "All Descriptions", null, true, tab.startDate, tab.endDate).size)
    }

    // the cash flow tab opens when the shop's cash drawers are all deleted, and still lists its petty cash.
    @Test
    fun cashFlowTabOpensWithNoCashDrawer() {
        dayWithAShift()
        // Every cash drawer of the shop is deleted, so the tab has no drawer to select when it
        // opens.
        HardwareApi.allCashDrawers.forEach { HardwareApi.deleteShopCashDrawerData(it) }
        val reports = reports(R.id.navigation_cash_flow)
        val list = reports.findViewById<RecyclerView>(R.id.report_cash_table)
        // The petty-cash list does not need a drawer: the shift's transfer is still listed.
        reports.findViewById<View>(R.id.report_cash_petty).performClick()
        assertEquals(listOf("Transfer to Petty Cash"), rows(list).filter { it.findViewById<View>(R.id.report_cash_description) != null }.map { text(it, R.id.report_cash_description) })
    }

    // The analytic tab ranks the menus sold (2 + 1 Nasi Lemak at 10.00) and their category, with the chart.
    @Test
    fun analyticTabRanksMenusAndCategoriesWithTheChart() {
        val reports = reportsWithTwoSales()
        reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_analytic
        ShadowLooper.idleMainLooper()
        assertEquals("Nasi Lemak", reports.text(R.id.report_analytic_top_1_name))
        // 3 is the 2 of the first order plus the 1 of the second; sales are 3 x 10.00 = 30.00,
        // without service charge or tax.
        assertEquals("3", reports.text(R.id.report_analytic_top_1_qty))
        assertEquals("RM 30.00", reports.text(R.id.report_analytic_top_1_sales))
        // The bar with the largest x holds the 3 units sold.
        val bars = reports.findViewById<BarChart>(R.id.report_analytic_chart).data!!.dataSets[0].entries
        assertEquals(3f, bars.maxByOrNull { it.x }!!.y)

        reports.findViewById<View>(R.id.report_analytic_show_types).performClick()
        // Grouping by category and ranking by sales puts Mains, Nasi Lemak's category, first, and
        // the chart then plots its 30.00 of sales instead of a quantity.
        sheetChoice(R.id.report_analytic_show_type_categories)
        reports.findViewById<View>(R.id.report_analytic_sort_by).performClick()
        sheetChoice(R.id.report_analytic_sort_type_sales)
        assertEquals("Mains", reports.text(R.id.report_analytic_top_1_name))
        assertEquals("RM 30.00", reports.text(R.id.report_analytic_top_1_sales))
        assertEquals(30f, reports.findViewById<BarChart>(R.id.report_analytic_chart).data!!.dataSets[0].entries.maxByOrNull { it.x }!!.y)
    }

    // A preset picked on the date screen reloads the tab for that range; a range with no shifts shows none.
    @Test
    fun pickedDateRangeReloadsTheTab() {
        dayWithAShift()
        val reports = reports(R.id.navigation_shift)
        val tab = reports.tab() as ReportShiftFragment
        // Last Year holds no shift, since dayWithAShift runs on today's clock; the label keeps the
        // preset's name with its dates in brackets.
        reports.pickDates(R.id.report_shift_date, R.id.report_date_selection_last_year)
        assertEquals(DateTimeHelper.lastYear()[0], tab.startDate)
        assertTrue(reports.text(R.id.report_shift_date).startsWith("Last Year ("))
        assertEquals(0, rows(reports.findViewById(R.id.report_shift_table)).size)
        // The last 7 days include today, so the shift is listed again.
        reports.pickDates(R.id.report_shift_date, R.id.report_date_selection_last_7_days)
        assertEquals(1, rows(reports.findViewById(R.id.report_shift_table)).size)
    }

    // On the sales tab: a custom range picked on the date screen reloads the totals; no sales in it, empty totals.
    @Test
    fun salesCustomRangeReloadsTotals() {
        val reports = reportsWithTwoSales()
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        // The Custom range makes the date button open the date screen. Last Year then totals 0.00,
        // and the last 7 days hold both sales' 34.98.
        sheetChoice(R.id.report_sales_time_range_custom)
        reports.pickDates(R.id.report_sales_date, R.id.report_date_selection_last_year)
        assertEquals("0.00", reports.text(R.id.report_sales_top_1_price))
        reports.pickDates(R.id.report_sales_date, R.id.report_date_selection_last_7_days)
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
    }

    // Custom dates, with the calendar moved by the year and month pickers.
    @Test
    fun customRangeWithYearAndMonthPickers() {
        StaffShop.open("Report Cafe")
        // 8 h x 3,600,000 ms = 28,800,000 ms ahead of UTC.
        AccountObject.reg = TimezoneOffset(8 * 3_600_000.0) // a +08:00 shop: the buttons read the days as the calendar marks them
        // The custom date screen is built on its own, with no calling activity.
        val custom = Robolectric.buildActivity(ReportCustomDateActivity::class.java).setup().get()
        val calendar = custom.findViewById<CalendarView>(R.id.report_custom_date_selection)
        fun layout() = layout(calendar)
        // Opens a picker from a calendar header, taps one of the picker's rows and returns its
        // result to the custom date screen.
        fun <T : Activity> choose(picker: Class<T>, header: Int, row: Int) {
            layout()
            views(calendar).first { it.id == header && it.isShown }.performClick()
            val request = shadowOf(custom).nextStartedActivityForResult
            assertEquals(picker.name, request.intent.component!!.className)
            val screen = Robolectric.buildActivity(picker, request.intent).setup().get()
            // The picker's list is the first RecyclerView found in its window.
            StaffShop.clickRow(views(screen.window.decorView).filterIsInstance<RecyclerView>().first(), row)
            // handed back as the system does (receiveResult does not reach this activity's onActivityResult)
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }.invoke(custom, request.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            ShadowLooper.idleMainLooper()
        }
        // The year the year picker's fifth row should land on.
        val lastYear = YearMonth.now().year - 1
        choose(SelectYearActivity::class.java, R.id.calendar_year_text, 4) // the list starts 5 years back
        layout()
        // After layout, the calendar's first visible month is in last year.
        assertEquals(lastYear, calendar.findFirstVisibleMonth()!!.yearMonth.year)
        choose(SelectMonthActivity::class.java, R.id.calendar_month_text, 1) // February
        layout()
        val shown = calendar.findFirstVisibleMonth()!!.yearMonth
        assertEquals(2, shown.monthValue)

        // A day is tapped on its nearest view with a click listener, which is the number's
        // TextView itself or one of its parents.
        fun day(n: String) = views(calendar).first { it is TextView && it.id == R.id.calendar_day_text && it.text == n }
                .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
        // The first tap sets the start and the second the end; laying out between them lets the
        // calendar redraw with the start marked.
        day("3").performClick()
        assertEquals("Start(03-Feb-${shown.year})", custom.findViewById<Button>(R.id.report_custom_date_start).text)
        layout()
        day("9").performClick()
        assertEquals("End(09-Feb-${shown.year})", custom.findViewById<Button>(R.id.report_custom_date_end).text)
        // Picking the end sets the result and finishes the screen; the result's date_string names
        // the range as the caller will show it.
        val result = shadowOf(custom).resultIntent
        assertEquals("Custom Range (03-Feb-${shown.year}, 09-Feb-${shown.year})", result.getStringExtra("date_string"))
        assertTrue(custom.isFinishing)
    }

    // Print (not offered for Hourly) sends the summary for the tab's range to the receipt printer.
    @Test
    fun printsSalesSummarySimpleAndByCategory() = withPrinter { printer ->
        val reports = reportsWithTwoSales()
        // The printer is saved after the tab opened, so the options menu is rebuilt and the looper
        // idled for it to take effect.
        PayShop.printer(printer)
        reports.invalidateOptionsMenu()
        ShadowLooper.idleMainLooper()
        // The print item is absent on the tab's opening range and appears once Yearly is picked.
        assertNull(shadowOf(reports).optionsMenu.findItem(R.id.action_print))
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)
        val print: MenuItem = shadowOf(reports).optionsMenu.findItem(R.id.action_print)
        assertNotNull(print)

        val simple = reports.printed(printer, R.id.report_sales_print_summary_type_simple)
        // Dine-in sales are 30.00 gross + 3.00 service charge = 33.00; the padding spaces are part
        // of the printed layout and must match exactly.
        assertTrue(simple, simple.contains("Total Dine-In Sales :          33.00"))
        assertTrue(simple, simple.contains("Total Service Charge :           " + reports.text(R.id.report_sales_top_3_price)))
        // The printed Summary Total must equal the tab's 34.98, which is 33.00 + 1.98 tax.
        assertTrue(simple, simple.contains("Summary Total :          " + reports.text(R.id.report_sales_top_1_price))) // service charge counted once

        // The by-category summary names both the category and its menu.
        val categories = reports.printed(printer, R.id.report_sales_print_summary_type_categories)
        assertTrue(categories, categories.contains("Mains"))
        assertTrue(categories, categories.contains("Nasi Lemak"))
    }

    // A retail shop's day (a counter sale of 3 x 10.00, 6 % tax, 31.80): both printed summaries total it.
    @Test
    fun printedSummariesTotalRetailSales() = withPrinter { printer ->
        PayShop.create()
        // Report days in UTC, set after PayShop.create has opened the shop.
        AccountObject.reg = TimezoneOffset(0.0)
        // PayShop's table is used only to create the order; clearing shop_table_id and
        // shop_table_cid leaves the order at no table.
        val sale = OrderApi.createNewOrder(PayShop.table, ShopOrderType.RETAIL, 1, false) // as the counter's, at no table
                .apply { shop_table_id = 0; shop_table_cid = 0 }
        sale.menus.add(OrderApi.createNewOrderMenu(sale, PayShop.menu).apply { quantity = 3 })
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(sale) } }
        // 3 x 10.00 = 30.00, plus 6 % tax of 1.80, gives 31.80. No service charge is added, since
        // the shop sets one only for dine-in.
        assertEquals(31.8, PayShop.payCash(ReceiptApi.generateReceiptWith(sale)).total, 0.001)
        val reports = reports(R.id.navigation_sales)
        PayShop.printer(printer)
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)

        val simple = reports.printed(printer, R.id.report_sales_print_summary_type_simple)
        assertTrue(simple, simple.contains("Total Retail Sales :          30.00")) // the order-type lines add up to the Subtotal
        assertTrue(simple, simple.contains("Summary Total :          31.80"))
        val categories = reports.printed(printer, R.id.report_sales_print_summary_type_categories)
        // The by-category summary totals 30.00, the amount before tax, on both lines.
        assertTrue(categories, categories.contains("Total Sales 30.00"))
        assertTrue(categories, categories.contains("Summary Total 30.00"))
    }

    // Two tables' Lunch Sets with Spicy Mee Goreng and Sambal (1.00 and 0.50 in a set), paid at 15.00 and 30.00:
    // both printed summaries total the receipts as the sales tab does; the 30.00 one voided from the tab prints as voided.
    @Test
    fun printedSummariesPriceASetsPartsAsTheReceipts() = withPrinter { printer ->
        FloorShop.create()
        AccountObject.reg = TimezoneOffset(0.0)
        // lunchSetShop returns Mee Goreng, the set's menu, which gets the two options added below.
        val mee = FloorShop.lunchSetShop()
        val spicy = OptionApi.createNewShopOption().apply { name = "Spicy" }.also { OptionApi.addOrUpdateShopOption(it) }
        // Mee Goreng's options: Large, then Spicy at 1.00 in a set, whose menu option id (3) is not its option id (2)
        listOf(FloorShop.nasi.options[0].shop_option_id to 0.0, spicy.id to 1.0).forEach { (option, inSet) ->
            MenuApi.addOrUpdateShopMenu(mee.apply { options.add(MenuApi.createNewShopMenuOption(id, option).apply { additional_price_in_set = inSet }) }) }
        // One Lunch Set per table. For t2, twice is passed to orderLunchSet, and its receipt comes
        // to 30.00 against t1's 15.00.
        val receipts = listOf(FloorShop.t1.id to false, FloorShop.t2.id to true).map { (table, twice) ->
            FloorShop.orderLunchSet(table, 1, {
                // Picks the option at position 1 and the preference at position 0 on the option
                // screen.
                FloorShop.click(it.findViewById(R.id.select_menu_option_preference_option_list), 1)
                FloorShop.click(it.findViewById(R.id.select_menu_option_preference_preference_list), 0)
            }, twice)
            // Pays each table's hub in cash, presses done and keeps the receipt that was paid.
            FloorShop.payInCash(FloorShop.hub(table)).second.apply { donePressed() }.receiptToPay
        }
        assertEquals(listOf(15.0, 30.0), receipts.map { it.total })
        val reports = reports(R.id.navigation_sales)
        PayShop.printer(printer)
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)
        // the sales tab shows total; the simple summary prints simpleLine and total, the by-category one total
        fun summariesRead(total: String, simpleLine: String) {
            assertEquals(total, reports.text(R.id.report_sales_top_1_price))
            val simple = reports.printed(printer, R.id.report_sales_print_summary_type_simple)
            listOf(simpleLine, "Summary Total :          $total").forEach { assertTrue(simple, simple.contains(it)) }
            val categories = reports.printed(printer, R.id.report_sales_print_summary_type_categories)
            assertTrue(categories, categories.contains("Total Sales $total"))
        }
        // 15.00 + 30.00 = 45.00, all of it dine-in.
        summariesRead("45.00", "Total Dine-In Sales :          45.00")

        val sales = reports.tab() as ReportSalesFragment
        // Voids the 30.00 receipt from its sales row, found by id among the adapter items.
        rows(reports.findViewById(R.id.report_sales_table))[sales.salesItemAdapter.adapterItems.indexOfFirst { (it as SalesItem).data.id == receipts[1].id }]
                .findViewById<View>(R.id.report_sales_delete).performClick()
        confirmDialog(AlertDialog.BUTTON_POSITIVE) // Void
        // After the void, the total is t1's 15.00 and the simple summary lists the 30.00 as
        // voided, negative.
        summariesRead("15.00", "Total Voided Sales :         -30.00")
    }

    // With the 11.66 sale voided from the sales tab, the simple summary totals the other one: the voided
    // sale's service charge and its tax are left out too.
    @Test
    fun printedSummaryLeavesOutAVoidedSalesServiceChargeAndTax() = withPrinter { printer ->
        val reports = reportsWithTwoSales()
        PayShop.printer(printer)
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)
        val sales = reports.tab() as ReportSalesFragment
        // The row of the 11.66 sale, found by its exact total.
        rows(reports.findViewById(R.id.report_sales_table))[sales.salesItemAdapter.adapterItems.indexOfFirst { (it as SalesItem).data.total == 11.66 }]
                .findViewById<View>(R.id.report_sales_delete).performClick()
        confirmDialog(AlertDialog.BUTTON_POSITIVE) // Void
        // What remains is the first sale alone: 20.00 + 2.00 service charge + 1.32 tax = 23.32.
        assertEquals("23.32", reports.text(R.id.report_sales_top_1_price))
        val simple = reports.printed(printer, R.id.report_sales_print_summary_type_simple)
        assertTrue(simple, simple.contains("Summary Total :          23.32"))
    }

    // Quarterly by Quarter lists the year's quarters, this one with its sales (33.00 before tax); a quarter or a year
    // picked on the date button reloads the totals.
    @Test
    fun quarterlyByQuarterAndPickedQuarterOrYearReload() {
        val reports = reportsWithTwoSales()
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        // Quarterly covers this quarter, which holds both sales.
        sheetChoice(R.id.report_sales_time_range_quarterly)
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        reports.findViewById<View>(R.id.report_sales_date).performClick()
        listChoice(0) // Quarter 1, two years back
        assertEquals("0.00", reports.text(R.id.report_sales_top_1_price))

        reports.findViewById<View>(R.id.report_sales_view_types).performClick()
        // This view-type choice lists the range's periods as rows; for Quarterly, the button reads
        // by Quarter.
        sheetChoice(R.id.report_sales_view_types_hour)
        assertEquals("by Quarter", reports.text(R.id.report_sales_view_types))
        val now = DateTime.now()
        val quarters = rows(reports.findViewById(R.id.report_sales_table)).filter { it.findViewById<View>(R.id.report_sales_by_time) != null }
                .associate { text(it, R.id.report_sales_by_time) to text(it, R.id.report_sales_by_revenue) }
        // Four rows, one per quarter of this year; the keys are sorted before comparing.
        assertEquals((1..4).map { "Quarter:${now.yearInt} Q$it" }, quarters.keys.sorted())
        // This quarter's revenue is 34.98 less 1.98 tax = 33.00.
        assertEquals("Revenue\n33.00", quarters["Quarter:${now.yearInt} Q${now.quarter}"])

        reports.findViewById<View>(R.id.report_sales_view_types).performClick()
        // Switches back to the invoice view before picking Yearly, so the totals read as before.
        sheetChoice(R.id.report_sales_view_types_invoice)
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_yearly)
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        reports.findViewById<View>(R.id.report_sales_date).performClick()
        listChoice(9) // last year
        assertEquals("0.00", reports.text(R.id.report_sales_top_1_price))
    }

    // In a +08:00 shop, sales at 02:00 shop time (18:00 UTC the day before) are the day's: Daily and Today show them.
    @Test
    fun salesAt2amShopTimeShowUnderToday() {
        // 18:00 UTC on 20 May plus 8 hours is 02:00 on 21 May, the shop's today.
        at(DateTime(2026, 5, 20, 18, 0)) {
            val reports = reportsWithTwoSales(TimezoneOffset(8 * 3_600_000.0))
            reports.findViewById<View>(R.id.report_sales_time_range).performClick()
            // Daily totals both sales at 34.98, since the day is cut at the shop's midnight.
            sheetChoice(R.id.report_sales_time_range_daily)
            assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
            reports.findViewById<View>(R.id.report_sales_time_range).performClick()
            sheetChoice(R.id.report_sales_time_range_custom)
            // Today, picked on the date screen, gives the same total.
            reports.pickDates(R.id.report_sales_date, R.id.report_date_selection_today)
            assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        }
    }

    // In a -05:00 shop, sales at 22:00 on Sunday 13 Dec (03:00 UTC on the 14th) group on the shop's clock.
    @Test
    fun groupedSalesRunOnTheShopsClock() {
        // 03:00 UTC on 14 Dec minus 5 hours is 22:00 on Sunday 13 Dec in the shop.
        at(DateTime(2026, 12, 14, 3, 0)) {
            val reports = reportsWithTwoSales(TimezoneOffset(-5 * 3_600_000.0))
            // Picks a range and returns the labels of the grouped rows whose revenue is not 0.00.
            fun sold(range: Int): List<String> {
                reports.findViewById<View>(R.id.report_sales_time_range).performClick()
                sheetChoice(range)
                return rows(reports.findViewById(R.id.report_sales_table)).filter { it.findViewById<View>(R.id.report_sales_by_time) != null }
                        .filter { text(it, R.id.report_sales_by_revenue) != "Revenue\n0.00" }.map { text(it, R.id.report_sales_by_time) }
            }
            // Picks Daily first, while the list is still by invoice, before switching to grouped
            // rows.
            sold(R.id.report_sales_time_range_daily)
            reports.findViewById<View>(R.id.report_sales_view_types).performClick()
            sheetChoice(R.id.report_sales_view_types_hour)
            assertEquals(listOf("Date:13-Dec-2026"), sold(R.id.report_sales_time_range_daily))
            assertEquals(listOf("Week:2026 Week 50"), sold(R.id.report_sales_time_range_weekly))
            // The hour row spans 10:00pm to 11:00pm on the shop's clock.
            assertEquals(listOf("Time:13-Dec-2026 10:00pm ~ 11:00pm"), sold(R.id.report_sales_time_range_hourly))
        }
    }

    // On 1 January the last 7 days, running back into December, list the day's shift by day.
    @Test
    fun shiftDaysAcrossNewYearAreListed() {
        // Noon UTC on 1 January 2027; the last 7 days reach back into late December 2026.
        at(DateTime(2027, 1, 1, 12, 0)) {
            dayWithAShift()
            val reports = reports(R.id.navigation_shift)
            reports.pickDates(R.id.report_shift_date, R.id.report_date_selection_last_7_days)
            // Switches to by-day rows; the single day holds the shift's -4.50.
            reports.findViewById<TextView>(R.id.main_toolbar_title).performClick()
            assertEquals("SHORT (-4.50)", text(rows(reports.findViewById(R.id.report_shift_table)).single(), R.id.report_shift_day_status_amt))
        }
    }

    // In a -05:00 shop, a sale and a shift at 22:03 (03:03 UTC the next day) show 22:03 in their rows.
    @Test
    fun transactionAndCashFlowRowsShowTheShopsClock() {
        // 03:03 UTC on 14 Dec is 22:03 on the 13th at -05:00.
        at(DateTime(2026, 12, 14, 3, 3)) {
            PayShop.payCash(PayShop.create())
            // Set after the sale is paid and before the shift opens; both rows still read 22:03 on
            // the shop's clock.
            AccountObject.reg = TimezoneOffset(-5 * 3_600_000.0)
            StaffShop.openShift(AccountObject.meId, 150.0)
            val reports = reports(R.id.navigation_transactions)
            assertEquals("13-Dec-2026 22:03", text(rows(reports.findViewById(R.id.report_transaction_table)).single(), R.id.report_transactions_time))
            reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cash_flow
            ShadowLooper.idleMainLooper()
            // Only rows that have a time view are kept, and exactly one of them is expected.
            assertEquals(listOf("13-Dec-2026 22:03"), rows(reports.findViewById(R.id.report_cash_table))
                    .filter { it.findViewById<View>(R.id.report_cash_time) != null }.map { text(it, R.id.report_cash_time) })
        }
    }

    // A custom range picked on the calendar from today to today includes today's sales.
    @Test
    fun customRangeEndingTodayIncludesTodaysSales() {
        // the shop's day is the calendar's (the machine's) today, whatever the machine's zone
        val reports = reportsWithTwoSales(TimezoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()).toDouble()))
        // The Custom range makes the date button open the date screen.
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        sheetChoice(R.id.report_sales_time_range_custom)
        reports.findViewById<Button>(R.id.report_sales_date).performClick()
        val request = shadowOf(reports).nextStartedActivityForResult
        val dates = Robolectric.buildActivity(ReportDateTimeSelectionActivity::class.java, request.intent).setup().get()
        // The date screen's Custom button starts the calendar screen for a result, built here from
        // the recorded intent.
        dates.findViewById<Button>(R.id.report_date_selection_custom).performClick()
        val customRequest = shadowOf(dates).nextStartedActivityForResult
        val custom = Robolectric.buildActivity(ReportCustomDateActivity::class.java, customRequest.intent).setup().get()
        val calendar = custom.findViewById<CalendarView>(R.id.report_custom_date_selection)
        // Today's day of the month, read from the machine's zone as the calendar shows it.
        val today = LocalDate.now().dayOfMonth.toString()
        repeat(2) { // the start, then the end
            layout(calendar)
            // Taps the first shown label with today's number that is not drawn gray.
            views(calendar).first { it is TextView && it.id == R.id.calendar_day_text && it.isShown && it.text == today && it.currentTextColor != Color.GRAY }
                    .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        }
        // handed back as the system does (see customRangeWithYearAndMonthPickers)
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(dates, customRequest.requestCode, shadowOf(custom).resultCode, shadowOf(custom).resultIntent)
        // The date screen's own result then goes back to the report activity, completing the chain
        // from calendar to date screen to reports.
        shadowOf(reports).receiveResult(request.intent, shadowOf(dates).resultCode, shadowOf(dates).resultIntent)
        ShadowLooper.idleMainLooper()
        // A range from today to today includes both of today's sales.
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
    }
}
