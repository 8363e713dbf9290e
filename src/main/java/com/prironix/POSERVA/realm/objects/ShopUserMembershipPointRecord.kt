/*
 * Converts JSON for membership point changes into Realm records with local primary keys. Gson
 * parses the object first. A payload without cid then has its id kept as cid and swapped for the
 * id of a stored record with that cid, or for a new one from incrementID. The membership and order
 * receipt links follow, each rewritten from a raw id to the local id found by
 * ShopUserMembership.getObjectWith or ShopReceipt.getObjectWith. localId is shared across calls
 * and is seeded from the highest stored id.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Type
import java.util.Date

open class ShopUserMembershipPointRecord(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_user_membership_id: Int = 0,
    var shop_user_membership_cid: Int = 0,
    var order_receipt_id: Int = 0,
    var order_receipt_cid: Int = 0,
    var amount: Double = 0.0,
    var balance: Double = 0.0, //note:異動結束後的剩餘點數
    var created_at: Date?=null, //建立時間
    var updated_at: Date?=null, //最後更新時間
    var deleted_at: Date?=null //刪除時間

): RealmObject() {
    class ShopUserMembershipPointRecordDeserializer: JsonDeserializer<ShopUserMembershipPointRecord> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopUserMembershipPointRecord  {
            val userMembershipPointRecord = Methods.gson.fromJson(json?.asJsonObject, ShopUserMembershipPointRecord::class.java)

            // Payloads that carry cid keep the parsed id and cid untouched; a null json also skips
            // this step.
            if (json?.asJsonObject?.has("cid") == false) {
                userMembershipPointRecord.cid = userMembershipPointRecord.id
                val db = RealmManager.realm
                db?.let {
                    val result = getObjectWith(db, userMembershipPointRecord.cid)
                    // Example: {"id":5} with a stored record whose cid is 5 and id is 12 yields
                    // cid 5 and id 12, so the parsed record shares that record's primary key
                    // instead of taking a new one.
                    userMembershipPointRecord.id = if (result != null) result.id else incrementID(db)
                } ?: run {
                    // Without an open Realm no key can be allocated, so id stays equal to cid.
                    userMembershipPointRecord.id = userMembershipPointRecord.cid
                }
            }

            if (userMembershipPointRecord.shop_user_membership_cid == 0) {
                userMembershipPointRecord.shop_user_membership_cid = userMembershipPointRecord.shop_user_membership_id
                val db = RealmManager.realm
                db?.let {
                    val result = ShopUserMembership.getObjectWith(db, userMembershipPointRecord.shop_user_membership_cid)
                    userMembershipPointRecord.shop_user_membership_id = if (result != null) result.id else userMembershipPointRecord.shop_user_membership_cid
                } ?: run {
                    userMembershipPointRecord.shop_user_membership_id = userMembershipPointRecord.shop_user_membership_cid
                }
            }

            // This is the same resolution as the membership link, run against receipts. A zero cid
            // takes the raw receipt id, and the local receipt id replaces it when a match exists.
            if (userMembershipPointRecord.order_receipt_cid == 0) {
                userMembershipPointRecord.order_receipt_cid = userMembershipPointRecord.order_receipt_id
                val db = RealmManager.realm
                db?.let {
                    val result = ShopReceipt.getObjectWith(db, userMembershipPointRecord.order_receipt_cid)
                    userMembershipPointRecord.order_receipt_id = if (result != null) result.id else userMembershipPointRecord.order_receipt_cid
                } ?: run {
                    userMembershipPointRecord.order_receipt_id = userMembershipPointRecord.order_receipt_cid
                }
            }

            return userMembershipPointRecord
        }
    }

    class ShopUserMembershipPointRecordSerializer: JsonSerializer<ShopUserMembershipPointRecord> {
        override fun serialize(src: ShopUserMembershipPointRecord?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        var localId = 0
        /**
         * Synchronized on the companion, so two callers cannot take the same value. The query runs
         * only while localId is zero.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if(localId == 0) { //give a value from local
                val obj = db.where(ShopUserMembershipPointRecord::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (obj != null) {
                    localId = obj.id
                }
            }

            // A highest stored id of 41 yields 42, then 43; with no records the first value is 1.
            localId++

            return localId
        }
        /**
         * findFirst returns one match, or null when no record has this cid.
         */
        fun getObjectWith(db: Realm, cid: Int):ShopUserMembershipPointRecord? {
            return db.where(ShopUserMembershipPointRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
