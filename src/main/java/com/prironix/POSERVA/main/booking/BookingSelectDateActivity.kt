/*
 * Lets the user pick one booking day on a paged, horizontal month calendar and returns that day's
 * start and end as UTC strings to the caller. Intent extras set the first selected date and the
 * year range passed to the year picker. Tapping a day stores it in startDate and rebinds the
 * calendar so the highlight moves. The month scroll listener keeps calendarCurrentYear and the
 * header texts matched to the visible month, and the arrows and both pickers scroll relative to
 * that value.
 */
package com.prironix.POSERVA.main.booking

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout.HORIZONTAL
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.calendar.SelectMonthActivity
import com.prironix.POSERVA.main.calendar.SelectYearActivity
import com.prironix.POSERVA.main.report.ui.cells.ReportCustomDateViewContainer
import com.prironix.POSERVA.utilities.AccountObject
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.yearMonth
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import kotlinx.android.synthetic.main.activity_booking_select_date.*
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

class BookingSelectDateActivity : BaseActivity() {
    /**
     * The selected day as a UTC instant: now by default, then the "start_date" extra if given,
     * then each tapped day.
     */
    var startDate = DateTime.now()
    /**
     * Holds a YearMonth, the month currently shown, not a year; the scroll listener and day taps
     * update it.
     */
    var calendarCurrentYear = LocalDate.now().yearMonth
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    val SELECT_YEAR_PAGE = 99
    val SELECT_MONTH_PAGE = 100
    /**
     * Only passed on to the year picker; the calendar's own range is five years either side of the
     * current month.
     */
    var maxYear = 2021
    var minYear = 2020

    override fun layoutId(): Int {
        return R.layout.activity_booking_select_date
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Must run before setupCalendarView so the first bind already highlights the passed date.
        getIntentData()

        setupCalendarView()

        booking_calendar_confirm.setOnClickListener {
            confirmDate()
        }

        calendar_last_month.setOnClickListener {
            // Steps from the visible month, for example March 2021 to February 2021; the scroll
            // listener then stores the new month.
            booking_calendar_view.scrollToMonth(calendarCurrentYear.minusMonths(1))
        }

        calendar_next_month.setOnClickListener {
            booking_calendar_view.scrollToMonth(calendarCurrentYear.plusMonths(1))
        }
        calendar_year_text.setOnClickListener {
            val newintent = Intent(this, SelectYearActivity::class.java)
            newintent.putExtra("min_year", minYear)
            newintent.putExtra("max_year", maxYear)
            startActivityForResult(newintent, SELECT_YEAR_PAGE)
        }

        calendar_month_text.setOnClickListener {
            val newintent = Intent(this, SelectMonthActivity::class.java)
            startActivityForResult(newintent, SELECT_MONTH_PAGE)
        }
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

    private fun getIntentData() {
        val date = intent.getStringExtra("start_date")
        maxYear = intent.getIntExtra("max_year", 2021)
        minYear = intent.getIntExtra("min_year", 2020)

        if (date != null && date.isNotEmpty()) {
            startDate = DateTime.fromString(date).utc
        }


    }

    private fun setupCalendarView() {
        booking_calendar_view.dayBinder =
            object : DayBinder<ReportCustomDateViewContainer> {
                // Called only when a new container is needed.
                override fun create(view: View): ReportCustomDateViewContainer {
                    // The tap callback records the tapped day's month before selecting it, so the
                    // arrows then step from that month.
                    return ReportCustomDateViewContainer(view) {
                        calendarCurrentYear = it.date.yearMonth
                        selectDate(it)
                    }
                }

                // Called every time we need to reuse a container.
                override fun bind(container: ReportCustomDateViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textView
                    textView.text = day.date.dayOfMonth.toString()

                    // Only days of the displayed month get today or selected styling; leading and
                    // trailing days are grey.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        container.textView.setTextColor(Color.BLACK)

                        // Containers are reused, so the old background is cleared first or a
                        // recycled cell would keep a stale highlight.
                        container.textView.background = null

                        // Compares only day-of-month and month value against the device's current
                        // date.
                        if (day.date.dayOfMonth == LocalDate.now().dayOfMonth && day.date.monthValue == LocalDate.now().monthValue) {
                            container.textView.setTextColor(Color.BLACK)
                            container.textView.setBackgroundResource(R.drawable.calendar_today_date_bg)
                        }

                        // Moves the stored UTC instant into the AccountObject.reg offset so the
                        // compared fields are that offset's calendar day.
                        val selectedDate = startDate.toOffset(AccountObject.reg)
                        // Matches on day, month and year, so only the selected date is
                        // highlighted. It is checked after the today check, so a selected date that is
                        // also today shows the selected style.
                        if (day.date.dayOfMonth == selectedDate.dayOfMonth && day.date.monthValue == selectedDate.month1 && day.date.year == selectedDate.yearInt) {
                            container.textView.setTextColor(Color.WHITE)
                            container.textView.setBackgroundResource(R.drawable.calendar_selected_date_bg)
                        }
                    } else {
                        container.textView.setTextColor(Color.GRAY)
                    }
                }
            }
        // Fires on each page change and stores the month and the year and month header texts.
        booking_calendar_view.monthScrollListener = {
            calendarCurrentYear = it.yearMonth
            calendar_year_text.text =
                it.yearMonth.year.toString()
            calendar_month_text.text =
                 monthTitleFormatter.format(it.yearMonth)
        }

        // Every month shows leading days of the previous month, trailing days fill only the last
        // row, pages move horizontally, and at most six rows are drawn.
        booking_calendar_view.inDateStyle = InDateStyle.ALL_MONTHS
        booking_calendar_view.outDateStyle = OutDateStyle.END_OF_ROW
        booking_calendar_view.scrollMode = ScrollMode.PAGED
        booking_calendar_view.orientation = HORIZONTAL
        booking_calendar_view.maxRowCount = 6
        booking_calendar_view.hasBoundaries = true


        // The range spans 121 months, five years before and after today's month, with the week
        // start taken from the device locale.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusYears(5)
        val endMonth = currentMonth.plusYears(5)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        booking_calendar_view.setup(startMonth, endMonth, firstDayOfWeek)
        // Always opens on the current month, even when startDate falls in another month.
        booking_calendar_view.scrollToMonth(currentMonth)
    }

    fun selectDate(date: CalendarDay) {
        // Builds midnight of the tapped date and keeps those clock fields while applying the reg
        // offset, then stores UTC. With +07:00, tapping the 5th gives 00:00+07 on the 5th, which
        // is 17:00 UTC on the 4th. bind converts it back to the 5th.
        startDate =
            DateTime.createAdjusted(
                date.date.year,
                date.date.monthValue,
                date.date.dayOfMonth
            )
            .toOffsetUnadjusted(
                AccountObject.reg
            ).utc

        // Rebinds every cell so the old highlight is cleared and the new one is drawn.
        booking_calendar_view.notifyCalendarChanged()
    }

    private fun confirmDate() {
        // Reuses the launching intent as the result, so the caller's extras come back too.
        // "start_date" is overwritten. The day runs in the offset of AccountObject.reg, held in UTC.
        val intent = this.intent
        // The selected calendar day as wall-clock time in the reg offset.
        val day = startDate.toOffset(AccountObject.reg).local
        // Takes the start and end of that day in the reg offset as UTC. With +07:00 and the 5th,
        // start is 17:00 UTC on the 4th and end is just before 17:00 UTC on the 5th.
        intent.putExtra("start_date", day.startOfDay.toOffsetUnadjusted(AccountObject.reg).utc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", day.endOfDay.toOffsetUnadjusted(AccountObject.reg).utc.toString(DateFormat.DEFAULT_FORMAT))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_MONTH_PAGE && resultCode == RESULT_OK && data != null) {
            val result = data.getIntExtra("result", 0)
            // Keeps the visible month's year and replaces only its month number.
            booking_calendar_view.scrollToMonth(calendarCurrentYear.withMonth(result))


        } else if (requestCode == SELECT_YEAR_PAGE && resultCode == RESULT_OK && data != null) {
            var result = data.getStringExtra("result")
            // A missing year falls back to "2020"; the visible month's month number is kept and
            // only the year changes.
            if (result == null) result = "2020"
            booking_calendar_view.scrollToMonth(calendarCurrentYear.withYear(result.toInt()))

        }
    }


}
