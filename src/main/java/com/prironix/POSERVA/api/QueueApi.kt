/*
 * Wraps the shop's queue endpoints and the Realm work of seating a queued customer. Each network
 * method reads the staff token from Methods.SP and the current shop's cid, sends them with its own
 * fields to a path through NetworkManager.getFuel, and awaits the reply on Dispatchers.IO. When
 * getFuel gives null or the await or parsing throws, each returns a fallback with status "0" and a
 * network-error message. checkinQueueLocally opens an order and seats the table in one Realm
 * transaction, then queues both rows for upload. getQueueWithId and createNewQueue hand out
 * detached ShopQueue objects.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.AddQueueResponse
import com.prironix.POSERVA.api.response.QueueListResponse
import com.prironix.POSERVA.base.BaseResponse
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QueueApi {
    /**
     * Returns the server's queue list parsed by QueueListResponse.Deserializer. Request failures
     * are caught rather than thrown, so callers spot them by the fallback's status "0".
     */
    suspend fun getQueueList () : QueueListResponse {
        // A missing token is sent as an empty string rather than skipping the call, so the server
        // decides how to answer it.
        val staff_token = Methods.SP.getString("staff_token", "")
        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid)

        val request = NetworkManager.getFuel("/api/queue/get", paramsListItem)
        val defaultResponse = QueueListResponse()
        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                val jsonDeserializer = QueueListResponse.Deserializer()

                // awaitResponseResult gives a triple of request, response and result. The
                // suspension runs on the IO dispatcher so the caller's thread is not held while
                // the reply arrives.
                val result = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(jsonDeserializer)
                }
                // get() throws the stored error when the result is a failure, such as a connection
                // error or a body the deserializer rejects. That sends control to the catch and
                // its fallback response.
                return result.third.get()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }
    /**
     * Creates the queue entry on the server from a local ShopQueue and returns the parsed
     * AddQueueResponse.
     */
    suspend fun addQueueToCloud (queue: ShopQueue) : AddQueueResponse {
        val staff_token = Methods.SP.getString("staff_token", "")
        // The combined phone is empty when contact_no is null or blank, otherwise dial code plus
        // number; for example "+60" and "123456" give "+60123456". The parts are also sent
        // separately as phone_country, phone_code and phone_raw.
        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid,
            "name" to queue.customer_name,
            "pax" to queue.pax,
            "phone" to
                if (queue.contact_no.isNullOrBlank()) {
                    ""
                } else {
                    "${queue.phone_dial_code}${queue.contact_no}"
                },
            "phone_country" to queue.phone_country_code,
            "phone_code" to queue.phone_dial_code,
            "phone_raw" to queue.contact_no)

        val request = NetworkManager.getFuel("/api/queue/add", paramsListItem)
        val defaultResponse = AddQueueResponse()
        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                val jsonDeserializer = AddQueueResponse.Deserializer()

                val result = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(jsonDeserializer)
                }
                return result.third.get()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }

    /**
     * Identifies the entry to delete by queue.cid rather than the local id.
     */
    suspend fun deleteQueueToCloud (queue: ShopQueue) : BaseResponse {
        val staff_token = Methods.SP.getString("staff_token", "")

        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid,
            "id" to queue.cid)

        val request = NetworkManager.getFuel("/api/queue/delete", paramsListItem)
        val defaultResponse = BaseResponse()

        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                // Fetch the raw response first and print it
                val stringResult = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(StringDeserializer(Charsets.UTF_8))
                }
                // Logs the raw body before it is parsed. The typed result is read from this same
                // response, so the server receives this delete once.
                when (val third = stringResult.third) {
                    is Result.Success -> println("response:" + third.value)
                    is Result.Failure -> println("errr:" + third.error.localizedMessage)
                }

                val jsonDeserializer = BaseResponse.Deserializer()

                // The value is discarded. This call only serves to throw on a failed request, so
                // the catch returns the fallback instead of parsing an error response.
                stringResult.third.get()
                // Parses the Response object kept in the triple, so the body already fetched as
                // text is decoded by BaseResponse.Deserializer without another request.
                return jsonDeserializer.deserialize(stringResult.second)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }

    /**
     * Sends the call action for one queue entry by its cid, passed in as an Int rather than a
     * ShopQueue. The flow matches deleteQueueToCloud.
     */
    suspend fun callQueueList (queueCid: Int): BaseResponse {
        val staff_token = Methods.SP.getString("staff_token", "")
        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid,
            "id" to queueCid)

        val request = NetworkManager.getFuel("/api/queue/call", paramsListItem)
        val defaultResponse = BaseResponse()
        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                // Fetch the raw response first and print it
                val stringResult = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(StringDeserializer(Charsets.UTF_8))
                }
                // Logs the raw body first. The typed result is then read from this same response,
                // so the server receives the call once.
                when (val third = stringResult.third) {
                    is Result.Success -> println("response:" + third.value)
                    is Result.Failure -> println("errr:" + third.error.localizedMessage)
                }
                val jsonDeserializer = BaseResponse.Deserializer()

                // Throws on a failed request here too, so only a successful response reaches the
                // parser.
                stringResult.third.get()
                return jsonDeserializer.deserialize(stringResult.second)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }

    /**
     * Sends every editable field of the queue along with its cid. Unlike addQueueToCloud, phone is
     * always the dial code joined with contact_no, with no blank check.
     */
    suspend fun updateQueueToCloud (queue: ShopQueue): BaseResponse {
        val staff_token = Methods.SP.getString("staff_token", "")
        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid,
            "id" to queue.cid,
            "name" to queue.customer_name,
            "pax" to queue.pax,
            "phone" to "${queue.phone_dial_code}${queue.contact_no}",
            "phone_country" to queue.phone_country_code,
            "phone_code" to queue.phone_dial_code,
            "phone_raw" to queue.contact_no)

        val request = NetworkManager.getFuel("/api/queue/update", paramsListItem)
        val defaultResponse = BaseResponse()
        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                val jsonDeserializer = BaseResponse.Deserializer()

                val result = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(jsonDeserializer)
                }
                return result.third.get()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }

    /**
     * Tells the server which table the queued party was seated at. The local table and order are
     * handled separately by checkinQueueLocally.
     */
    suspend fun checkinQueueToCloud (queue: ShopQueue, tableId: Int): BaseResponse {
        val staff_token = Methods.SP.getString("staff_token", "")

        val paramsListItem: List<Pair<String, Any?>> = listOf(
            "api_token" to staff_token,
            "shop_id" to AccountObject.cShop().cid,
            "id" to queue.cid,
            "table" to tableId)

        val request = NetworkManager.getFuel("/api/queue/checkin", paramsListItem)
        val defaultResponse = BaseResponse()
        defaultResponse.status = "0"
        defaultResponse.message = "Network error, please check your network connection!"
        if (request != null) {
            try {
                val jsonDeserializer = BaseResponse.Deserializer()

                val result = withContext(Dispatchers.IO) {
                    request.awaitResponseResult(jsonDeserializer)
                }
                return result.third.get()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return defaultResponse
            }
        } else {
            return defaultResponse
        }
    }

    /**
     * Does nothing when the Realm is unavailable or no ShopTable has the given id, so a wrong
     * tableId leaves no order and no upload.
     */
    fun checkinQueueLocally(queue: ShopQueue, tableId: Int) {
        val mRealm = RealmManager.realm
        if (mRealm != null) {
            val tb = mRealm.where(ShopTable::class.java)
                    .equalTo("id", tableId)
                    .findFirst()
            println("table id:$tableId")

            if (tb != null) {
                println("table is not null")
                // The order is built as dine-in with the queue's pax as its guest count before the
                // transaction opens.
                val shopOrder = OrderApi.createNewOrder(tb, ShopOrderType.DINE_IN, queue.pax, false)

                // Saving the order and setting the table's seat count and timestamp inside one
                // transaction commits both writes together.
                mRealm.beginTransaction()
                mRealm.copyToRealm(shopOrder)
                tb.seatPeople = queue.pax
                tb.updated_at = DateTime.now().toDate()
                mRealm.commitTransaction()

                // copyFromRealm takes a detached snapshot of the table after the commit. The
                // upload therefore carries the new seat count and stays readable after the Realm
                // is closed below.
                val tempTable = mRealm.copyFromRealm(tb)
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(tempTable).name, tempTable.id, tempTable, false)
                // shopOrder is still the unmanaged object built above, since copyToRealm stored a
                // managed copy, so it can be uploaded directly.
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shopOrder).name, shopOrder.id, shopOrder, false)
                mRealm.close()
            }
        }
    }

    /**
     * Looks up a queue by its local id and returns a detached copy. copyFromRealm runs before
     * close because managed objects cannot be read once their Realm is closed.
     */
    fun getQueueWithId (queueId: Int): ShopQueue {
        val realm = RealmManager.realm
        if (realm != null) {
            val queue = realm.where(ShopQueue::class.java)
                    .equalTo("id", queueId)
                    .findFirst()
            if (queue != null) {
                val result : ShopQueue = realm.copyFromRealm(queue)
                realm.close()
                return result
            } else {
                realm.close()
            }
        }
        // Reached when the Realm is null or no row matches. An unknown id thus yields a fresh
        // unsaved queue with a new id rather than null.
        return createNewQueue()
    }

    /**
     * Builds an unsaved ShopQueue stamped with the next id, the current shift staff and shop, and
     * the current time. It is not written to Realm here.
     */
    fun createNewQueue (): ShopQueue {
        val queue = ShopQueue()
        queue.id = ShopQueue.incrementID()
        // The !! throws a NullPointerException when no shift staff is set, so a staff member must
        // be on shift before this method is called.
        queue.staff_id = AccountObject.shiftStaff()!!.id
        queue.staff_cid = AccountObject.shiftStaff()!!.cid
        queue.shop_id = AccountObject.cShop().id
        queue.shop_cid = AccountObject.cShop().cid
        queue.created_at = DateTime.now().toDate()
        queue.updated_at = DateTime.now().toDate()
        return queue
    }
}
