/*
 * Opens a bottom sheet of time-range choices for the sales report. Most choices follow the same
 * steps: write the choice's own label into the fragment's time-range text, set the fragment's
 * startDate and endDate, call the matching updateAs method, dismiss the sheet, and finally ask the
 * fragment to reload through updateDataView. The custom choice is different. It uses today's
 * range, makes no updateAs call, and also writes a "Today ..." caption onto the report date
 * button. Each listener closes over the one dialog instance, and the sheet is shown only after all
 * listeners are attached.
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soywiz.klock.DateTime

class TimeRangeFilterClickListener(private val fragment: ReportSalesFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The sheet is inflated with no parent, so the layout's root view has no container until
        // the dialog receives it through setContentView.
        val sheetView = fragment.layoutInflater.inflate(R.layout.sheet_report_sales_time_ranges, null)

        val hourlyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_hourly)
        val dailyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_daily)
        val weeklyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_weekly)
        val monthlyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_monthly)
        val quarterlyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_quarterly)
        val yearlyView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_yearly)
        val customView = sheetView.findViewById<TextView>(R.id.report_sales_time_range_custom)

        // The dialog is created before any listener is set so that every anonymous listener below
        // can capture it and dismiss it.
        val dialog = BottomSheetDialog(fragment.requireContext())

        hourlyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = hourlyView.text

                // The start and end of the current hour on the account's clock, converted to UTC
                // for the date range.
                fragment.startDate = DateTimeHelper.now().startOfHour.toOffsetUnadjusted(AccountObject.reg).utc
                fragment.endDate = DateTimeHelper.now().endOfHour.toOffsetUnadjusted(AccountObject.reg).utc

                fragment.updateAsHourly()

                dialog.dismiss()

                // The reload comes last in each branch, after the label, both dates and the range
                // mode have been set.
                fragment.updateDataView()
            }
        })

        dailyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = dailyView.text

                // The helper returns a two-element array, read here as index 0 for the range start
                // and index 1 for the range end; the same convention holds for the weekly,
                // monthly, quarterly and yearly helpers below.
                val dateTime: Array<DateTime> = DateTimeHelper.today()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                fragment.updateAsDaily()

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        weeklyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = weeklyView.text

                val dateTime: Array<DateTime> = DateTimeHelper.thisWeek()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                fragment.updateAsWeekly()

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        monthlyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = monthlyView.text

                val dateTime: Array<DateTime> = DateTimeHelper.thisMonth()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                fragment.updateAsMonthly()

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        quarterlyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = quarterlyView.text

                val dateTime: Array<DateTime> = DateTimeHelper.thisQuarter()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                fragment.updateAsQuarterly()

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        yearlyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = yearlyView.text

                val dateTime: Array<DateTime> = DateTimeHelper.thisYear()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                fragment.updateAsYearly()

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        customView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.view!!
                    .findViewById<TextView>(R.id.report_sales_time_range).text = customView.text

                // The custom choice starts from the same range as the daily choice. It calls no
                // updateAs method, so the fragment's range mode is left as it was before this tap.
                val dateTime: Array<DateTime> = DateTimeHelper.today()

                fragment.startDate = dateTime[0]
                fragment.endDate = dateTime[1]

                // The caption is built from startDate after moving it to the account's offset. In
                // the pattern, EEEE gives the full weekday name, dd a two-digit day, MMM the short
                // month name and yyyy the four-digit year.
                fragment.view!!.findViewById<Button>(R.id.report_analytic_date)
                    .text = java.lang.String.format(
                    "Today %s",
                    fragment.startDate.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy")
                )

                dialog.dismiss()

                fragment.updateDataView()
            }
        })

        // The content is attached and the sheet shown only after all seven listeners are in place.
        dialog.setContentView(sheetView)
        dialog.show()
    }
}
