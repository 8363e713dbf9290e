/*
 * Carries the voucher found by a voucher check, parsed by its own Gson set to
 * defaultDateTimeFormat.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

data class CheckVoucherResponse(
    var voucher: ShopVoucher? = ShopVoucher()
) : BaseResponse() {

    override fun toString(): String {
        return "CheckVoucherResponse(voucher=$voucher)"
    }

    class Deserializer : ResponseDeserializable<CheckVoucherResponse> {
        override fun deserialize(content: String): CheckVoucherResponse? = GsonBuilder().setDateFormat(defaultDateTimeFormat).create().fromJson(content, CheckVoucherResponse::class.java)
    }
}
