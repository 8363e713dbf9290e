/*
 * Describes a country by name, capital and currency list; its Deserializer parses the body with a
 * dedicated Gson whose date format is defaultDateTimeFormat.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class CountryResourceResponse(
    var currencies: ArrayList<CountryResourceCurrency> = arrayListOf(),
    var name: String = "",
    var capital: String = ""
) : BaseResponse() {
    override fun toString(): String {
        return "CountryResourceResponse(currencies=$currencies, name='$name', capital='$capital')"
    }

    class Deserializer : ResponseDeserializable<CountryResourceResponse> {
        override fun deserialize(content: String): CountryResourceResponse? = GsonBuilder().setDateFormat(defaultDateTimeFormat).create().fromJson(content, CountryResourceResponse::class.java)
    }
}
