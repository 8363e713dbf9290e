/*
 * Realm model for a shop workstation that keeps a local id next to a server cid, with Gson
 * adapters for it. On the way in, the deserializer turns server ids into local ones: a missing cid
 * means the JSON id is the server cid, and the local id is then found by that cid or newly issued
 * by incrementID. A zero shop_cid is filled from shop_id, and shop_id is remapped to the local
 * Shop id. The serializer writes the fields as stored.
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

open class ShopWorkstation(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var station_name: String = "",
    var station_uuid: String = "",
    var station_type: Int = 0,
    var cstation_type: Int = 0,
    var station_status: Int = 1,
    var status: Int = 1,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var need_sync: String = "",
    var sync_item_count: Int = 0,
    var station_ip: String = "",
    var station_local_ip: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair { return IdPair(id, cid) }
    override fun setCidWithLid(newCid: Int) { cid = newCid }
    /**
     * Writes newCid into the named column on the stored row whose id matches this object's id;
     * because id is the primary key, that is at most one row.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) { db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid) }
    override fun getParentTable(): ParentTableInfo { return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_id")) }
    /**
     * Same parent as above, but passes shop_cid under the shop_id column name.
     */
    override fun getParentTableCid(): ParentTableCidInfo { return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id")) }
    /**
     * Empty arrays: no child tables are declared.
     */
    override fun getDownTable(): DownTableIdPairInfo { return  DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf()) }

    companion object {
        /**
         * Last id issued by incrementID; 0 means it has not yet been seeded from the store.
         */
        var localId : Int = 0
        fun getObjectWith(db: Realm, cid: Int) : ShopWorkstation? {
            return db.where(ShopWorkstation::class.java).equalTo("cid", cid).findFirst()
        }
        @Synchronized
        fun incrementID(db: Realm): Int{
            if (localId == 0) {
                val workstation = db.where(ShopWorkstation::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (workstation != null){ localId = workstation.id }
            }
            localId += 1
            return localId
        }
    }

    class ShopWorkstationDeserializer : JsonDeserializer<ShopWorkstation>{
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopWorkstation {
            val workstation = Methods.gson.fromJson(json?.asJsonObject, ShopWorkstation::class.java)
            // A null json makes this null rather than false, so the remapping is skipped.
            if (json?.asJsonObject?.has("cid") == false){
                // Example: {"id":7} with no cid gives cid 7; a stored row with cid 7 and id 3
                // gives id 3, otherwise a new local id. Without a realm, id stays 7.
                workstation.cid = workstation.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val workstationObject = getObjectWith(realm, workstation.cid)
                    if (workstationObject != null) { workstation.id = workstationObject.id }
                    else { workstation.id = incrementID(realm) }
                }
                else { workstation.id = workstation.cid }
            }
            // Example: shop_id 5 with no shop_cid gives shop_cid 5, and shop_id becomes the local
            // id of the Shop whose cid is 5, if one is stored.
            if (workstation.shop_cid == 0) {
                workstation.shop_cid = workstation.shop_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val shopObject = Shop.getObjectWith(realm, workstation.shop_cid)
                    if (shopObject != null) { workstation.shop_id = shopObject.id }
                    else { workstation.shop_id = workstation.shop_cid }
                }
                else { workstation.shop_id = workstation.shop_cid }
            }
            return workstation
        }
    }

    class ShopWorkstationSerializer : JsonSerializer<ShopWorkstation> {
        override fun serialize(src: ShopWorkstation?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Emits stored local ids as they are; nothing maps them back to cids.
            return Methods.gson.toJsonTree(src)
        }
    }
}
