/*
 * Stores one event-history row in Realm and converts it to and from JSON through Gson. The row and
 * each of its two parents, a Shop and a ShopEvent, are identified by a pair: a local id and a cid.
 * The deserializer fills a missing cid from the incoming id and maps ids back to local rows,
 * finding stored rows by cid or allocating a new id through incrementID. The getParent and
 * getDownTable methods describe these links to RealmInterface callers.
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

open class ShopEventHistory(
    @PrimaryKey
    var id:Int = 0,
    var cid:Int = 0,
    var event_id:Int = 0,
    var event_cid:Int = 0,
    var event_date:Date? = null,
    var event_name:String = "",
    var type:Int = 0,
    var shop_id:Int = 0,
    var shop_cid:Int = 0,
    var created_at:Date? = null,
    var updated_at:Date? = null,
    var deleted_at:Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair = IdPair(this.id, this.cid)
    /**
     * The three arrays line up by index (0 is Shop, 1 is ShopEvent), giving the parent class, this
     * row's local id for it, and the cid column to update.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
            arrayOf(Shop::class.java, ShopEvent::class.java),
                arrayOf(this.shop_id, this.event_id),
                arrayOf("shop_cid", "event_cid")
        )
    /**
     * Mirrors getParentTable, keyed by the parents' cid values and naming the local id columns
     * instead.
     */
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(
                arrayOf(Shop::class.java, ShopEvent::class.java),
                arrayOf(this.shop_cid, this.event_cid),
                arrayOf("shop_id", "event_id")
        )
    /**
     * Empty arrays report no tables that depend on this one.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Updates the stored row whose id equals this.id through a query rather than on this
        // instance; if no row matches, nothing changes.
        db.where(this::class.java).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    class ShopEventHistorySerializer : JsonSerializer<ShopEventHistory> {
        override fun serialize(src: ShopEventHistory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopEventHistoryDeserializer : JsonDeserializer<ShopEventHistory> {
        // Payloads without a cid carry the server id: it becomes the cid and a local id is assigned.
        override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
        ): ShopEventHistory {
            val result: ShopEventHistory = Methods.gson.fromJson(json?.asJsonObject, ShopEventHistory::class.java)
            // Only an absent "cid" key triggers this block; an explicit cid of 0 does not.
            // Example: {"id":42} gets cid 42, then takes the local id of the stored row with cid
            // 42, or a fresh local id.
            if(json?.asJsonObject?.has("cid") == false){
                result.cid = result.id
                val db = RealmManager.getRealm()
                if(db != null){
                    val realmResult = getObjectWith(db, result.cid)
                    if(realmResult != null){
                        result.id = realmResult.id
                    }else{
                        result.id = ShopEventHistory.incrementID(db)
                    }
                }else{
                    // With no Realm open, the id stays equal to the cid.
                    result.id = result.cid
                }
            }
            // Unlike the block above, this runs whenever shop_cid is 0, whether the key is absent
            // or explicit. If no Shop has that cid, shop_id keeps the incoming value.
            if(result.shop_cid == 0){
                result.shop_cid = result.shop_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val realmResult = Shop.getObjectWith(db, result.shop_cid)
                    if(realmResult != null){
                        result.shop_id = realmResult.id
                    }else{
                        result.shop_id = result.shop_cid
                    }
                }else{
                    result.shop_id = result.shop_cid
                }
            }
            // Same mapping for the ShopEvent parent.
            if(result.event_cid == 0){
                result.event_cid = result.event_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val realmResult = ShopEvent.getObjectWith(db, result.event_cid)
                    if(realmResult != null){
                        result.event_id = realmResult.id
                    }else{
                        result.event_id = result.event_cid
                    }
                }else{
                    result.event_id = result.event_cid
                }
            }
            return result
        }
    }

    companion object {
        /**
         * Highest local id handed out so far; 0 means it has not yet been loaded from the table.
         */
        var localId: Int = 0

        /**
         * Synchronized so concurrent callers get distinct ids. Example: if the highest stored id
         * is 17, the first call returns 18 and the next returns 19 without querying again. An
         * empty table yields 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val result = db.where(ShopEventHistory::class.java)
                        .sort("id", Sort.DESCENDING).findFirst()
                if (result != null) {
                    localId = result.id
                }
            }
            localId++
            return localId
        }

        /**
         * Returns the first row with this cid, or null if none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopEventHistory? {
            return db.where(ShopEventHistory::class.java)
                    .equalTo("cid", cid).findFirst()
        }
    }
}
