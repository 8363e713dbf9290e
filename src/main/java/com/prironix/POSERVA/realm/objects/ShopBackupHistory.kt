/*
 * Realm model for one backup-history entry of a shop, storing a file_info string, timestamps and a
 * link to its Shop held both as local shop_id and as shop_cid. The RealmInterface overrides report
 * the id/cid pair and name Shop as the only parent, with no child tables. The companion finds rows
 * by cid and issues local ids from a counter shared across the process. The Gson deserializer
 * turns incoming ids into cids and resolves the matching local ids, while the serializer writes
 * the object out as held.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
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

/**
 * id is the local primary key and cid the number paired with it; shop_id and shop_cid form the
 * same pair for the owning Shop.
 */
open class ShopBackupHistory(

        @PrimaryKey
        var id: Int = 0,

        var cid: Int = 0,

        var file_info: String = "",

        var shop_id: Int = 0,

        var shop_cid: Int = 0,

        var created_at: Date? = null,

        var updated_at: Date? = null,

        var deleted_at: Date? = null


): RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(this.id, this.cid)
    }
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into column columnName of every row whose id equals this id, at most one since
     * id is the primary key; Realm needs an open write transaction on db for setInt.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }
    /**
     * The three arrays are parallel: Shop, the local shop_id held here, and shop_cid as the column
     * that goes with it.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(this.shop_id), arrayOf("shop_cid"))
    }
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(this.shop_cid), arrayOf("shop_id"))
    }
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        fun getObjectWith(db: Realm, cid: Int): ShopBackupHistory? {
            return db.where(ShopBackupHistory::class.java).equalTo("cid", cid).findFirst()
        }

        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // A zero counter means not yet seeded, so it starts from the highest stored id; e.g.
            // stored ids up to 41 give 42, then 43 on the next call, and an empty table gives 1.
            if (ShopBackupHistory.localId == 0) {
                val last = db.where(ShopBackupHistory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    ShopBackupHistory.localId = last.id
                }
            }
            ShopBackupHistory.localId = ShopBackupHistory.localId + 1
            return ShopBackupHistory.localId
        }
    }

    class ShopBackupHistoryDeserializer : JsonDeserializer<ShopBackupHistory> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ShopBackupHistory {
            val item = Methods.gson.fromJson(json?.asJsonObject, ShopBackupHistory::class.java)
            val jsonObject = json?.asJsonObject
            // Incoming data without a cid carries the server id: keep it as cid and map it to a local id
            if (jsonObject != null && !(jsonObject.has("cid"))) {
                item.cid = item.id
                val realm = RealmManager.realm
                if (realm != null) {
                    val readItem = ShopBackupHistory.getObjectWith(realm, item.cid)
                    if (readItem != null) {
                        item.id = readItem.id
                    } else {
                        item.id = ShopBackupHistory.incrementID(realm)
                    }
                } else {
                    // With no open Realm no lookup is possible, so the local id simply reuses the
                    // cid number.
                    item.id = item.cid
                }
            }
            // A zero shop_cid means the shop_id sent is the shop's cid: e.g. shop_id 7 with a
            // local Shop of cid 7 and id 3 ends as shop_cid 7, shop_id 3; with no such Shop both
            // stay 7.
            if (item.shop_cid == 0) {
                item.shop_cid = item.shop_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val readItem = Shop.getObjectWith(realm, item.shop_cid)
                    if (readItem != null) {
                        item.shop_id = readItem.id
                    } else {
                        item.shop_id = item.shop_cid
                    }
                } else {
                    item.shop_id = item.shop_cid
                }
            }

            return item
        }
    }

    class ShopBackupHistorySerializer : JsonSerializer<ShopBackupHistory> {
        /**
         * Fields go out with the values they hold, local id and shop_id included, without undoing
         * the deserializer's id mapping.
         */
        override  fun serialize(src: ShopBackupHistory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
