/*
 * Maps shop events between a local Realm table and JSON, reconciling the local id with the server
 * cid. Each event belongs to a Shop through the shop_id/shop_cid pair and owns ShopEventHistory
 * rows through event_id/event_cid. The RealmInterface methods describe these links so that other
 * code can rewrite cid columns once a server cid is known. The deserializer fills in a missing cid
 * or shop_cid and maps them to local ids through the open Realm. New local ids come from a shared
 * counter in the companion object.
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

open class ShopEvent(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var event_date: Date? = null,
    var event_end_date: Date? = null,
    var event_dateString: String = "",
    var event_name: String = "",
    var country_code: String = "",
    var type: Int = 0,
    var event_type: String = "",
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Sets columnName to newCid on every stored row with this id; like any Realm write, it must
     * run inside a write transaction.
     */
    override fun setParentCid(
        db: Realm,
        columnName: String,
        newCid: Int
    ) {
        db.where(this::class.java)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Finds the parent Shop by the local shop_id and names shop_cid as the column to fill with
        // the parent's cid.
        return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirror of getParentTable: looks the Shop up by shop_cid and names shop_id as the column
        // to fill.
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Child ShopEventHistory rows point back to this event through their event_id and
        // event_cid columns.
        return DownTableIdPairInfo(
            arrayOf(ShopEventHistory::class.java),
            arrayOf("event_id"),
            arrayOf("event_cid")
        )
    }

    class ShopEventSerializer : JsonSerializer<ShopEvent> {
        override fun serialize(
            src: ShopEvent?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Converts the whole object through the shared Gson instance instead of the passed
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopEventDeserializer : JsonDeserializer<ShopEvent> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopEvent {
            val result: ShopEvent = Methods.gson.fromJson(json?.asJsonObject, ShopEvent::class.java)
            // With no cid key, the sent id is taken as the cid. For example, id 57 gives cid 57;
            // if a stored event has cid 57 and local id 3, the result reuses id 3, otherwise it
            // gets the next local id.
            if (json?.asJsonObject?.has("cid") == false) {
                //cid가 없는경우
                result.cid = result.id // cid = lid
                val realm = RealmManager.realm
                if (realm != null) {
                    val oldObejct = getObjectWith(realm, result.cid) //cid가 있는지 판별
                    if (oldObejct != null) {//oldObject가 있는경우, 기존 id와 cid 구조를 유지하면서 업데이트
                        result.id = oldObejct.id
                    } else {//oldObject가 없는경우, 새롭게 id 부여
                        result.id = incrementID(realm)
                    }
                } else {
                    // With no open Realm there is nothing to match against, so the id stays equal
                    // to the cid.
                    result.id = result.cid
                }
            }

            // A shop_cid of 0 counts as absent. For example, shop_id 12 becomes shop_cid 12, and
            // shop_id becomes the local id of the Shop whose cid is 12, or stays 12 if none is
            // found.
            if (result.shop_cid == 0) {
                //shop_cid가 없는데 shop_id가 있는 경우, shop_id에 들어 있는 값이 cid라고 간주
                result.shop_cid = result.shop_id // shop_cid = shop_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val oldObejct = Shop.getObjectWith(realm, result.shop_cid)//cid로 기록된 매장이 있는경우, 그 데이터를 가져옴
                    if (oldObejct != null) {//id값을 해당 데이터의 id값으로 세팅
                        result.shop_id = oldObejct.id
                    } else {//id세팅 -> shop_cid가 cid이니까 그 값을 넣음
                        result.shop_id = result.shop_cid
                    }
                } else {
                    result.shop_id = result.shop_cid
                }
            }
            return result
        }
    }

    companion object {
        /**
         * Cache of the last id handed out; 0 means it has not been read from the table yet.
         */
        var localId = 0
        @kotlin.jvm.Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val local = db.where(ShopEvent::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (local != null) localId = local.id
            }
            localId++
            return localId
        }

        /**
         * Returns the first event with this cid, or null if none matches.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopEvent? {
            return db.where(ShopEvent::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }
    }

}
