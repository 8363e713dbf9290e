package com.prironix.POSERVA.main.signin

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.Methods
import com.hbb20.CountryCodePicker
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Starts phone sign-in by SMS. A country picker is bound to the number field so it can check and
 * build the full international number. The send button validates that number and calls
 * AccountApi.signinWithSmsSendCode away from the main thread. On status "1" it opens
 * SigninSmsVerifyActivity with the number as the "phone" extra. If that screen returns result code
 * 1, its data is passed up to this screen's caller and this screen closes.
 */
class SigninSmsActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_signin_sms
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        val ccp: CountryCodePicker = findViewById(R.id.signin_sms_country)
        val eTxt: EditText = findViewById(R.id.signin_sms_username)
        // Binding the field lets isValidFullNumber and fullNumberWithPlus use the typed digits
        // together with the chosen country.
        ccp.registerCarrierNumberEditText(eTxt)

        findViewById<Button>(R.id.signin_sms_code).setOnClickListener {
            sendCodePressed()
        }
    }

    private fun sendCodePressed() {
        val ccp = findViewById<CountryCodePicker>(R.id.signin_sms_country)

        // check phone code format
        if (!ccp.isValidFullNumber) {
            Methods.markFieldError(
                this,
                findViewById(R.id.signin_sms_username),
                "Please enter valid phone number."
            )
            return
        }

        loading()
        thread {
            GlobalScope.launch {
                // account sms send code api response
                val res =
                    AccountApi.signinWithSmsSendCode(ccp.fullNumberWithPlus)

                stopLoading()
                if (res.status == "1") {
                    val intent =
                        Intent(this@SigninSmsActivity, SigninSmsVerifyActivity::class.java)
                    // The verify screen receives the same plus-prefixed number that was just sent
                    // to the API.
                    intent.putExtra("phone", ccp.fullNumberWithPlus)
                    startActivityForResult(intent, SMS_VERIFY_PAGE)
                }
            }
        }
    }


    /**
     * This request code lets onActivityResult recognise results coming back from the verify
     * screen.
     */
    val SMS_VERIFY_PAGE = 66
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, including a cancelled verify screen, leaves this screen open for
        // another attempt.
        if (requestCode == SMS_VERIFY_PAGE && resultCode == 1) {
            setResult(1, data)
            finish()
        }
    }

    override fun deinit() {

    }

    override fun viewWillAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {
    }

    override fun viewDidAppear() {
    }

}
