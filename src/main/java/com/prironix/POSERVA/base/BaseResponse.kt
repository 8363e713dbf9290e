/*
 * Holds the status and message common to server replies, with defaults kept when the JSON omits
 * them.
 */
package com.prironix.POSERVA.base

import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

open class BaseResponse {
    var status: String = "0"
    var message: String = "No Response."

    override fun toString(): String {
        return "BaseResponse(status='$status', message='$message')"
    }

    /**
     * Parses with Gson, reading dates in the app's defaultDateTimeFormat.
     */
    class Deserializer : ResponseDeserializable<BaseResponse> {
        override fun deserialize(content: String): BaseResponse =
            GsonBuilder().setDateFormat(defaultDateTimeFormat).create().fromJson(content, BaseResponse::class.java)
    }
}
