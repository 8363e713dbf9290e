/*
 * Stores one ShopDiscountC1 row in Realm under a local primary key id, alongside a cid, and links
 * it to a parent ShopDiscount through the shop_discount_id and shop_discount_cid pair. The
 * RealmInterface overrides hand out these id pairs and their column names as parallel arrays so
 * shared code can rewrite references across tables, and they declare no child tables. The nested
 * deserializer fills in whichever half of each pair the incoming JSON lacks, using
 * RealmManager.realm to map a cid onto a stored local id. When no stored row matches, it takes a
 * new id from the companion's incrementID counter.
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

open class ShopDiscountC1(
        @PrimaryKey var id:Int = 0,
        var cid: Int = 0,
        var shop_discount_id: Int = 0,
        var shop_discount_cid: Int = 0,
        var type: Int = 1,
        var day: Int = 0,
        var day2: Int = 0,
        var month2: Int = 0,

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
     * The primary key limits the match to at most one row, and Realm requires an open write
     * transaction for setInt on the results.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val c = db.where(this.javaClass).equalTo("id", this.id).findAll()
        c.setInt(columnName, newCid)
    }

    /**
     * Each array index describes one parent: its class, this row's local id reference to it, and
     * the column name paired with it; ShopDiscount is the only parent.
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
     * Mirrors getParentTable but matches the parent by its cid and pairs it with the
     * shop_discount_id column.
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
     * Empty arrays mean no table is declared as depending on this one.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }
    class ShopDiscountC1Deserializer : JsonDeserializer<ShopDiscountC1> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC1 {

            var c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC1::class.java)
            // JSON without a cid key carries the cid in its id field, so the value moves to cid
            // and a local id is chosen; for example, incoming id 42 becomes cid 42, and id is the
            // id of a stored row with cid 42 or else the next counter value.
            if(json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                c.cid = c.id
                val db = RealmManager.realm
                if (db != null) {
                    val prev = getObjectWith(db, c.cid)
                    c.id = if (prev != null) prev.id else ShopDiscountC1.incrementID(db)
                } else {
                    c.id = c.cid
                }
            }

            // A zero parent cid means the parent reference arrived as a cid in shop_discount_id;
            // it becomes the local ShopDiscount id when that parent is stored, and otherwise stays
            // equal to the cid.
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
    class ShopDiscountC1Serializer : JsonSerializer<ShopDiscountC1> {
        override fun serialize(src: ShopDiscountC1, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src);
        }
    }

    companion object {
        /**
         * Caches the last local id handed out, where zero means it has not yet been read from the
         * table; this counter is separate from ShopDiscountC2's.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val c = db.where(ShopDiscountC1::class.java).sort("id", Sort.DESCENDING).findFirst()
                localId = c?.id ?: 0
            }
            return ++localId
        }

        /**
         * Returns the first row with this cid, or null; the deserializer uses it to reuse the
         * local id of a cid that is already stored.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC1? {
            return db.where(ShopDiscountC1::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
