/*
 * Turns JSON for membership credit changes into Realm records and gives them local primary keys.
 * After Gson parses the object, a payload without cid has its id moved into cid and replaced by
 * the id of a stored record with that cid, or by a fresh one from incrementID. The membership link
 * is then resolved the same way through ShopUserMembership.getObjectWith. localId is shared by all
 * calls and is seeded from the highest stored id on first use.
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

open class ShopUserMembershipCreditRecord( // 每一次修改membership會員卡餘額都會記錄
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_user_membership_id: Int = 0, //會員卡
    var shop_user_membership_cid: Int = 0,
    var amt: Double = 0.0, //異動金額(為正就是加儲值,為負就是扣儲值)
    var created_at: Date? = null, //建立時間
    var updated_at: Date? = null, //最後更新時間
    var deleted_at: Date? = null //刪除時間

): RealmObject() {
    class ShopUserMembershipCreditRecordDeserializer: JsonDeserializer<ShopUserMembershipCreditRecord> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopUserMembershipCreditRecord  {
            val userMembershipCreditRecord = Methods.gson.fromJson(json?.asJsonObject, ShopUserMembershipCreditRecord::class.java)

            // A null json skips this branch, since the safe call yields null rather than false.
            if (json?.asJsonObject?.has("cid") == false) {
                userMembershipCreditRecord.cid = userMembershipCreditRecord.id
                val db = RealmManager.realm
                db?.let {
                    val result = getObjectWith(db, userMembershipCreditRecord.cid)
                    // Reusing a stored record's id makes a repeated import land on the same
                    // primary key. Example: {"id":7} with no match and a highest local id of 41
                    // gives cid 7 and id 42.
                    userMembershipCreditRecord.id = if (result != null) result.id else incrementID(db)
                } ?: run {
                    userMembershipCreditRecord.id = userMembershipCreditRecord.cid
                }
            }

            // Zero marks a link sent as a raw membership id. With no matching membership, or no
            // open Realm, the id ends up equal to that cid.
            if (userMembershipCreditRecord.shop_user_membership_cid == 0) {
                userMembershipCreditRecord.shop_user_membership_cid = userMembershipCreditRecord.shop_user_membership_id
                val db = RealmManager.realm
                db?.let {
                    val result = ShopUserMembership.getObjectWith(db, userMembershipCreditRecord.shop_user_membership_cid)
                    userMembershipCreditRecord.shop_user_membership_id = if (result != null) result.id else userMembershipCreditRecord.shop_user_membership_cid
                } ?: run {
                    userMembershipCreditRecord.shop_user_membership_id = userMembershipCreditRecord.shop_user_membership_cid
                }
            }

            return userMembershipCreditRecord
        }
    }

    class ShopUserMembershipCreditRecordSerializer: JsonSerializer<ShopUserMembershipCreditRecord> {
        override fun serialize(src: ShopUserMembershipCreditRecord?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        var localId = 0
        /**
         * Once localId is nonzero the table is not queried again, so records stored by other means
         * afterwards do not raise the counter.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if(localId == 0) { //give a value from local
                val obj = db.where(ShopUserMembershipCreditRecord::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (obj != null) {
                    localId = obj.id
                }
            }

            // A highest stored id of 41 yields 42, then 43; an empty table yields 1.
            localId++

            return localId
        }
        fun getObjectWith(db: Realm, cid: Int):ShopUserMembershipCreditRecord? {
            return db.where(ShopUserMembershipCreditRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
