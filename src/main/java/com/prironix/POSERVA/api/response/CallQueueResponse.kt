/*
 * Models the reply to calling a queue entry with a seq string and an int cid, matching
 * AddQueueResponse in shape and parsing.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class CallQueueResponse(
    var seq: String = "",
    var cid: Int = 0
) : BaseResponse() {
    override fun toString(): String {
        // Single quotes around seq keep a blank value visible.
        return "CallQueueResponse(seq='$seq', cid=$cid)"
    }

    class Deserializer : ResponseDeserializable<CallQueueResponse> {
        override fun deserialize(content: String): CallQueueResponse? = MainApp.appGson.create().fromJson(content, CallQueueResponse::class.java)
    }
}
