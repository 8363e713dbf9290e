/*
 * Wraps the ShopBooking records sent under data; Fuel parses the body into it through
 * Deserializer.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class BookingListResponse(
    var data: ArrayList<ShopBooking> = arrayListOf()
) : BaseResponse() {
    override fun toString(): String {
        return "BookingListResponse(data=$data)"
    }

    class Deserializer : ResponseDeserializable<BookingListResponse> {
        override fun deserialize(content: String): BookingListResponse? = MainApp.appGson.create().fromJson(content, BookingListResponse::class.java)
    }
}
