package com.prironix.POSERVA.main.booking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.main.booking.items.BookingItem
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.queue.QbmShop
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.mikepenz.fastadapter.FastAdapter
import com.soywiz.klock.DateFormat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import com.soywiz.klock.DateTime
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
import org.robolectric.shadows.ShadowLooper

/** I1-I3: bookings added on the add screen, found by date on the booking screen, edited and checked in. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private lateinit var screen: BookingActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.booking_list)
    private fun names() = (1 until list.adapter!!.itemCount).map { ((list.adapter as FastAdapter<*>).getItem(it) as BookingItem).data.customer_name }
    private val inThreeDays = DateTime.now().startOfDay + 3.days

    @Before
    fun setUp() {
        QbmShop.open()
        screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
    }

    /** Fills the add screen as opened from the booking screen, optionally for another date; returns it after confirm. */
    private fun add(name: String, phone: String = "2015550123", pax: String = "4", deposit: String = "", date: DateTime? = null): AddBookingActivity {
        screen.findViewById<Button>(R.id.booking_add).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddBookingActivity::class.java, started.intent).setup().get()
        if (date != null) {
            add.findViewById<View>(R.id.add_booking_date_text).performClick()
            val pick = shadowOf(add).nextStartedActivityForResult
            assertEquals(BookingSelectDateActivity::class.java.name, pick.intent.component!!.className)
            shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("start_date", date.toString(DateFormat.DEFAULT_FORMAT)))
        }
        add.findViewById<EditText>(R.id.add_booking_name_text).setText(name)
        add.findViewById<EditText>(R.id.add_booking_phone_text).setText(phone)
        add.findViewById<EditText>(R.id.add_booking_pax_text).setText(pax)
        add.findViewById<android.widget.TextView>(R.id.add_booking_deposit_text).text = deposit
        add.findViewById<Button>(R.id.add_booking_confirm).performClick()
        shadowOf(screen).receiveResult(started.intent, shadowOf(add).resultCode, Intent())
        return add
    }

    @Test
    fun bookingsAreFoundByDate() { // I1, I2
        add("Today")
        add("Later", deposit = "20.00", date = inThreeDays)
        assertEquals(listOf("Today"), names())

        val toolbar = screen.findViewById<Toolbar>(R.id.main_toolbar)
        ShadowLooper.idleMainLooper()
        assertTrue(toolbar.menu.performIdentifierAction(R.id.booking_select_date, 0))
        val started = shadowOf(screen).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(BookingSelectDateActivity::class.java, started.intent).setup().get()
        pick.selectDate(CalendarDay(LocalDate.now(ZoneOffset.UTC).plusDays(3), DayOwner.THIS_MONTH)) // the day tapped
        pick.findViewById<Button>(R.id.booking_calendar_confirm).performClick()
        shadowOf(screen).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        assertEquals(listOf("Later"), names())

        val later = BookingApi.getAllBookings().single { it.customer_name == "Later" }
        assertEquals(4, later.pax)
        assertEquals(20.0, later.deposit_balance, 0.001)
        val deposit = RealmManager.getRealm()!!.where(ShopBookingTransaction::class.java).equalTo("booking_id", later.id).findFirst()!!
        assertEquals("cash", deposit.latest_payment_type)
        assertEquals(20.0, deposit.amount, 0.001)
    }

    @Test
    fun bookingWithoutNameOrValidPhoneIsRefused() { // I2
        val noName = add("")
        assertFalse(noName.isFinishing)
        assertEquals("Please enter customer name", noName.findViewById<EditText>(R.id.add_booking_name_text).error.toString())
        val badPhone = add("Dan", phone = "12")
        assertFalse(badPhone.isFinishing)
        assertEquals("Please enter valid phone number", badPhone.findViewById<EditText>(R.id.add_booking_phone_text).error.toString())
        assertEquals(0, BookingApi.getAllBookings().size)
    }

    @Test
    fun detailChangesDateAndDeletes() { // I3
        add("Erin")
        val booking = BookingApi.getAllBookings().single()
        val detail = Robolectric.buildActivity(BookingDetailActivity::class.java,
                Intent(screen, BookingDetailActivity::class.java).putExtra("booking_id", booking.id)).setup().get()
        detail.findViewById<Button>(R.id.edit_booking_date_text).performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("start_date", inThreeDays.toString(DateFormat.DEFAULT_FORMAT)))
        detail.findViewById<Button>(R.id.edit_booking_confirm).performClick()
        assertTrue(detail.isFinishing)
        assertEquals(inThreeDays.format("yyyy-MM-dd"), DateTime.fromUnix(BookingApi.getBookingWith(booking.id).book_time!!.time).format("yyyy-MM-dd"))

        ShadowLooper.idleMainLooper()
        val again = Robolectric.buildActivity(BookingDetailActivity::class.java, detail.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(again.findViewById<Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.booking_delete, 0))
        assertEquals(0, BookingApi.getAllBookings().size)
    }

    @Test
    fun checkInSeatsTheBookingAndOpensTheTableOrder() { // I3
        add("Finn")
        val booking = BookingApi.getAllBookings().single()
        QbmShop.click(list, 1)
        screen.window.decorView.findViewById<View>(R.id.booking_seat).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectTableActivity::class.java.name, pick.intent.component!!.className)
        val tables = Robolectric.buildActivity(SelectTableActivity::class.java, pick.intent).setup().get()
        QbmShop.click(tables.findViewById(R.id.select_table_list), 0)
        shadowOf(screen).receiveResult(pick.intent, shadowOf(tables).resultCode, shadowOf(tables).resultIntent)

        val order = shadowOf(screen).nextStartedActivity
        assertEquals(TableOrderActivity::class.java.name, order.component!!.className)
        assertEquals(QbmShop.table.id, order.getIntExtra("table_id", 0))
        assertEquals(4, TableApi.getTableOrders(false, QbmShop.table.id).single().pax_count)
        assertEquals(emptyList<String>(), names())
        assertEquals(1, BookingApi.getBookingWith(booking.id).status)
        assertEquals(QbmShop.table.id, BookingApi.getBookingWith(booking.id).shop_table_id)
    }
}
