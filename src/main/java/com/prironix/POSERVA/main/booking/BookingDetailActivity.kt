/*
 * Lets staff view and edit one stored booking, then save, delete or seat it at a table. On load it
 * reads a booking id from the intent, fetches that record through BookingApi into bookingData and
 * fills the form from it. The date and date-of-birth buttons open BookingSelectDateActivity and
 * the time button opens a time picker; their results are written straight into bookingData.
 * Confirm validates the form, copies the field values into bookingData and saves it locally. The
 * menu deletes the booking or picks a table, then checks the booking in and opens
 * TableOrderActivity.
 */
package com.prironix.POSERVA.main.booking

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.utilities.AccountObject
import com.hbb20.CountryCodePicker
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import java.text.SimpleDateFormat
import java.util.Calendar

class BookingDetailActivity : BaseActivity() {

    /**
     * Empty default record; getIntentData replaces it when the intent carries a booking id.
     */
    var bookingData = ShopBooking()
    /**
     * Request codes that let onActivityResult tell which opened screen returned, so the three
     * values must stay distinct.
     */
    val SELECT_DOB_PAGE = 65
    val SELECT_BD_PAGE = 66
    val SELECT_TABLE_PAGE = 68

    override fun layoutId(): Int = R.layout.activity_booking_detail
    override fun deinit() { }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Must run before setupViewData, which reads bookingData to fill every field.
        getIntentData()
        setupViewData()
        findViewById<Button>(R.id.edit_booking_confirm).setOnClickListener {
            this.confirmPressed()
        }
    }

    override fun viewWillAppear() { }
    override fun viewDidAppear() { }
    override fun viewWillDisappear()  { }
    override fun viewDidDisappear()  { }

    private fun getIntentData() {
        // An id of 0, including a missing extra, is treated as no booking; the user is then
        // offered only an OK button that leaves the screen.
        val booking_id = intent.getIntExtra("booking_id", 0)
        if (booking_id != 0) {
            bookingData = BookingApi.getBookingWith(booking_id)
        } else {
            AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Booking record not found, please try to select a booking")
                .setPositiveButton("OK", DialogInterface.OnClickListener { dialogInterface, i ->
                    this@BookingDetailActivity.onBackPressed()
                }).show()
        }
    }

    private fun setupViewData() {
        val carrierNumberField = findViewById<EditText>(R.id.edit_booking_phone_text)
        // Linking the number field lets the picker judge the whole number, which confirmPressed
        // checks through isValidFullNumber.
        findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).registerCarrierNumberEditText(carrierNumberField)
        findViewById<EditText>(R.id.edit_booking_name_text).setText(bookingData.customer_name)
        findViewById<EditText>(R.id.edit_booking_pax_text).setText(bookingData.pax.toString())
        // Dial code and local number are joined, so a dial code of "60" and number "123456789"
        // give "60123456789".
        findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).fullNumber = bookingData.country_dial_code + bookingData.contact_no
        // book_time is a java.util.Date, and its millisecond time is turned into a DateTime that
        // is shown in the AccountObject.reg offset.
        val startDate = DateTime.fromUnix(bookingData.book_time!!.time)
        findViewById<Button>(R.id.edit_booking_date_text).text = startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        findViewById<Button>(R.id.edit_booking_dob_text).setOnClickListener {
            var i = Intent(this@BookingDetailActivity, BookingSelectDateActivity::class.java)
            // A date of birth may be picked from 1900 up to the current year.
            i.putExtra("max_year", DateTime.now().yearInt)
            i.putExtra("min_year", 1900)
            try {
                // customer_dob is stored as yyyy-MM-dd; if it is null or cannot be parsed, the
                // exception is caught and the picker opens with no start_date.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val d = sdf.parse(this@BookingDetailActivity.bookingData.customer_dob!!)
                i.putExtra("start_date", DateTime.fromUnix(d!!.time).toString(DateFormat.DEFAULT_FORMAT))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivityForResult(i, SELECT_DOB_PAGE)
        }
        findViewById<Button>(R.id.edit_booking_date_text).setOnClickListener {
            var i = Intent(this@BookingDetailActivity, BookingSelectDateActivity::class.java)
            // The booking date is limited to the current year and the next one.
            i.putExtra("max_year", DateTime.now().yearInt + 1)
            i.putExtra("min_year", DateTime.now().yearInt)
            i.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            startActivityForResult(i, SELECT_BD_PAGE)
        }
        // HH gives a 24-hour hour while "a" adds the AM/PM marker, so 2:30 in the afternoon shows
        // as 14:30PM.
        findViewById<Button>(R.id.edit_booking_time_text).text = startDate.toOffset(AccountObject.reg).format("HH:mma")
        findViewById<Button>(R.id.edit_booking_time_text).setOnClickListener {
            // The picker opens at the current hour with minute 0 in 24-hour mode, not at the
            // booking's own time.
            val c: Calendar = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            var mTimePicker = TimePickerDialog(this@BookingDetailActivity, { timePicker: TimePicker, i: Int, i1: Int ->
                val day = DateTime.fromUnix(bookingData.book_time!!.time).toOffset(AccountObject.reg).local
                val d = DateTime.createAdjusted(day.yearInt, day.month1, day.dayOfMonth, i, i1)
                // toOffsetUnadjusted reads d's fields as local time in the reg offset, so with a
                // +8h offset a pick of 19:00 is stored as 11:00 UTC.
                bookingData.book_time = d.toOffsetUnadjusted(AccountObject.reg).utc.toDate()
                findViewById<Button>(R.id.edit_booking_time_text).text = d.format("HH:mma")
            }, hour, 0, true)
            mTimePicker.setTitle("Select Time")
            mTimePicker.show()
        }
        // Turns minutes into a spinner index in 30-minute steps, so 90 minutes selects index 2;
        // confirmPressed does the reverse.
        findViewById<Spinner>(R.id.edit_booking_duration_text).setSelection((bookingData.duration / 30) - 1)
        // booking_source counts from 1 while spinner positions count from 0, so source 3 selects
        // index 2.
        findViewById<Spinner>(R.id.edit_booking_source_text).setSelection(bookingData.booking_source-1)
        // Deposit is shown with two decimals, so 5 becomes "5.00".
        findViewById<EditText>(R.id.edit_booking_deposit_text).setText(String.format("%.2f", bookingData.deposit_balance))
    }

    private fun confirmPressed() {
        // Each validation failure below calls stopLoading before it returns, so the loading state
        // is cleared.
        loading()
        val customer_name = findViewById<EditText>(R.id.edit_booking_name_text).text.toString()
        val country_dial_code = findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).selectedCountryCode
        val country_code = findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).selectedCountryNameCode
        val country_name = findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).selectedCountryEnglishName
        // Spaces and dashes are removed, so "12-345 678" is saved as "12345678".
        var contact_no = findViewById<EditText>(R.id.edit_booking_phone_text).text.toString()
            .replace(" ", "")
            .replace("-", "")
        // Empty or non-numeric pax becomes 0, which the pax check below rejects.
        val pax = findViewById<EditText>(R.id.edit_booking_pax_text).text.toString().toIntOrNull() ?: 0
        // Spinner position 0 stands for 30 minutes
        val duration = (findViewById<Spinner>(R.id.edit_booking_duration_text).selectedItemPosition + 1)*30
        var booking_source = findViewById<Spinner>(R.id.edit_booking_source_text).selectedItemPosition
        //Validation
        if (customer_name.isBlank()) {
            findViewById<EditText>(R.id.edit_booking_name_text).requestFocus()
            findViewById<EditText>(R.id.edit_booking_name_text).setError(
                "Please enter customer name",
                ContextCompat.getDrawable(this, R.drawable.text_field_error))
            stopLoading()
            return
        }

        if (contact_no.isBlank()) {
            findViewById<EditText>(R.id.edit_booking_phone_text).requestFocus()
            findViewById<EditText>(R.id.edit_booking_phone_text).setError(
                "Please enter valid phone number",
                ContextCompat.getDrawable(this, R.drawable.text_field_error))
            stopLoading()
            return
        }

        // Uses the picker's check on the number field registered in setupViewData, together with
        // the selected country.
        if (!contact_no.isBlank() && !findViewById<CountryCodePicker>(R.id.edit_booking_phone_country_text).isValidFullNumber) {
            findViewById<EditText>(R.id.edit_booking_phone_text).requestFocus()
            findViewById<EditText>(R.id.edit_booking_phone_text).setError(
                "Please enter valid phone number",
                ContextCompat.getDrawable(this, R.drawable.text_field_error))
            stopLoading()
            return
        }

        if (pax == 0 ) {
            findViewById<EditText>(R.id.edit_booking_pax_text).requestFocus()
            findViewById<EditText>(R.id.edit_booking_pax_text).setError(
                "Please enter valid pax",
                ContextCompat.getDrawable(this, R.drawable.text_field_error))
            stopLoading()
            return
        }

        // book_time and customer_dob are not set here because the date, time and birth-date
        // pickers already wrote them into bookingData.
        bookingData.customer_name = customer_name
        bookingData.contact_no = contact_no
        bookingData.pax = pax
        bookingData.country_code = country_code
        bookingData.country_dial_code = country_dial_code
        bookingData.duration = duration
        bookingData.country_name = country_name
        booking_source +=1
        bookingData.booking_source = booking_source
        // The record is only saved locally here, and the caller receives RESULT_OK.
        BookingApi.addSaveBookingToLocal(bookingData)
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_booking_detail_select, menu)
        // menu is nullable, so each lookup and listener uses a safe call.
        val bookingDeleteMenu = menu?.findItem(R.id.booking_delete)
        val bookingSeatPressed = menu?.findItem(R.id.booking_seat)
        bookingDeleteMenu?.setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean {
                this@BookingDetailActivity.bookingDeletePressed()
                return true
            }
        })
        bookingSeatPressed?.setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean {
                this@BookingDetailActivity.bookingSeatPressed()
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    private fun bookingDeletePressed() {
        // The booking is deleted as soon as the item is tapped, with no confirmation dialog.
        BookingApi.deleteBooking(bookingData.id)
        setResult(RESULT_OK)
        finish()
    }

    private fun bookingSeatPressed() {
        startActivityForResult(Intent(this, SelectTableActivity::class.java), SELECT_TABLE_PAGE)
    }

    /**
     * Each branch needs RESULT_OK and non-null data, so a cancelled screen leaves bookingData
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_BD_PAGE && resultCode == RESULT_OK && data != null) {
            // Keeps the booking's existing local hour and minute, and only the date is taken from
            // the returned result.
            val bd = DateTime.fromUnix(bookingData.book_time!!.time).toOffset(AccountObject.reg).local
            val start_date = data.getStringExtra("start_date")
            // The returned start_date string is parsed and moved into the reg offset, so its local
            // year, month and day are used.
            val start_dateDate = DateTime.fromString(start_date!!).utc.toOffset(AccountObject.reg).local
            val nd = DateTime.createAdjusted(start_dateDate.yearInt, start_dateDate.month1, start_dateDate.dayOfMonth, bd.hours, bd.minutes).toOffsetUnadjusted(AccountObject.reg).utc
            // nd is already UTC, so moving it to the reg offset and back keeps the same instant.
            bookingData.book_time = nd.toOffset(AccountObject.reg).utc.toDate()
            findViewById<Button>(R.id.edit_booking_date_text).text = nd.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        } else if (requestCode == SELECT_DOB_PAGE && resultCode == RESULT_OK && data != null) {
            val start_date = data.getStringExtra("start_date")
            val start_dateDate = DateTime.fromString(start_date!!).utc
            // Stored as yyyy-MM-dd, the same pattern that setupViewData parses when it reopens the
            // picker.
            bookingData.customer_dob = start_dateDate.toOffset(AccountObject.reg).format("yyyy-MM-dd")
            findViewById<Button>(R.id.edit_booking_dob_text).text = start_dateDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        } else if(requestCode == SELECT_TABLE_PAGE && resultCode == RESULT_OK && data != null) {
            // A missing table_id extra gives 0, which is passed on to checkinBooking and
            // TableOrderActivity.
            val table_id = data.getIntExtra("table_id", 0)
            BookingApi.checkinBooking(bookingData.id, table_id)
            // The caller receives RESULT_CANCELED here; finish does not stop this method, so the
            // table screen below is still started.
            setResult(RESULT_CANCELED)
            finish()
            var i = Intent(this, TableOrderActivity::class.java)
            i.putExtra("table_id", table_id)
            startActivity(i)
        }
    }
}
