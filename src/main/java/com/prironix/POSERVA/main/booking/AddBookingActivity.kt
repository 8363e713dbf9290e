/*
 * Collects a new booking's customer, date, time, duration, pax and optional deposit, then saves it
 * locally through BookingApi. The booking start is held in startDate as a UTC instant, and every
 * label, picker and edit converts it to or from the offset in AccountObject.reg. Both date fields
 * open BookingSelectDateActivity under their own request code, and onActivityResult routes each
 * result back into startDate or dobDate. confirmPressed checks the fields in order and stops at
 * the first failure; otherwise it builds the booking, adds a deposit transaction when the deposit
 * is positive, returns RESULT_OK and finishes.
 */
package com.prironix.POSERVA.main.booking

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.core.content.ContextCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import kotlinx.android.synthetic.main.activity_add_booking.*
import java.util.Calendar

class AddBookingActivity : BaseActivity() {

    /**
     * Stays null until a date of birth is picked, and confirmPressed writes customer_dob only when
     * it is set.
     */
    var dobDate: DateTime? = null
    /**
     * The DateTime.now() default is replaced by the start_date extra in getIntentData before
     * anything is shown.
     */
    var startDate: DateTime = DateTime.now()
    /**
     * Raw digit string built by the keypad, which updateKeypadValue reads as cents.
     */
    var depositValue: String = ""
    /**
     * These request codes tell the two BookingSelectDateActivity launches apart in
     * onActivityResult.
     */
    val SELECT_DOB_PAGE = 65
    val SELECT_BD_PAGE = 66

    override fun layoutId(): Int {
        return R.layout.activity_add_booking
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // getIntentData must run first, because setupViewData formats startDate into the date and
        // time labels.
        getIntentData()
        setupViewData()
        add_booking_confirm.setOnClickListener {
            confirmPressed()
        }
    }

    private fun getIntentData() {
        // The !! throws if the launching Intent has no start_date, so callers must pass one that
        // DateTime.fromString can parse.
        val r = intent.getStringExtra("start_date")!!
        startDate = DateTime.fromString(r).utc
    }

    private fun setupViewData() {
        add_booking_date_text.text =
            startDate.toOffset(AccountObject.reg).format("dd-MMM-yyyy")
        // Spinner positions follow the order of getAllPayments(), and confirmPressed maps
        // selectedItemPosition back into that same list.
        add_booking_payment_method_text.adapter =
            ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                PaymentMethodApi.getAllPayments().map { it.name }
            ).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        add_booking_dob_text.setOnClickListener {
            val i = Intent(this, BookingSelectDateActivity::class.java)
            // Date of birth years run from 1900 to the current year; once a date of birth has been
            // chosen, the picker opens on it.
            i.putExtra("max_year", DateTime.now().yearInt)
            i.putExtra("min_year", 1900)
            dobDate?.let {
                i.putExtra("start_date", it.toString(DateFormat.DEFAULT_FORMAT))
            }
            startActivityForResult(i, SELECT_DOB_PAGE)
        }
        add_booking_date_text.setOnClickListener {
            val i = Intent(this, BookingSelectDateActivity::class.java)
            i.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            // The booking date can only fall in the current year or the next one.
            i.putExtra("max_year", DateTime.now().yearInt + 1)
            i.putExtra("min_year", DateTime.now().yearInt)
            startActivityForResult(i, SELECT_BD_PAGE)
        }
        // This link lets isValidFullNumber and the selected country fields, read in
        // confirmPressed, reflect the typed number.
        add_booking_phone_country_text.registerCarrierNumberEditText(add_booking_phone_text)
        add_booking_time_text.text = startDate.toOffset(AccountObject.reg).format("HH:mma")
        add_booking_time_text.setOnClickListener {
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            // The dialog opens at the current hour and minute 0, not at the time already in
            // startDate.
            val minute = 0
            val mTimePicker = TimePickerDialog(
                this,
                { _, selectedHour, selectedMinute ->
                    // The picked time is on the shown day, both in the offset of AccountObject.reg.
                    val day = startDate.toOffset(AccountObject.reg).local
                    // The picked wall-clock time is read as local time in the reg offset and then
                    // turned into UTC, so with a +08:00 offset, picking 19:30 stores 11:30 UTC on
                    // the same day.
                    startDate = DateTime.createAdjusted(
                        day.yearInt,
                        day.month1,
                        day.dayOfMonth,
                        selectedHour,
                        selectedMinute
                    ).toOffsetUnadjusted(AccountObject.reg).utc
                    add_booking_time_text.text =
                        startDate.toOffset(AccountObject.reg).format("HH:mma")
                }, hour, minute, true
            )
            mTimePicker.setTitle("Select Time")
            mTimePicker.show()
        }
    }

    private fun confirmPressed() {
        loading()
        val name = add_booking_name_text.text.toString()
        val phoneNumber = add_booking_phone_text.text.toString()
        val pax = add_booking_pax_text.text.toString()
        // Duration spinner entries are 30-minute steps starting at 30
        val dur = (add_booking_duration_text.selectedItemPosition + 1) * 30
        // This position is stored later as booking_source plus one, so the first entry saves as 1.
        val source = add_booking_source_text.selectedItemPosition
        // Empty or non-numeric text gives 0.0, which also skips the deposit transaction.
        val deposit = add_booking_deposit_text.text.toString().toDoubleOrNull() ?: 0.0
        // The payment list is only looked up when a transaction is built, that is, when the
        // deposit is above zero.
        val paymentMethod by lazy {
            PaymentMethodApi.getAllPayments()[add_booking_payment_method_text.selectedItemPosition]
        }

        // On each failed check the field gets focus and an error, loading stops, and nothing is
        // saved.
        if (name.isBlank()) {
            add_booking_name_text.requestFocus()
            add_booking_name_text.error = "Please enter customer name"
            stopLoading()
            return
        }
        if (phoneNumber.replace(" ", "").replace("-", "").isBlank()) {
            add_booking_phone_text.requestFocus()
            add_booking_phone_text.error = "Please enter valid phone number"
            stopLoading()
            return
        }
        // This is reached only with a non-blank number, so it rejects numbers that the country
        // picker says are not a valid full number.
        if (
            !phoneNumber.replace(" ", "").replace("-", "").isBlank() &&
            !add_booking_phone_country_text.isValidFullNumber
        ) {
            add_booking_phone_text.requestFocus()
            add_booking_phone_text.error =
                "Please enter valid phone number"
            stopLoading()
            return
        }
        // A missing, non-numeric or zero pax is rejected.
        if ((pax.toIntOrNull() ?: 0) == 0) {
            add_booking_pax_text.requestFocus()
            add_booking_pax_text.setError(
                "Please enter valid pax",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            stopLoading()
            return
        }

        val booking = BookingApi.createNewBooking()

        booking.customer_name = name
        dobDate?.let {
            booking.customer_dob = it.toOffset(AccountObject.reg).local.format("yyyy-MM-dd")
        }
        // The number is stored with the same space and dash stripping that the checks used.
        booking.contact_no = phoneNumber.replace(" ", "").replace("-", "")
        booking.pax = pax.toIntOrNull() ?: 0
        // The UTC instant is stored as a java.util.Date.
        booking.book_time = startDate.toDate()
        booking.deposit_in = deposit
        booking.country_code = add_booking_phone_country_text.selectedCountryNameCode
        booking.country_dial_code = add_booking_phone_country_text.selectedCountryCode
        booking.duration = dur
        booking.country_name = add_booking_phone_country_text.selectedCountryEnglishName
        // A new booking starts with its balance equal to the deposit paid in.
        booking.deposit_balance = deposit

        if (deposit > 0) {
            val trans = BookingApi.createNewBookingTransaction()

            // The transaction points at the booking through id and cid, so the booking must be
            // created before the transaction; the transaction is also saved before the booking.
            trans.booking_id = booking.id
            trans.booking_cid = booking.cid
            trans.deposit_in = deposit
            trans.deposit_out = 0.0
            trans.deposit_in_payment_type = 0
            trans.deposit_out_payment_type = 0
            trans.balance = deposit
            trans.amount = deposit
            trans.latest_payment_type = paymentMethod.pay_type
            trans.latest_payment_method = paymentMethod.pay_method.toString()
            trans.latest_payment_name = paymentMethod.name


            BookingApi.addSaveBookingTransactionToLocal(trans)

        }

        booking.booking_source = source + 1
        booking.latest_ptype = 0

        BookingApi.addSaveBookingToLocal(booking)
        // RESULT_OK is only reached after a save, while failed checks leave the screen open.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deinit() {
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    /**
     * AC clears the entry, C drops the last character and does nothing when the entry is empty,
     * and any other button appends its label.
     */
    fun keypadButtonPressed(v: View) {
        val element = (v as Button).text.toString()

        if (element == "AC") {
            depositValue = ""
            updateKeypadValue()
        } else if (element == "C") {
            if (depositValue.length > 0) {
                depositValue = depositValue.substring(0, depositValue.length - 1)
                updateKeypadValue()
            }
        } else {
            depositValue += element
            updateKeypadValue()
        }
    }

    // Keypad digits are entered in cents
    private fun updateKeypadValue() {
        // The value is shown divided by 100, so an empty entry shows 0.00 and "125" shows 1.25;
        // confirmPressed reads this text back as the deposit.
        val amount = depositValue.toDoubleOrNull() ?: 0.0
        add_booking_deposit_text.text = String.format("%.2f", amount / 100.0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_BD_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val stringD = data.getStringExtra("start_date")!!
            // The picked day is read in the reg offset, so its calendar date matches what the
            // label shows.
            val m = DateTime.fromString(stringD).utc.toOffset(AccountObject.reg).local
            val time = startDate.toOffset(AccountObject.reg).local
            // Only the date is taken from the picker; the hour and minute already chosen are kept,
            // so picking the time first and the date later keeps both, in the offset of
            // AccountObject.reg.
            startDate = DateTime.createAdjusted(
                m.yearInt,
                m.month1,
                m.dayOfMonth,
                time.hours,
                time.minutes
            ).toOffsetUnadjusted(AccountObject.reg).utc
            add_booking_date_text.text = startDate.toOffset(AccountObject.reg)
                .format("dd-MMM-yyyy")
        }
        if (requestCode == SELECT_DOB_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val stringD = data.getStringExtra("start_date")!!
            // Kept as UTC, like startDate, and converted to the reg offset both for the label and
            // when saved as customer_dob.
            dobDate = DateTime.fromString(stringD).utc
            add_booking_dob_text.text = dobDate!!.toOffset(AccountObject.reg)
                .format("dd-MMM-yyyy")
        }
    }
}
