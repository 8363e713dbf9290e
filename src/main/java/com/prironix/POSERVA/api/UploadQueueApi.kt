/*
 * Keeps a local Realm queue of pending uploads, with one row per table name and record id that
 * holds the record as JSON, a delete flag and a timestamp. Single-record changes go through
 * uploadData, which inserts or overwrites that row. addAllDataToQueueInRange queues every record
 * created in a date range for the selected tables inside one transaction, then starts the uploader
 * in the background. The remaining two methods clear or count the queue.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.interfaces.CommonInterface
import com.prironix.POSERVA.realm.objects.UploadQueue
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SyncTableItem
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Realm

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UploadQueueApi {

    /**
     * Deletes every queued row in one transaction and does nothing when no Realm is available.
     */
    fun removeAllCurrentQueueData() {
        RealmManager.getRealm()?.let {
            it.beginTransaction()
            it.where(UploadQueue::class.java).findAll().deleteAllFromRealm()
            it.commitTransaction()
        }
    }

    /**
     * Returns 0 both for an empty queue and when no Realm is available.
     */
    fun currentQueueDataCount(): Int {
        RealmManager.getRealm()?.let {
            return it.where(UploadQueue::class.java).findAll().count()
        }
        return 0
    }

    /**
     * Fetches the Realm itself and silently skips queuing when none is available.
     */
    fun uploadData(tableName: String, dataId: Int, newData: Any, isDelete: Boolean) {
        RealmManager.getRealm()?.let {
            UploadQueueApi.uploadData(it, tableName, dataId, newData, isDelete)
        }
    }

    /**
     * Upserts by (table, data_id). For example, calling it twice for table "x" and id 5, first
     * with isDelete false and then true, leaves one row whose JSON, flag (now 1) and created_at
     * all come from the second call.
     */
    fun uploadData(
        db: Realm,
        tableName: String,
        dataId: Int,
        newData: Any,
        isDelete: Boolean
    ) {
        val data: UploadQueue? =
            db.where(UploadQueue::class.java).equalTo("table", tableName).equalTo("data_id", dataId)
                .findFirst()

        // Opens and commits its own transaction only when the caller has none, so it can run
        // inside the bulk transaction of addAllDataToQueueInRange without calling beginTransaction
        // twice.
        val alreadyInTransaction = db.isInTransaction
        if (!alreadyInTransaction) {
            db.beginTransaction()
        }
        if (data != null) {
            data.data = MainApp.appGson.create().toJson(newData)
            data.flag = if (isDelete) 1 else 0
            data.created_at = DateTime.now().toDate()
        } else {
            val newUploadQueueData = UploadQueue()
            newUploadQueueData.data = MainApp.appGson.create().toJson(newData)
            newUploadQueueData.data_id = dataId
            newUploadQueueData.table = tableName
            newUploadQueueData.flag = if (isDelete) 1 else 0
            newUploadQueueData.created_at = DateTime.now().toDate()
            db.copyToRealm(newUploadQueueData)
        }
        if (!alreadyInTransaction) {
            db.commitTransaction()
        }
    }

    fun addAllDataToQueueInRange(target: CommonInterface, startDate: DateTime, endDate: DateTime) {
        RealmManager.getRealm()?.let { db ->
            db.beginTransaction()

            // Tables listed here are not queued by this range upload
            val overwriteUploadTableFunction = arrayOf(
                SyncTableItem.shop_user_membership_point_record, SyncTableItem.shop_voucher_code,

                SyncTableItem.shop_voucher, SyncTableItem.shop_voucher_c1, SyncTableItem.shop_voucher_c2,
                SyncTableItem.shop_voucher_c3, SyncTableItem.shop_voucher_c4, SyncTableItem.shop_voucher_c5,
                SyncTableItem.shop_voucher_c5_involve_membership, SyncTableItem.shop_voucher_c6, SyncTableItem.shop_voucher_c9,

                SyncTableItem.shop_discount, SyncTableItem.shop_discount_c1, SyncTableItem.shop_discount_c2,
                SyncTableItem.shop_discount_c3, SyncTableItem.shop_discount_c4, SyncTableItem.shop_discount_c5,
                SyncTableItem.shop_discount_c5_involve_membership, SyncTableItem.shop_discount_c6, SyncTableItem.shop_discount_c9,

                SyncTableItem.company_voucher, SyncTableItem.company_voucher_c1, SyncTableItem.company_voucher_c2,
                SyncTableItem.company_voucher_c3, SyncTableItem.company_voucher_c4, SyncTableItem.company_voucher_c5,
                SyncTableItem.company_voucher_c5_involve_membership, SyncTableItem.company_voucher_c6, SyncTableItem.company_voucher_c9,

                SyncTableItem.company_discount, SyncTableItem.company_discount_c1, SyncTableItem.company_discount_c2,
                SyncTableItem.company_discount_c3, SyncTableItem.company_discount_c4, SyncTableItem.company_discount_c5,
                SyncTableItem.company_discount_c5_involve_membership, SyncTableItem.company_discount_c6, SyncTableItem.company_discount_c9
            )

            // Selected tables come from a stored string set under "upload_selected_table"; when
            // nothing is stored, every SyncTableItem name is used.
            val uploadSelectedTableNameSet = Methods.getSP().getStringSet(
                "upload_selected_table",
                SyncTableItem.values().map { it.name }.toSet()
            )

            // Each stored name must match a SyncTableItem constant, because valueOf throws on any
            // other string.
            uploadSelectedTableNameSet?.toList()?.forEach { tableItem ->
                val table = SyncTableItem.valueOf(tableItem)
                if (overwriteUploadTableFunction.contains(table)) {
                    return@forEach
                }
                val modelClass = Methods.getRealmClassFromSyncTableName(table)
                // between matches created_at from startDate to endDate, with both ends included.
                val result = db.where(modelClass)
                    .between("created_at", startDate.toDate(), endDate.toDate()).findAll()
                // Results are copied out of Realm before being serialised. Each model must
                // implement RealmInterface and return a non-null id pair, otherwise the cast or !!
                // throws while the transaction is still open.
                db.copyFromRealm(result).forEach { obj ->
                    val idPair = (obj as RealmInterface).getIdPair()
                    UploadQueueApi.uploadData(
                        db,
                        Methods.getSyncTableNameFromClass(obj).name,
                        idPair!!.id,
                        obj,
                        false
                    )
                }
            }

            // This one commit covers every row queued above, because the nested uploadData calls
            // skip their own transaction handling.
            db.commitTransaction()
        }
        // The upload starts after the commit and runs even when no Realm was available; its
        // completion callback is empty.
        GlobalScope.launch {
            RealmUploadManager.startUpload(target) {
            }
        }
    }
}
