/*
 * Shows a calendar where the user picks a week and returns that week's bounds to the caller.
 * Tapping a day stores it in selectedDate and sets startDate and endDate to that day's ISO week,
 * read in the AccountObject.reg offset. notifyCalendarChanged then rebinds every day cell so the
 * days in that window are highlighted. Header callbacks scroll between months or open year and
 * month picker activities, whose results arrive in onActivityResult and are applied to
 * calendarCurrentYear. Confirming writes both bounds as UTC strings onto the launching intent and
 * finishes with RESULT_OK.
 */
package com.prironix.POSERVA.main.report.ui.sales.picker

import android.app.Activity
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
import org.jetbrains.anko.find
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

class ReportSalesWeekPicker: BaseActivity() {

    /**
     * Stays null until a day is tapped; the day highlight and the fallback in confirmDate both
     * check it.
     */
    var selectedDate: LocalDate? = null
    private val titleFormatter = DateTimeFormatter.ofPattern("MMMM")

    /**
     * Bounds of the chosen week; selectDate sets both together, and confirmDate overwrites them
     * when no day was tapped.
     */
    var startDate: DateTime = DateTime.now()
    var endDate: DateTime = DateTime.now()

    /**
     * Request codes that tell onActivityResult which picker is returning.
     */
    val SELECT_YEAR_PAGE = 99
    val SELECT_MONTH_PAGE = 100
    /**
     * Holds the YearMonth of the header bound most recently; a month or year pick replaces one
     * field of it and scrolls there.
     */
    var calendarCurrentYear: YearMonth = LocalDate.now().yearMonth


    override fun deinit() {
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupCalendarView()

        find<Button>(R.id.report_custom_date_confirm).setOnClickListener {
            confirmDate()
        }
    }

    private fun setupCalendarView() {

        find<CalendarView>(R.id.report_custom_date_selection).dayBinder = object : DayBinder<ReportCustomDateViewContainer> {
            override fun create(view: View): ReportCustomDateViewContainer = ReportCustomDateViewContainer(view) { date ->
                selectDate(date)
            }

            override fun bind(container: ReportCustomDateViewContainer, day: CalendarDay) {

                container.day = day
                container.textView.text = day.date.dayOfMonth.toString()
                // Cells are reused across months, so the background is cleared first or an old
                // highlight would stay.
                container.textView.background = null

                if (day.owner == DayOwner.THIS_MONTH) {
                    container.textView.setTextColor(Color.BLACK)
                    // Only the day-of-month number is compared, so when today is the 12th the 12th
                    // of whatever month is bound is marked.
                    if (day.date.dayOfMonth == LocalDate.now().dayOfMonth) {
                        container.textView.setBackgroundResource(R.color.appOrange)
                    }

                }else { container.textView.setTextColor(Color.GRAY) }

                // Runs after the orange mark, so a day inside the window ends up yellow. Dates are
                // compared by calendar date only, so tapping a Wednesday marks Monday through
                // Sunday, including days from the neighbouring month.
                if (selectedDate != null) {
                    val date = DateTime.createAdjusted(day.date.year, day.date.monthValue, day.date.dayOfMonth).toOffsetUnadjusted(AccountObject.reg).local

                    if ((date.date >= startDate.date) && (date.date <= endDate.date)) {
                        container.textView.setBackgroundResource(R.color.appYellow)
                    }
                }

            }
        }

        find<CalendarView>(R.id.report_custom_date_selection).monthHeaderBinder = object : MonthHeaderFooterBinder<ReportCustomDateHeaderViewContainer> {
            override fun create(view: View): ReportCustomDateHeaderViewContainer = ReportCustomDateHeaderViewContainer(
                view,
                {
                    // The five callbacks, in order, go to the next month, the previous month, the
                    // month passed in, the year picker and the month picker.
                    find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.plusMonths(1))
                    find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                },
                {
                    find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.minusMonths(1))
                    find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                },
                {
                    find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it)
                    find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                },
                {
                    // The year picker is limited to five years either side of the current year,
                    // the same span the calendar is set up with below.
                    var calendar = DateTime.now().toOffset(AccountObject.reg).yearInt
                    var yearPicker = Intent(this@ReportSalesWeekPicker, SelectYearActivity::class.java)
                    yearPicker.putExtra("min_year", (calendar - 5))
                    yearPicker.putExtra("max_year", (calendar + 5))

                    startActivityForResult(yearPicker, SELECT_YEAR_PAGE)
                },
                {
                    var monthPicker = Intent(this@ReportSalesWeekPicker, SelectMonthActivity::class.java)
                    startActivityForResult(monthPicker, SELECT_MONTH_PAGE)
                }
            )
            override fun bind(container: ReportCustomDateHeaderViewContainer, month: CalendarMonth) {
                container.month = month.yearMonth
                container.yearText.text = month.year.toString()
                container.monthText.text = titleFormatter.format(month.yearMonth)
                // Kept so a picked month or year can be applied to the month last shown in a
                // header.
                calendarCurrentYear = month.yearMonth
            }
        }

        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusYears(5)
        val lastMonth = currentMonth.plusYears(5)
        // Rows start on the locale's first day, but the selected window is an ISO week starting
        // Monday, so on Sunday-first locales one highlighted week spans two rows.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        find<CalendarView>(R.id.report_custom_date_selection).setup(firstMonth, lastMonth, firstDayOfWeek)
        find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(currentMonth)
    }

    private fun selectDate(date: CalendarDay) {
        selectedDate = date.date
        // The ISO week start and end come from this date, and toOffsetUnadjusted keeps their
        // wall-clock fields while attaching the reg offset.
        val new_date = DateTime.createAdjusted(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)

        startDate = new_date.startOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).local
        endDate = new_date.endOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).local

        // Rebinds all visible days so the new window is highlighted.
        find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
    }

    private fun confirmDate() {
        // If no day was tapped, the window is the shop's current ISO week.
        if (selectedDate == null) {
            startDate = DateTimeHelper.now().startOfIsoWeek
            endDate = DateTimeHelper.now().endOfIsoWeek
        }
        // Reuses the launching intent, so any extras it already carried go back with the result.
        var intent = intent

        // The local bounds are read as times in the reg offset and converted to UTC before
        // formatting.
        intent.putExtra("start_date", startDate.toOffsetUnadjusted(AccountObject.reg).utc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDate.toOffsetUnadjusted(AccountObject.reg).utc.toString(DateFormat.DEFAULT_FORMAT))

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun layoutId(): Int = R.layout.activity_report_sales_week_picker

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The month arrives as an int extra that defaults to 0; withMonth accepts only 1 through
        // 12.
        if (requestCode == SELECT_MONTH_PAGE && resultCode == RESULT_OK) {
            val result = data?.getIntExtra("result", 0)

            if (data != null) {
                find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withMonth(result!!))
                find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
            }

        } else if (requestCode == SELECT_YEAR_PAGE && resultCode == RESULT_OK) {
            val result = data?.getStringExtra("result")

            if (data != null) {
                // The year arrives as a string; if it is missing the fallback year is used, and
                // toInt throws on non-numeric text.
                find<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withYear(result?.toInt() ?: 2020))
                find<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
            }
        }
    }
}
