/*
 * Wraps the account endpoints of the server as suspend functions that each return a parsed
 * response object and never throw. These cover sign-in by credentials, token, Facebook or SMS
 * code, sign-up by email or phone, account info and forgotten email. Each function builds a list
 * of form-field pairs, asks NetworkManager.getFuel for a request on its path, and awaits it on
 * Dispatchers.IO with the matching Deserializer. If getFuel yields null or anything throws, the
 * caller gets a locally built default with status "0" and a network-error message. The two phone
 * send-code calls and signupWithPhone also overwrite the shared NetworkManager.currentCookie list
 * with the response's Set-Cookie headers.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.RetrieveAccountResponse
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the only shared state it touches is NetworkManager.currentCookie.
 */
object AccountApi {

    /**
     * Sends username and password as given, including nulls, and parses the reply as a
     * SigninResponse.
     */
    suspend fun signinNormal(
        username: String?,
        password: String?
    ): SigninResponse {
        val PATH = "api/signin_normal"
        val args = listOf("username" to username, "password" to password)
        // A null request skips the network entirely and returns the default below.
        val fuel = NetworkManager.getFuel(PATH, args)
        // Built before the request so that both the null-request exit and the catch block return
        // the same fallback object.
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            // Fuel's awaitResponseResult yields a Triple of request, response and Result;
            // .third.get() unwraps the Result and throws on a failed request or failed
            // deserialization, which the catch turns into the default.
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            // Failures are only printed, so callers must tell a network error from a server
            // rejection by the message, since both can carry status "0".
            e.printStackTrace()
            return default
        }
    }

    /**
     * The token is sent under the key api_token, the same key getAccountShops uses.
     */
    suspend fun signinToken(
        token: String?
    ): SigninResponse {
        val PATH = "api/signin_token"
        val args = listOf("api_token" to token)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Maps the Facebook id, email and picture onto the facebook_id, facebook_email and
     * facebook_pic fields.
     */
    suspend fun signinFacebook(
        id: String?, email: String?, picture: String?
    ): SigninResponse {
        val PATH = "api/signin_fb"
        val args = listOf("facebook_id" to id, "facebook_email" to email, "facebook_pic" to picture)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Sends the confirmation password alongside the password unchanged; no local comparison is
     * made.
     */
    suspend fun signupWith(
        email: String?,
        username: String?,
        password: String?,
        confirm_p: String?
    ): SigninResponse {
        val PATH = "api/signup_email"
        val args = listOf(
            "email" to email,
            "username" to username,
            "password" to password,
            "confirm_p" to confirm_p
        )
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Posts to the account_info path with the api_token and parses a RetrieveAccountResponse.
     */
    suspend fun getAccountShops(
        token: String?
    ): RetrieveAccountResponse {
        val PATH = "api/account_info"
        val args = listOf("api_token" to token)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = RetrieveAccountResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(RetrieveAccountResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Returns only the base status and message, since the reply is parsed with
     * BaseResponse.Deserializer.
     */
    suspend fun forgotEmail(
        email: String?
    ): BaseResponse {
        val PATH = "api/forgot_email"
        val args = listOf("email" to email)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = BaseResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(BaseResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Requests an SMS code for sign-in and keeps the session cookie the server sets with it.
     */
    suspend fun signinWithSmsSendCode(
        phone: String?
    ): BaseResponse {
        val PATH = "api/signin_phone_send_verification_code"
        val args = listOf("phone" to phone)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = BaseResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            // Destructured instead of taking .third so the raw response headers stay available for
            // the cookie step.
            val (_, response, result) = withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(BaseResponse.Deserializer())
            }
            // Cookies are cleared and refilled before result.get(), so even a reply whose body
            // fails to parse replaces the stored cookies. If the reply carries no Set-Cookie
            // header, the list is left empty.
            NetworkManager.currentCookie.clear()
            NetworkManager.currentCookie.addAll(response.header("Set-Cookie"))
            return result.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Verifies the SMS code against the phone and does not touch currentCookie, unlike the
     * send-code call.
     */
    suspend fun signinWithSmsVerify(
        phone: String?, code: String?
    ): SigninResponse {
        val PATH = "api/signin_with_phone"
        val args = listOf("phone" to phone, "code" to code)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            return withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }.third.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Same flow as signinWithSmsSendCode, but on the sign-up send-code path.
     */
    suspend fun signupWithPhoneSendCode(
        phone: String?
    ): BaseResponse {
        val PATH = "api/signup_phone_send_verification_code"
        val args = listOf("phone" to phone)
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = BaseResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            val (_, response, result) = withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(BaseResponse.Deserializer())
            }
            NetworkManager.currentCookie.clear()
            NetworkManager.currentCookie.addAll(response.header("Set-Cookie"))
            return result.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

    /**
     * Posts the eight sign-up fields, with verificationText sent as code and confirmpassText as
     * confirm_p.
     */
    suspend fun signupWithPhone(
        phoneNumber: String?,
        phoneCountry: String?,
        phoneCode: String?,
        phoneRaw: String?,
        verificationText: String?,
        usernameText: String?,
        passwordText: String?,
        confirmpassText: String?
    ): SigninResponse {
        val PATH = "api/signup_with_phone"
        val args = listOf(
            "phone" to phoneNumber,
            "phone_country" to phoneCountry,
            "phone_code" to phoneCode,
            "phone_raw" to phoneRaw,
            "code" to verificationText,
            "username" to usernameText,
            "password" to passwordText,
            "confirm_p" to confirmpassText
        )
        val fuel = NetworkManager.getFuel(PATH, args)
        val default = SigninResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }

        if (fuel == null) return default

        try {
            val (_, response, result) = withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(SigninResponse.Deserializer())
            }
            // As in the send-code calls, the cookie list becomes exactly this response's
            // Set-Cookie values before the result is unwrapped.
            NetworkManager.currentCookie.clear()
            NetworkManager.currentCookie.addAll(response.header("Set-Cookie"))
            return result.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }

}
