/*
 * Holds the outcome of an e-wallet payment call: Fuel hands the raw response body to the nested
 * Deserializer, which fills this class through the shared Methods.gson instance.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.utilities.Methods
import com.github.kittinunf.fuel.core.ResponseDeserializable

/**
 * Every field has a default, so any field missing from the body keeps its default.
 */
data class EWalletPaymentResponse(
    var transId: String = "",
    var refNo: String = "",
    var ewallet_transaction_id: Int = 0

): BaseResponse() {

    override fun toString(): String {
        return "EWalletPaymentResponse(transId='$transId', refNo='$refNo', ewallet_transaction_id='$ewallet_transaction_id')"
    }

    class Deserializer : ResponseDeserializable<EWalletPaymentResponse> {
        override fun deserialize(content: String): EWalletPaymentResponse = Methods.gson.fromJson(content, EWalletPaymentResponse::class.java)
    }
}
