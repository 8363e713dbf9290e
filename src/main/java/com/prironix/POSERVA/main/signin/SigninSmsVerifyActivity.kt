/*
 * Verifies the SMS code for phone sign-in and routes the user on the server's answer. The phone
 * number comes from the launching intent and is shown masked to its last two characters. A
 * 60-second countdown keeps the resend button disabled, and a successful resend restarts it. The
 * timer is cancelled when the screen goes away and restarted on return if resend is still
 * disabled. A 4-character code is sent for verification, and the reply's status chooses between
 * returning to the caller, the home screen, shop setup or a message.
 */
package com.prironix.POSERVA.main.signin

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.setting.SetupShopActivity
import com.prironix.POSERVA.utilities.Methods

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_signin_sms_verify.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SigninSmsVerifyActivity: BaseActivity() {

    /**
     * Null whenever no countdown is running, which viewWillAppear uses to tell that one must be
     * restarted.
     */
    var timer: CountDownTimer? = null

    var phone = ""

    override fun layoutId(): Int {
        return R.layout.activity_signin_sms_verify
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("phone") ?: ""
        // For a phone of "5551234" the substring starts at index 5, so the title ends in
        // "********34".
        signin_sms_verify_title.text = String.format("Please enter the verification code sent to ********%s", phone.substring(phone.length - 2))

        signin_sms_code_resend.isEnabled = false
        signin_sms_code_resend.setOnClickListener {
            resendCode()
        }

        signin_sms_signin_button.setOnClickListener {
            verifySMSCode()
        }

        setupResendTimer()

    }

    override fun viewDidAppear() {

    }

    override fun viewWillAppear() {
        // Restarts the countdown if it was stopped while the screen was away.
        if (timer == null && !signin_sms_code_resend.isEnabled) {
            // The button is still disabled, so the countdown never reached onFinish and must start
            // over from 60 seconds.
            setupResendTimer()
        }
    }

    override fun viewDidDisappear() {

    }

    override fun viewWillDisappear() {
        timer?.cancel()
        timer = null
    }

    override fun deinit() {

    }

    private fun resendCode() {
        loading()
        thread {
            GlobalScope.launch {
                val call = AccountApi.signinWithSmsSendCode(phone)
                stopLoading()
                // Only status "1" restarts the countdown and confirms; any other status just ends
                // the loading state.
                if (call.status == "1") {
                    // The timer is built and the button changed on the main dispatcher, since this
                    // block runs off the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        setupResendTimer()
                        toast("Resent verification code.")
                    }
                }
            }
        }

    }

    fun setupResendTimer() {
        // Cancelling any earlier countdown keeps two timers from writing the button text at once.
        timer?.cancel()
        signin_sms_code_resend.isEnabled = false
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With 42500 ms left, integer division gives 42, shown as "42 s".
                signin_sms_code_resend.text = String.format("%02d s", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                GlobalScope.launch(Dispatchers.Main) {
                    signin_sms_code_resend.isEnabled = true
                    signin_sms_code_resend.text = "Resend"
                }
            }
        }
        timer?.start()
    }

    private fun verifySMSCode() {
        val code = signin_sms_code.text.toString()

        // Any length other than 4 marks the field and sends no request.
        if (code.length != 4) {
            Methods.markFieldError(this, signin_sms_code, "Please enter valid SMS Verification Code")
            return
        }

        loading()
        GlobalScope.launch {
            val call = AccountApi.signinWithSmsVerify(phone, code)
            stopLoading()
            preProcessSigninResponse(call)
        }
    }

    fun preProcessSigninResponse(data: SigninResponse) {
        // Status "3" returns result code 1 with the phone extra, so the caller can start
        // registration.
        if (data.status == "3") {
            // hand the phone number back to the caller so it can start registration
            intent.putExtra("phone", phone)
            toast("User not found, please register now.")
            setResult(1, intent)
            finish()
        } else {
            Methods.processSigninResponse(data) {
                if (data.status == "1") {
                    val intent = Intent(this@SigninSmsVerifyActivity, HomeActivity::class.java)
                    // Clearing the task means Back cannot return to the sign-in screens.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else if (data.status == "2") {
                    val intent = Intent(this@SigninSmsVerifyActivity, SetupShopActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    toast(data.message)
                }
            }
        }
    }

}
