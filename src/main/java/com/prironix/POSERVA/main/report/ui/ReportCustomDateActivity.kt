/*
 * Lets the user pick a start day and an end day on a calendar and hands both back to the launching
 * screen as an activity result. The field selectingBut records which of the two buttons is active.
 * Tapping a day while start is active stores the start and moves the selection to end. Tapping a
 * day while end is active stores the end and finishes at once. After each change, updateButton
 * refreshes the labels, the button colours and the calendar cells. The month header scrolls the
 * calendar, and the year and month pickers report back through onActivityResult, which uses the
 * month last bound in the header.
 */
package com.prironix.POSERVA.main.report.ui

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

class ReportCustomDateActivity : BaseActivity() {
    /**
     * Decides which date the next tapped day sets and which date the cells highlight; it is
     * compared by reference with the buttons found by id, and it must be set before the calendar
     * first binds.
     */
    lateinit var selectingBut: Button
    /**
     * Both dates are held as UTC instants and are shifted into the AccountObject.reg offset
     * whenever they are shown or compared; until a day is picked, both are the current time.
     */
    var startDate = DateTime.now()
    var endDate = DateTime.now()
    private val titleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Holds the YearMonth of the header bound most recently, and serves as the base that the month
     * and year pickers change.
     */
    var calendarCurrentYear = LocalDate.now().yearMonth
    /**
     * Request codes that onActivityResult matches to tell the year picker's answer from the month
     * picker's.
     */
    val SELECT_YEAR_PAGE = 99
    val SELECT_MONTH_PAGE = 100

    /**
     * A tap on a day sets the start, or the end if end is the active button; after both taps the
     * screen closes, so a full range takes two taps.
     */
    private fun selectDate(day: CalendarDay) {
        if(selectingBut == findViewById<Button>(R.id.report_custom_date_end)) {
            // The chosen day's 23:59:59.999 is read as wall-clock time in the reg offset and
            // converted to UTC; with an offset of +08:00 it becomes 15:59:59.999 UTC on the same
            // day.
            endDate = DateTime.createAdjusted(day.date.year, day.date.monthValue, day.date.dayOfMonth).endOfDay.toOffsetUnadjusted(AccountObject.reg).utc

            confirmDate()
        }
        else {
            selectingBut = findViewById<Button>(R.id.report_custom_date_end)
            // The chosen day's midnight in the reg offset is converted to UTC; with +08:00 it
            // becomes 16:00 UTC on the previous day, so the label still shows the picked day.
            startDate = DateTime.createAdjusted(day.date.year, day.date.monthValue, day.date.dayOfMonth).toOffsetUnadjusted(AccountObject.reg).utc
        }

        updateButton()
    }

    private fun updateButton() {
        // The labels shift the stored UTC instants back into the reg offset, which undoes the
        // conversion done in selectDate.
        findViewById<Button>(R.id.report_custom_date_start).text = "Start(%s)".format(startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy"))
        findViewById<Button>(R.id.report_custom_date_end).text = "End(%s)".format(endDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy"))

        // The active button gets the selected-row colour and the other gets orange; the comparison
        // is by view reference.
        findViewById<Button>(R.id.report_custom_date_end).setBackgroundResource(if(selectingBut == findViewById<Button>(R.id.report_custom_date_end)) R.color.recycler_view_cell_row_selected_color else R.color.appOrange)
        findViewById<Button>(R.id.report_custom_date_start).setBackgroundResource(if(selectingBut == findViewById<Button>(R.id.report_custom_date_start)) R.color.recycler_view_cell_row_selected_color else R.color.appOrange)

        // Rebinds the visible cells so the yellow highlight follows the button that is now active.
        findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
    }

    private fun confirmDate() {
        // The result reuses the intent that started this screen, so any extras it already carried
        // go back with the dates.
        val result = intent
        // Both instants are written as UTC strings in DateFormat.DEFAULT_FORMAT, while date_string
        // carries the label formatted in the reg offset.
        result.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
        result.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))
        result.putExtra("date_string", "Custom Range (%s, %s)".format(startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy"), endDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy")))
        setResult(RESULT_OK, result)
        finish()
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Set first so that the day binder, which reads selectingBut, finds it initialised when
        // setupCalendarView binds the first cells.
        selectingBut = findViewById<Button>(R.id.report_custom_date_start)

        findViewById<Button>(R.id.report_custom_date_start).setOnClickListener {
            selectingBut = findViewById<Button>(R.id.report_custom_date_start)
            updateButton()
        }

        findViewById<Button>(R.id.report_custom_date_end).setOnClickListener {
            selectingBut = findViewById<Button>(R.id.report_custom_date_end)
            updateButton()
        }

        // Confirm returns the dates exactly as they stand, and both are still the current time if
        // no day was tapped.
        findViewById<Button>(R.id.report_custom_date_confirm).setOnClickListener {
            confirmDate()
        }

        setupCalendarView()
        updateButton()
    }

    private fun setupCalendarView() {
        findViewById<CalendarView>(R.id.report_custom_date_selection).run {
            dayBinder = object : DayBinder<ReportCustomDateViewContainer> {
                override fun create(view: View): ReportCustomDateViewContainer {
                    // Each cell's tap callback receives its CalendarDay and passes it to
                    // selectDate.
                    return ReportCustomDateViewContainer(
                        view
                    ) { selectDate(it) }
                }

                override fun bind(container: ReportCustomDateViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textView
                    textView.text = day.date.dayOfMonth.toString()

                    if (day.date.dayOfMonth == 1) {
                    }

                    // Only days of the shown month are styled; padding days from the next or
                    // previous month are just greyed. Cells are recycled, so the colour and
                    // background are reset before any highlight is applied.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        container.textView.setTextColor(Color.BLACK)
                        container.textView.background = null

                        // Only the day number is compared, so if today is the 14th, the 14th is
                        // marked orange in every month shown.
                        if (day.date.dayOfMonth == LocalDate.now().dayOfMonth) {
                            container.textView.setBackgroundResource(R.color.appOrange)
                        }
                        // Only the active button's date is highlighted. month1 is one-based, which
                        // matches monthValue from threeten.
                        if(selectingBut == this@ReportCustomDateActivity.findViewById<Button>(R.id.report_custom_date_start)) {
                            val startTime = startDate.toOffset(AccountObject.reg)
                            if(day.date.dayOfMonth == startTime.dayOfMonth && day.date.monthValue == startTime.month1 && day.date.year == startTime.yearInt)
                            {
                                container.textView.setTextColor(Color.WHITE)
                                container.textView.setBackgroundResource(R.color.appYellow)
                            }
                        }
                        else {
                            val endTime = endDate.toOffset(AccountObject.reg)
                            if(day.date.dayOfMonth == endTime.dayOfMonth && day.date.monthValue == endTime.month1 && day.date.year == endTime.yearInt)
                            {
                                container.textView.setTextColor(Color.WHITE)
                                container.textView.setBackgroundResource(R.color.appYellow)
                            }
                        }
                    } else {
                        container.textView.setTextColor(Color.GRAY)
                    }
                }
            }

            monthHeaderBinder = object :
                MonthHeaderFooterBinder<ReportCustomDateHeaderViewContainer> {
                // The first three callbacks receive a YearMonth and scroll to the month after it,
                // the month before it, or that month itself; the last two open the year and month
                // pickers.
                override fun create(view: View) = ReportCustomDateHeaderViewContainer(view, {
                    findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.plusMonths(1))
                    findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                }, {
                    findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it.minusMonths(1))
                    findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                }, {
                    findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(it)
                    findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
                }, View.OnClickListener {
                    // The year picker offers five years on either side of the current year in the
                    // reg offset, which matches the calendar's range set below.
                    val year = DateTime.now().toOffset(AccountObject.reg).yearInt

                    val intent = Intent(this@ReportCustomDateActivity, SelectYearActivity::class.java)
                    intent.putExtra("min_year", year - 5)
                    intent.putExtra("max_year", year + 5)

                    startActivityForResult(intent, SELECT_YEAR_PAGE)
                }, View.OnClickListener {
                    val intent = Intent(this@ReportCustomDateActivity, SelectMonthActivity::class.java)
                    startActivityForResult(intent, SELECT_MONTH_PAGE)
                })

                override fun bind(
                    container: ReportCustomDateHeaderViewContainer,
                    month: CalendarMonth
                ) {
                    container.month = month.yearMonth
                    container.yearText.text = "${month.year}"
                    container.monthText.text = titleFormatter.format(month.yearMonth)
                    // The calendar can bind headers for neighbouring months as well, so this holds
                    // whichever header was bound last.
                    calendarCurrentYear = month.yearMonth
                }
            }
            // The calendar covers five years before and after the current month, and it opens on
            // the current month.
            val currentMonth = YearMonth.now()
            val startMonth = currentMonth.minusYears(5)
            val endMonth = currentMonth.plusYears(5)
            // The first day of the week comes from the device locale, for example Sunday for US
            // English and Monday for most of Europe.
            val daysOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            setup(startMonth, endMonth, daysOfWeek)
            scrollToMonth(currentMonth)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The month and year pickers answer with "result": the month number (1 to 12) or the year
        // as a String; the calendar moves to it from the month last bound in the header.
        if (requestCode == SELECT_MONTH_PAGE && resultCode == RESULT_OK && data != null) {
            // withMonth keeps the year; if the last bound header was March of some year and the
            // picker returns 7, the calendar moves to July of that year.
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withMonth(data.getIntExtra("result", 0)))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
        } else if (requestCode == SELECT_YEAR_PAGE && resultCode == RESULT_OK && data != null) {
            // withYear keeps the month of the last bound header and changes only its year.
            findViewById<CalendarView>(R.id.report_custom_date_selection).scrollToMonth(calendarCurrentYear.withYear(data.getStringExtra("result")?.toInt() ?: 2020))
            findViewById<CalendarView>(R.id.report_custom_date_selection).notifyCalendarChanged()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_report_custom_date
    }

    /**
     * The remaining lifecycle overrides have empty bodies, so nothing runs at those points.
     */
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
