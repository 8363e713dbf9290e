/*
 * Defines a Realm record for a preference chosen on a shop order's set-menu item. It holds a local
 * id and a separate cid, and a local-id/cid pair for each of its two parents, ShopOrderSetMenu and
 * ShopPreference. The RealmInterface overrides describe those parent links in both id and cid form
 * and let callers rewrite a parent cid or this row's cid. The companion issues new local ids from
 * an in-memory counter seeded by the highest stored id. The Gson deserializer uses that counter
 * and the parents' cid lookups to turn incoming ids into cid/local-id pairs, so deserializing
 * reads the open Realm and can advance the counter.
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

open class ShopOrderSetMenuPreference(@PrimaryKey open var id: Int = 0, open var cid: Int = 0, open var shop_order_set_menu_id: Int = 0, open var shop_order_set_menu_cid: Int = 0, open var shop_preference_id: Int = 0, open var shop_preference_cid: Int = 0, open var preference_name: String = "", open var quantity: Int = 0, open var preference_price: Double = 0.0, open var price_excluded: Double = 0.0, open var voided_at: Date? = null, open var created_at: Date? = null, open var updated_at: Date? = null, open var deleted_at: Date? = null) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair = IdPair(id, cid)
    /**
     * The arrays are parallel: index 0 pairs ShopOrderSetMenu with its local id and its cid column
     * name, and index 1 does the same for ShopPreference.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(arrayOf(ShopOrderSetMenu::class.java, ShopPreference::class.java), arrayOf(shop_order_set_menu_id, shop_preference_id), arrayOf("shop_order_set_menu_cid", "shop_preference_cid"))
    /**
     * Mirrors getParentTable with the cid values and the names of the local-id columns, keeping
     * the same index order.
     */
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(arrayOf(ShopOrderSetMenu::class.java, ShopPreference::class.java), arrayOf(shop_order_set_menu_cid, shop_preference_cid), arrayOf("shop_order_set_menu_id", "shop_preference_id"))
    /**
     * No child tables depend on this record.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(emptyArray(), emptyArray(), emptyArray())

    /**
     * Queries every stored row with this id instead of writing to this instance, so it also works
     * when the instance is unmanaged; Realm requires this to run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
                .equalTo("id", id)
                .findAll()
                .setInt(columnName, newCid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    companion object {

        /**
         * Zero means not yet seeded from the database.
         */
        var localId = 0

        /**
         * Synchronized so concurrent callers never receive the same id. If the highest stored id
         * is 41, the first call returns 42 and the next returns 43. An empty table gives 1.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val preference = db.where(ShopOrderSetMenuPreference::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (preference != null) {
                    localId = preference.id
                }
            }
            localId = localId + 1

            return localId
        }

        /**
         * Returns the first row whose cid matches, or null.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderSetMenuPreference? {
            return db.where(ShopOrderSetMenuPreference::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }

    class ShopOrderSetMenuPreferenceSerializer : JsonSerializer<ShopOrderSetMenuPreference> {

        override fun serialize(src: ShopOrderSetMenuPreference?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Delegates to the shared Methods.gson and ignores the passed context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopOrderSetMenuPreferenceDeserializer : JsonDeserializer<ShopOrderSetMenuPreference> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderSetMenuPreference {
            val preference = Methods.gson.fromJson<ShopOrderSetMenuPreference>(json?.asJsonObject, ShopOrderSetMenuPreference::class.java)

            // A payload without "cid" carries only one id, which is treated as the cid. If json id
            // is 7 and a stored row has cid 7 and id 3, the result is cid 7 and id 3. Otherwise a
            // fresh local id is issued. Without a Realm, id stays equal to the cid.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                preference.cid = preference.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val pref = getObjectWith(db, preference.cid)

                    if (pref != null) {
                        preference.id = pref.id
                    } else {
                        preference.id = ShopOrderSetMenuPreference.incrementID(db)
                    }
                } else {
                    preference.id = preference.cid
                }
            }

            // A zero parent cid means the parent was given only by id. That id becomes the cid,
            // and the local id is taken from the stored parent, falling back to the cid value.
            if (preference.shop_order_set_menu_cid == 0) {
                preference.shop_order_set_menu_cid = preference.shop_order_set_menu_id
                // Check if the parent exists in db
                val db = RealmManager.getRealm()
                if (db != null) {
                    val order_menu = ShopOrderSetMenu.getObjectWith(db, preference.shop_order_set_menu_cid)

                    if (order_menu != null) {
                        preference.shop_order_set_menu_id = order_menu.id
                    } else {
                        preference.shop_order_set_menu_id = preference.shop_order_set_menu_cid
                    }
                } else {
                    preference.shop_order_set_menu_id = preference.shop_order_set_menu_cid
                }
            }

            // Same resolution as the set-menu parent, but through ShopPreference.getObjectWith.
            if (preference.shop_preference_cid == 0) {
                preference.shop_preference_cid = preference.shop_preference_id
                // Check if the parent exists in db
                val db = RealmManager.getRealm()
                if (db != null) {
                    val pref = ShopPreference.getObjectWith(db, preference.shop_preference_cid)

                    if (pref != null) {
                        preference.shop_preference_id = pref.id
                    } else {
                        preference.shop_preference_id = preference.shop_preference_cid
                    }
                } else {
                    preference.shop_preference_id = preference.shop_preference_cid
                }
            }

            return preference
        }
    }
}
