/*
 * Lets the user type a voucher code, checks it against the receipt with
 * PromotionApi.checkVoucherCode, and returns the accepted voucher id to the launching screen.
 * receiptString comes from the intent in viewDidLoad and is parsed only when confirm is pressed.
 * The check runs in a coroutine between loading and stopLoading.
 */
package com.prironix.POSERVA.main.payment.vouchers

import android.os.Bundle
import android.widget.Button
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PromotionApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentVoucherInputActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_payment_voucher_input
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        findViewById<Button>(R.id.payment_voucher_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewDidAppear() {
    }

    override fun viewWillAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun deinit() {
    }

    var receiptString = ""

    private fun getIntentData() {
        receiptString = this.intent.getStringExtra("receipt_string") ?: ""
    }

    private fun confirmPressed() {
        val inputText = findViewById<TextInputLayout>(R.id.payment_voucher_input_text).editText?.text.toString()
        // Empty or whitespace-only input is rejected before any parsing or network call.
        if (inputText.isBlank()) {
            toast("Voucher code cannot be empty")
        } else {
            val receipt = MainApp.appGson.create().fromJson(receiptString, ShopReceipt::class.java)
            loading()
            GlobalScope.launch {
                // The member for the check is the one stored on the receipt as selectedMember.
                val response = PromotionApi.checkVoucherCode(inputText, receipt, receipt.selectedMember, null)
                // Stopping the indicator before the status check hides it for both outcomes.
                stopLoading()
                if (response.status == "1") {
                    val intent = this@PaymentVoucherInputActivity.intent
                    // Gives id 0 when the response has no voucher, which PaymentVoucherActivity
                    // treats as an invalid voucher id.
                    intent.putExtra("voucher_id", response.voucher?.id ?: 0)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    toast(response.message)
                }
            }
        }
    }

}
