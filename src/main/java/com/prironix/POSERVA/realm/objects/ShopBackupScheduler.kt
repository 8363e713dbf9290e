/*
 * Realm model for a shop's backup schedule, keeping backup_setting_list, backup_type,
 * backup_day_value, backup_time and last_backup next to a Shop link held both as local shop_id and
 * as shop_cid. It uses the same id scheme as ShopBackupHistory: getIdPair and the parent-table
 * methods report the id/cid pair and Shop as sole parent, getObjectWith finds a row by cid, and
 * incrementID hands out local ids from a lazily seeded shared counter. The Gson deserializer
 * converts incoming ids into cids and resolves local ids; the serializer emits the fields as held.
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

open class ShopBackupScheduler(

        @PrimaryKey
        var id: Int = 0,

        var cid: Int = 0,

        var backup_setting_list: String = "",

        var backup_type: Int = 0,

        var backup_day_value: Int = 0,

        var backup_time: Date? = null,

        var last_backup: Date? = null,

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
     * Sets columnName to newCid on the rows matching this object's id; as a bulk setInt on query
     * results it must run inside a write transaction on db.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(this.shop_id), arrayOf("shop_cid"))
    }
    /**
     * Reverse of getParentTable: the Shop is looked up by shop_cid, and shop_id is the column
     * paired with it.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(this.shop_cid), arrayOf("shop_id"))
    }
    /**
     * No child tables are listed, so all three parallel arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        fun getObjectWith(db: Realm, cid: Int): ShopBackupScheduler? {
            return db.where(ShopBackupScheduler::class.java).equalTo("cid", cid).findFirst()
        }

        /**
         * Shared by every caller in the process; it stays 0 until the first incrementID call reads
         * the stored maximum, and once nonzero it is never re-read from the database.
         */
        var localId = 0
        /**
         * Locks on the companion, so two concurrent callers cannot read the same counter value and
         * receive the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (ShopBackupScheduler.localId == 0) {
                val last = db.where(ShopBackupScheduler::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    ShopBackupScheduler.localId = last.id
                }
            }
            ShopBackupScheduler.localId = ShopBackupScheduler.localId + 1
            return ShopBackupScheduler.localId
        }
    }

    class ShopBackupSchedulerDeserializer : JsonDeserializer<ShopBackupScheduler> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ShopBackupScheduler {
            val item = Methods.gson.fromJson(json?.asJsonObject, ShopBackupScheduler::class.java)
            val jsonObject = json?.asJsonObject
            // Incoming data without a cid carries the server id: keep it as cid and map it to a local id
            if (jsonObject != null && !(jsonObject.has("cid"))) {
                item.cid = item.id
                val realm = RealmManager.realm
                if (realm != null) {
                    // Example: JSON {"id": 15} with no cid becomes cid 15; if a stored scheduler
                    // already has cid 15 and id 4, the item takes id 4 and so keeps that row's
                    // primary key, otherwise it gets a fresh id from incrementID.
                    val readItem = ShopBackupScheduler.getObjectWith(realm, item.cid)
                    if (readItem != null) {
                        item.id = readItem.id
                    } else {
                        item.id = ShopBackupScheduler.incrementID(realm)
                    }
                } else {
                    item.id = item.cid
                }
            }
            // Same test for the Shop link: shop_cid 0 means shop_id came as the shop's cid, so it
            // moves to shop_cid and shop_id becomes the local id of the Shop with that cid, or
            // keeps the same number when none is found or no Realm is open.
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

    class ShopBackupSchedulerSerializer : JsonSerializer<ShopBackupScheduler> {
        /**
         * Delegates to the shared Methods.gson, so output carries the local id, cid and shop ids
         * exactly as stored, with no reverse mapping.
         */
        override  fun serialize(src: ShopBackupScheduler?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
