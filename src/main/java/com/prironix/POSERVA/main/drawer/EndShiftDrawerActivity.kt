/*
 * Lets staff key in the closing cash amount and end the current shift. Keypad presses build
 * openAmount as a digit string in cents, and updateOpenAmount shows it with two decimals. Confirm
 * runs a role permission check for EndShiftApproval and ends the shift from its callback, or from
 * the auth page's result carrying the approver's id. On success it posts a staff login event and
 * returns RESULT_OK.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.events.login.OnStaffLoginEvent
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.google.common.base.Strings

class EndShiftDrawerActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_end_shift_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // The balance is read once, when the view loads.
        val cd = HardwareApi.getCashDrawerWithId(AccountObject.currentShift().cash_drawer_id)

        val curBalanceView = findViewById(R.id.end_shift_cur_bal) as TextView
        curBalanceView.text = String.format("%.2f", cd.cash_balance)

        val button = findViewById(R.id.end_shift_same) as Button
        button.setOnClickListener {
            // amount is kept in cents, without a decimal point
            openAmount = Math.round(cd.cash_balance * 100).toString().trim()
            updateOpenAmount()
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

    /**
     * The button label decides the action. "C" drops the last digit and does nothing when the
     * amount is empty, "Confirm" starts ending the shift, and any other label is appended as
     * typed.
     */
    fun keypadButtonPressed(v: View) {
        val buttonClick = (v as Button).text.toString()
        when (buttonClick) {
            "C" -> {
                if (openAmount.isNotEmpty()) {
                    openAmount = openAmount.substring(0, openAmount.length - 1)
                    updateOpenAmount()
                }
            }
            "Confirm" -> {
                confirmPressed()
            }
            else -> {
                openAmount += buttonClick
                updateOpenAmount()
            }
        }
    }

    var openAmount = ""

    /**
     * Splits the cent string into units and cents, so "12345" shows as 123.45. Shorter input is
     * padded to three characters first, so "5" becomes "005" and shows as 0.05. An unparsable
     * value shows as 0.00.
     */
    private fun updateOpenAmount() {
        val moneyAmount:String

        if(openAmount.length >= 3) {
            val sa: String = openAmount.substring(0, openAmount.length-2)
            val la: String = openAmount.substring(openAmount.length-2)
            moneyAmount = "$sa.$la"
        } else {
            val tempOpenAmount = Strings.padStart(openAmount, 3, '0')
            moneyAmount = "${tempOpenAmount.substring(0, tempOpenAmount.length-2)}.${tempOpenAmount.substring(tempOpenAmount.length-2)}"
        }

        val cur = (moneyAmount).toDoubleOrNull() ?: 0.0

        val openAmountView = findViewById(R.id.end_shift_open_amt) as TextView
        openAmountView.text = String.format("%.2f", cur)
    }

    private fun confirmPressed() {
        Methods.checkUserRolePermission(this, AccessAndAuthType.EndShiftApproval) {
            endShiftNow()
        }
    }

    private fun endShiftNow(approvedByStaff: Int? = null) {
        // Converts cents back to money: "12345" gives 123.45, and empty input gives 0.0.
        val diff = (openAmount.toDoubleOrNull() ?: 0.0) / 100.0

        // When no approver is passed, 0 is sent.
        ShiftApi.endShiftWith(diff, approvedByStaff ?: 0) { success, message ->
            if (!success) {
                toast(message)
            } else {
                KBus.post(OnStaffLoginEvent(AccountObject.shiftStaffId))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The approving staff id comes back in the "ss" extra, with 0 when it is absent.
            val staffId = data.getIntExtra("ss", 0)
            endShiftNow(staffId)
        }
    }

    override fun deinit() {

    }
}
