/*
 * Builds and fills the month header of the picker's calendar. The container is given three
 * YearMonth callbacks that scroll the calendar and redraw it, and two click listeners. The
 * listeners start the year and month selection screens for a result, using the picker's request
 * codes. The picker's onActivityResult handles those results. bind sets the header text and stores
 * the month in calendarCurrentYear, so later selections keep the other field of that month.
 */
package com.prironix.POSERVA.main.report.ui.sales.picker

import android.content.Intent
import android.view.View

import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.calendar.SelectMonthActivity
import com.prironix.POSERVA.main.calendar.SelectYearActivity
import com.prironix.POSERVA.main.report.ui.cells.ReportCustomDateHeaderViewContainer
import com.prironix.POSERVA.utilities.AccountObject
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.soywiz.klock.DateTime

class ReportSalesMonthHeaderBinder(private val picker: ReportSalesDayPicker) : MonthHeaderFooterBinder<ReportCustomDateHeaderViewContainer> {
    /**
     * The first lambda moves one month forward and the second one month back. The third jumps
     * straight to the month it is given. Each one calls notifyCalendarChanged after scrolling so
     * the day cells are restyled.
     */
    override fun create(view: View) = ReportCustomDateHeaderViewContainer(
            view,
            { currentMonth ->
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(currentMonth.plusMonths(1))
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
            },
            { currentMonth ->
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(currentMonth.minusMonths(1))
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
            },
            {
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it)
                picker.findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
            },
            View.OnClickListener {
                // The range is centred on the current year in the account offset. A year Y gives
                // min_year Y-5 and max_year Y+5.
                val selectedYear = DateTime.now().toOffset(AccountObject.reg).yearInt

                val yearSelectionIntent = Intent(picker, SelectYearActivity::class.java)
                yearSelectionIntent.putExtra("min_year", selectedYear - 5)
                yearSelectionIntent.putExtra("max_year", selectedYear + 5)
                picker.startActivityForResult(yearSelectionIntent, picker.SELECT_YEAR_PAGE)
            },
            View.OnClickListener {
                val monthSelectionIntent = Intent(picker, SelectMonthActivity::class.java)
                // No extras are sent. The chosen month comes back as the int extra "result".
                picker.startActivityForResult(monthSelectionIntent, picker.SELECT_MONTH_PAGE)
            })

    override fun bind(container: ReportCustomDateHeaderViewContainer, month: CalendarMonth) {
        container.month = month.yearMonth
        container.yearText.text = month.year.toString()
        container.monthText.text = picker.titleFormatter.format(month.yearMonth)
        // Storing the bound month here is what lets month and year results in onActivityResult
        // keep the other field.
        picker.calendarCurrentYear = month.yearMonth

    }
}
