/*
 * Collects a queue entry from the form, checks it when confirm is pressed and sends it to the
 * cloud. viewDidLoad ties the country picker to the phone field, and confirmPressed relies on that
 * for its number check. confirmPressed validates pax and phone, builds the queue object and posts
 * it from a background coroutine. On status "1" the returned seq and cid are stored on the object,
 * a ticket may be printed on the main thread, and the screen closes with RESULT_OK. Any other
 * status only shows the response message and leaves the form open.
 */
package com.prironix.POSERVA.main.queue

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.QueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Adds a queue entry: the customer's name, pax and an optional phone number go to the cloud, which
 * hands back the entry's number (seq) and cloud id.
 */
class AddQueueActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_add_queue
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Registering the field lets the picker read the typed number, so isValidFullNumber can
        // check it against the selected country.
        findViewById<CountryCodePicker>(R.id.add_queue_phone_country).registerCarrierNumberEditText(
                findViewById<EditText>(R.id.add_queue_phone_text)
        )
        findViewById<Button>(R.id.add_queue_confirm).setOnClickListener { confirmPressed() }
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

    private fun confirmPressed() {
        // The loading indicator starts before validation, so each early return below has to call
        // stopLoading.
        loading()

        val name = findViewById<EditText>(R.id.add_queue_name_text).text.toString()
        // Empty or non-numeric text becomes 0 and is rejected below; "4" gives 4.
        val pax = findViewById<EditText>(R.id.add_queue_pax_text).text.toString().toIntOrNull() ?: 0
        val picker = findViewById<CountryCodePicker>(R.id.add_queue_phone_country)
        // Spaces and dashes are stripped, so "012-345 678" is sent as "012345678".
        val contactNo = findViewById<EditText>(R.id.add_queue_phone_text).text.toString().replace(" ", "")
                .replace("-", "")

        if (pax == 0) {
            findViewById<EditText>(R.id.add_queue_pax_text).requestFocus()
            findViewById<EditText>(R.id.add_queue_pax_text).setError(
                    "Please enter pax more than 1",
                    ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            stopLoading()
            return
        }
        // An empty phone number is allowed; a typed one must pass the picker's check.
        if (contactNo.isNotBlank() && !picker.isValidFullNumber) {
            findViewById<EditText>(R.id.add_queue_phone_text).requestFocus()
            findViewById<EditText>(R.id.add_queue_phone_text).setError(
                    "Please enter valid phone number",
                    ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            stopLoading()
            return
        }

        val queue = QueueApi.createNewQueue()
        queue.customer_name = name
        queue.pax = pax
        queue.phone_dial_code = picker.selectedCountryCode
        queue.phone_country_code = picker.selectedCountryNameCode
        queue.contact_no = contactNo

        // The cloud call runs off the main thread, and printing and finishing are posted back to
        // Dispatchers.Main.
        GlobalScope.launch {
            val response = QueueApi.addQueueToCloud(queue)

            stopLoading()
            toast(response.message)
            // Only "1" counts as success; otherwise the typed values stay for a retry.
            if (response.status == "1") {
                queue.seq_no = response.seq
                queue.cid = response.cid
                GlobalScope.launch(Dispatchers.Main) {
                    // As on the detail screen, a ticket is printed only when the shop has
                    // queue_print_paper set to 1.
                    if (AccountObject.cShop().queue_print_paper == 1) {
                        PrinterManager.printQueueTicket(queue)
                    }

                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
