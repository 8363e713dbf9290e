package com.prironix.POSERVA.main.report

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ReportApi
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.report.ui.sales.ReportSalesFragment
import com.prironix.POSERVA.main.report.ui.transactions.ReportTransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A day with two cash receipts (23.32 and 11.66) made through the app, read back by the report tabs. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private fun reportsWithTwoSales(): ReportMainActivity {
        PayShop.payCash(PayShop.create())
        PayShop.payCash(PayShop.order(1))
        return Robolectric.buildActivity(ReportMainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun ReportMainActivity.tab(): Fragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments[0]

    private fun ReportMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // G2: the sales tab (this hour, by invoice, closed) shows ReportApi's totals for that range.
    @Test
    fun salesTabShowsReportApiTotals() {
        val reports = reportsWithTwoSales()
        val sales = reports.tab() as ReportSalesFragment
        val receipts = ReportApi.getInvoiceSalesDataWithFilters(0, "Closed", sales.startDate, sales.endDate)
        assertEquals(2, receipts.size)
        assertEquals("%.2f".format(receipts.sumOf { it.total }), reports.text(R.id.report_sales_top_1_price))
        assertEquals("34.98", reports.text(R.id.report_sales_top_1_price))
        assertEquals("30.00", reports.text(R.id.report_sales_top_2_price))
        assertEquals("3.00", reports.text(R.id.report_sales_top_3_price))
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
