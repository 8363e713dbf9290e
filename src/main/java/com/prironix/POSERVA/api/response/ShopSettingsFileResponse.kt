/*
 * Wraps the reply that carries a shop's settings file as one config string, kept as raw text and
 * not parsed further here.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class ShopSettingsFileResponse (
    var config: String = ""
): BaseResponse() {
    override fun toString(): String {
        return "ShopSettingsFileResponse(config=$config)"
    }

    class Deserializer: ResponseDeserializable<ShopSettingsFileResponse> {
        override fun deserialize(content: String): ShopSettingsFileResponse{
            // Builds a fresh Gson on each call with only the date format set. A missing config key
            // leaves the empty-string default, because every constructor parameter has a default.
            return GsonBuilder()
                .setDateFormat(defaultDateTimeFormat)
                .create()
                .fromJson(content, ShopSettingsFileResponse::class.java)
        }
    }
}
