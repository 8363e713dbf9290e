/*
 * Stores one discount detail row in Realm and converts it to and from JSON, with two keys per row:
 * the primary key id, used locally, and cid, taken from incoming data. When JSON arrives without
 * cid, the deserializer treats the incoming id as cid and picks a local id, reusing a stored row's
 * id through getObjectWith or allocating one through incrementID. It resolves the shop discount
 * reference the same way against ShopDiscount. The RealmInterface methods expose these id/cid
 * pairs so the parent link can be read or rewritten by either key.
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

open class ShopDiscountC5(@PrimaryKey var id: Int = 0, var cid: Int = 0,
                                var shop_discount_id: Int = 0, var shop_discount_cid: Int = 0,
                                var membership_type: Int = 0, var user_count: Int = 0, var status: Int = 0,
                                var created_at: Date? = null, var updated_at: Date? = null, var deleted_at: Date? = null) :
        RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into the named column of the row whose primary key equals this id.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays are parallel: parent class, local parent id, and the column here that
        // holds that parent's cid.
        return ParentTableInfo(arrayOf(ShopDiscount::class.java), arrayOf(shop_discount_id), arrayOf("shop_discount_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopDiscount::class.java), arrayOf(shop_discount_cid), arrayOf("shop_discount_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopDiscountC5Serializer : JsonSerializer<ShopDiscountC5> {
        override fun serialize(src: ShopDiscountC5?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopDiscountC5Deserializer : JsonDeserializer<ShopDiscountC5> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC5 {
            val item = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC5::class.java)
            // Without a cid key, the incoming id becomes cid and id is replaced by a local one;
            // e.g. incoming id 7, with a stored row of cid 7 and id 3, gives cid 7, id 3, and with
            // no match gives the next counter value.
            if (json?.asJsonObject?.has("cid") == false) {
                item.cid = item.id
                val db = RealmManager.realm
                if (db != null) {
                    getObjectWith(db, item.cid)?.let {
                        item.id = it.id
                    }
                            ?: run {
                                item.id = incrementID(db)
                            }
                } else
                    item.id = item.cid
            }
            // Zero means the parent arrived as a cid in shop_discount_id; it is mapped to the
            // local ShopDiscount id, or left equal to the cid when no row matches or no Realm is
            // open.
            if (item.shop_discount_cid == 0) {
                item.shop_discount_cid = item.shop_discount_id
                val db = RealmManager.realm
                if (db != null) {
                    ShopDiscount.getObjectWith(db, item.shop_discount_cid)?.let {
                        item.shop_discount_id = it.id
                    }
                            ?: run {
                                item.shop_discount_id = item.shop_discount_cid
                            }
                } else
                    item.shop_discount_id = item.shop_discount_cid
            }
            return item
        }
    }

    companion object {
        var localId: Int = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The counter is seeded once from the highest stored id: with max id 41, calls return
            // 42, then 43; on an empty table the first call returns 1.
            if (localId == 0) {
                db.where(ShopDiscountC5::class.java).sort("id", Sort.DESCENDING).findFirst()?.let {
                    localId = it.id
                }
            }
            return ++localId
        }

        /**
         * Returns the first row with this cid, or null when none has it.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC5? =
                db.where(ShopDiscountC5::class.java).equalTo("cid", cid).findFirst()
    }
}
