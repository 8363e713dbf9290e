/*
 * Models a queue-add reply carrying a seq string and an int cid; Fuel builds it from the response
 * body through Deserializer.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class AddQueueResponse(
    var seq: String = "",
    var cid: Int = 0
) : BaseResponse() {
    override fun toString(): String {
        return "AddQueueResponse(seq='$seq', cid=$cid)"
    }

    class Deserializer : ResponseDeserializable<AddQueueResponse> {
        /**
         * Builds a new Gson from the shared appGson builder on every call.
         */
        override fun deserialize(content: String): AddQueueResponse? = MainApp.appGson.create().fromJson(content, AddQueueResponse::class.java)
    }
}
