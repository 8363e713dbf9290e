/*
 * Stores a Realm record of a shop's available table and seat counts and maps each record between a
 * server id (cid) and a local id. The Gson deserializer copies incoming server ids into cid and
 * shop_cid, then resolves the local id and shop_id through the companion lookups, minting a new
 * local id when no stored record matches. The RealmInterface overrides expose the id pair and a
 * single Shop parent link in both directions, with no child tables listed.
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

@Suppress("UNCHECKED_CAST")
open class ShopReportRecording(@PrimaryKey var id: Int = 0,
                               var cid: Int = 0,
                               var shop_id: Int = 0,
                               var shop_cid: Int = 0,
                               var table_available_count: Int = 0,
                               var table_seat_available_count: Int = 0,
                               var created_at: Date? = null,
                               var updated_at: Date? = null,
                               var deleted_at: Date? = null) : RealmObject(), RealmInterface
{
    companion object {
        /**
         * Cached highest local id handed out so far; 0 means it has not yet been read from the
         * database, and the value is shared by every caller in the process.
         */
        var localId: Int = 0
        @Synchronized fun incrementID(db: Realm): Int {
            // On first use the counter is seeded from the largest stored id: a highest stored id
            // of 41 gives 42, then 43 on the next call without querying again. An empty table
            // leaves it at 0, so the first id returned is 1.
            if (localId == 0) {
                val obj = db.where(ShopReportRecording::class.java)
                        .sort("id", Sort.DESCENDING)
                        .findFirst()
                if (obj != null)
                    localId = obj.id
            }
            localId += 1
            return localId
        }
        /**
         * Finds a record by server id and returns the first match, or null when none is stored.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopReportRecording? {
            return db.where(ShopReportRecording::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }
    override fun getIdPair(): IdPair = IdPair(id, cid)
    override fun setCidWithLid(newCid: Int) { cid = newCid }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Looks the record up again by primary key and writes newCid into the named column. Realm
        // only accepts this inside a write transaction on db.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
    // The arrays are read index by index: Shop, its local id shop_id, and the column shop_cid.
    // getParentTableCid mirrors this, going from shop_cid to shop_id.
    override fun getParentTable(): ParentTableInfo =
            ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_cid"))
    override fun getParentTableCid(): ParentTableCidInfo =
            ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id"))
    override fun getDownTable(): DownTableIdPairInfo =
            DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())

    class ShopReportRecordingDeserializer : JsonDeserializer<ShopReportRecording> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopReportRecording
        {
            val shopReportRecording = Methods.gson.fromJson<ShopReportRecording>(json?.asJsonObject, ShopReportRecording::class.java)
            // Without a cid the received id is the server one: keep it as cid and resolve the local id
            if (json?.asJsonObject?.has("cid") == false) {
                shopReportRecording.cid = shopReportRecording.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = getObjectWith(db, shopReportRecording.cid)
                    shopReportRecording.id = if (obj != null) obj.id else incrementID(db)
                }
                else {
                    // With no open Realm, the server id is reused as the local id.
                    shopReportRecording.id = shopReportRecording.cid
                }
            }
            // A zero shop_cid means shop_id holds the shop's server id. For example, shop_id 7
            // with a stored Shop of cid 7 and id 3 ends as shop_cid 7, shop_id 3; with no such
            // Shop, both stay 7.
            if (shopReportRecording.shop_cid == 0) {
                shopReportRecording.shop_cid = shopReportRecording.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = Shop.getObjectWith(db, shopReportRecording.shop_cid)
                    shopReportRecording.shop_id = if (obj != null) obj.id else shopReportRecording.shop_cid
                }
                else {
                    shopReportRecording.shop_id = shopReportRecording.shop_cid
                }
            }
            return shopReportRecording
        }
    }

    class ShopReportRecordingSerializer : JsonSerializer<ShopReportRecording>
    {
        override fun serialize(src: ShopReportRecording?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement
        {
            // Serializes through the shared Gson instance as stored; no mapping of id or cid back
            // to server values happens here.
            return Methods.gson.toJsonTree(src)
        }
    }
}
