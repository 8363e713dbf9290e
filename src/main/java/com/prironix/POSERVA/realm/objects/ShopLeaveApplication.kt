/*
 * Stores a staff member's leave application for a shop as a Realm object that carries two
 * identifiers, a local primary key `id` and a `cid`, and does the same for its shop and staff
 * links. The RealmInterface methods report these pairs and describe the parent tables (Shop and
 * CompanyStaff) so links can be rewritten once a parent's cid changes. The companion hands out new
 * local ids and looks rows up by cid. The JSON deserializer turns incoming ids into local ids by
 * querying Realm, and the serializer writes the object back out unchanged.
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
 * Realm requires an open class with a no-argument constructor, which the default values on every
 * parameter provide.
 */
open class ShopLeaveApplication(
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var name: String = "",
        var shop_id: Int = 0,
        var shop_cid: Int = 0,
        var remark: String = "",
        var staff_id: Int = 0,
        var staff_cid: Int = 0,
        var status: Int = 1,
        var leaves_from: Date? = null,
        var leaves_to: Date? = null,
        var last_update: Date? = null,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(this.id,this.cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Updates the named int column, such as "shop_cid", on the row whose primary key equals this
     * id, so at most one row changes.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id",this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel: index 0 pairs Shop with shop_id and the column shop_cid, and
     * index 1 pairs CompanyStaff with staff_id and staff_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(Shop::class.java, CompanyStaff::class.java),
                arrayOf(this.shop_id, this.staff_id),
                arrayOf("shop_cid", "staff_cid")
        )
    }

    /**
     * Mirrors getParentTable but keys the parents by cid and names the id columns to fill in.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(Shop::class.java, CompanyStaff::class.java),
                arrayOf(this.shop_cid, this.staff_cid),
                arrayOf("shop_id", "staff_id")
        )
    }

    /**
     * No table points down to this one, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }

    companion object {

        /**
         * Caches the last id handed out, and 0 means it has not yet been read from Realm.
         */
        var localId: Int = 0

        @Synchronized
        fun incrementID(db: Realm): Int {

            // On the first call the highest stored id is loaded. If it is 41, this call returns 42
            // and later calls return 43, 44 and so on without querying. An empty table yields 1.
            if (localId == 0) {
                val last = db.where(ShopLeaveApplication::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    localId = last.id
                }
            }
            localId++

            return localId
        }


        /**
         * Returns the first row whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopLeaveApplication? {
            return db.where(ShopLeaveApplication::class.java).equalTo("cid", cid).findFirst()
        }

    }

    class ShopLeaveApplicationDeserializer : JsonDeserializer<ShopLeaveApplication> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopLeaveApplication {
            val objectData: ShopLeaveApplication = Methods.gson.fromJson(json?.asJsonObject, ShopLeaveApplication::class.java)

            // without a cid in the JSON, its id is taken as cid and a local id is assigned
            if (json != null) {
                if (json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                    objectData.cid = objectData.id
                    val realm = RealmManager.getRealm()
                    if(realm != null) {
                        // A stored row with the same cid keeps its id, so the same record maps to
                        // the same primary key instead of getting a fresh one.
                        val data = ShopLeaveApplication.getObjectWith(realm, objectData.cid!!)
                        if (data != null) {
                            objectData.id = data.id
                        } else {
                            objectData.id = ShopLeaveApplication.incrementID(realm)
                        }
                    } else {
                        // With no Realm available, id is simply left equal to cid.
                        objectData.id = objectData.cid
                    }
                }
            }

            // A zero shop_cid means the JSON carried only shop_id. That value is taken as the
            // shop's cid and then resolved to the local Shop id. For example, shop_id 7 matching a
            // Shop with cid 7 and id 3 becomes shop_cid 7 and shop_id 3. If no Shop matches, both
            // fields stay 7.
            if(objectData.shop_cid == 0){
                objectData.shop_cid = objectData.shop_id!!
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val data = Shop.getObjectWith(realm, objectData.shop_cid!!)
                    if (data != null) {
                        objectData.shop_id = data.id
                    } else {
                        objectData.shop_id = objectData.shop_cid!!
                    }
                } else {
                    objectData.shop_id = objectData.shop_cid!!
                }

            }

            // Same resolution as for the shop, using CompanyStaff and the staff fields.
            if(objectData.staff_cid == 0){
                objectData.staff_cid = objectData.staff_id!!
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val data = CompanyStaff.getObjectWith(realm, objectData.staff_cid!!)
                    if (data != null) {
                        objectData.staff_id = data.id
                    } else {
                        objectData.staff_id = objectData.staff_cid!!
                    }
                } else {
                    objectData.staff_id = objectData.staff_cid!!
                }

            }

            return objectData
        }
    }

    class ShopLeaveApplicationSerializer : JsonSerializer<ShopLeaveApplication> {
        override fun serialize(src: ShopLeaveApplication?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Delegates to the shared Methods.gson instance, so the fields are written as stored,
            // with no id mapping.
            return Methods.gson.toJsonTree(src);
        }
    }

}
