/*
 * Looks up discounts and vouchers in the local Realm store and validates voucher codes entered at
 * payment. checkVoucherCode runs local checks first (code, voucher, stacking, conditions through
 * PromotionHelper) and only then asks the server at "api/voucher" to confirm, so the network is
 * reached only for codes that pass locally. The getters copy Realm objects out before closing the
 * Realm, so callers hold detached objects, and they return an empty object or list instead of null
 * when nothing is found or no Realm is available.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.CheckVoucherResponse
import com.prironix.POSERVA.api.response.MemberInformationLayer1
import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.PromotionHelper
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.result.Result
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PromotionApi {

    /**
     * Returns a CheckVoucherResponse whose voucher is set only when the server answers status "1";
     * every earlier rejection returns right away with just a message, or with nothing set when the
     * Realm is null, the conditions fail or no request could be built.
     */
    suspend fun checkVoucherCode(code: String, receiptToPay: ShopReceipt, member: MemberInformationLayer1?, staff: CompanyStaff?) : CheckVoucherResponse {
        val checkVoucherResponse = CheckVoucherResponse()
        if (code.isBlank()) {
            checkVoucherResponse.message = "Voucher code cannot be empty"
            return checkVoucherResponse
        }

        val realm = RealmManager.realm
        var voucherCode: ShopVoucherCode? = null
        if (realm != null) {
            // Several rows may share a code; sorting by id descending picks the newest, e.g. ids 4
            // and 9 for the same code give row 9.
            voucherCode = realm.where(ShopVoucherCode::class.java).equalTo("code", code).sort("id", Sort.DESCENDING).findFirst()
            if (voucherCode == null) {
                checkVoucherResponse.message = "Voucher code does not exists, please try again"
                return checkVoucherResponse
            }

        } else {
            return checkVoucherResponse
        }

        val voucher = realm.where(ShopVoucher::class.java).equalTo("id", voucherCode.shop_voucher_id).findFirst()
        if (voucher == null) {
            checkVoucherResponse.message = "Voucher is not applicable to this shop, plesae try again"
            return checkVoucherResponse
        }

        // A non-stackable voucher is refused once the receipt already holds any picked voucher,
        // e.g. stackable 0 with one voucher picked is rejected.
        if (voucher.stackable == 0 && receiptToPay.pickedVoucList.size > 0) {
            checkVoucherResponse.message = "This voucher is not stackable."
            return checkVoucherResponse
        }

        // Only the pass/fail flag of the returned pair is read here.
        val checkVouc = PromotionHelper.checkVoucherCondition(voucher, receiptToPay, member, staff, receiptToPay.gross_sales)
        if (!checkVouc.first) {
            return checkVoucherResponse
        }

        val accessToken = Methods.sp.getString("staff_token", "")

        // The server is sent shop_voucher_cid, while the local lookup above matched on
        // shop_voucher_id.
        val fuel = NetworkManager.getFuel("api/voucher",
                                          listOf("api_token" to accessToken,
                                                 "shop_id" to AccountObject.cShop().cid,
                                                 "code" to code,
                                                 "shop_voucher_id" to voucherCode.shop_voucher_cid))
        if (fuel != null) {
            try {
                val response = withContext(Dispatchers.IO){
                    fuel.awaitResponseResult(BaseResponse.Deserializer())
                }
                val (_, _, result) = response
                when (result) {
                    is com.github.kittinunf.result.Result.Success -> {
                        val baseResponse = result.value
                        checkVoucherResponse.status = baseResponse.status
                        checkVoucherResponse.message = baseResponse.message

                        if (baseResponse.status == "1") {
                            checkVoucherResponse.voucher = voucher
                            return checkVoucherResponse
                        } else {
                            return checkVoucherResponse
                        }
                    }
                    is Result.Failure -> {
                        // A transport or parse failure and a thrown exception both produce status
                        // "0" with the same message, so callers can't tell them apart.
                        checkVoucherResponse.status = "0"
                        checkVoucherResponse.message = "Network Error..."
                        return checkVoucherResponse
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                checkVoucherResponse.status = "0"
                checkVoucherResponse.message = "Network Error..."
                return checkVoucherResponse
            }
        }
        // Reached only when NetworkManager gave no request; the response then carries no status.
        return checkVoucherResponse
    }

    fun getDiscount(discountId: Int) : ShopDiscount {
        val realm = RealmManager.realm
        // copyFromRealm detaches the result so it stays usable after close below.
        val discount = realm?.where(ShopDiscount::class.java)?.equalTo("id", discountId)?.findFirst()?.let {
            realm.copyFromRealm(it)
        }
        realm?.close()
        // A missing id yields a new default ShopDiscount rather than null.
        return discount ?: ShopDiscount()
    }

    fun getVoucher(voucherId: Int) : ShopVoucher {
        val realm = RealmManager.realm
        val voucher = realm?.where(ShopVoucher::class.java)?.equalTo("id", voucherId)?.findFirst()?.let {
            realm.copyFromRealm(it)
        }
        realm?.close()
        // A missing id yields a new default ShopVoucher rather than null.
        return voucher ?: ShopVoucher()
    }

    /**
     * The same as getAllDiscounts(), read as a property.
     */
    val allDiscounts: ArrayList<ShopDiscount>
        /**
         * The JVM name is changed because the default getter name would clash with
         * getAllDiscounts().
         */
        @JvmName("allDiscountsValue") get() = getAllDiscounts()

    /**
     * Returns detached active discounts (status 1, not soft-deleted) of the current shop in
     * position order, or an empty list when no Realm is available.
     */
    fun getAllDiscounts() : ArrayList<ShopDiscount> {
        var discounts: ArrayList<ShopDiscount> = arrayListOf()
        val realm = RealmManager.realm
        if (realm != null) {
            val all = realm.copyFromRealm(
                    realm.where(ShopDiscount::class.java)
                            .equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("status", 1)
                            .isNull("deleted_at")
                            .sort("position", Sort.ASCENDING)
                            .findAll())
            // The subList spans the whole list, so this is a full copy into a mutable ArrayList.
            discounts = ArrayList(all.subList(0, all.size))
            realm.close()
        }

        return discounts
    }

    /**
     * Same filters and order as getAllDiscounts, applied to vouchers.
     */
    fun getAllVouchers() : ArrayList<ShopVoucher> {
        var vouchers: ArrayList<ShopVoucher> = arrayListOf()
        val realm = RealmManager.realm
        if (realm != null) {
            val all = realm.copyFromRealm(
                    realm.where(ShopVoucher::class.java)
                            .equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("status", 1)
                            .isNull("deleted_at")
                            .sort("position", Sort.ASCENDING)
                            .findAll())
            vouchers = ArrayList(all.subList(0, all.size))
            realm.close()
        }

        return vouchers
    }

}
