/*
 * Screen that records an e-wallet payment: the confirm button reads the typed transaction number
 * and, if it is not blank, returns it under the "result" extra with RESULT_OK and closes.
 */
package com.prironix.POSERVA.main.payment.inputs

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import kotlinx.android.synthetic.main.activity_payment_input_e_wallet_record.*

class PaymentInputEWalletRecordActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_payment_input_e_wallet_record
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        ewallet_record_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val ewalletResult = ewallet_record_trx_no_text.editText?.text.toString()
                // Whitespace-only input counts as blank, so "  " shows the toast and field error
                // and keeps the screen open instead of finishing.
                if(ewalletResult.isNotBlank()) {
                    // The result is the launching intent itself, so its existing extras are
                    // returned too.
                    val i = intent
                    i.putExtra("result", ewalletResult)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }else {
                    toast("Please enter valid transaction no.")
                    ewallet_record_trx_no_text.error = "This field cannot be blank!"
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
}
