package com.prironix.POSERVA.main.report

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.report.ui.sales.ReportSalesFragment
import com.prironix.POSERVA.main.report.ui.transactions.ReportTransactionsFragment
import com.prironix.POSERVA.utilities.managers.PrinterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener

/** A day with two cash receipts (23.32 and 11.66) made through the app, read back by the report tabs. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val printer = PrinterListener()

    @After
    fun tearDown() {
        PrinterManager.stop()
        printer.stop()
    }

    private fun reportsWithTwoSales(): ReportMainActivity {
        PayShop.payCash(PayShop.create())
        PayShop.payCash(PayShop.order(1))
        return Robolectric.buildActivity(ReportMainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun ReportMainActivity.tab(): Fragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments[0]

    private fun ReportMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pickListItem(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        ShadowLooper.idleMainLooper()
    }

    // G1 + G2: the sales tab for today shows ReportApi's totals; the printed summary carries the same sales.
    @Test
    fun salesTabShowsReportApiTotalsAndPrintsSummary() {
        printer.start(9100)
        val reports = reportsWithTwoSales()
        PayShop.printer(printer)
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        pickListItem(1) // Daily
        val sales = reports.tab() as ReportSalesFragment
        val receipts = ReportApi.getInvoiceSalesDataWithFilters(0, "Closed", sales.startDate, sales.endDate)
        assertEquals(2, receipts.size)
        assertEquals("%.2f".format(receipts.sumOf { it.total }), reports.text(R.id.report_sales_top_1_price))
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        assertEquals("30.00", reports.text(R.id.report_sales_top_2_price))
        assertEquals("3.00", reports.text(R.id.report_sales_top_3_price))

        shadowOf(reports).clickMenuItem(R.id.action_print)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report_sales_print_summary_type_simple).performClick()
        assertTrue(printer.awaitText("Summary", 10_000))
        assertTrue(printer.awaitText("33.00", 5_000)) // dine-in sales 30.00 + service charge 3.00
        assertTrue(printer.receivedText().contains("3.00"))
    }

    // G7 + G2: a day picked with no sales shows empty totals.
    @Test
    fun pickedDayWithoutSalesShowsEmptyTotals() {
        val reports = reportsWithTwoSales()
        reports.findViewById<View>(R.id.report_sales_time_range).performClick()
        pickListItem(1) // Daily
        reports.findViewById<View>(R.id.report_sales_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2020, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val sales = reports.tab() as ReportSalesFragment
        assertEquals(2020, sales.startDate.yearInt)
        assertTrue(ReportApi.getInvoiceSalesDataWithFilters(0, "Closed", sales.startDate, sales.endDate).isEmpty())
        assertEquals("0.00", reports.text(R.id.report_sales_top_1_price))
        assertEquals("0.00", reports.text(R.id.report_sales_top_2_price))
    }

    // G3: the transactions tab lists today's receipts with ReportApi's total.
    @Test
    fun transactionsTabShowsReportApiTotals() {
        val reports = reportsWithTwoSales()
        reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_transactions
        ShadowLooper.idleMainLooper()
        val tab = reports.tab() as ReportTransactionsFragment
        val rows = ReportApi.getTransactionDataWithFilters(0, reports.text(R.id.report_transaction_method), 1,
                reports.text(R.id.report_transaction_filter_status), tab.startDate, tab.endDate)
        assertEquals(2, rows.size)
        assertEquals("34.98", reports.text(R.id.report_transaction_top_4_price))
    }
}
