/*
 * Robolectric tests that drive the booking screens end to end: adding a booking, finding it by
 * day, editing it on the detail screen, deleting it and checking it in to a table. Each screen is
 * built from the intent its caller started, and its result code and data are handed back with
 * receiveResult, so a following step sees what the real hand-off would deliver. The add, pickDay,
 * listDay and edit helpers chain these hand-offs, and the screen field holds the booking screen
 * they all work on. Two tests wrap their steps in atShopMorning, which fixes the clock and the
 * shop's offset so that day and clock-time conversions give known numbers.
 */
package com.prironix.POSERVA.main.booking

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.main.booking.items.BookingItem
import com.prironix.POSERVA.main.calendar.SelectYearActivity
import com.prironix.POSERVA.main.calendar.items.YearItem
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.queue.QbmShop
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.mikepenz.fastadapter.FastAdapter
import com.soywiz.klock.DateFormat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.days
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone

/** Bookings added on the add screen, found by date on the booking screen, edited and checked in. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private lateinit var screen: BookingActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.booking_list)
    /**
     * Position 0 is skipped and every later adapter item is cast to BookingItem, so the list's
     * first item is never read as a booking. An empty day gives an empty list, and edit and the
     * check-in test add 1 to a name's index for the same reason.
     */
    private fun names() = (1 until list.adapter!!.itemCount).map { ((list.adapter as FastAdapter<*>).getItem(it) as BookingItem).data.customer_name }
    /**
     * Computed once when the test instance is made: klock's DateTime.now() is UTC, so this is UTC
     * midnight three days ahead.
     */
    private val inThreeDays = DateTime.now().startOfDay + 3.days

    @Before
    fun setUp() {
        QbmShop.open()
        screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
    }

    /** Fills the add screen as opened from the booking screen, optionally at a time (picked first) and on another day; returns it after confirm. */
    private fun add(name: String, phone: String = "2015550123", pax: String = "4", deposit: String = "", day: LocalDate? = null,
                    time: Pair<Int, Int>? = null, duration: Int = 0): AddBookingActivity {
        screen.findViewById<Button>(R.id.booking_add).performClick()
        // This consumes the started request; its intent is kept so the result can later be matched
        // to it.
        val started = shadowOf(screen).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddBookingActivity::class.java, started.intent).setup().get()
        if (time != null) {
            add.findViewById<View>(R.id.add_booking_time_text).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(time.first, time.second); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        }
        if (day != null) {
            add.findViewById<View>(R.id.add_booking_date_text).performClick()
            pickDay(add, day)
        }
        // This is a spinner index, not minutes: index 2 shows as "90 min" on the detail screen.
        add.findViewById<Spinner>(R.id.add_booking_duration_text).setSelection(duration)
        add.findViewById<EditText>(R.id.add_booking_name_text).setText(name)
        add.findViewById<EditText>(R.id.add_booking_phone_text).setText(phone)
        add.findViewById<EditText>(R.id.add_booking_pax_text).setText(pax)
        add.findViewById<android.widget.TextView>(R.id.add_booking_deposit_text).text = deposit
        add.findViewById<Button>(R.id.add_booking_confirm).performClick()
        // Only the add screen's result code is passed back, with an empty Intent, so the booking
        // screen must reload from storage rather than from result data. When validation refused
        // the booking, the screen is still open and this passes back whatever code it holds.
        shadowOf(screen).receiveResult(started.intent, shadowOf(add).resultCode, Intent())
        return add
    }

    /** The date screen as from opened it, with day tapped and confirmed; the result goes back to from. */
    private fun pickDay(from: Activity, day: LocalDate): BookingSelectDateActivity {
        val started = shadowOf(from).nextStartedActivityForResult
        // The step fails here if the click started any screen other than the date picker.
        assertEquals(BookingSelectDateActivity::class.java.name, started.intent.component!!.className)
        val pick = Robolectric.buildActivity(BookingSelectDateActivity::class.java, started.intent).setup().get()
        // selectDate is called directly with a day of the current month instead of tapping a
        // calendar cell.
        pick.selectDate(CalendarDay(day, DayOwner.THIS_MONTH)) // the day tapped
        pick.findViewById<Button>(R.id.booking_calendar_confirm).performClick()
        // The date screen's own result intent is forwarded, so the caller receives the day exactly
        // as the date screen packs it.
        shadowOf(from).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        return pick
    }

    /** Opens the date screen from the booking screen's menu and picks day there. */
    private fun listDay(day: LocalDate): BookingSelectDateActivity {
        // Pending main-looper work runs first, so the toolbar and its menu are set up before the
        // item is triggered.
        ShadowLooper.idleMainLooper()
        // performIdentifierAction returns false when no menu item has that id or nothing handles
        // it, which fails the step here.
        assertTrue(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.booking_select_date, 0))
        return pickDay(screen, day)
    }

    @Test
    fun bookingsAreFoundByDate() {
        add("Today")
        // The day is taken in UTC so that it agrees with the UTC dates the screens use here
        // outside atShopMorning; the deposit "20.00" should come back as 20.0.
        add("Later", deposit = "20.00", day = LocalDate.now(ZoneOffset.UTC).plusDays(3))
        // Only the booking for the current day is listed when the screen opens.
        assertEquals(listOf("Today"), names())

        listDay(LocalDate.now(ZoneOffset.UTC).plusDays(3))
        assertEquals(listOf("Later"), names())

        val later = BookingApi.getAllBookings().single { it.customer_name == "Later" }
        assertEquals(4, later.pax)
        assertEquals(20.0, later.deposit_balance, 0.001)
        // The deposit is stored as a separate ShopBookingTransaction row keyed by booking_id, and
        // findFirst()!! fails the test if no such row was written.
        val deposit = RealmManager.getRealm()!!.where(ShopBookingTransaction::class.java).equalTo("booking_id", later.id).findFirst()!!
        assertEquals("cash", deposit.latest_payment_type)
        assertEquals(20.0, deposit.amount, 0.001)
    }

    /** The booking screen of the +08:00 shop at 06:00 there on 14 Mar (still the 13th in UTC). */
    private fun atShopMorning(steps: () -> Unit) {
        // rawOffset is in milliseconds and leaves out daylight saving; a +08:00 shop gives
        // 28,800,000, which klock's TimezoneOffset takes as total milliseconds.
        AccountObject.reg = TimezoneOffset(TimeZone.getTimeZone(AccountObject.cShop().shop_timezone).rawOffset.toDouble())
        // 22:00 UTC on the 13th is 06:00 on the 14th at +08:00, so the shop's day and the UTC day
        // differ for the whole run.
        TestShop.at(DateTime(2026, 3, 13, 22, 0)) {
            // The screen is rebuilt inside the fixed clock, because the one built in setUp read
            // the real time.
            screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
            steps()
        }
    }

    @Test
    fun daysAreTheShopsDays() = atShopMorning {
        // Neither call passes a day, so "Today" must land on the shop's 14th and not on the UTC
        // 13th.
        add("Today", time = 8 to 20)
        add("Tomorrow", time = 8 to 20, day = LocalDate.of(2026, 3, 15))
        assertEquals(listOf("Today"), names())
        val pick = listDay(LocalDate.of(2026, 3, 15))
        assertEquals(listOf("Tomorrow"), names())
        // 08:20 on the 15th at +08:00 is stored as 00:20 UTC on the 15th; book_time is compared as
        // a unix instant.
        assertEquals(DateTime(2026, 3, 15, 0, 20), DateTime.fromUnix(BookingApi.getAllBookings().single { it.customer_name == "Tomorrow" }.book_time!!.time))

        pick.findViewById<View>(R.id.calendar_year_text).performClick()
        val years = Robolectric.buildActivity(SelectYearActivity::class.java, shadowOf(pick).nextStartedActivityForResult.intent).setup().get()
        val yearList = years.findViewById<RecyclerView>(R.id.select_year_list).adapter as FastAdapter<*>
        // The year picker starts at the shop's current year and offers the next one, giving
        // exactly two rows.
        assertEquals(listOf("2026", "2027"), (0 until yearList.itemCount).map { (yearList.getItem(it) as YearItem).data })
    }

    /** Selects the booking on the booking screen and opens its edit screen. */
    private fun edit(name: String): BookingDetailActivity {
        // The row is selected first, because the edit button acts on the selected booking.
        QbmShop.click(list, names().indexOf(name) + 1)
        // The button is looked up through the window's decor view and not through
        // screen.findViewById.
        screen.window.decorView.findViewById<View>(R.id.booking_edit).performClick()
        // The edit screen is built from the intent the booking screen started, so it carries the
        // selected booking's identity.
        return Robolectric.buildActivity(BookingDetailActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun detailEditsAreTheShopsTimes() = atShopMorning {
        // 00:30 on the shop's 14th is still 16:30 UTC on the 13th.
        add("Early", time = 0 to 30)
        add("Evening", time = 19 to 30)
        val early = edit("Early")
        early.findViewById<View>(R.id.edit_booking_time_text).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(20, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        early.findViewById<Button>(R.id.edit_booking_confirm).performClick()
        val evening = edit("Evening")
        evening.findViewById<View>(R.id.edit_booking_date_text).performClick()
        pickDay(evening, LocalDate.of(2026, 3, 15))
        // The edit screen shows the picked day as day-month-year with a short month name.
        assertEquals("15-Mar-2026", evening.findViewById<Button>(R.id.edit_booking_date_text).text.toString())
        evening.findViewById<Button>(R.id.edit_booking_confirm).performClick()
        // book_time holds epoch milliseconds and is read back as a UTC DateTime for comparison.
        fun saved(name: String) = DateTime.fromUnix(BookingApi.getAllBookings().single { it.customer_name == name }.book_time!!.time)
        assertEquals(DateTime(2026, 3, 14, 12, 0), saved("Early")) // 20:00 on the 14th there
        // The time of day is kept and only the date changes: 19:30 on the 15th at +08:00 is 11:30
        // UTC.
        assertEquals(DateTime(2026, 3, 15, 11, 30), saved("Evening")) // 19:30 on the 15th there
    }

    @Test
    fun detailKeepsTheDateOfBirth() {
        add("Gail")
        val detail = edit("Gail")
        detail.findViewById<Button>(R.id.edit_booking_dob_text).performClick()
        // The birth date is picked with the same date screen that booking days use.
        pickDay(detail, LocalDate.of(1990, 5, 17))
        detail.findViewById<Button>(R.id.edit_booking_confirm).performClick()
        // The birth date is stored as a year-month-day string, not as a timestamp.
        assertEquals("1990-05-17", BookingApi.getAllBookings().single().customer_dob)
    }

    @Test
    fun bookingWithoutNameOrValidPhoneIsRefused() {
        val noName = add("")
        // A refused booking leaves the add screen open; the error is set on the field that failed.
        assertFalse(noName.isFinishing)
        assertEquals("Please enter customer name", noName.findViewById<EditText>(R.id.add_booking_name_text).error.toString())
        // A two-digit phone number is refused even when a name is given.
        val badPhone = add("Dan", phone = "12")
        assertFalse(badPhone.isFinishing)
        assertEquals("Please enter valid phone number", badPhone.findViewById<EditText>(R.id.add_booking_phone_text).error.toString())
        // Neither refused attempt wrote a booking.
        assertEquals(0, BookingApi.getAllBookings().size)
    }

    @Test
    fun detailChangesDateAndDeletes() {
        add("Erin", duration = 2)
        val booking = BookingApi.getAllBookings().single()
        // The detail screen is opened straight from a booking_id extra, without going through the
        // list.
        val detail = Robolectric.buildActivity(BookingDetailActivity::class.java,
                Intent(screen, BookingDetailActivity::class.java).putExtra("booking_id", booking.id)).setup().get()
        assertEquals("90 min", detail.findViewById<Spinner>(R.id.edit_booking_duration_text).selectedItem.toString())
        detail.findViewById<Button>(R.id.edit_booking_date_text).performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        // Instead of running the date screen, its result is faked: a start_date string in klock's
        // default format, taken from inThreeDays.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("start_date", inThreeDays.toString(DateFormat.DEFAULT_FORMAT)))
        detail.findViewById<Button>(R.id.edit_booking_confirm).performClick()
        assertTrue(detail.isFinishing)
        // Only the calendar date is compared, so the time of day kept from the original booking
        // does not matter.
        assertEquals(inThreeDays.format("yyyy-MM-dd"), DateTime.fromUnix(BookingApi.getBookingWith(booking.id).book_time!!.time).format("yyyy-MM-dd"))

        ShadowLooper.idleMainLooper()
        // A fresh detail screen is built from the first one's intent, so it opens the same
        // booking_id.
        val again = Robolectric.buildActivity(BookingDetailActivity::class.java, detail.intent).setup().get()
        ShadowLooper.idleMainLooper()
        // Delete is reached through the toolbar menu, and the booking is then gone from storage.
        assertTrue(again.findViewById<Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.booking_delete, 0))
        assertEquals(0, BookingApi.getAllBookings().size)
    }

    @Test
    fun checkInSeatsTheBookingAndOpensTheTableOrder() {
        add("Finn")
        val booking = BookingApi.getAllBookings().single()
        // Position 1 is the first booking, because position 0 is never a booking.
        QbmShop.click(list, 1)
        screen.window.decorView.findViewById<View>(R.id.booking_seat).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectTableActivity::class.java.name, pick.intent.component!!.className)
        val tables = Robolectric.buildActivity(SelectTableActivity::class.java, pick.intent).setup().get()
        // The first table of the table picker is taken; that is expected to be QbmShop.table.
        QbmShop.click(tables.findViewById(R.id.select_table_list), 0)
        shadowOf(screen).receiveResult(pick.intent, shadowOf(tables).resultCode, shadowOf(tables).resultIntent)

        // Seating opens the table's order screen by itself, with the chosen table in table_id.
        val order = shadowOf(screen).nextStartedActivity
        assertEquals(TableOrderActivity::class.java.name, order.component!!.className)
        assertEquals(QbmShop.table.id, order.getIntExtra("table_id", 0))
        // The new table order takes its pax from the booking, which add gives a default of "4".
        assertEquals(4, TableApi.getTableOrders(false, QbmShop.table.id).single().pax_count)
        // A seated booking drops out of the day's list.
        assertEquals(emptyList<String>(), names())
        assertEquals(1, BookingApi.getBookingWith(booking.id).status)
        // Status 1 and the stored shop_table_id record the check-in.
        assertEquals(QbmShop.table.id, BookingApi.getBookingWith(booking.id).shop_table_id)
    }
}
