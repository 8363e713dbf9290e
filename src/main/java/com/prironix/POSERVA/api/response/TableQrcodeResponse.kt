/*
 * Carries the single new_qr string from a table QR-code reply. It is parsed through a Gson created
 * from the shared MainApp.appGson builder.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.base.MainApp
import com.github.kittinunf.fuel.core.ResponseDeserializable

data class TableQrcodeResponse(
    var new_qr: String = ""
): BaseResponse(){
    override fun toString(): String {
        return "TableQrcodeResponse(new_qr=$new_qr)"
    }

    class Deserializer: ResponseDeserializable<TableQrcodeResponse> {
        override fun deserialize(content: String): TableQrcodeResponse{
            // A missing new_qr key leaves the empty-string default.
            return MainApp.appGson.create().fromJson(content, TableQrcodeResponse::class.java)
        }
    }
}
