/*
 * Shows one waiting-queue entry, received as JSON in the launching intent, and lets staff edit,
 * delete, call, print or seat it. viewDidLoad parses the extras into queueData, fills the views
 * and wires the two buttons, while the options menu wires print, call and seat. Save, delete and
 * check-in send queueData to QueueApi from GlobalScope coroutines and close the screen with a
 * result code when the response status is "1". Seating goes through SelectTableActivity and
 * returns in onActivityResult, which checks the entry in and then opens TableOrderActivity for the
 * chosen table.
 */
package com.prironix.POSERVA.main.queue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.QueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.queue.UpdateQueueServing
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.SoundManager
import com.hbb20.CountryCodePicker
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.glxn.qrgen.android.QRCode

class QueueDetailActivity : BaseActivity() {
    /**
     * Replaced with the parsed intent data in getIntentData; every action afterwards sends this
     * same object.
     */
    var queueData = ShopQueue()
    var servingNo = "N/A"
    var currentQueueCount = 0
    /**
     * Request code for the table picker, matched again in onActivityResult.
     */
    val SELECT_TABLE_PAGE = 91

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Must run before setupViewData, since the views are filled from the fields set here.
        getIntentData()
        setupViewData()

        findViewById<Button>(R.id.queue_detail_confirm).setOnClickListener { savePressed() }
        findViewById<Button>(R.id.queue_detail_delete).setOnClickListener { deletePressed() }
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

    /**
     * Reads the extras "queue" (JSON), "serving" (falls back to "N/A") and "current_queue" (falls
     * back to 0).
     */
    private fun getIntentData() {
        val qData = intent.getStringExtra("queue")
        servingNo = intent.getStringExtra("serving") ?: "N/A"
        currentQueueCount = intent.getIntExtra("current_queue", 0)

        // Gson builds a new ShopQueue from the JSON, replacing the empty default instance.
        queueData = MainApp.appGson.create().fromJson(qData, ShopQueue::class.java)
    }

    private fun setupViewData() {
        findViewById<TextView>(R.id.queue_detail_shop_name).text = AccountObject.cShop().name
        findViewById<TextView>(R.id.queue_detail_shop_tel).text = "Tel: ${AccountObject.cShop().contact}"

        findViewById<TextView>(R.id.queue_detail_queue_no).text = queueData.seq_no
        findViewById<TextView>(R.id.queue_detail_serving_no).text = "Serving: $servingNo"
        findViewById<TextView>(R.id.queue_detail_in_queue).text = "In Queue: $currentQueueCount"

        findViewById<EditText>(R.id.queue_detail_name_text).setText(queueData.customer_name)
        findViewById<EditText>(R.id.queue_detail_pax_text).setText("${queueData.pax}")
        // Linking the phone field to the picker is what lets isValidFullNumber in savePressed
        // check the typed number against the selected country.
        findViewById<CountryCodePicker>(R.id.queue_detail_phone_country).registerCarrierNumberEditText(
                findViewById<EditText>(R.id.queue_detail_phone_text)
        )
        findViewById<EditText>(R.id.queue_detail_phone_text).setText(queueData.contact_no)

        // Encodes an address built from the shop's entry name and this entry's seq_no into a QR
        // bitmap for the customer.
        val qrCode = QRCode.from("https://www.queue-host.example/${AccountObject.cShop().shop_entry_name}/queue/${queueData.seq_no}").bitmap()
        findViewById<ImageView>(R.id.queue_detail_check_qr).setImageBitmap(qrCode)
    }

    private fun savePressed() {
        loading()

        // Empty or non-numeric text, such as "abc", becomes null and then 0, so it is caught by
        // the pax check below.
        val pax = findViewById<EditText>(R.id.queue_detail_pax_text).text.toString().toIntOrNull()
                ?: 0
        val name =
            findViewById<EditText>(R.id.queue_detail_name_text).text.toString()
        val dialCode =
            findViewById<com.hbb20.CountryCodePicker>(R.id.queue_detail_phone_country).selectedCountryCode
        val countryCode =
            findViewById<com.hbb20.CountryCodePicker>(R.id.queue_detail_phone_country).selectedCountryNameCode
        // Strips spaces and dashes, so "12-345 678" is stored as "12345678".
        val contactNo =
            findViewById<EditText>(R.id.queue_detail_phone_text).text.toString().replace(" ", "")
                .replace("-", "")

        // Only a pax of exactly 0 is rejected; stopLoading is called before returning so the
        // indicator does not stay on.
        if (pax == 0) {
            findViewById<EditText>(R.id.queue_detail_pax_text).requestFocus()
            findViewById<EditText>(R.id.queue_detail_pax_text).setError(
                "Please enter pax more than 1",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )

            stopLoading()
            return
        }
        // A blank phone number is accepted; a non-blank one must pass the picker's full-number
        // validation.
        if (contactNo.isNotBlank() && !findViewById<com.hbb20.CountryCodePicker>(R.id.queue_detail_phone_country).isValidFullNumber) {
            findViewById<EditText>(R.id.queue_detail_phone_text).requestFocus()
            findViewById<EditText>(R.id.queue_detail_phone_text).setError(
                "Please enter valid phone number",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )

            stopLoading()
            return
        }

        // The form values are written into queueData before the request, so they stay in memory
        // even if the update fails.
        queueData.customer_name = name
        queueData.phone_dial_code = dialCode
        queueData.phone_country_code = countryCode
        queueData.contact_no = contactNo
        queueData.pax = pax
        GlobalScope.launch {
            val response = QueueApi.updateQueueToCloud(queueData)

            stopLoading()
            toast(response.message)
            // Status "1" means success; a ticket is printed only when the shop's queue_print_paper
            // setting is 1, then RESULT_OK tells the caller the entry changed.
            if (response.status == "1") {
                if (AccountObject.cShop().queue_print_paper == 1) {
                    PrinterManager.printQueueTicket(queueData)
                }

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun deletePressed() {
        // Deletes the current entry; the response message is always toasted, and only status "1"
        // closes the screen with RESULT_OK.
        GlobalScope.launch {
            val response = QueueApi.deleteQueueToCloud(queueData)

            toast(response.message)
            if (response.status == "1") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_queue_detail
    }

    /**
     * Each of the three items gets its own listener, and returning true from a listener marks the
     * click as handled.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_queue_detail_select, menu)

        val menuItemPrint = menu?.findItem(R.id.queue_print)
        val menuItemCall = menu?.findItem(R.id.queue_call)
        val menuItemSeat = menu?.findItem(R.id.queue_seat)
        menuItemPrint?.setOnMenuItemClickListener {
            queuePrintPressed()
            true
        }
        menuItemCall?.setOnMenuItemClickListener{
            queueCallPressed()
            true
        }
        menuItemSeat?.setOnMenuItemClickListener{
            queueSeatPressed()
            true
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun queuePrintPressed() {
        PrinterManager.printQueueTicket(queueData)
    }

    private fun queueCallPressed() {
        // The serving label is set to this entry's number first, so the KBus post below broadcasts
        // the new serving number right away, without waiting for callQueueList to finish.
        findViewById<TextView>(R.id.queue_detail_serving_no).text = queueData.seq_no
        loading()
        GlobalScope.launch {
            QueueApi.callQueueList(queueData.cid)
            stopLoading()
        }
        KBus.post(UpdateQueueServing(findViewById<TextView>(R.id.queue_detail_serving_no).text.toString()))

        // Plays the queue sound once, then a background thread plays the call sound
        // queue_call_count times, 1.5 s apart; a count of 3 takes about 4.5 s and a count of 0
        // plays no repeats.
        SoundManager.playQueueSound()
        // Repeat the call announcement as many times as the shop is configured for
        thread {
            val count = AccountObject.cShop().queue_call_count
            for (i in 0 until count) {
                Thread.sleep(1500)
                SoundManager.playQueueCallSound(queueData.seq_no)
            }
        }
    }

    private fun queueSeatPressed() {
        val intent = Intent(this, SelectTableActivity::class.java)
        // The chosen table comes back in onActivityResult under SELECT_TABLE_PAGE.
        startActivityForResult(intent, SELECT_TABLE_PAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SELECT_TABLE_PAGE -> {
                // A cancelled picker or a result without data leaves the entry unchanged.
                if (resultCode != Activity.RESULT_OK || data == null) return

                // table_id falls back to 0 when the extra is missing.
                val table = data.getIntExtra("table_id", 0)

                loading()
                GlobalScope.launch {
                    val response = QueueApi.checkinQueueToCloud(queueData, table)

                    stopLoading()
                    toast(response.message)
                    if (response.status == "1") {
                        // Local check-in and navigation run on the main thread; RESULT_CANCELED is
                        // returned to the caller and the order screen opens for the same table.
                        GlobalScope.launch(Dispatchers.Main) {
                            QueueApi.checkinQueueLocally(queueData, table)

                            setResult(Activity.RESULT_CANCELED)
                            finish()

                            val orderIntent = Intent(this@QueueDetailActivity, TableOrderActivity::class.java)
                            orderIntent.putExtra("table_id", table)
                            startActivity(orderIntent)
                        }
                    }
                }
            }
        }
    }
}
