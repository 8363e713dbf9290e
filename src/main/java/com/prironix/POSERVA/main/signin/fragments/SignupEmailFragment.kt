/*
 * Signs a user up either with an email form or through Facebook, sends the details to AccountApi
 * and then opens the home or shop-setup screen based on the response status. On the Facebook path,
 * triggerFacebook reuses a still-valid current token or starts a login; the login result comes
 * back through onActivityResult into callbackManager. The token then drives a Graph "me" request
 * whose id, email and picture URL go to signinFacebook. On the email path, continuePressed checks
 * the fields locally before calling signupWith. Both paths show loading first, hide it on every
 * exit, and end in preProcessSigninResponse.
 */
package com.prironix.POSERVA.main.signin.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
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
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SignupEmailFragment : BaseFragment() {
    /**
     * Stays null unless a fresh Facebook login is started, so onActivityResult forwards nothing
     * when an existing token was reused.
     */
    var callbackManager: CallbackManager? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_signup_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent is cast to SignupMasterFragment, so this page must be hosted as that
        // fragment's child or the click throws ClassCastException.
        requireView().findViewById<Button>(R.id.signup_email_signup_phone_page_button)
            .setOnClickListener {
                (parentFragment as SignupMasterFragment).changeToPhonePage()
            }

        requireView().findViewById<Button>(R.id.signup_email_signup_fb_button).setOnClickListener {
            triggerFacebook()
        }

        requireView().findViewById<Button>(R.id.signup_email_signup_button).setOnClickListener {
            continuePressed()
        }
    }

    fun triggerFacebook() {
        loading()
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token counts only if it exists and neither the token nor its data access has expired;
        // otherwise a full login is started.
        val isLogginedIn = accessToken != null && !accessToken.isExpired && !accessToken.isDataAccessExpired
        if (isLogginedIn)
            requestFacebookInfoWithToken(accessToken)
        else {
            // A new manager is registered before logInWithReadPermissions so the result, routed
            // through onActivityResult, reaches this callback.
            callbackManager = CallbackManager.Factory.create()

            LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult?> {
                    override fun onSuccess(loginResult: LoginResult?) {
                        if (loginResult != null) {
                            requestFacebookInfoWithToken(loginResult.accessToken)
                        } else {
                            stopLoading()
                        }
                    }

                    override fun onCancel() {
                        toast("Cancelled Authentication.")
                        stopLoading()
                    }

                    override fun onError(exception: FacebookException) {
                        stopLoading()
                        toast("Facebook error:${exception.localizedMessage}")
                        exception.printStackTrace()
                    }
                })

            LoginManager.getInstance().logInWithReadPermissions(
                this,
                mutableListOf("public_profile", "email")
            )
        }

    }

    /**
     * Runs in GlobalScope; executeAndWait blocks this coroutine until the Graph reply arrives, and
     * a reply with no JSON body just ends loading.
     */
    fun requestFacebookInfoWithToken(ft: AccessToken) = GlobalScope.launch {
        val parameters = Bundle()
        parameters.putString("fields", "id,email,picture.type(normal)")
        val request = GraphRequest(ft, "me", parameters, HttpMethod.GET)
        val response = request.executeAndWait()
        val data = response.jsonObject
        if (data == null) {
            stopLoading()
            return@launch
        }
        var picture = data.opt("picture") as? JSONObject
        // Stays empty unless the reply has picture.data.url as a string, as in
        // {"picture":{"data":{"url":"…"}}}.
        var picture_url: String? = ""
        if (picture != null) {
            var data = picture.opt("data") as? JSONObject
            if (data != null) {
                picture_url = data.opt("url") as? String
            }
        }
        var email = data.opt("email") as? String
        var facebook_id = data.opt("id") as? String
        // A missing id, email or picture is sent as an empty string, not null.
        signinFacebook(facebook_id ?: "", email ?: "", picture_url ?: "")
    }

    fun signinFacebook(id: String, email: String, picture: String) {
        GlobalScope.launch {
            val response = AccountApi.signinFacebook(id, email, picture)
            preProcessSigninResponse(response)
            // Here loading is hidden only after the response has been processed.
            stopLoading()
        }
    }

    private fun continuePressed() {
        val email = requireView().findViewById<EditText>(R.id.signup_email_email).text.toString()
        val username = requireView().findViewById<EditText>(R.id.signup_email_username).text.toString()
        val password = requireView().findViewById<EditText>(R.id.signup_email_password).text.toString()
        val confirmpassword = requireView().findViewById<EditText>(R.id.signup_email_c_password).text.toString()

        // Checks run in order, and the first failure shows a toast and returns before any loading
        // is shown.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            toast("Plesae enter valid email address")
            return
        }

        // Bounds are inclusive: a 5-character name is rejected and a 32-character name is
        // accepted. The password uses the same rule.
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
            val response = AccountApi.signupWith(email, username, password, confirmpassword)
            // On this path loading is hidden before the response is processed.
            stopLoading()
            preProcessSigninResponse(response)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is what makes the registered Facebook callback fire after the login screen
        // returns.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The lambda goes to Methods.processSigninResponse. Status "1" opens HomeActivity, "2" opens
     * SetupShopActivity, and any other status navigates nowhere from here. CLEAR_TASK with
     * NEW_TASK clears the sign-in task, so Back cannot return to it.
     */
    fun preProcessSigninResponse(data: SigninResponse) {
        Methods.processSigninResponse(data) {
            // Skips navigation once the fragment is detached, because startActivity needs an
            // attached fragment.
            if (!isAdded) return@processSigninResponse
            if (data.status == "1") {
                val intent = Intent(context, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else if (data.status == "2") {
                val intent = Intent(context, SetupShopActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }
}
