/*
 * Sends four member-related requests to the server and turns each reply into a typed response
 * object. Every method follows the same sequence: it reads "staff_token" from shared preferences,
 * builds a request through NetworkManager.getFuel, awaits it on Dispatchers.IO with the matching
 * Deserializer, and returns the parsed result. If no request is built or any step throws, the
 * method instead returns a prepared fallback with status "0" and a network error message. Callers
 * therefore always get a non-null object and need to check its status rather than catch
 * exceptions.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.MemberDiscountResponse
import com.prironix.POSERVA.api.response.MemberListResponse
import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MemberApi {

    /**
     * Posts to api/members/update with status 2. rejectMember calls the same endpoint and differs
     * only in sending status 1.
     */
    suspend fun approveMember(member: ShopUserMembership): BaseResponse {

        // The token is read again on every call, so a token stored between calls is used by the
        // next request. Nothing checks for a missing token before the request is sent.
        val access_token =
            Methods.getSP().getString("staff_token", "")

        // getFuel may return null. In that case nothing is awaited and the fallback built below is
        // returned.
        val response = NetworkManager.getFuel(
            "api/members/update",
            listOf(
                "api_token" to access_token,
                "member_id" to member.cid,
                "status" to 2
            )
        )

        // The fallback is built before the request runs, so both the null-request path and the
        // catch path return this same object.
        val baseResponse = BaseResponse()
        baseResponse.status = "0"
        baseResponse.message = "Network error, please check your network connection!"

        if (response != null) {
            try {


                // Awaiting on Dispatchers.IO keeps the network wait and deserialization off the
                // caller's dispatcher, which may be the main thread.
                val asyncPostTask =
                    withContext(Dispatchers.IO) {
                        response.awaitResponseResult(BaseResponse.Deserializer())
                    }

                val (_, _, result) = asyncPostTask


                // Fuel's Result.get() returns the parsed body or throws the stored error. HTTP and
                // parse failures therefore end in the catch block and produce the fallback.
                return result.get()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return baseResponse
    }

    /**
     * Sends status 1 for this member's cid, where approveMember sends 2.
     */
    suspend fun rejectMember(member: ShopUserMembership): BaseResponse {

        val access_token =
            Methods.getSP().getString("staff_token", "")

        val response = NetworkManager.getFuel(
            "api/members/update",
            listOf(
                "api_token" to access_token,
                "member_id" to member.cid,
                "status" to 1
            )
        )

        val baseResponse = BaseResponse()
        baseResponse.status = "0"
        baseResponse.message = "Network error, please check your network connection!"

        if (response != null) {
            try {


                val asyncPostTask =
                    withContext(Dispatchers.IO) {
                        response.awaitResponseResult(BaseResponse.Deserializer())
                    }

                val (_, _, result) = asyncPostTask


                return result.get()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return baseResponse
    }

    /**
     * The shop id comes from AccountObject.cShop() at call time, so the list follows whichever
     * shop is current when this is called.
     */
    suspend fun getMemberList(): MemberListResponse {

        val access_token =
            Methods.getSP().getString("staff_token", "")

        val response = NetworkManager.getFuel(
            "api/members",
            listOf(
                "api_token" to access_token,
                "shop_id" to AccountObject.cShop().cid
            )
        )

        val baseResponse = MemberListResponse()
        baseResponse.status = "0"
        baseResponse.message = "Network error, please check your network connection!"

        if (response != null) {
            try {


                val asyncPostTask =
                    withContext(Dispatchers.IO) {
                        response.awaitResponseResult(MemberListResponse.Deserializer())
                    }

                val (_, _, result) = asyncPostTask


                return result.get()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return baseResponse
    }

    /**
     * data and type are forwarded unchanged with the current shop id. This method neither
     * validates them nor interprets them.
     */
    suspend fun checkMemberWith(data: String, type: Int): MemberDiscountResponse {

        val access_token =
            Methods.getSP().getString("staff_token", "")

        val response = NetworkManager.getFuel(
            "api/find/member",
            listOf(
                "api_token" to access_token,
                "shop_id" to AccountObject.cShop().cid,
                "data" to data,
                "type" to type
            )
        )

        val baseResponse = MemberDiscountResponse()
        baseResponse.status = "0"
        baseResponse.message = "Network error, please check your network connection!"

        if (response != null) {
            try {


                val asyncPostTask =
                    withContext(Dispatchers.IO) {
                        response.awaitResponseResult(MemberDiscountResponse.Deserializer())
                    }

                val (_, _, result) = asyncPostTask


                return result.get()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return baseResponse
    }
}
