/*
 * Records a cash-in to the current shift's drawer from an amount typed on a keypad. viewDidLoad
 * shows the drawer's balance, and keypadButtonPressed builds openAmount as a string of cents.
 * Confirm passes cashInNow to Methods.checkUserRolePermission as a callback, and onActivityResult
 * can also call it with a staff id from the auth page. Either way, cashInNow posts through
 * ShiftApi, sets RESULT_OK and closes.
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

class InDrawerActivity : BaseActivity() {

    /**
     * Keypad input in cents, kept as text so digits can be appended and removed; "1250" is shown
     * and posted as 12.50.
     */
    var openAmount = ""

    override fun layoutId(): Int {
        return R.layout.activity_in_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        val drawer = HardwareApi.getCashDrawerWithId(AccountObject.currentShift().cash_drawer_id)

        findViewById<TextView>(R.id.cash_in_cur_bal).text = String.format("%.2f", drawer.cash_balance)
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
        // The button label picks the action: "C" deletes, "Confirm" submits, and any other label
        // is appended exactly as written.
        val txt = (v as Button).text.toString()

        if(txt == "C") {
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
        // Empty or non-numeric text becomes 0.0, so clearing every digit shows 0.00 instead of
        // failing.
        val dNum = (openAmount.toDoubleOrNull() ?: 0.0) / 100
        findViewById<TextView>(R.id.cash_in_amt).text = String.format("%.2f", dNum)
    }

    private fun confirmPressed() {
        Methods.checkUserRolePermission(this, AccessAndAuthType.CashInAdjustment, {
            cashInNow()
        })
    }

    private fun cashInNow(cashInStaffId: Int? = null) {
        val dNum = (openAmount.toDoubleOrNull() ?: 0.0) / 100
        // With no staff id from the auth page, 0 is sent. The reason is sent as the spinner's
        // position index, not its text.
        ShiftApi.cashInWith(dNum, cashInStaffId ?: 0, findViewById<Spinner>(R.id.cash_in_reason).selectedItemPosition,
            findViewById<EditText>(R.id.cash_in_remark).text.toString())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful auth result that carries data triggers the cash-in. The "ss" extra is
        // the staff id, and 0 is used if it is missing.
        if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val staffId = data.getIntExtra("ss", 0)
            cashInNow(staffId)
        }
    }
}
