/*
 * Defines a Realm entity for a shop's item type that carries both a local id and a cid, plus the
 * matching shop_id and shop_cid link to its parent Shop. New local ids come from a companion
 * counter that is seeded once from the highest stored id. The RealmInterface overrides expose the
 * parent Shop columns and three child tables, each with its id and cid column names. The Gson
 * deserializer turns incoming JSON that lacks a cid into a record whose id is resolved against
 * Realm, and fills shop_cid from shop_id the same way. Serialization hands the object straight to
 * the shared Gson.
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

open class ShopItemType(@PrimaryKey var id : Int = 0,
                        var cid : Int = 0,
                        var shop_id : Int = 0,
                        var shop_cid : Int = 0,
                        var name : String = "",
                        var status : Int = 0,
                        var position : Int = 0,
                        var created_at : Date? = null,
                        var updated_at : Date? = null,
                        var deleted_at : Date? = null) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Shared counter for both incrementID overloads; it holds the last id handed out.
         */
        var localId = 0
        private var seeded = false
        fun incrementID(): Int {
            val realm = RealmManager.getRealm()
            if (null != realm) {
                return incrementID(realm)
            }
            // Without an open Realm the counter advances from its current value and is not seeded.
            localId++
            return localId
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding happens once per process. For example, if the highest stored id is 40 and
            // localId is 3, then localId becomes 40 and this call returns 41.
            if (!seeded) {
                val item = db.where(ShopItemType::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (null != item) {
                    localId = maxOf(localId, item.id)
                }
                seeded = true
            }
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopItemType? {
            return db.where(ShopItemType::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair() = IdPair(this.id, this.cid)
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Queries by the primary key, so at most one row is updated, and the column is chosen by
        // name at runtime.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: the parent class, this row's value for it, and the column
     * to rewrite.
     */
    override fun getParentTable() = ParentTableInfo(arrayOf(Shop::class.java), arrayOf(this.shop_id), arrayOf("shop_cid"))
    override fun getParentTableCid() = ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(this.shop_cid), arrayOf("shop_id"))
    /**
     * Entry i of each array belongs together. ShopMenuType links through shop_item_type_id and
     * shop_item_type_cid, and both order tables link through menu_category_type_id and
     * menu_category_type_cid.
     */
    override fun getDownTable() = DownTableIdPairInfo(
            arrayOf(ShopMenuType::class.java, ShopOrderMenu::class.java, ShopOrderSetMenu::class.java),
            arrayOf("shop_item_type_id", "menu_category_type_id", "menu_category_type_id"),
            arrayOf("shop_item_type_cid", "menu_category_type_cid", "menu_category_type_cid"))

    class ShopItemTypeDeserializer : JsonDeserializer<ShopItemType> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopItemType {
            val item = Methods.gson.fromJson<ShopItemType>(json?.asJsonObject, ShopItemType::class.java)
            // Without a cid the incoming id is the cid; the local id comes from the stored copy or a new one
            if (null != json && null != json.asJsonObject && !json.asJsonObject.has("cid")){
                item.cid = item.id
                val realm = RealmManager.getRealm()
                if (null != realm) {
                    // For example, JSON {"id":7} sets cid to 7. If a stored row has cid 7, its id
                    // is reused; otherwise a fresh local id is drawn.
                    val realmItem = getObjectWith(realm, item.cid)
                    if (null != realmItem){
                        item.id = realmItem.id
                    } else{
                        item.id = incrementID(realm)
                    }
                } else{
                    item.id = item.cid
                }
            }
            // A zero shop_cid is taken to mean the JSON carried only the shop's cid in shop_id.
            // That value becomes shop_cid, and shop_id is mapped to the stored Shop's local id
            // when one is found.
            if (item.shop_cid == 0) {
                item.shop_cid = item.shop_id
                val realm = RealmManager.getRealm()
                if (null != realm) {
                    val realmItem = Shop.getObjectWith(realm, item.shop_cid)
                    if (null != realmItem){
                        item.shop_id = realmItem.id
                    } else{
                        item.shop_id = item.shop_cid
                    }
                } else{
                    item.shop_id = item.shop_cid
                }
            }
            return item
        }
    }

    class ShopItemTypeSerializer : JsonSerializer<ShopItemType> {
        override fun serialize(src: ShopItemType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Ignores the supplied context and uses Methods.gson, so any adapters registered only
            // on the calling Gson do not apply here.
            return Methods.gson.toJsonTree(src)
        }
    }
}
