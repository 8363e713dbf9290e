/*
 * Stores a shop preference as a Realm record that has a local id and a server-side cid, and
 * converts it to and from JSON with Gson. The deserializer treats a record without "cid" as coming
 * from the server. It moves the incoming id into cid, then reuses the id of a stored row with that
 * cid or takes a new one from incrementID. It maps the shop link the same way. The RealmInterface
 * methods describe the parent Shop table and three child tables that point back here. The
 * companion's localId and seeded flag are shared by every caller.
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

open class ShopPreference(
    @PrimaryKey() var id: Int = 0,
    var cid: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var printer_display_name: String = "",
    var additional_price_in_set: Double = 0.0,
    var status: Int = 0,
    var position: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id = this.id, cid = this.cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * This updates every stored row of this class whose id matches, not only this object. Realm
     * only allows such bulk updates inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id",id).findAll()?.setInt(columnName,newCid)
    }

    /**
     * The three arrays line up by index: the Shop class, this row's shop_id and the "shop_cid"
     * column.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid") /// response none cid -> shop_cid
        )
    }

    /**
     * This mirrors getParentTable but is keyed by shop_cid, with "shop_id" as the column name.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id") /// response none id -> shop_id
        )
    }

    /**
     * The three child classes line up by index with the id and cid column names that point back to
     * this table.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(
                ShopMenuPreference::class.java,
                ShopOrderMenuPreference::class.java,
                ShopOrderSetMenuPreference::class.java
            ),
            arrayOf(
                "shop_preference_id", /// response none id ->  shop_preference_id
                "shop_preference_id", /// response none id ->  shop_preference_id
                "shop_preference_id" /// response none id ->  shop_preference_id
            ),
            arrayOf(
                "shop_preference_cid", /// response none cid -> shop_preference_cid
                "shop_preference_cid", /// response none cid -> shop_preference_cid
                "shop_preference_cid" /// response none cid -> shop_preference_cid
            )
        )
    }

    override fun toString(): String {
        return "ShopPreference(id=$id, cid=$cid, name='$name', price=$price, printer_display_name='$printer_display_name', additional_price_in_set=$additional_price_in_set, status=$status, position=$position, shop_id=$shop_id, shop_cid=$shop_cid, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    companion object {
        /**
         * With no Realm open, this counter goes up from its current value without being seeded;
         * from 0 the first call returns 1.
         */
        var localId = 0
        private var seeded = false
        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            if (db != null) {
                return incrementID(db)
            } else {
                localId++
                return localId
            }
        }

        /**
         * The lock is taken on the companion object, so two callers of this overload never get the
         * same number.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds localId from the highest stored id; e.g. max
            // id 41 makes this call return 42. An empty table returns 1.
            if (!seeded) {
                val result = db.where(ShopPreference::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                if (result != null) {
                    // maxOf keeps a counter that unseeded calls have already pushed past the
                    // stored maximum.
                    localId = maxOf(localId, result.id)
                }
                // The flag is set even for an empty table, so the lookup runs only once per
                // process.
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * This returns the first row with a matching cid, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopPreference? {
            return db.where(ShopPreference::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopPreferenceDeserializer : JsonDeserializer<ShopPreference?> {
        override fun deserialize(
            je: JsonElement?,
            type: Type?,
            jdc: JsonDeserializationContext?
        ): ShopPreference {
            // Gson fills every field first; the steps below then fix the id mapping.
            val shopPreference = Methods.getGson().fromJson(je?.asJsonObject, ShopPreference::class.java)

            // Example: {"id":7} with no cid gives cid 7. If a stored row has cid 7 and id 3, the
            // id becomes 3; otherwise it becomes the next local id.
            if (!(je?.asJsonObject?.has("cid") ?: true)) {
                shopPreference.cid = shopPreference.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val result = getObjectWith(db, shopPreference.cid)
                    shopPreference.id = if (result != null) {
                        result.id
                    } else {
                        incrementID(db)
                    }
                } else {
                    // With no Realm, the id and cid are kept equal.
                    shopPreference.id = shopPreference.cid
                }
            }

            // A shop_cid of 0 means shop_id holds the server id. Example: shop_id 5 becomes
            // shop_cid 5, and shop_id becomes the local id of the Shop with cid 5, or stays 5 if
            // there is none.
            if (shopPreference.shop_cid == 0) {
                shopPreference.shop_cid = shopPreference.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val result = Shop.getObjectWith(db, shopPreference.shop_cid)
                    shopPreference.shop_id = result?.id ?: shopPreference.shop_cid
                } else {
                    shopPreference.shop_id = shopPreference.shop_cid
                }
            }

            return shopPreference
        }
    }

    class ShopPreferenceSerializer : JsonSerializer<ShopPreference?> {
        override fun serialize(
            src: ShopPreference?,
            typeOfSrc: Type?,
            jdc: JsonSerializationContext?
        ): JsonElement {
            // Serialization writes every field as it stands, with no id mapping.
            return Methods.getGson().toJsonTree(src)
        }
    }
}
