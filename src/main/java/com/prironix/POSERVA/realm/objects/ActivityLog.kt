/*
 * Stores an activity log entry in Realm under a local id, with cid holding the incoming id and
 * matching id/cid pairs for its shop and staff user. The companion issues new local ids by
 * counting up from the highest stored id, and finds records by cid. The RealmInterface overrides
 * name two parents, Shop and CompanyStaff, and no children, so code working through that interface
 * can read the id pairs and set parent cids. The Gson deserializer turns incoming JSON into local
 * form by mapping incoming ids to local ids.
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

open class ActivityLog(
    @PrimaryKey
    var id:Int = 0,
    var cid:Int = 0,
    var log:String="",
    var type:Int=0,
    var user_id:Int=0,
    var user_cid:Int=0,
    var shop_id:Int=0,
    var shop_cid:Int=0,
    var created_at:Date?=null,
    var updated_at:Date?=null,
    var deleted_at:Date?=null
):RealmObject(),RealmInterface {

    companion object {
        /**
         * Last local id handed out; 0 means it has not yet been loaded from the database.
         */
        private var localId: Int = 0
        fun getLocalId(): Int {
            return localId
        }

        fun setLocalId(localId: Int) {
            Companion.localId = localId
        }

        /**
         * Synchronized so two callers never get the same id. On first use it starts from the
         * highest stored id: a stored maximum of 41 gives 42, then 43. With an empty table the
         * first id is 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val result = db.where(ActivityLog::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (result != null) localId = result.id
            }
            localId++
            return localId
        }
        /**
         * Returns the first record with this cid, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ActivityLog? {
            return db.where(ActivityLog::class.java).equalTo("cid", cid).findFirst()
        }
    }


    /**
     * The three arrays line up by index: index 0 pairs Shop with shop_id and column shop_cid, and
     * index 1 pairs CompanyStaff with user_id and user_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(Shop::class.java, CompanyStaff::class.java),
            arrayOf(shop_id, user_id),
            arrayOf("shop_cid", "user_cid")
        )
    }

    /**
     * Same layout as getParentTable, but it holds cids and names the local-id columns.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(Shop::class.java, CompanyStaff::class.java),
            arrayOf(shop_cid, user_cid),
            arrayOf("shop_id", "user_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    override fun setCidWithLid(cid: Int) {
        this.cid = cid
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setParentCid(db: Realm, columnName: String, parentCid: Int) {
        // Updates through a query by id, so only a stored record with this id changes; if nothing
        // matches, nothing is written.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, parentCid)
    }

    class ActivityLogDeserializer : JsonDeserializer<ActivityLog> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActivityLog {
            val log=Methods.gson.fromJson(json?.asJsonObject, ActivityLog::class.java)
            // Without a "cid" the incoming id is the server id: keep it as cid and map to a local id
            if (json?.asJsonObject?.has("cid") == false){
                log.cid = log.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    // Reusing the local id of a stored log with this cid makes a re-import
                    // overwrite that record instead of adding a duplicate.
                    val fetchedLog = getObjectWith(db, log.cid)
                    if (fetchedLog != null) log.id = fetchedLog.id
                    else log.id = incrementID(db)
                } else log.id = log.cid
            }
            // A shop_cid of 0 means only shop_id came in. That value becomes shop_cid and is
            // mapped to the local Shop id. For example, shop_id 7, where local shop 3 has cid 7,
            // gives shop_cid 7 and shop_id 3. If the shop is not found or no Realm is open,
            // shop_id keeps its value.
            if (log.shop_cid == 0L.toInt()){
                log.shop_cid = log.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val fetchedShop = Shop.getObjectWith(db, log.shop_cid)
                    if (fetchedShop != null) log.shop_id = fetchedShop.id
                    else log.shop_id = log.shop_cid
                } else log.shop_id = log.shop_cid
            }
            // Same mapping for the staff user, looked up through CompanyStaff.
            if (log.user_cid == 0L.toInt()){
                log.user_cid = log.user_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val fetchedLog = CompanyStaff.getObjectWith(db, log.user_cid)
                    if (fetchedLog != null) log.user_id = fetchedLog.id
                    else log.user_id = log.user_cid
                } else log.user_id = log.user_cid
            }
            return log
        }
    }

    class ActivityLogSerializer : JsonSerializer<ActivityLog> {

        override fun serialize(src: ActivityLog?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field as stored, local ids and cids alike.
            return Methods.gson.toJsonTree(src)
        }

    }
}
