/*
 * Lets the user pick a whole month on a scrolling calendar and returns that month's start and end
 * as formatted strings to the activity that launched it. Tapping any day stores the day and turns
 * it into month bounds in UTC, using the account offset. The header's arrows, year picker and
 * month picker only move the calendar. Year and month picker results come back through
 * onActivityResult, which jumps relative to the last header month bound. Confirming falls back to
 * the current month when no day was tapped, then finishes with RESULT_OK.
 */
package com.prironix.POSERVA.main.report.ui.sales.picker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.calendar.SelectMonthActivity
import com.prironix.POSERVA.main.calendar.SelectYearActivity
import com.prironix.POSERVA.main.report.ui.cells.ReportCustomDateHeaderViewContainer
import com.prironix.POSERVA.main.report.ui.cells.ReportCustomDateViewContainer
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.yearMonth
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

class ReportSalesMonthPicker : BaseActivity() {

    /**
     * Null until a day is tapped; the day binder compares only its month number to choose which
     * days get the selection highlight.
     */
    var selectedDate: LocalDate? = null
    private val titleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Both bounds start at the current instant and only become month bounds after a tap or the
     * fallback in confirmDate.
     */
    var startDate = DateTime.now()
    var endDate = DateTime.now()

    /**
     * Request codes that let onActivityResult tell the year picker's result from the month
     * picker's.
     */
    val SELECT_YEAR_PAGE = 99
    val SELECT_MONTH_PAGE = 100

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_report_sales_month_picker
    }

    override fun deinit() {
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupCalendarView()

        findViewById<Button>(R.id.report_custom_date_confirm).setOnClickListener { confirmDate() }
    }

    private fun setupCalendarView() {
        // Each day cell forwards its tap to selectDate, so a tap on any day selects that day's
        // whole month.
        findViewById<CalendarView>(R.id.report_custom_date_selection).dayBinder = object : DayBinder<ReportCustomDateViewContainer> {
            override fun create(view: View): ReportCustomDateViewContainer
            {
                return ReportCustomDateViewContainer(view) { day -> selectDate(day) }
            }

            override fun bind(container: ReportCustomDateViewContainer, day: CalendarDay)
            {
                container.day = day

                container.textView.text = day.date.dayOfMonth.toString()
                day.date.dayOfMonth

                // Days shown from neighbouring months are greyed and skip all background handling
                // below.
                if (day.owner == DayOwner.THIS_MONTH)
                {
                    container.textView.setTextColor(Color.BLACK)

                    // Cells are reused between months, so an old highlight is cleared before a new
                    // one may be applied.
                    container.textView.background = null

                    // Only the day number is compared, so the same-numbered day in every displayed
                    // month gets the orange background.
                    if (day.date.dayOfMonth == LocalDate.now().dayOfMonth)
                    {
                        container.textView.setBackgroundResource(R.color.appOrange)
                    }

                    // Runs after the orange step, so yellow wins; the year is not compared, so the
                    // same month in other years is highlighted too.
                    selectedDate?.let { date ->
                        if (date.monthValue == day.date.monthValue) {
                            container.textView.setBackgroundResource(R.color.appYellow)
                        }
                    }
                }
                else
                {
                    container.textView.setTextColor(Color.GRAY)
                }
            }

        }

        findViewById<CalendarView>(R.id.report_custom_date_selection).monthHeaderBinder = object : MonthHeaderFooterBinder<ReportCustomDateHeaderViewContainer>
        {
            override fun create(view: View): ReportCustomDateHeaderViewContainer
            {
                // The three callbacks show the next month, the previous month or a given month,
                // and each asks the calendar to redraw.
                return ReportCustomDateHeaderViewContainer(
                        view,
                        {
                            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.plusMonths(1))
                            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                        },
                        {
                            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.minusMonths(1))
                            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                        },
                        {
                            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it)
                            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                        },
                        View.OnClickListener {
                            val thisYear = DateTime.now().toOffset(AccountObject.reg).yearInt

                            val intent = Intent(this@ReportSalesMonthPicker, SelectYearActivity::class.java)
                            // The year list spans five years either side of the current year in
                            // the account offset, matching the calendar's range.
                            intent.putExtra("min_year", (thisYear - 5))
                            intent.putExtra("max_year", (thisYear + 5))
                            startActivityForResult(intent, SELECT_YEAR_PAGE)
                        },
                        View.OnClickListener {
                            val intent = Intent(this@ReportSalesMonthPicker, SelectMonthActivity::class.java)
                            startActivityForResult(intent, SELECT_MONTH_PAGE)
                        }
                )
            }

            override fun bind(container: ReportCustomDateHeaderViewContainer, month: CalendarMonth)
            {
                container.month = month.yearMonth
                container.yearText.text = "${month.year}"
                container.monthText.text = titleFormatter.format(month.yearMonth)
                // Records the last header month bound; picker results are applied to this value,
                // not to the selected date.
                calendarCurrentYear = month.yearMonth
            }
        }

        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusYears(5)
        val endMonth = currentMonth.plusYears(5)
        // The week starts on the device locale's first day of the week.
        val daysOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // Setup must come before scrolling, since the target month has to lie inside the
        // configured range.
        findViewById<CalendarView>(R.id.report_custom_date_selection).setup(startMonth, endMonth, daysOfWeek)
        findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(currentMonth)
    }

    /**
     * Defaults to the current month until a header is first bound.
     */
    var calendarCurrentYear: YearMonth = LocalDate.now().yearMonth

    private fun selectDate(day: CalendarDay) {

        selectedDate = day.date

        // The tapped date is rebuilt as a klock DateTime so klock can compute its month bounds.
        val date = DateTime.createAdjusted(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)

        // toOffsetUnadjusted reads the local month bounds as wall-clock times in the account
        // offset and then converts them to UTC.
        startDate = date.startOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        endDate = date.endOfMonth.toOffsetUnadjusted(AccountObject.reg).utc

        // Redraws the calendar so the yellow highlight follows the new selection.
        findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
    }

    private fun confirmDate() {
        // If no day was tapped, the window is the shop's current month.
        if (selectedDate == null) {
            val month = DateTimeHelper.thisMonth()
            startDate = month[0]
            endDate = month[1]
        }
        // The launching intent is reused as the result, so its original extras go back along with
        // the two dates.
        val intent = intent
        intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_MONTH_PAGE && resultCode == RESULT_OK && data != null)
        {
            // The month number replaces the month of calendarCurrentYear and keeps its year.
            val month = data.getIntExtra("result", 0)
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withMonth(month))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
        }
        else if (requestCode == SELECT_YEAR_PAGE && resultCode == RESULT_OK && data != null)
        {
            // The year comes back as a string, unlike the month, and is parsed here; a missing
            // value falls back to a fixed year.
            val year = data.getStringExtra("result")?.toInt() ?: 2020
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withYear(year))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
        }
    }
}
