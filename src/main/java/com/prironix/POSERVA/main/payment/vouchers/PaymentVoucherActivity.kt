/*
 * Offers two ways to apply a voucher, typing a code or scanning a QR code, and returns the
 * resolved voucher id to the caller. Both buttons start child activities for a result, and the
 * request codes tell onActivityResult which one returned. A manual result already holds a checked
 * id and is forwarded as it is. A scanned code is checked here through
 * PromotionApi.checkVoucherCode in a coroutine, using the receipt JSON from the launching intent.
 * On success the launching intent is reused as the result, with voucher_id added, and the activity
 * finishes.
 */
package com.prironix.POSERVA.main.payment.vouchers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PromotionApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.scanner.QRCodeScannerActivity
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.api.response.MemberInformationLayer1
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentVoucherActivity : BaseActivity() {

    /**
     * Request codes for the two child screens; any values work as long as they differ.
     */
    private val MANUAL_PAGE = 990
    private val SCAN_PAGE = 991

    override fun layoutId(): Int {
        return R.layout.activity_payment_voucher
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        findViewById<Button>(R.id.payment_voucher_manual).setOnClickListener {
            val intent = Intent(this, PaymentVoucherInputActivity::class.java)
            // The input screen receives the receipt so it can check the code itself and send back
            // only a voucher id.
            intent.putExtra("receipt_string", receiptString)
            this.startActivityForResult(intent, MANUAL_PAGE)
        }
        findViewById<Button>(R.id.payment_voucher_scan).setOnClickListener {
            val intent = Intent(this, QRCodeScannerActivity::class.java)
            this.startActivityForResult(intent, SCAN_PAGE)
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
        // Becomes an empty string when the extra is missing.
        receiptString = this.intent.getStringExtra("receipt_string") ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a missing data intent matches neither branch and is ignored, so
        // this screen stays open.
        if (requestCode == MANUAL_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val voucherId = data.getIntExtra("voucher_id", 0)
            // 0 is the default when the child sent no id, so it is treated as a failure instead of
            // being forwarded.
            if (voucherId == 0) {
                toast("Something went wrong, invalid voucher id")
            } else {
                val intent = this.intent
                intent.putExtra("voucher_id", voucherId)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (requestCode == SCAN_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringExtra("result") ?: ""
            if (result.isBlank()) {
                // A blank scan is only logged; no request is made and the screen stays open.
                println("Failed to scan, empty code detected")
            } else {
                val receipt = MainApp.appGson.create().fromJson(receiptString, ShopReceipt::class.java)
                // Both objects are parsed from the same receipt JSON; Gson fills only the fields
                // whose names match each class.
                val memberInfo = MainApp.appGson.create().fromJson(receiptString, MemberInformationLayer1::class.java)
                GlobalScope.launch {
                    val response = PromotionApi.checkVoucherCode(result, receipt, memberInfo, null)
                    // Status "1" means the code was accepted, and a missing voucher still gives id
                    // 0; any other status shows the server's message.
                    if (response.status == "1") {
                        val intent = this@PaymentVoucherActivity.intent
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

}
