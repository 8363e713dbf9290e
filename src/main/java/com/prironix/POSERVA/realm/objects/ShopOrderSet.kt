/*
 * Stores one order set row in Realm, with a local id and a cid, and keeps id/cid pairs for its
 * parent menu and order. The companion hands out local ids from a counter that is seeded once from
 * the highest stored id, and finds rows by cid. The deserializer combines the two: when the JSON
 * has no cid, the JSON id becomes the cid and a local id is reused or allocated, and parent ids
 * are remapped through ShopMenu and ShopOrder lookups. The interface overrides expose these pairs
 * and the related column names.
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
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopOrderSet(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var generated_id: String = "",
    var generated_cid: String = "",
    var shop_menu_id: Int = 0,
    var shop_menu_cid: Int = 0,
    var shop_order_id: Int = 0,
    var shop_order_cid: Int = 0,
    var status: Int = 0,
    var set_name: String = "",
    var quantity: Int = 0,
    var set_price: Double = 0.0,
    var price_excluded: Double = 0.0,
    var voided_at: Date? = null,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    var sections: RealmList<ShopOrderSetSection> = RealmList()

    companion object {
        // Shared by both incrementID overloads.
        var localId: Int = 0
        // Once this is true the table is never queried again, so later seeding relies only on
        // localId.
        private var seeded = false

        // Without a Realm the counter advances unseeded. For example, it returns 1 from a fresh
        // start, and seeding happens on the first call that has a Realm.
        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            return if (db != null) {
                incrementID(db)
            } else  {
                localId += 1
                localId
            }
        }
        // For example, with a stored max id of 40 and localId 0, it seeds to 40 and returns 41.
        // maxOf keeps ids already issued by the no-Realm path from being handed out again.
        @Synchronized fun incrementID(db: Realm): Int {
            if (!seeded){
                val result = db.where(ShopOrderSet::class.java)
                    .sort("id", Sort.DESCENDING).findFirst()
                if (result != null)
                    localId = maxOf(localId, result!!.id)
                seeded = true
            }
            localId += 1
            return localId
        }

        // Returns the first row whose cid matches, or null when none exists.
        fun getObjectWith(db: Realm, cid: Int): ShopOrderSet? {
            return db.where(ShopOrderSet::class.java).equalTo("cid", cid)
                .findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(this.id, this.cid)
    }
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }
    /**
     * Writes newCid into the named column on every row whose id equals this row's id.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", this.id)
            .findAll().setInt(columnName, newCid)
    }

    /* tell who is who */
    override fun getParentTable() = ParentTableInfo(
        arrayOf(ShopMenu::class.java, ShopOrder::class.java),
        arrayOf(this.shop_menu_id, this.shop_order_id),
        arrayOf("shop_menu_cid", "shop_order_cid")
    )
    /**
     * This mirrors getParentTable in the same index order, with index 0 for ShopMenu and index 1
     * for ShopOrder. Here cids are paired with the id column names.
     */
    override fun getParentTableCid() = ParentTableCidInfo(
        arrayOf(ShopMenu::class.java, ShopOrder::class.java),
        arrayOf(this.shop_menu_cid, this.shop_order_cid),
        arrayOf("shop_menu_id", "shop_order_id")
    )

    /**
     * Both child classes point back to this row through the same pair of column names.
     */
    override fun getDownTable() = DownTableIdPairInfo(
        arrayOf(ShopOrderSetMenu::class.java, ShopOrderSetSection::class.java),
        arrayOf("shop_order_set_id", "shop_order_set_id"),
        arrayOf("shop_order_set_cid", "shop_order_set_cid")
    )


    override fun toString(): String {
        return "ShopOrderSet(id=$id, cid=$cid, generated_id='$generated_id', generated_cid='$generated_cid', shop_menu_id=$shop_menu_id, shop_menu_cid=$shop_menu_cid, shop_order_id=$shop_order_id, shop_order_cid=$shop_order_cid, status=$status, set_name='$set_name', quantity=$quantity, set_price=$set_price, price_excluded=$price_excluded, voided_at=$voided_at, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at, sections=$sections)"
    }

    class ShopOrderSetDeserializer : JsonDeserializer<ShopOrderSet> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopOrderSet {
            // Every constructor parameter has a default, so fields missing from the JSON stay at 0
            // or an empty string. The checks below depend on that.
            val new: ShopOrderSet = Methods.gson
                .fromJson(json?.asJsonObject, ShopOrderSet::class.java)

            // For example, {"id": 7} without a cid gives cid 7. If a stored row has cid 7 and id
            // 3, the id becomes 3. Otherwise a new local id is allocated, or the id stays 7 when
            // no Realm is available.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                /* set cid */
                new.cid = new.id
                /* modify id */
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingData = getObjectWith(db, new.cid)
                    if (existingData != null) {
                        new.id = existingData.id
                    } else {
                        new.id = incrementID(db)
                    }
                } else {
                    new.id = new.cid
                }
            }

            // A zero cid means the JSON id is taken as the menu's cid. Unlike this row's own id,
            // no new id is allocated: a missing ShopMenu leaves the id equal to the cid.
            if (new.shop_menu_cid == 0) {
                new.shop_menu_cid = new.shop_menu_id
                /* modify id */
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingData =
                        ShopMenu.getObjectWith(db, new.shop_menu_cid)
                    if (existingData != null) {
                        new.shop_menu_id = existingData.id
                    } else {
                        new.shop_menu_id = new.shop_menu_cid
                    }
                } else {
                    new.shop_menu_id = new.shop_menu_cid
                }
            }

            // Same remapping as for the menu, using ShopOrder rows looked up by cid.
            if (new.shop_order_cid == 0) {
                new.shop_order_cid = new.shop_order_id
                /* modify id */
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingData =
                        ShopOrder.getObjectWith(db, new.shop_order_cid)
                    if (existingData != null) {
                        new.shop_order_id = existingData.id
                    } else {
                        new.shop_order_id = new.shop_order_cid
                    }
                } else {
                    new.shop_order_id = new.shop_order_cid
                }
            }

            return new
        }
    }

    class ShopOrderSetSerializer : JsonSerializer<ShopOrderSet> {
        override fun serialize(
            src: ShopOrderSet?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Serializes every field through the shared Methods.gson instance and does not use
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }
}
