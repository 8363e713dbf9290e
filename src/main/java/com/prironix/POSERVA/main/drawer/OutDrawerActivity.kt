/*
 * Records a cash-out from the current shift's drawer, as the cash-in screen does, but refuses
 * amounts above the drawer balance. Keypad presses build openAmount in cents. Confirm sends
 * cashOutNow through Methods.checkUserRolePermission, and onActivityResult can call it with a
 * staff id from the auth page. A cash-out that passes the check posts through ShiftApi, sets
 * RESULT_OK and finishes.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType

class OutDrawerActivity : BaseActivity() {

    /**
     * Cents as typed text: "500" means 5.00.
     */
    var openAmount = ""

    override fun layoutId(): Int {
        return R.layout.activity_out_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        val drawer = HardwareApi.getCashDrawerWithId(AccountObject.currentShift().cash_drawer_id)

        findViewById<TextView>(R.id.cash_out_cur_bal).text = String.format("%.2f", drawer.cash_balance)
    }

    override fun viewWillAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {
    }

    override fun viewDidAppear() {
    }

    override fun deinit() {
    }

    fun keypadButtonPressed(v: View) {
        val txt = (v as Button).text.toString()

        if(txt == "C") {
            // Pressing "C" on an empty amount does nothing, so substring is never called with a
            // negative end.
            if (openAmount.length > 0) {
                // pop one character from the right
                openAmount = openAmount.substring(0, openAmount.length-1)
                updateOpenAmount()
            }
        } else if(txt == "Confirm") {
            confirmPressed()
        } else {
            openAmount += txt
            updateOpenAmount()
        }
    }

    private fun updateOpenAmount() {
        // Dividing by 100 places the last two digits after the decimal point; an empty or
        // non-numeric string shows 0.00.
        val dNum = (openAmount.toDoubleOrNull() ?: 0.0) / 100
        findViewById<TextView>(R.id.cash_out_amt).text = String.format("%.2f", dNum)
    }

    private fun confirmPressed() {
        Methods.checkUserRolePermission(this, AccessAndAuthType.CashOutAdjustment, {
            cashOutNow()
        })
    }

    private fun cashOutNow(cashOutStaffId: Int? = null) {
        val dNum = (openAmount.toDoubleOrNull() ?: 0.0) / 100

        // The drawer is read again at confirm time, so the check uses the current balance rather
        // than the one shown when the page loaded.
        val drawer = HardwareApi.getCashDrawerWithId(AccountObject.currentShift().cash_drawer_id)
        // Equal amounts pass: 50.00 from a 50.00 balance goes through, while 50.01 shows the
        // toast. The page stays open and keeps the typed amount.
        if(dNum > drawer.cash_balance) {
            toast("Cash out amount cannot more than current drawer amount.")
            return
        }

        // The staff id falls back to 0 when none came from the auth page, and the reason is the
        // spinner's position index.
        ShiftApi.cashOutWith(dNum, cashOutStaffId ?: 0, findViewById<Spinner>(R.id.cash_out_reason).selectedItemPosition,
            findViewById<EditText>(R.id.cash_out_remark).text.toString())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The cash-out runs only for a successful auth result with data, using the "ss" extra (0
        // if absent) as the staff id. It still passes through the balance check.
        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val staffId = data.getIntExtra("ss", 0)
            cashOutNow(staffId)
        }
    }
}
