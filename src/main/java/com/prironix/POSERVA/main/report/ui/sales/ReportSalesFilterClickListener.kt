/*
 * Shows a bottom sheet of three sale-status choices each time the bound view is clicked. Picking a
 * choice copies its label into the fragment's status text view, closes the sheet and asks the
 * fragment to refresh its data. A new sheet view and dialog are built on every click, so listeners
 * never carry over between openings.
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReportSalesFilterClickListener(
    val fragment: ReportSalesFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val sheet = fragment.layoutInflater.inflate(R.layout.sheet_report_sales_filters, null)
        val closed: TextView = sheet.findViewById(R.id.report_sales_filter_closed)
        val voided: TextView = sheet.findViewById(R.id.report_sales_filter_voided)
        val deleted: TextView = sheet.findViewById(R.id.report_sales_filter_deleted)
        val dialog = BottomSheetDialog(fragment.requireContext())

        // The label is written before the sheet is dismissed and the data refreshed, so
        // updateDataView runs with the new status already on screen.
        closed.setOnClickListener {
            val statusView = fragment.requireView().findViewById<TextView>(R.id.report_sales_filter_status)
            statusView.text = closed.text
            dialog.dismiss()
            fragment.updateDataView()
        }

        voided.setOnClickListener {
            val statusView = fragment.requireView().findViewById<TextView>(R.id.report_sales_filter_status)
            statusView.text = voided.text
            dialog.dismiss()
            fragment.updateDataView()
        }

        deleted.setOnClickListener {
            val statusView = fragment.requireView().findViewById<TextView>(R.id.report_sales_filter_status)
            statusView.text = deleted.text
            dialog.dismiss()
            fragment.updateDataView()
        }

        dialog.setContentView(sheet)
        dialog.show()
    }
}
