/*
 * Handles phone sign-up. The phone field is registered with the country picker, so validation and
 * the full number with country code both come from the picker. Sending a code checks the number,
 * then shows the server's reply. Signing up checks each field locally in a fixed order, stops at
 * the first failure, submits everything in a coroutine, and passes the response to
 * preProcessSigninResponse. That method opens home or shop setup, depending on the returned
 * status.
 */
package com.prironix.POSERVA.main.signin.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.setting.SetupShopActivity
import com.prironix.POSERVA.utilities.Methods
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sign up with a phone number: a verification code is sent to the number, then the code, a
 * username and a password create the account. phone pre-fills the number, e.g. when an SMS
 * sign-in found no account for it.
 */
class SignupPhoneFragment(val phone: String = "") : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ccp = view.findViewById<CountryCodePicker>(R.id.signup_phone_country)
        // After this, isValidFullNumber and fullNumberWithPlus read the number typed in this field
        // together with the chosen country.
        ccp.registerCarrierNumberEditText(view.findViewById(R.id.signup_phone_phone))
        // With the empty default, the field is left for the user to fill.
        if (phone.isNotEmpty()) {
            ccp.fullNumber = phone
        }

        view.findViewById<Button>(R.id.signup_phone_signup_email_page_button).setOnClickListener {
            (parentFragment as SignupMasterFragment).changeToEmailPage()
        }

        view.findViewById<Button>(R.id.signup_phone_send_code).setOnClickListener {
            sendCodePressed()
        }

        view.findViewById<Button>(R.id.signup_phone_signup_button).setOnClickListener {
            continuePressed()
        }
    }

    private fun sendCodePressed() {
        val ccp = requireView().findViewById<CountryCodePicker>(R.id.signup_phone_country)

        if (!ccp.isValidFullNumber) {
            // An invalid number marks the field and sends nothing.
            Methods.markFieldError(requireContext(), requireView().findViewById(R.id.signup_phone_phone), "Please enter valid phone number.")
            return
        }

        loading()
        // The request runs in a coroutine. Loading stops and the server's message is shown whether
        // or not the code was sent.
        GlobalScope.launch {
            val response = AccountApi.signupWithPhoneSendCode(ccp.fullNumberWithPlus)
            stopLoading()
            toast(response.message)
        }
    }

    private fun continuePressed() {
        val ccp = requireView().findViewById<CountryCodePicker>(R.id.signup_phone_country)
        val phoneRaw = requireView().findViewById<EditText>(R.id.signup_phone_phone).text.toString()
        val code = requireView().findViewById<EditText>(R.id.signup_phone_code).text.toString()
        val username = requireView().findViewById<EditText>(R.id.signup_phone_username).text.toString()
        val password = requireView().findViewById<EditText>(R.id.signup_phone_password).text.toString()
        val confirmpassword = requireView().findViewById<EditText>(R.id.signup_phone_c_password).text.toString()

        // The first failing check shows its message and stops. For example, a 3-digit code fails
        // here even when the username is also too short.
        if (!ccp.isValidFullNumber) {
            toast("Please enter valid phone number.")
            return
        }

        if (code.length != 4) {
            toast("Please enter valid SMS Verification Code")
            return
        }

        // Both bounds are inclusive: 5 characters fail, and 6 or 32 pass.
        if (username.length < 6 || username.length > 32) {
            toast("Username must be at least 6 characters, at most 32 characters")
            return
        }

        if (password.length < 6 || password.length > 32) {
            toast("Password must be at least 6 characters, at most 32 characters")
            return
        }

        if (confirmpassword != password) {
            toast("Password not match")
            return
        }
        loading()

        GlobalScope.launch {
            // Sends the full number with its plus sign, the raw field text, the picker's country
            // name code and dialing code, and both passwords.
            val response = AccountApi.signupWithPhone(
                ccp.fullNumberWithPlus,
                ccp.selectedCountryNameCode,
                ccp.selectedCountryCode,
                phoneRaw,
                code,
                username,
                password,
                confirmpassword
            )
            stopLoading()
            preProcessSigninResponse(response)
        }
    }

    fun preProcessSigninResponse(data: SigninResponse) {
        Methods.processSigninResponse(data) {
            // The request may finish after the fragment has left its host; starting activities or
            // showing a toast needs an attached fragment.
            if (!isAdded) return@processSigninResponse
            if (data.status == "1") {
                val intent = Intent(context, HomeActivity::class.java)
                // Clearing the task means Back no longer returns to sign-up.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else if (data.status == "2") {
                val intent = Intent(context, SetupShopActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                toast(data.message)
            }
        }
    }
}
