/*
 * Keeps one ShopDiscountC2 row in Realm, keyed by a local id with a separate cid, holding start
 * and end time strings, a use count and a status, and tied to a parent ShopDiscount by the
 * shop_discount_id and shop_discount_cid pair. The RealmInterface overrides report that parent as
 * parallel arrays of class, value and column name, and they declare no dependent tables. The
 * nested deserializer reconciles incoming JSON with stored rows: it converts a bare id into a cid
 * plus a local id, and it resolves the parent cid to the parent's local id through
 * RealmManager.realm. New local ids come from the companion's incrementID.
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

import java.lang.reflect.Type
import java.util.Date

open class ShopDiscountC2(
        @PrimaryKey var id:Int = 0,
        var cid: Int = 0,
        var shop_discount_id: Int = 0,
        var shop_discount_cid: Int = 0,
        var start_time: String? = null,
        var end_time: String? = null,
        var use_count: Int = 0,
        var status: Int = 1,

        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface{
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Queries by the primary key, so at most one row changes; Realm requires that setInt on
     * results runs inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val c = db.where(ShopDiscountC2::class.java).equalTo("id", this.id).findAll()
        c.setInt(columnName, newCid)
    }

    /**
     * The single entry names ShopDiscount, this row's local reference shop_discount_id, and the
     * companion column shop_discount_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(
                        ShopDiscount::class.java
                ),
                arrayOf(
                        shop_discount_id
                ),
                arrayOf(
                        "shop_discount_cid"
                )
        )
    }

    /**
     * Same parent as getParentTable, but the value is the parent's cid and the paired column is
     * shop_discount_id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(
                        ShopDiscount::class.java
                ),
                arrayOf(
                        shop_discount_cid
                ),
                arrayOf(
                        "shop_discount_id"
                )
        )
    }

    /**
     * Returns no dependent tables.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }
    class ShopDiscountC2Deserializer : JsonDeserializer<ShopDiscountC2> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC2 {

            var c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC2::class.java)
            // A payload lacking a cid key is read as carrying the cid in id: an existing row with
            // that cid keeps its local id, a new one gets incrementID, and without a Realm the id
            // is left equal to the cid.
            if(json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                c.cid = c.id
                val db = RealmManager.realm
                if (db != null) {
                    val prev = getObjectWith(db, c.cid)
                    c.id = if (prev != null) prev.id else ShopDiscountC2.incrementID(db)
                } else {
                    c.id = c.cid
                }
            }

            // When shop_discount_cid is zero, the parent reference came in as a cid, so it is
            // copied over and translated to the local ShopDiscount id if that parent exists
            // locally; for example, 15 maps to the stored parent's id or stays 15.
            if(c.shop_discount_cid == 0) {
                c.shop_discount_cid = c.shop_discount_id
                val db = RealmManager.realm
                if (db != null) {
                    val prev = ShopDiscount.getObjectWith(db, c.shop_discount_cid)
                    c.shop_discount_id = if (prev != null) prev.id else c.shop_discount_cid
                } else {
                    //cannot get other ids so cid == id
                    c.shop_discount_id = c.shop_discount_cid
                }
            }

            return c
        }
    }
    class ShopDiscountC2Serializer : JsonSerializer<ShopDiscountC2> {
        override fun serialize(src: ShopDiscountC2, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src);
        }
    }

    companion object {
        /**
         * Holds the last issued local id for ShopDiscountC2 only; zero triggers a fresh read of
         * the table's largest id.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val c = db.where(ShopDiscountC2::class.java).sort("id", Sort.DESCENDING).findFirst()
                localId = c?.id ?: 0
            }
            return ++localId
        }

        /**
         * Finds the first row carrying this cid, or null when none is stored.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC2? {
            return db.where(ShopDiscountC2::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
