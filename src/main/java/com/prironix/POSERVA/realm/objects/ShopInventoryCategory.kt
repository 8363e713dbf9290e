/*
 * Defines a Realm-stored shop inventory category that carries both a local id and a cloud cid,
 * plus Gson adapters that map incoming cloud JSON onto local ids. The deserializer resolves the
 * category's own id through getObjectWith or incrementID, and resolves its shop link through
 * Shop.getObjectWith. The parent and down table methods give the id/cid column pairs that link
 * this record to Shop and ShopInventory. setParentCid then writes a cid into the stored row that
 * has this object's id.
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

open class ShopInventoryCategory(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var name: String = "",
    var status: Int = 0,
    var position: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair() = IdPair(id, cid)

    companion object {
        // Caches the highest local id handed out. A value of 0 means it has not been seeded yet,
        // so the first call reads the database.
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // If the largest stored id is 7, the first call seeds 7 and returns 8, and the next
            // call returns 9 without a query. With an empty table, the first call returns 1.
            if (localId == 0) {
                val curLocal = db.where(ShopInventoryCategory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (curLocal != null) localId = curLocal.id
            }
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopInventoryCategory? {
            return db.where(ShopInventoryCategory::class.java).equalTo("cid", cid).findFirst()
        }

    }

    class ShopInventoryCategorySerializer : JsonSerializer<ShopInventoryCategory> {
        override fun serialize(
            src: ShopInventoryCategory?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopInventoryCategoryDeserializer : JsonDeserializer<ShopInventoryCategory> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopInventoryCategory {
            val rObject = Methods.gson.fromJson(json?.asJsonObject, ShopInventoryCategory::class.java)
            // Convert Cloud to Local
            if (!(json?.asJsonObject?.has("cid") ?: true)) {
                rObject.cid = rObject.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val savedObj = getObjectWith(realm, rObject.cid)
                    if (savedObj != null)
                        // Reusing the stored row's local id keeps a single local row for each cid.
                        rObject.id = savedObj.id
                    else
                        rObject.id = incrementID(realm)
                }
                else {
                    // With no Realm available, the local id falls back to the cloud id.
                    rObject.id = rObject.cid
                }
            }

            // Find shop_id
            if (rObject.shop_cid == 0) {
                // if there is no shop_cid, then the shop_id is actually cid.
                rObject.shop_cid = rObject.shop_id
                // A shop_cid of 0 means shop_id held the cloud shop id. It becomes the local Shop
                // id when that shop is found, and otherwise stays equal to the cid.
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val shop = Shop.getObjectWith(realm, rObject.shop_cid)
                    if (shop != null)
                        rObject.shop_id = shop.id
                    else
                        rObject.shop_id = rObject.shop_cid
                }
                else {
                    rObject.shop_id = rObject.shop_cid
                }
            }

            return rObject
        }
    }

    /**
     * Pairs the Shop table with this row's local shop_id and names "shop_cid" as the matching cid
     * column. getParentTableCid gives the reverse pairing.
     */
    override fun getParentTable() =
        ParentTableInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid")
        )

    override fun getParentTableCid() =
        ParentTableCidInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id")
        )

    override fun getDownTable() =
        DownTableIdPairInfo(
            arrayOf(ShopInventory::class.java),
            arrayOf("inventory_category_id"),
            arrayOf("inventory_category_cid")
        )

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes the column on the persisted row whose primary key equals this id, not on this
        // in-memory instance.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
}
