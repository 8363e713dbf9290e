/*
 * Models a queue-list reply: ShopQueue entries plus last_serving and seq strings. Its Deserializer
 * lets the Fuel client turn the raw body into this object.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class QueueListResponse (
    var data: ArrayList<ShopQueue> = arrayListOf(),
    var last_serving: String = "",
    var seq: String = ""
): BaseResponse() {
    override fun toString(): String {
        return "QueueListResponse(data=$data, last_serving='$last_serving', seq='$seq')"
    }

    class Deserializer: ResponseDeserializable<QueueListResponse> {
        override fun deserialize(content: String): QueueListResponse{
            // Creates a fresh Gson from MainApp.appGson on each call, so parsing follows whatever
            // settings that shared builder holds.
            return MainApp.appGson.create().fromJson(content, QueueListResponse::class.java)
        }
    }
}
