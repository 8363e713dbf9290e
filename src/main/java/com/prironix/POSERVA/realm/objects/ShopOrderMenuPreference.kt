/*
 * Stores a preference picked for a shop order menu line in Realm, keeping an id and cid pair for
 * itself and for each of its two parents, ShopOrderMenu and ShopPreference. The RealmInterface
 * methods expose these pairs so other code can find the parent rows and rewrite cid columns. The
 * JSON deserializer turns payloads that carry only cids into local ids by looking up stored rows.
 * The companion counter hands out new local ids, seeding itself once from the highest stored id.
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

open class ShopOrderMenuPreference(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var shop_order_menu_id: Int = 0,
    var shop_order_menu_cid: Int = 0,
    var shop_preference_id: Int = 0,
    var shop_preference_cid: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var price_excluded: Double = 0.0,
    var deleted_flag: Int = 0,
    var quantity: Int = 0,
    var voided_at: Date? = null,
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

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // The write goes through a query on this id, so it changes the stored row, not this
        // instance's fields. Realm only accepts setInt on results inside a write transaction.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays line up by index: parent class, this row's local id for that parent,
        // and the cid column to update here.
        return ParentTableInfo(arrayOf(ShopOrderMenu::class.java, ShopPreference::class.java),
            arrayOf(shop_order_menu_id, shop_preference_id),
            arrayOf("shop_order_menu_cid", "shop_preference_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // This is the mirror of getParentTable: parent cids paired with the local id columns they
        // resolve to, in the same parent order.
        return ParentTableCidInfo(arrayOf(ShopOrderMenu::class.java, ShopPreference::class.java),
            arrayOf(shop_order_menu_cid, shop_preference_cid),
            arrayOf("shop_order_menu_id", "shop_preference_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // The empty arrays mean no child table points at this record.
        return DownTableIdPairInfo(arrayOf(),
            arrayOf(),
            arrayOf())
    }

    class ShopOrderMenuPreferenceSerializer : JsonSerializer<ShopOrderMenuPreference> {
        override fun serialize(src: ShopOrderMenuPreference?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Gson's toJsonTree turns a null src into JsonNull.
            return Methods.gson.toJsonTree(src)
        }
    }

    /**
     * When the JSON carries no cid, the received ids are treated as cids and
     * mapped to the matching local ids.
     */
    class ShopOrderMenuPreferenceDeserializer : JsonDeserializer<ShopOrderMenuPreference> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderMenuPreference {
            val preference = Methods.gson.fromJson(json?.asJsonObject, ShopOrderMenuPreference::class.java)
            // This branch runs only when the payload is an object with no cid key. For example,
            // {"id":7} sets cid to 7. A stored row with cid 7 and id 3 gives id 3; with no such
            // row, the id comes from the counter.
            if (json?.asJsonObject?.has("cid") == false) {
                preference.cid = preference.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val oldSM = getObjectWith(db, preference.cid)
                    if (oldSM != null) {
                        preference.id = oldSM.id
                    } else {
                        preference.id = incrementID(db)
                    }
                } else {
                    // With no Realm to check, the id is kept equal to the cid.
                    preference.id = preference.cid
                }
            }
            // A zero cid means the payload's shop_order_menu_id is really the parent's cid. With
            // id 12, the cid becomes 12 and the id becomes the local ShopOrderMenu id stored under
            // cid 12. If no such row exists, the id stays 12.
            if (preference.shop_order_menu_cid == 0) {
                preference.shop_order_menu_cid = preference.shop_order_menu_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val oldSOM = ShopOrderMenu.getObjectWith(db, preference.shop_order_menu_cid)
                    if (oldSOM != null) {
                        preference.shop_order_menu_id = oldSOM.id
                    } else {
                        preference.shop_order_menu_id = preference.shop_order_menu_cid
                    }
                } else {
                    preference.shop_order_menu_id = preference.shop_order_menu_cid
                }
            }
            // Same resolution as above, for the ShopPreference parent.
            if (preference.shop_preference_cid == 0) {
                preference.shop_preference_cid = preference.shop_preference_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val oldSH = ShopPreference.getObjectWith(db, preference.shop_preference_cid)
                    if (oldSH != null) {
                        preference.shop_preference_id = oldSH.id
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

    companion object {
        /**
         * This counter is shared by both incrementID overloads.
         */
        var localId = 0
        /**
         * This flag ensures the counter is seeded from the table only once per process.
         */
        private var seeded = false

        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            if (db != null) {
                return incrementID(db)
            }
            // Without a Realm the counter is not seeded, so the first such call returns 1.
            localId += 1
            return localId
        }

        /**
         * Synchronized so concurrent callers never receive the same id from the shared counter.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter. It starts from the highest stored id, so
            // with a stored maximum of 41 the next id is 42. An empty table gives 1.
            if (!seeded) {
                val last = db.where(ShopOrderMenuPreference::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    // maxOf keeps any ids already handed out before seeding.
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopOrderMenuPreference? {
            // Returns the first row with this cid, or null when none exists.
            return db.where(ShopOrderMenuPreference::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
