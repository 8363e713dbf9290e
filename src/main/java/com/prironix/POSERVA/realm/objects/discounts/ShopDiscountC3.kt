/*
 * Stores ShopDiscountC3 rows in Realm and converts them to and from JSON, keying each row by a
 * local id and a separate cid. Deserialization maps a payload onto local keys. It fills cid from
 * id when cid is absent, and it swaps the parent discount's cid for that parent's local id through
 * ShopDiscount.getObjectWith. The RealmInterface methods expose these id pairs and parent links.
 * The companion hands out new local ids from a cached counter seeded from the highest stored id.
 */
package com.prironix.POSERVA.realm.objects.discounts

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
import io.realm.kotlin.where
import java.lang.reflect.Type
import java.util.Date

/**
 * Realm model for one row that belongs to a ShopDiscount. id is the local primary key and cid the
 * other key, while shop_discount_id and shop_discount_cid hold the parent's key in each space. The
 * class and its fields stay open because Realm subclasses model classes.
 */
open class ShopDiscountC3(
    @PrimaryKey open var id: Int = 0,
    open var cid: Int = 0,
    open var shop_discount_id : Int = 0,
    open var shop_discount_cid: Int = 0,
    open var day: Int = 0,
    open var start_time: String? = "",
    open var end_time: String? = "",
    open var use_count: Int = 0,
    open var left_count: Int = 0,
    open var status: Int = 1,
    open var created_at: Date? = null,
    open var updated_at: Date? = null,
    open var deleted_at: Date? = null
) : RealmObject(), RealmInterface{

    class ShopDiscountC3Serializer : JsonSerializer<ShopDiscountC3> {
        override fun serialize(
            src: ShopDiscountC3?, typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Delegates to the shared Methods.gson instance instead of the passed context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopDiscountC3Deserializer : JsonDeserializer<ShopDiscountC3> {
        override fun deserialize(
            json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopDiscountC3 {
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC3::class.java)

            // Without a "cid" in the payload, the received id becomes the cid and a local id is assigned
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {

                c.cid = c.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    // Reusing the local id of a row already stored under this cid makes
                    // re-received data update that row rather than add a second one; e.g. payload
                    // id 42 with a stored row of cid 42 and id 7 gives id 7, cid 42.
                    val tmp = getObjectWith(realm, c.cid)
                    if (tmp != null) {
                        c.id = tmp.id
                    } else {
                        // With no matching row, the next local id is allocated, e.g. 16 when the
                        // highest stored id is 15.
                        c.id = incrementID(realm)
                    }
                } else {
                    // Without a Realm, no lookup is possible, so id takes the cid value.
                    c.id = c.cid
                }


            }

            // Resolve the parent discount's local id from its cid
            if(c.shop_discount_cid == 0){
                // A zero shop_discount_cid means the payload's shop_discount_id holds the parent's
                // cid, so it is moved over before the lookup.
                c.shop_discount_cid = c.shop_discount_id
                val realm = RealmManager.getRealm()
                if(realm != null){
                    val tmp =  ShopDiscount.getObjectWith(realm, c.shop_discount_cid)
                    if(tmp != null){
                        c.shop_discount_id = tmp.id
                    } else {
                        // When the parent is not stored locally, shop_discount_id is left equal to
                        // the cid.
                        c.shop_discount_id = c.shop_discount_cid
                    }
                } else {
                    c.shop_discount_id = c.shop_discount_cid
                }

            }
            return c
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        // Assigns directly; on a managed object Realm requires an open write transaction for this.
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Finds the stored row by this object's id and writes newCid into the named column through
        // RealmResults.setInt, which must run inside a write transaction.
        val reference = db.where(this.javaClass).equalTo("id", this.id)
        reference.findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Parallel arrays: parent class, this row's parent local id, and the column of this row
        // that takes the parent's cid.
        return ParentTableInfo(
            arrayOf(ShopDiscount::class.java),
            arrayOf(this.shop_discount_id),
            arrayOf("shop_discount_cid")
        )
    }


    override fun getParentTableCid(): ParentTableCidInfo {
        // Same layout keyed by the parent's cid, naming shop_discount_id as the column to fill.
        return ParentTableCidInfo(
            arrayOf(ShopDiscount::class.java),
            arrayOf(this.shop_discount_cid),
            arrayOf("shop_discount_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays: no child tables are declared for this row.
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    companion object {
        /**
         * Synchronized on the companion so two concurrent callers cannot receive the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // A zero counter is seeded from the highest stored id; an empty table leaves it at 0,
            // so the first id handed out is 1.
            if(localId == 0) {
                val c = db.where<ShopDiscountC3>()
                    .sort("id", Sort.DESCENDING)
                    .findFirst()

                if (c != null) {
                    localId = c.id
                }
            }

            // Once seeded, later calls count up in memory without querying Realm.
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC3? {
            // Returns the first row whose cid matches, or null when none does.
            return db.where<ShopDiscountC3>().equalTo("cid", cid).findFirst()
        }

        /**
         * Counter shared by every call to incrementID for this class; ShopDiscountC4 keeps its
         * own.
         */
        var localId = 0

    }
}
