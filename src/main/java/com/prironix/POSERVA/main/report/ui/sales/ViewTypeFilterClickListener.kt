/*
 * Opens a bottom sheet for choosing how the sales report is grouped: by invoice, or by the period
 * that matches the current time range. Each time the sheet opens, the second option is relabeled
 * from the fragment's time-range text. It is disabled when that text matches none of the six
 * period names. Either choice copies its own label into the fragment's view-type text, dismisses
 * the sheet and reloads the report.
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ViewTypeFilterClickListener(private val fragment: ReportSalesFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val sheetView = fragment.layoutInflater.inflate(R.layout.sheet_report_sales_view_types, null)

        val invoiceView = sheetView.findViewById<TextView>(R.id.report_sales_view_types_invoice)
        val hourView = sheetView.findViewById<TextView>(R.id.report_sales_view_types_hour)

        val dialog = BottomSheetDialog(fragment.requireContext())

        // The option starts enabled; only the final else branch below turns it off.
        hourView.isEnabled = true
        hourView.isClickable = true

        // Each branch compares the displayed range label against a fixed English name, so the
        // option's text follows whatever label the time-range sheet last wrote.
        if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Hourly") {
            hourView.text = "by Hour"
        } else if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Daily") {
            hourView.text = "by Day"
        } else if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Weekly") {
            hourView.text = "by Week"
        } else if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Monthly") {
            hourView.text = "by Month"
        } else if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Quarterly") {
            hourView.text = "by Quarter"
        } else if (fragment.view!!.findViewById<TextView>(R.id.report_sales_time_range).text == "Yearly") {
            hourView.text = "by Year"
        } else {
            // Any other label leaves the option showing its inflated text, but it can neither be
            // used nor clicked.
            hourView.isEnabled = false
            hourView.isClickable = false
        }

        invoiceView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_view_types).text = invoiceView.text

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        hourView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_view_types).text = hourView.text

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        dialog.setContentView(sheetView)
        dialog.show()
    }
}
