/*
 * Screen that records a card payment by asking for the card number and the approval code, then
 * returns both to the caller as an activity result. If the launching intent carries a card number,
 * viewDidLoad fills it in and locks that field. The confirm button finishes only once an approval
 * code is entered; the card number itself is never checked.
 */
package com.prironix.POSERVA.main.payment.inputs

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import kotlinx.android.synthetic.main.activity_payment_input_card_record.*

class PaymentInputCardRecordActivity : BaseActivity() {

    // Empty unless the caller passed a "card" extra; getIntentData must run before this is read.
    var currentCardNo = ""

    override fun layoutId(): Int {
        return R.layout.activity_payment_input_card_record
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        if(currentCardNo.isNotBlank()) {
            card_record_card_no_text.editText?.setText(currentCardNo)
            card_record_card_no_text.isEnabled = false
        }
        card_record_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val cardNo = card_record_card_no_text.editText?.text.toString()
                val cardApproval = card_record_approval_code_text.editText?.text.toString()
                if(cardApproval.isNotBlank()) {
                    // Reuses the launching intent as the result, so any extras it arrived with,
                    // such as "card", go back alongside the new ones.
                    val i = intent
                    i.putExtra("card_no", cardNo)
                    i.putExtra("approval_code", cardApproval)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }else {
                    toast("Please enter valid approval code")
                    card_record_approval_code_text.error = "This field cannot be blank!"
                }
            }
        })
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

    private fun getIntentData() {
        currentCardNo = intent.getStringExtra("card") ?: ""
    }
}
