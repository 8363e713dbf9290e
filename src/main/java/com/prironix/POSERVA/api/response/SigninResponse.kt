/*
 * Parses the sign-in reply, which carries the signed-in staff member as a CompanyStaff.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class SigninResponse(
    var staff: CompanyStaff = CompanyStaff()
): BaseResponse() {

    override fun toString(): String {
        return "SigninResponse(staff=$staff)"
    }

    class Deserializer: ResponseDeserializable<SigninResponse> {
        override fun deserialize(content: String): SigninResponse{
            return GsonBuilder()
                .setDateFormat(defaultDateTimeFormat)
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffDefaultRealmDeserializer())
                .create()
                .fromJson(content, SigninResponse::class.java)
        }
    }
}
