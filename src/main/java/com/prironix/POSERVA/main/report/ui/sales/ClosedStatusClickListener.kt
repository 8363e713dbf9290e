/*
 * Handles a tap on the closed-status choice in a bottom sheet by copying that choice's label into
 * the fragment's status filter, closing the sheet and reloading the report data.
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ClosedStatusClickListener(
    private val outer: ReportSalesFilterClickListener,
    private val closedView: TextView,
    private val dialog: BottomSheetDialog
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        outer.fragment.view!!
            .findViewById<TextView>(R.id.report_sales_filter_status).text = closedView.text

        dialog.dismiss()

        outer.fragment.updateDataView()
    }


}
