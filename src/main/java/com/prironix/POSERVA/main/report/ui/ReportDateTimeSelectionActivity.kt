/*
 * Lets the user pick a report date range from fixed presets or from a custom screen, and hands the
 * chosen range back to the screen that started it. On load, setupSelectedDate parses the
 * start_date and end_date extras of the launching intent. It walks the presets in a fixed order
 * and paints the first button whose DateTimeHelper range has the same UTC start and end dates, or
 * the custom button when none match. Each preset button's handler recomputes its range, writes
 * start_date, end_date and a readable date_string into that same intent, returns it with RESULT_OK
 * and finishes. The custom button instead opens ReportCustomDateActivity and, when that screen
 * returns RESULT_OK with data, passes its intent straight through as this screen's result.
 */
package com.prironix.POSERVA.main.report.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

/**
 * Callers start this activity for a result. On a preset they read start_date and end_date as UTC
 * strings in DateFormat.DEFAULT_FORMAT, plus date_string as a display label. On the custom path
 * they receive whatever extras ReportCustomDateActivity put in its own result.
 */
class ReportDateTimeSelectionActivity : BaseActivity() {

    /**
     * Request code for the custom-range screen; onActivityResult acts only on results carrying
     * this same value, so changing it here changes both ends of the exchange.
     */
    val CUSTOM_DATE_TIME_PAGE = 2

    /**
     * Highlighting runs before the click listeners are attached; both only look up views in the
     * layout, so neither step depends on the other having run.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupSelectedDate()
        setupEvents()
    }

    /**
     * No work in this or the other empty lifecycle hooks; the highlight and the listeners are set
     * up in viewDidLoad.
     */
    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    /**
     * Layout that must contain every report_date_selection_* button id looked up below; each
     * findViewById result is used directly, with no null check.
     */
    override fun layoutId(): Int {
        return R.layout.activity_report_date_time_selection
    }

    override fun deinit() {

    }

    /**
     * Wires each of the fifteen buttons to its handler. Fourteen handlers compute a range and
     * finish at once; only the custom button opens another screen. The last_3_months button maps
     * to last3MonthsPressed, which uses DateTimeHelper.lastDays90.
     */
    private fun setupEvents() {
        findViewById<Button>(R.id.report_date_selection_today).setOnClickListener { todayPressed() }
        findViewById<Button>(R.id.report_date_selection_yesterday).setOnClickListener { yesterdayPressed() }
        findViewById<Button>(R.id.report_date_selection_this_week).setOnClickListener { thisWeekPressed() }
        findViewById<Button>(R.id.report_date_selection_last_week).setOnClickListener { lastWeekPressed() }
        findViewById<Button>(R.id.report_date_selection_last_7_days).setOnClickListener { last7DaysPressed() }
        findViewById<Button>(R.id.report_date_selection_this_month).setOnClickListener { thisMonthPressed() }
        findViewById<Button>(R.id.report_date_selection_last_month).setOnClickListener { lastMonthPressed() }
        findViewById<Button>(R.id.report_date_selection_last_30_days).setOnClickListener { last30DaysPressed() }
        findViewById<Button>(R.id.report_date_selection_this_quarter).setOnClickListener { thisQuarterPressed() }
        findViewById<Button>(R.id.report_date_selection_last_quarter).setOnClickListener { lastQuarterPressed() }
        findViewById<Button>(R.id.report_date_selection_last_3_months).setOnClickListener { last3MonthsPressed() }
        findViewById<Button>(R.id.report_date_selection_this_year).setOnClickListener { thisYearPressed() }
        findViewById<Button>(R.id.report_date_selection_last_year).setOnClickListener { lastYearPressed() }
        findViewById<Button>(R.id.report_date_selection_last_365_days).setOnClickListener { last365DaysPressed() }
        findViewById<Button>(R.id.report_date_selection_custom).setOnClickListener { customPressed() }
    }

    // Highlights the preset whose range matches the passed dates, otherwise the custom button
    private fun setupSelectedDate() {
        // fromString yields a DateTimeTz, and the .utc calls below turn each one into a UTC
        // DateTime before comparison. A missing extra is replaced with an empty string rather than
        // passed as null, since fromString takes a non-null String.
        val startDateTimeUtc = DateTime.fromString(intent.getStringExtra("start_date") ?: "")
        val endDateTimeUtc = DateTime.fromString(intent.getStringExtra("end_date") ?: "")

        // Checks run in this fixed order and stop at the first match, so at most one preset button
        // is painted per load. If two presets happen to produce the same start and end dates, only
        // the earlier one in this list is highlighted.
        if (setupToday(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupYesterday(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupThisWeek(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastWeek(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastDays7(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupThisMonth(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastMonth(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastDays30(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupThisQuarter(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastQuarter(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastDays90(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupThisYear(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastYear(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        if (setupLastDays365(startDateTimeUtc.utc, endDateTimeUtc.utc))
            return
        // Reached only when none of the fourteen preset checks matched, including when the passed
        // range has a preset's start date but a different end date.
        setupCustom()
    }

    /**
     * Every setup* check has this shape: take the preset's two-element array (index 0 start, index
     * 1 end), compare calendar dates only, paint the matching button appYellow and return true.
     * Because only .date is compared, a stored start at 00:00 and one at 12:00 on the same UTC day
     * match equally.
     */
    private fun setupToday(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        // The preset range is recomputed at check time, not stored, so a range saved on an earlier
        // day no longer matches Today and falls through to later presets or to custom.
        val datePair: Array<DateTime> = DateTimeHelper.today()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_today).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupYesterday(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.yesterday()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_yesterday).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupThisWeek(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.thisWeek()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_this_week).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastWeek(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastWeek()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_week).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastDays7(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays7()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_7_days).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupThisMonth(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.thisMonth()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_this_month).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastMonth(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastMonth()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_month).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastDays30(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays30()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_30_days).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupThisQuarter(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.thisQuarter()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_this_quarter).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastQuarter(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastQuarter()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_quarter).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    /**
     * Matches against DateTimeHelper.lastDays90 but paints the last_3_months button, the same
     * pairing last3MonthsPressed uses when returning that range.
     */
    private fun setupLastDays90(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays90()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_3_months).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupThisYear(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.thisYear()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_this_year).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastYear(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastYear()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_year).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    private fun setupLastDays365(startDateTimeUtc: DateTime, endDateTimeUtc: DateTime): Boolean {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays365()
        if (startDateTimeUtc.date == datePair[0].date && endDateTimeUtc.date == datePair[1].date) {
            findViewById<Button>(R.id.report_date_selection_last_365_days).setBackgroundResource(R.color.appYellow)
            return true
        }
        return false
    }

    /**
     * Painted as the fallback, so one button is always highlighted once setupSelectedDate
     * completes, even for a range chosen earlier on the custom screen.
     */
    private fun setupCustom() {
        findViewById<Button>(R.id.report_date_selection_custom).setBackgroundResource(R.color.appYellow)
    }

    /**
     * Reuses the activity's own launching intent as the result, so any extras the caller passed in
     * come back too, with start_date and end_date overwritten by the new range. Both are written
     * in UTC using DateFormat.DEFAULT_FORMAT, a string setupSelectedDate reads back with
     * DateTime.fromString if the caller passes it in again.
     */
    private fun todayPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.today()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        // Today and Yesterday label only the start day, including the weekday name from the EEEE
        // pattern. The label uses the offset in AccountObject.reg while the stored dates stay UTC,
        // so near midnight they can name different days: a start of 22:00 UTC shown at an offset
        // of +03:00 reads as the following day.
        intent.putExtra("date_string", String.format(
                "Today (%s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy")
        ))
        // setResult comes before finish so that the caller's onActivityResult receives RESULT_OK
        // and this intent when this screen closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Same flow as todayPressed but with DateTimeHelper.yesterday; the label again shows only the
     * start day, with its weekday.
     */
    private fun yesterdayPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.yesterday()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Yesterday (%s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("EEEE, dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * From here on, each handler labels both ends of the range inside the preset's title, each end
     * converted to the AccountObject.reg offset and formatted dd-MMM-yyyy.
     */
    private fun thisWeekPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.thisWeek()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        println("before returned:" + startDateTimeUtc.toString() + ", before returned 2:" + endDateTimeUtc.toString())
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "This Week (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Week bounds come entirely from DateTimeHelper.lastWeek; this handler only serialises and
     * labels them, and setupLastWeek re-highlights this button when the same dates come back in.
     */
    private fun lastWeekPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastWeek()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last Week (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A rolling range from DateTimeHelper.lastDays7, unlike the calendar-week presets above;
     * because it moves every day, it stops matching on a later visit.
     */
    private fun last7DaysPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays7()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last 7 Days (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Month bounds are computed by DateTimeHelper.thisMonth at press time, so the returned end
     * date is whatever that helper chooses for the current month.
     */
    private fun thisMonthPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.thisMonth()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "This Month (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns DateTimeHelper.lastMonth; setupLastMonth compares against the same helper, so the
     * highlight stays in step with what is returned here.
     */
    private fun lastMonthPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastMonth()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last Month (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Rolling thirty-day range from DateTimeHelper.lastDays30; it is checked after the month
     * presets in setupSelectedDate, so a range that equals last month's dates highlights Last
     * Month instead.
     */
    private fun last30DaysPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays30()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last 30 Days (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Quarter bounds come entirely from DateTimeHelper.thisQuarter; this handler only serialises
     * them in UTC and labels them in the account offset.
     */
    private fun thisQuarterPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.thisQuarter()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "This Quarter (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns DateTimeHelper.lastQuarter with the same result shape as the other presets:
     * start_date, end_date and date_string on the launching intent.
     */
    private fun lastQuarterPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastQuarter()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last Quarter (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Uses DateTimeHelper.lastDays90 for the range labelled Last 3 Months; setupLastDays90 pairs
     * the same helper with this button, so a returned range highlights it again on the next visit.
     */
    private fun last3MonthsPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays90()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last 3 Months (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Year bounds come from DateTimeHelper.thisYear; as with every preset, the label may show a
     * different day than the stored UTC value when the account offset crosses midnight.
     */
    private fun thisYearPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.thisYear()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "This Year (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns DateTimeHelper.lastYear, matched later by setupLastYear on calendar dates only.
     */
    private fun lastYearPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastYear()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last Year (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Rolling range from DateTimeHelper.lastDays365; it is checked after This Year and Last Year,
     * so either of those wins if the dates coincide.
     */
    private fun last365DaysPressed() {
        val datePair: Array<DateTime> = DateTimeHelper.lastDays365()
        val startDateTimeUtc = datePair[0]
        val endDateTimeUtc = datePair[1]
        val intent: Intent = intent
        intent.putExtra("start_date", startDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDateTimeUtc.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("date_string", String.format(
                "Last 365 Days (%s, %s)",
                startDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy"),
                endDateTimeUtc.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Does not finish: this screen stays beneath ReportCustomDateActivity so onActivityResult can
     * relay the custom result under request code CUSTOM_DATE_TIME_PAGE.
     */
    private fun customPressed() {
        startActivityForResult(
                Intent(
                        this,
                        ReportCustomDateActivity::class.java
                ), CUSTOM_DATE_TIME_PAGE
        )
    }

    /**
     * Forwards the custom screen's intent unchanged as this screen's result, so the caller gets
     * whatever extras ReportCustomDateActivity set, not this activity's launching intent. A
     * cancelled custom screen, a null intent or another request code leaves this picker open for
     * another choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CUSTOM_DATE_TIME_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

}
