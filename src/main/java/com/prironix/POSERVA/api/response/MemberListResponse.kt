/*
 * Carries a list of ShopUserMembership records; its Deserializer calls create() on MainApp.appGson
 * for each body, so parsing follows whatever settings that app-wide Gson configuration holds.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class MemberListResponse(
    var data: ArrayList<ShopUserMembership> = arrayListOf()
): BaseResponse() {

    class Deserializer: ResponseDeserializable<MemberListResponse> {
        override fun deserialize(content: String): MemberListResponse = MainApp.appGson.create().fromJson(content, MemberListResponse::class.java)
    }
}
