/*
 * Lets staff enter an opening cash amount and start a shift on the drawer whose id arrives in the
 * launching intent. On load it reads that id and fills labels from the drawer's last shift, that
 * shift's last statement and the staff records. It also seeds the amount from the current shift
 * staff balance. Keypad presses edit a digit string, which is redrawn as a two-decimal value.
 * Confirm checks that value against the staff balance, then asks ShiftApi to start the shift and
 * closes with RESULT_OK on success.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.google.gson.JsonParser

class StartShiftDrawerActivity : BaseActivity() {

    // Data
    var drawerId : Int = 0
    /**
     * Holds the typed digits with no decimal point, read as hundredths: "1234" is shown and
     * submitted as 12.34.
     */
    var openAmount : String = ""

    override fun layoutId(): Int {
        return R.layout.activity_start_shift_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        this.getIntentData()
        this.setupViewData()
    }

    override fun viewWillAppear() {}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}

    override fun deinit() {}

    private fun getIntentData() {
        this.intent.also {
            // A missing extra leaves drawerId at 0.
            drawerId = it.getIntExtra("drawer_id", 0)
        }
    }

    private fun setupViewData() {
        val lastShift = ShiftApi.getLastShiftOfDrawer(drawerId)
        if (lastShift != null) {
            // The closing figure shown is the end balance plus the cash short.
            findViewById<TextView>(R.id.start_shift_last_closing).text = String.format("Last Shift Closing Balance %.2f", lastShift.end_shift_bal+lastShift.cash_short)
            findViewById<TextView>(R.id.start_shift_last_float).text = "Last Shift Floating Money 0.00"
            val lastStatement = ShiftApi.getLastStatementOfShift(lastShift.id)
            if(lastStatement != null) {
                val json_remark = lastStatement.remark
                // The remark has to be JSON object text; Gson throws on anything else.
                val remark = JsonParser().parse(json_remark).asJsonObject
                if (remark.has("receiver_id")) {
                    val send_for_staff = StaffApi.getStaffWith(remark.get("receiver_id").asInt)
                    // An id of 0 counts as no matching staff, so the float line keeps its 0.00
                    // text.
                    if (send_for_staff.id != 0) {
                        findViewById<TextView>(R.id.start_shift_last_float).text = String.format("Last Shift Floating Money %.2f (%s)", lastStatement.amount, send_for_staff.fullname)
                    }
                }
            }
            var staff = StaffApi.getStaffWith(lastShift.staff_id)
            if (staff.id == 0) {
                findViewById<TextView>(R.id.start_shift_last_staff).text = "Last Shift Staff : N/A"
            } else {
                findViewById<TextView>(R.id.start_shift_last_staff).text = String.format("Last Shift Staff : %s", staff.fullname)
            }
            // Drops the decimal point to turn the balance into the digit form openAmount uses, so
            // 12.25 becomes "1225" and is shown again as 12.25.
            this.openAmount = AccountObject.shiftStaff().staff_balance.toString().replace(".", "")
            // The amount display is enabled only for a non-negative staff balance.
            findViewById<TextView>(R.id.start_shift_open_amt).isEnabled = (AccountObject.shiftStaff().staff_balance >= 0)
            this.updateOpenAmount()
        } else {
            findViewById<TextView>(R.id.start_shift_last_closing).text = "Last Shift Closing Balance 0.00"
            findViewById<TextView>(R.id.start_shift_last_float).text = "Last Shift Floating Money 0.00"
            findViewById<TextView>(R.id.start_shift_last_staff).text = "Last Shift Staff : N/A"
        }
    }

    // Interactions
    fun keypadButtonPressed(v : View) {
        // The button label picks the action: "C" deletes the last digit, "Confirm" submits, and
        // any other label is appended to the digits.
        var number = (v as Button).text.toString()
        if (number == "C") {
            if (openAmount.isNotEmpty()) {
                openAmount = openAmount.substring(0, openAmount.length - 1)
                this.updateOpenAmount()
            }
        }
        else if (number == "Confirm") {
            this.confirmPressed()
        }
        else {
            openAmount += number
            this.updateOpenAmount()
        }
    }
    private fun updateOpenAmount() {
        // An empty or unparsable string shows as 0.00, for example after C has cleared every
        // digit.
        var default = openAmount.toDoubleOrNull()
        if (default == null) {
            default = 0.0
        }
        findViewById<TextView>(R.id.start_shift_open_amt).text = String.format("%.2f", default!!/100.0)
    }
    private fun confirmPressed() {
        this.startShiftNow()
    }

    private fun startShiftNow() {
        var default = openAmount.toDoubleOrNull()
        if (default == null) {
            default = 0.0
        }
        val amount = default!! / 100.0
        // A nonzero staff balance must be matched exactly: with 50.0, only digits giving 50.00,
        // such as "5000", pass this check, while a zero balance accepts any amount.
        if (AccountObject.shiftStaff().staff_balance != 0.0) {
            if(amount != AccountObject.shiftStaff().staff_balance) {
                val builder = AlertDialog.Builder(this)
                builder.setIcon(R.mipmap.ic_launcher)
                builder.setTitle("Invalid Balance")
                builder.setCancelable(false)
                builder.setMessage("Staff Float Money Invalid!")
                builder.setPositiveButton("OK",null)
                builder.show()
                return
            }
        }
        // The callback shows a failure as a toast and leaves the screen open; success returns
        // RESULT_OK to the caller and closes the screen.
        ShiftApi.startShiftWith(amount, this.drawerId) { success, message ->
            if (!success) {
                toast(message)
            } else {
                this.setResult(Activity.RESULT_OK)
                this.finish()
            }
        }
    }
}
