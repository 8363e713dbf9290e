/*
 * Draws each day cell of the picker's calendar and sends taps back to the picker. A tap stores the
 * tapped day's month in calendarCurrentYear and then calls selectDate, which sets the start and
 * end of the window and asks the calendar to redraw. The redraw runs bind again, which styles each
 * cell by comparing it with the picker's startDate and selectedDate.
 */
package com.prironix.POSERVA.main.report.ui.sales.picker

import android.graphics.Color
import android.view.View

import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.report.ui.cells.ReportCustomDateViewContainer
import com.prironix.POSERVA.utilities.AccountObject
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.yearMonth

class ReportSalesDayBinder(private val picker: ReportSalesDayPicker) : DayBinder<ReportCustomDateViewContainer> {
    /**
     * The month is stored before selectDate, so a later month or year choice scrolls relative to
     * the tapped day's month.
     */
    override fun create(view: View) = ReportCustomDateViewContainer(view) { day ->
        picker.calendarCurrentYear = day.date.yearMonth
        picker.selectDate(day)
    }

    override fun bind(container: ReportCustomDateViewContainer, day: CalendarDay) {
        container.day = day
        container.textView.text = day.date.dayOfMonth.toString()
        if (day.owner == DayOwner.THIS_MONTH) {
            container.textView.setTextColor(Color.BLACK)
            // Cells are reused while scrolling, so the colour and background are reset before any
            // highlight is applied.
            container.textView.background = null

            //Highlight the day of the current start date
            val initStartDate = picker.startDate.toOffset(AccountObject.reg)
            // startDate is converted to the account offset so the comparison uses the local
            // calendar day. month1 counts months from 1, which matches LocalDate.monthValue.
            if (day.date.dayOfMonth == initStartDate.dayOfMonth && day.date.monthValue == initStartDate.month1 && day.date.year == initStartDate.yearInt) {
                container.textView.setTextColor(Color.WHITE)
                container.textView.setBackgroundResource(R.drawable.calendar_selected_date_bg)
            }

            // This check runs after the start-date check, so when both match the same cell this
            // style replaces the white one.
            if (picker.selectedDate != null && picker.selectedDate!!.dayOfMonth == day.date.dayOfMonth && picker.selectedDate!!.monthValue == day.date.monthValue && picker.selectedDate!!.year == day.date.year) {
                container.textView.setTextColor(Color.BLACK)
                container.textView.setBackgroundResource(R.drawable.calendar_today_date_bg)
            }
        } else {
            // In-dates and out-dates from the neighbouring months are only greyed.
            container.textView.setTextColor(Color.GRAY)
        }
    }
}
