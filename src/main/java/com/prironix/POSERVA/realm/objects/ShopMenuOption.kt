/*
 * Stores one link between a shop menu and a shop option in Realm, with its prices and status, and
 * keeps a local id and a cid both for the row and for each parent. New local ids come from a
 * shared counter in the companion object, which is seeded once from the highest stored id or just
 * counts up when no Realm is open. The RealmInterface overrides hand out the id pair and the
 * parent column names, so that other code can rewrite cids on this row. The Gson deserializer
 * fills in missing cid fields by mapping incoming ids onto local ones through lookups by cid.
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

open class ShopMenuOption(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,

    var shop_menu_id: Int = 0,
    var shop_menu_cid: Int = 0,
    var shop_option_id: Int = 0,
    var shop_option_cid: Int = 0,

    var menu_option_price: Double = 0.0,
    var status: Int = 0,
    var additional_price_in_set: Double = 0.0,

    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    companion object {
        /**
         * Shared id counter: when no Realm is open, the no-argument incrementID simply returns 1,
         * 2, 3 and so on, and later seeding keeps these values if they are above the stored
         * maximum.
         */
        var localId = 0
        private var seeded = false
        fun incrementID(): Int {
            val realm = RealmManager.getRealm()
            if (realm != null) return incrementID(realm)
            return ++localId
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter, keeping a larger count from ids handed out without
            // a Realm; an empty table leaves it as it is.
            if (!seeded) {
                // Sorting by id in descending order and taking the first row gives the highest
                // stored id: with stored ids 3, 7 and 5 and localId at 2, localId becomes 7 and
                // the call returns 8.
                val obj = db.where(ShopMenuOption::class.java).sort(
                    "id",
                    Sort.DESCENDING
                ).findFirst()
                if (obj != null) {
                    localId = maxOf(localId, obj.id)
                }
                seeded = true
            }

            localId++
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null; the deserializer relies on this to
         * turn an incoming id into a local one.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopMenuOption? {
            return db.where(ShopMenuOption::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Finds the rows that hold this object's id and sets the named int column on all of them
        // in one call; Realm only allows this inside a write transaction.
        val objs = db.where(this.javaClass).equalTo("id", id).findAll()
        objs.setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: the parent class, this row's local id for that parent,
     * and the cid column on this row that belongs to it.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(ShopMenu::class.java, ShopOption::class.java),
            arrayOf(shop_menu_id, shop_option_id),
            arrayOf("shop_menu_cid", "shop_option_cid"),
        )
    }

    /**
     * Mirrors getParentTable: it holds the parent cids together with the local id columns that
     * match them.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(ShopMenu::class.java, ShopOption::class.java),
            arrayOf(shop_menu_cid, shop_option_cid),
            arrayOf("shop_menu_id", "shop_option_id"),
        )
    }

    /**
     * No child tables point at this row, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    class ShopMenuOptionSerializer : JsonSerializer<ShopMenuOption?> {
        override fun serialize(
            src: ShopMenuOption?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Hands the whole object to the shared Methods.gson instance and ignores the given
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopMenuOptionDeserializer : JsonDeserializer<ShopMenuOption?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopMenuOption {
            val shopMenuOption = Methods.gson.fromJson(json?.asJsonObject, ShopMenuOption::class.java)

            // Payloads without a cid carry the server id in id: keep it as cid and resolve a local id
            if (json?.asJsonObject?.has("cid") == false) {
                // Example: the payload {"id": 42} sets cid to 42, then id becomes 5 if a stored
                // row with cid 42 has id 5, or else a fresh id from the counter.
                shopMenuOption.cid = shopMenuOption.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = getObjectWith(db, shopMenuOption.cid)
                    if (obj != null) {
                        shopMenuOption.id = obj.id
                    } else {
                        shopMenuOption.id = incrementID(db)
                    }
                } else {
                    // With no Realm open, the local id stays equal to the cid.
                    shopMenuOption.id = shopMenuOption.cid
                }
            }
            // A shop_menu_cid of 0 counts as missing, so the incoming shop_menu_id is taken as the
            // cid and swapped for the local ShopMenu id when one is stored.
            if (shopMenuOption.shop_menu_cid == 0) {
                shopMenuOption.shop_menu_cid = shopMenuOption.shop_menu_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = ShopMenu.getObjectWith(db, shopMenuOption.shop_menu_cid)
                    if (obj != null) {
                        shopMenuOption.shop_menu_id = obj.id
                    } else {
                        shopMenuOption.shop_menu_id = shopMenuOption.shop_menu_cid
                    }
                } else {
                    shopMenuOption.shop_menu_id = shopMenuOption.shop_menu_cid
                }
            }
            // Does the same for the option parent: the incoming shop_option_id becomes the cid and
            // is mapped to a stored ShopOption's local id when one exists.
            if (shopMenuOption.shop_option_cid == 0) {
                shopMenuOption.shop_option_cid = shopMenuOption.shop_option_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = ShopOption.getObjectWith(db, shopMenuOption.shop_option_cid)
                    if (obj != null) {
                        shopMenuOption.shop_option_id = obj.id
                    } else {
                        shopMenuOption.shop_option_id = shopMenuOption.shop_option_cid
                    }
                } else {
                    shopMenuOption.shop_option_id = shopMenuOption.shop_option_cid
                }
            }

            return shopMenuOption
        }
    }

    override fun toString(): String {
        // Prints all twelve constructor fields in the order they are declared.
        return "ShopMenuOption(id=$id, cid=$cid, shop_menu_id=$shop_menu_id, " +
                "shop_menu_cid=$shop_menu_cid, shop_option_id=$shop_option_id, " +
                "shop_option_cid=$shop_option_cid, menu_option_price=$menu_option_price, " +
                "status=$status, additional_price_in_set=$additional_price_in_set, " +
                "created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }
}
