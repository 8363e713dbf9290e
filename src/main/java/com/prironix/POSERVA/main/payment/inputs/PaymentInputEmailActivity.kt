/*
 * Screen that asks for an email address for a payment receipt. Pressing confirm runs confirmEmail,
 * which returns the address as the "email" extra with RESULT_OK only when it passes validation;
 * otherwise the screen stays open with a toast and a field error.
 */
package com.prironix.POSERVA.main.payment.inputs

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import kotlinx.android.synthetic.main.activity_payment_email_input.*

class PaymentInputEmailActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_payment_email_input
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        payment_email_receipt_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                confirmEmail()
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

    private fun confirmEmail() {
        val emailAddress = payment_email_receipt_text.editText?.text.toString()
        if(emailAddress.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            val i = intent
            i.putExtra("email", emailAddress)
            setResult(Activity.RESULT_OK, i)
            finish()
        }else {
            toast("Please enter valid email address")
            payment_email_receipt_text.error = "Please enter valid email address Ex:test@shop.example"
        }
    }
}
