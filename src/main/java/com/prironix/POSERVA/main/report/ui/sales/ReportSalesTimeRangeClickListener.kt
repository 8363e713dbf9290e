/*
 * Handles a tap on the sales report's time-range control by opening the picker that fits the range
 * label now shown. Hourly, quarterly and yearly choices are made in dialogs here; each is written
 * straight into the fragment's startDate and endDate, followed by the matching update call and
 * updateDataView. Daily, weekly, monthly and any other label hand the current range to a separate
 * activity, and the result is left to the fragment's request-code handling. Dates are stored in
 * UTC but built in the offset from AccountObject.getReg().
 */
package com.prironix.POSERVA.main.report.ui.sales

import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.report.ui.ReportDateTimeSelectionActivity
import com.prironix.POSERVA.main.report.ui.sales.picker.ReportSalesDayPicker
import com.prironix.POSERVA.main.report.ui.sales.picker.ReportSalesMonthPicker
import com.prironix.POSERVA.main.report.ui.sales.picker.ReportSalesWeekPicker
import com.prironix.POSERVA.utilities.AccountObject
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

import java.util.Calendar

import org.threeten.bp.YearMonth

internal class ReportSalesTimeRangeClickListener(
    private val fragment: ReportSalesFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val timeRange = fragment.requireView().findViewById<TextView>(R.id.report_sales_time_range)
        // The branch is chosen by the exact label text, and any label not listed here falls
        // through to the general date-time selection screen.
        if(timeRange.text == "Hourly"){
            val c = Calendar.getInstance()
            val curHour = c.get(Calendar.HOUR_OF_DAY)
            // The dialog opens on the device's current hour, with minute 0, in 24-hour mode.
            val mTimePicker = TimePickerDialog(
                fragment.context,
                TimePickerDialog.OnTimeSetListener { timepicker, selectedHour, selectedMin ->
                    println("selected hour:$selectedHour")
                    // The start date's day is read in the account's offset, and the picked hour is
                    // set on that day with minutes and seconds cleared, so the picked minute is
                    // ignored. The result is converted back to UTC. For example, a pick of 14
                    // gives 14:00:00 local time, and the range ends at the endOfHour of that
                    // start.
                    val temp = fragment.startDate.toOffset(AccountObject.getReg())
                    fragment.startDate = DateTime.createAdjusted(
                        temp.yearInt, temp.month1, temp.dayOfMonth, selectedHour, 0, 0, 0
                    ).toOffsetUnadjusted(AccountObject.getReg()).utc
                    fragment.endDate = fragment.startDate.endOfHour

                    fragment.updateAsHourly()
                    fragment.updateDataView()
                },
                curHour,
                0,
                true
            )
            mTimePicker.setTitle("Select Time")
            mTimePicker.show()
        }
        else if(timeRange.text == "Daily"){
            val intent = Intent(fragment.context, ReportSalesDayPicker::class.java)
            // Both bounds go out as strings in klock's default format under the keys start_date
            // and end_date, the same pair that every activity branch sends.
            intent.putExtra("start_date", fragment.startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", fragment.endDate.toString(DateFormat.DEFAULT_FORMAT))
            fragment.startActivityForResult(intent, fragment.DAILY_PICKER_SELECTION)
        }
        else if(timeRange.text == "Weekly"){
            val intent = Intent(fragment.context, ReportSalesWeekPicker::class.java)
            intent.putExtra("start_date", fragment.startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", fragment.endDate.toString(DateFormat.DEFAULT_FORMAT))
            fragment.startActivityForResult(intent, fragment.WEEKLY_PICKER_SELECTION)
        }
        else if(timeRange.text == "Monthly"){
            val intent = Intent(fragment.context, ReportSalesMonthPicker::class.java)
            intent.putExtra("start_date", fragment.startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", fragment.endDate.toString(DateFormat.DEFAULT_FORMAT))
            fragment.startActivityForResult(intent, fragment.MONTHLY_PICKER_SELECTION)
        }
        else if(timeRange.text == "Quarterly"){
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setTitle("Select Quarter")

            // Offers twelve entries, oldest first: four quarters for each of the last two years
            // and for this year.
            val start = YearMonth.now().year - 2
            val end = YearMonth.now().year
            val list = mutableListOf<String>()
            for(i in start..end){
                list.add("Quarter 1 $i")
                list.add("Quarter 2 $i")
                list.add("Quarter 3 $i")
                list.add("Quarter 4 $i")
            }
            val items = list.toTypedArray()
            builder.setItems(
                items
            ) { dialog, which ->
                // four entries per year: which / 4 is the year offset, which % 4 the quarter
                val s = which / 4
                val e = which % 4
                // For example, which 5 gives s 1 and e 1, so the range runs from the first of
                // month 4 to the end of month 6 of the year before the current one, in the
                // account's offset.
                fragment.startDate = DateTime.createAdjusted(
                    DateTime.now().toOffset(AccountObject.getReg()).yearInt - 2 + s, (e*3)+1, 1, 0, 0, 0, 0
                ).startOfMonth.toOffsetUnadjusted(AccountObject.getReg()).utc
                fragment.endDate = DateTime.createAdjusted(
                    DateTime.now().toOffset(AccountObject.getReg()).yearInt - 2 + s, (e+1)*3, 1, 0, 0, 0, 0
                ).endOfMonth.toOffsetUnadjusted(AccountObject.getReg()).utc

                fragment.updateAsQuarterly()
                fragment.updateDataView()
            }
            val dialog = builder.create()
            dialog.show()
        }
        else if(timeRange.text == "Yearly"){
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setTitle("Select Year")

            // Eleven entries run from ten years ago to this year, so index which maps to the
            // current year minus 10 plus which.
            val start = YearMonth.now().year - 10
            val end = YearMonth.now().year
            val list = mutableListOf<String>()
            for(i in start..end){
                list.add(i.toString())
            }
            val items = list.toTypedArray()
            builder.setItems(
                items
            ) { dialog, which ->
                fragment.startDate = DateTime.createAdjusted(
                    DateTime.now().toOffset(AccountObject.getReg()).yearInt - 10 + which, 1, 1, 0, 0, 0, 0
                ).startOfYear.toOffsetUnadjusted(AccountObject.getReg()).utc
                fragment.endDate = DateTime.createAdjusted(
                    DateTime.now().toOffset(AccountObject.getReg()).yearInt - 10 + which, 12, 31, 0, 0, 0, 0
                ).endOfYear.toOffsetUnadjusted(AccountObject.getReg()).utc

                fragment.updateAsYearly()
                fragment.updateDataView()
            }
            val dialog = builder.create()
            dialog.show()
        }
        else{
            // Used for any other label, such as a custom range, with DATE_TIME_SELECTION as the
            // request code.
            val intent = Intent(fragment.context, ReportDateTimeSelectionActivity::class.java)
            intent.putExtra("start_date", fragment.startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", fragment.endDate.toString(DateFormat.DEFAULT_FORMAT))
            fragment.startActivityForResult(intent, fragment.DATE_TIME_SELECTION)
        }

    }
}
