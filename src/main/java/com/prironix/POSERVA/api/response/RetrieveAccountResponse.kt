/*
 * Parses the account-retrieval reply, whose data field wraps the company and shop lists. The
 * Deserializer builds its own Gson instead of the shared one, so nested Company, Shop and
 * CompanyStaff objects anywhere in the tree go through their custom adapters.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class RetrieveAccountResponse(
    var data: RetrieveAccountDetailResponse = RetrieveAccountDetailResponse()
): BaseResponse() {
    override fun toString(): String {
        return "RetrieveAccountResponse(data=${data.toString()})"
    }

    class Deserializer: ResponseDeserializable<RetrieveAccountResponse> {
        override fun deserialize(content: String): RetrieveAccountResponse{
            return GsonBuilder()
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffDeserializer())
                .registerTypeAdapter(Shop::class.java, Shop.ShopDeserializer())
                .registerTypeAdapter(Company::class.java, Company.CompanyDeserializer())
                .setDateFormat(defaultDateTimeFormat)
                .create()
                .fromJson(content, RetrieveAccountResponse::class.java)
        }
    }
}
