/*
 * Requests a password reset by email. The continue button checks the address with Android's email
 * pattern and shows a loading state. It then calls AccountApi.forgotEmail away from the main
 * thread. On status "1" it shows a dialog that cannot be dismissed, and its OK button returns
 * RESULT_OK to the caller and closes the screen. Any other status only ends the loading state.
 */
package com.prironix.POSERVA.main.signin

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.Methods
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SigninForgotActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_signin_forgot
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // continuePressed
        findViewById<Button>(R.id.forgot_continue).setOnClickListener {
            forgotPressed()
        }
    }

    private fun forgotPressed() {
        val email = findViewById<EditText>(R.id.forgot_email).text.toString()

        // Validation email
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Methods.markFieldError(
                this, findViewById<EditText>(R.id.forgot_email),
                "Plesae enter valid email address"
            )
            return
        }

        loading()

        // The API call runs in a coroutine started from a background thread, so any UI work
        // afterwards has to go through runOnUiThread.
        thread {
            GlobalScope.launch {
                // Account forgot api response success
                val res = AccountApi.forgotEmail(email)
                stopLoading()

                // A status other than "1" ends here with no message, and the user stays on the
                // form.
                if (res.status == "1") {
                    runOnUiThread {
                        // Because the dialog cannot be cancelled, OK is the only way out, which
                        // guarantees the result is set before finish.
                        AlertDialog.Builder(this@SigninForgotActivity)
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setTitle("Reset Password Successfully")
                            .setMessage("A reset email has been sent to ${email}, please check your mail box.")
                            .setPositiveButton("OK") { dialog, which ->
                                setResult(Activity.RESULT_OK)
                                finish()
                            }.show()
                    }
                }
            }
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
