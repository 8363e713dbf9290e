/*
 * Fetches the booking list from the server and reads, creates, saves, soft-deletes and checks in
 * bookings in the local Realm store. Both list queries filter by the current shop, status 0 and a
 * null deleted_at, and return detached copies so results stay usable after the Realm is closed.
 * Write methods open a Realm, change records inside a transaction, close it, and hand copies to
 * UploadQueueApi.uploadData so the change is queued for sync. Bookings and transactions built by
 * the create methods are unsaved until passed to the matching add method.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.BookingListResponse
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BookingApi {
    suspend fun getBookingList(): BookingListResponse{
        // A null request from getFuel is treated as having no network, and the caller gets a
        // response with status "0" and a message instead of an exception.
        val api = NetworkManager.getFuel("/api/booking/get", listOf(
            Pair("api_token", Methods.SP.getString("staff_token", "")),
            Pair("shop_id", AccountObject.cShop().cid)
        )) ?: return BookingListResponse().apply {
            this.status = "0"; this.message = "Network error, please check your network connection!"
        }

        try {
            // The request runs on the IO dispatcher, and BookingListResponse.Deserializer parses
            // the body.
            val (_, _, getData) = withContext(Dispatchers.IO){api.awaitResponseResult(BookingListResponse.Deserializer())}

            // get() throws on a failed result, and the catch below turns any exception into the
            // same status "0" response.
            return getData.get()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return BookingListResponse().apply {
            this.status = "0"; this.message = "Network error, please check your network connection!"
        }
    }

    fun getAllBookingsWithRange(start: DateTime, end: DateTime): ArrayList<ShopBooking> {
        var res = ArrayList<ShopBooking>()
        val realm = RealmManager.getRealm()

        // copyFromRealm detaches the results so they can be read after realm.close(), and
        // subList(0, size) copies the whole list. A null Realm gives an empty list. The range
        // applies to book_time, but the order is by created_at.
        res = realm?.copyFromRealm(realm.where(ShopBooking::class.java)
            .equalTo("shop_id", AccountObject.cShopId)
            .equalTo("status", 0)
            .isNull("deleted_at")
            .between("book_time", start.toDate(), end.toDate())
            .sort("created_at", Sort.ASCENDING)
            .findAll())?.let { ArrayList(it.subList(0, it.size)) } ?: ArrayList()

        realm?.close()

        return res
    }

    fun getAllBookings(): ArrayList<ShopBooking> {
        var res = ArrayList<ShopBooking>()
        val realm = RealmManager.getRealm()

        // Same filters as getAllBookingsWithRange, without the book_time range.
        res = realm?.copyFromRealm(realm.where(ShopBooking::class.java)
            .equalTo("shop_id", AccountObject.cShopId)
            .equalTo("status", 0)
            .isNull("deleted_at")
            .sort("created_at", Sort.ASCENDING)
            .findAll())?.let { ArrayList(it.subList(0, it.size)) } ?: ArrayList()

        realm?.close()

        return res
    }

    fun getBookingWith(bookingId: Int): ShopBooking {
        var res = ShopBooking()
        val realm = RealmManager.getRealm()

        // refresh updates this Realm with writes committed from other threads before the lookup.
        realm?.refresh()

        // A missing booking or a null Realm yields a new empty ShopBooking rather than null.
        res = realm?.where(ShopBooking::class.java)
            ?.equalTo("id", bookingId)
            ?.findFirst()?.let { realm.copyFromRealm(it) } ?: ShopBooking()

        realm?.close()

        return res
    }

    fun updateBookingWithData(data: ArrayList<ShopBooking>, successCallback: () -> Unit) {
        val realm = RealmManager.getRealm()

        // The write runs on a background thread. The Realm is closed, and successCallback is
        // called, only from the success handler.
        realm?.executeTransactionAsync({ db ->
            println("updateing")
            db.copyToRealmOrUpdate(data)

            println("updated")
        }, {
            println("closing")
            realm.close()
            println("closed")
            successCallback()

            println("feedback")
        })
    }

    /**
     * The booking gets an id, a code, the current shop and the shift staff, but it is not stored
     * here.
     */
    fun createNewBooking(): ShopBooking {
        return ShopBooking().apply {
            this.id = ShopBooking.incrementID()
            this.code = Methods.generateBookingCode()
            this.shop_id = AccountObject.cShop().id
            this.shop_cid = AccountObject.cShop().cid
            this.staff_id = AccountObject.shiftStaff().id
            this.staff_cid = AccountObject.shiftStaff().cid
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
    }

    fun createNewBookingTransaction(): ShopBookingTransaction {
        return ShopBookingTransaction().apply {
            this.id = ShopBookingTransaction.incrementID()
            this.staff_id = AccountObject.shiftStaff().id
            this.staff_cid = AccountObject.shiftStaff().cid
            this.shop_id = AccountObject.cShop().id
            this.shop_cid = AccountObject.cShop().cid
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
    }

    fun addSaveBookingToLocal(sb: ShopBooking) {
        val realm = RealmManager.getRealm()

        realm?.beginTransaction()

        realm?.copyToRealmOrUpdate(sb)

        realm?.commitTransaction()

        realm?.close()

        // The upload is queued only when a Realm was obtained; false is passed here, while
        // deleteBooking passes true.
        if (realm != null) {
            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sb).name, sb.id, sb, false)
        }
    }

    fun addSaveBookingTransactionToLocal(sbt: ShopBookingTransaction) {
        val realm = RealmManager.getRealm()

        realm?.beginTransaction()

        realm?.copyToRealmOrUpdate(sbt)

        realm?.commitTransaction()

        realm?.close()

        if (realm != null) {
            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sbt).name, sbt.id, sbt, false)
        }
    }

    /**
     * The booking is soft-deleted: deleted_at is set, so the list queries skip it, but the record
     * stays in Realm.
     */
    fun deleteBooking(bookingId: Int) {
        val realm = RealmManager.getRealm() ?: return

        val sb = realm.where(ShopBooking::class.java)
            .equalTo("id", bookingId)
            .findFirst()

        sb?.also {
            realm.beginTransaction()

            it.deleted_at = DateTime.now().toDate()
            it.updated_at = DateTime.now().toDate()

            realm.commitTransaction()

            // The copy is taken before close, because the managed object cannot be read once the
            // Realm is closed.
            val newsb = realm.copyFromRealm(it)

            realm.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(newsb).name, newsb.id, newsb, true)
        }
    }

    fun checkinBooking(bookingId: Int, tableId: Int) {
        val realm = RealmManager.getRealm() ?: return

        val table = realm.where(ShopTable::class.java)
            .equalTo("id", tableId)
            .findFirst()

        val booking = realm.where(ShopBooking::class.java)
            .equalTo("id", bookingId)
            .findFirst()

        // If either the table or the booking is missing, nothing is written or uploaded.
        if(table != null && booking != null) {
            //Create order
            val order = OrderApi.createNewOrder(table, ShopOrderType.DINE_IN, booking.pax, false)

            //Table seated xx people
            //Booking confirmed
            realm.beginTransaction()

            // The order, the table's seat count and the booking's new status are committed
            // together in one transaction.
            realm.copyToRealm(order)

            table.seatPeople = booking.pax
            table.updated_at = DateTime.now().toDate()

            // Status 1 takes the booking out of both list queries, which keep only status 0.
            booking.status = 1
            booking.shop_table_cid = table.cid
            booking.shop_table_id = table.id
            booking.updated_at = DateTime.now().toDate()

            realm.commitTransaction()

            // Detached copies are uploaded while the Realm is still open, and it is closed only
            // after all three uploads.
            val newTable = realm.copyFromRealm(table)
            val newBooking = realm.copyFromRealm(booking)

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(newTable).name, newTable.id, newTable, false)
            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(newBooking).name, newBooking.id, newBooking, false)
            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(order).name, order.id, order, false)

            realm.close()
        }
    }
}
