/*
 * Lets the user pick one day for a sales report and returns it as a start and end instant. The day
 * binder calls selectDate, which stores the day and works out startDate and endDate. confirmDate
 * writes both into the launching intent as strings and finishes the activity with RESULT_OK. The
 * header binder opens month and year selection screens. Their results come back to
 * onActivityResult and scroll the calendar relative to calendarCurrentYear, which both binders
 * keep up to date.
 */
package com.prironix.POSERVA.main.report.ui.sales.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.utils.yearMonth
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

class ReportSalesDayPicker : BaseActivity() {
    /**
     * Stays null until a day is tapped. confirmDate treats null as a request for today.
     */
    var selectedDate: LocalDate? = null
    /**
     * Gives the full month name for the header, in the default locale.
     */
    internal val titleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Starts at now, so before any tap the binder highlights today's date.
     */
    var startDate: DateTime = DateTime.now()
    var endDate: DateTime = DateTime.now()

    /**
     * Request codes passed to startActivityForResult by the header binder and checked in
     * onActivityResult.
     */
    val SELECT_YEAR_PAGE: Int = 99
    val SELECT_MONTH_PAGE: Int = 100

    /**
     * Holds a YearMonth, not a year. The header bind and day taps write it.
     */
    var calendarCurrentYear = LocalDate.now().yearMonth

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupCalendarView()

        findViewById<Button>(R.id.report_custom_date_confirm).setOnClickListener {
            confirmDate()
        }
    }

    private fun setupCalendarView() {
        findViewById<CalendarView>(R.id.report_custom_date_selection).dayBinder = ReportSalesDayBinder(this)
        findViewById<CalendarView>(R.id.report_custom_date_selection).monthHeaderBinder = ReportSalesMonthHeaderBinder(this)
        findViewById<CalendarView>(R.id.report_custom_date_selection).inDateStyle = InDateStyle.ALL_MONTHS
        findViewById<CalendarView>(R.id.report_custom_date_selection).outDateStyle = OutDateStyle.END_OF_ROW
        findViewById<CalendarView>(R.id.report_custom_date_selection).scrollMode = ScrollMode.PAGED
        findViewById<CalendarView>(R.id.report_custom_date_selection).orientation = RecyclerView.HORIZONTAL
        // Six rows fit any month once in-dates and out-dates pad the first and last weeks.
        findViewById<CalendarView>(R.id.report_custom_date_selection).maxRowCount = 6
        findViewById<CalendarView>(R.id.report_custom_date_selection).hasBoundaries = true

        val currentMonth = YearMonth.now()
        // The range spans five years either side of the current month, the same span the header's
        // year picker offers.
        val startMonth = currentMonth.minusYears(5)
        val endMonth = currentMonth.plusYears(5)
        // The week starts on the day that the device locale uses.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        findViewById<CalendarView>(R.id.report_custom_date_selection).setup(startMonth, endMonth, firstDayOfWeek)
        findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(currentMonth)
    }

    internal fun selectDate(day: CalendarDay) {
        selectedDate = day.date
        // Rebuilds the tapped day as a klock DateTime so the start and end of that day can be
        // computed.
        val date = DateTime.createAdjusted(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)
        // toOffsetUnadjusted keeps the wall-clock time and attaches the account offset, and utc
        // then converts it. With a +07:00 offset, 00:00 local becomes 17:00 UTC on the previous
        // day.
        startDate = date.startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        endDate = date.endOfDay.toOffsetUnadjusted(AccountObject.reg).utc

        // The redraw makes the day binder move the highlight to the new selection.
        findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
    }

    /**
     * Reuses the launching intent, so any extras the caller passed come back along with the dates.
     * If no day was tapped, the window covers today's full day in the account's offset.
     */
    private fun confirmDate() {
        if (selectedDate == null) {
            val today = DateTimeHelper.today()
            startDate = today[0]
            endDate = today[1]
        }
        val dataIntent = intent
        // Both bounds are written with DateFormat.DEFAULT_FORMAT, so the receiver has to parse
        // that format.
        dataIntent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
        dataIntent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
        setResult(Activity.RESULT_OK, dataIntent)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_MONTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The month number replaces the month of the last recorded YearMonth and keeps its
            // year.
            val selectedMonth = data.getIntExtra("result", 0)
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withMonth(selectedMonth))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()

        } else if (requestCode == SELECT_YEAR_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedYearStr = data.getStringExtra("result")
            val selectedYear = selectedYearStr?.toInt() ?: 2020
            // Only the year changes. The month of the last recorded YearMonth is kept.
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withYear(selectedYear))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_report_sales_day_picker
    }

    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }
}
