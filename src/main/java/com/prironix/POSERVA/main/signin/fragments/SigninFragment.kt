/*
 * Drives the sign-in screen: four buttons open SMS sign-in, open password recovery, sign in with
 * typed credentials, or sign in through Facebook. Both sign-in paths call the account API in
 * GlobalScope coroutines and pass the result to preProcessSigninResponse, which opens the home
 * screen, opens shop setup or shows the server message. Each path calls loading() before any work
 * and stopLoading() once the result is handled or validation fails. Facebook logins that need the
 * login dialog work only because onActivityResult forwards results to callbackManager. The SMS
 * screen's result hands a phone number to the host activity's sign-up flow.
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
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.main.signin.SigninForgotActivity
import com.prironix.POSERVA.main.signin.SigninSmsActivity
import com.prironix.POSERVA.utilities.Methods
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import java.security.InvalidParameterException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class SigninFragment: BaseFragment() {
    /**
     * Stays null until triggerFacebook needs a fresh login; onActivityResult forwards results only
     * once it is set.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Request code for the SMS screen; onActivityResult checks for it to recognise that screen's
     * result.
     */
    val SMS_SIGNIN = 22
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signin, container, false)
    }

    /**
     * The button listeners are attached here, after onCreateView has inflated the layout, so
     * requireView() finds the buttons.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.requireView().findViewById<Button>(R.id.signin_normal_signin_sms_page_button).setOnClickListener ( object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, SigninSmsActivity::class.java)
                startActivityForResult(intent, SMS_SIGNIN)
            }
        })

        this.requireView().findViewById<Button>(R.id.signin_normal_forgot_page_button).setOnClickListener ( object: View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, SigninForgotActivity::class.java)
                startActivity(intent)
            }
        })

        this.requireView().findViewById<Button>(R.id.signin_normal_signin_button).setOnClickListener ( object: View.OnClickListener {
            override fun onClick(view: View?) {
                signinNormal()
            }
        })

        this.requireView().findViewById<Button>(R.id.signin_normal_signin_fb_button).setOnClickListener ( object: View.OnClickListener {
            override fun onClick(view: View?) {
                triggerFacebook()
            }
        })
    }

    /**
     * Validation throws InvalidParameterException so every failure reaches the one stopLoading in
     * the catch. For example, the password "abc12" has length 5, so it shows the 6-character
     * toast, throws, and clears the loading state without a network call.
     */
    fun signinNormal() {
        loading()
        try {
            val username = requireView().findViewById<EditText>(R.id.signin_normal_username).text.toString()
            val password = requireView().findViewById<EditText>(R.id.signin_normal_password).text.toString()
            if(username.isEmpty()) {
                toast("Please enter valid email / username / phone number")
                throw InvalidParameterException()
            }
            if(password.isEmpty()) {
                toast("Please enter valid password")
                throw InvalidParameterException()
            }
            if(password.length < 6) {
                toast("Please enter at least 6 characters of password")
                throw InvalidParameterException()
            }
            // launch returns at once, so the catch never sees errors from the API call;
            // stopLoading runs inside the coroutine after the response is handled.
            GlobalScope.launch {
                val result = AccountApi.signinNormal(username, password)
                preProcessSigninResponse(result)
                stopLoading()
            }
        } catch(e: InvalidParameterException) {
            stopLoading()
        }
    }

    fun triggerFacebook() {

        val accessToken = AccessToken.getCurrentAccessToken()
        // The cached token is reused only when neither the token nor its data access has expired;
        // otherwise a new interactive login starts.
        if(accessToken != null && !accessToken.isExpired && !accessToken.isDataAccessExpired) {
            println("already have token")

            requestFacebookInfoWithToken(accessToken)

        } else {
            // A new CallbackManager is created and registered for every interactive login; its
            // callbacks fire only after onActivityResult passes it the login activity's result.
            callbackManager = CallbackManager.Factory.create()

            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult?) {
                    loginResult?.let {
                        println("success")
                        requestFacebookInfoWithToken(it.accessToken)
                    } ?: run {
                        println("login result is null")
                    }
                }

                override fun onCancel() {
                    println("cancel authentication")
                    toast("Cancelled Authentication.")
                }

                override fun onError(exception: FacebookException) {
                    toast("Facebook error:" + exception.localizedMessage)
                    exception.printStackTrace()
                }

            })
            // Asks for the public_profile and email read permissions; the outcome comes back
            // through onActivityResult and then the callback above.
            LoginManager.getInstance().logInWithReadPermissions(this, mutableListOf("public_profile", "email"))
        }
    }

    /**
     * executeAndWait blocks, so the Graph request runs inside a coroutine. If the response has no
     * JSON body, loading stops and no sign-in is tried.
     */
    fun requestFacebookInfoWithToken(ft: AccessToken) {
        loading()
        GlobalScope.launch {
            val param = Bundle()

            param.putString("fields", "id,email,picture.type(normal)")
            val graphRequest = GraphRequest(ft, "me", param, HttpMethod.GET)
            val response = graphRequest.executeAndWait()
            val jsonObject = response.jsonObject ?: run {
                stopLoading()
                return@launch
            }
            // Reads picture.data.url; a missing level or a non-string value gives "". A missing
            // email or id also becomes "" below.
            val pictureUrl = (((jsonObject.opt("picture") as? JSONObject)?.opt("data") as? JSONObject)?.opt("url") as? String) ?: ""
            val email = jsonObject.opt("email") as? String
            val id = jsonObject.opt("id") as? String
            signinFacebook(id ?: "", email ?: "", pictureUrl)
        }
    }

    /**
     * Does not call loading() itself; it relies on requestFacebookInfoWithToken having called it.
     */
    fun signinFacebook(id: String, email: String, picture: String) {
        GlobalScope.launch {
            val result = AccountApi.signinFacebook(id, email, picture)
            preProcessSigninResponse(result)
            stopLoading()
        }
    }

    /**
     * The isAdded check stops a detached fragment from starting activities. Status "1" goes home,
     * "2" goes to shop setup, and any other status shows data.message. Both intents clear the
     * task, so pressing back does not return to sign-in.
     */
    fun preProcessSigninResponse(data: SigninResponse) {
        Methods.processSigninResponse(data) {
            if (!isAdded) return@processSigninResponse
            if(data.status == "1") {
                val intent = Intent(context, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else if(data.status == "2") {
                val intent = Intent(context, SetupShopActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                toast(data.message)
            }
        }
    }

    /**
     * Every result goes to callbackManager first, so Facebook login results arrive before the SMS
     * check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // Resultcode 1 with data counts as a successful SMS step. The "phone" extra, or "" if it
        // is absent, goes to the host cast to SigninActivity.
        if(requestCode == SMS_SIGNIN && resultCode == 1) {
            data?.let {
                val phone = it.getStringExtra("phone") ?: ""
                (activity as SigninActivity).goToSignUpWith(phone)
            }
        }
    }
}
