/*
 * Wraps one member record returned by the server, with the data held in MemberInformationLayer1.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class MemberDiscountResponse(
    var member: MemberInformationLayer1 = MemberInformationLayer1()
) : BaseResponse() {

    class Deserializer : ResponseDeserializable<MemberDiscountResponse> {
        /**
         * Builds a new Gson on each call, using defaultDateTimeFormat so any Date values in the
         * body parse with that pattern.
         */
        override fun deserialize(content: String): MemberDiscountResponse =
            GsonBuilder().setDateFormat(defaultDateTimeFormat).create()
                .fromJson(content, MemberDiscountResponse::class.java)
    }
}
