/*
 * Stores a link row in Realm that ties a ShopDiscountC5 to a ShopMembership, and converts it to
 * and from JSON. Each row and each of its two parents is identified by a pair of keys: a local id
 * and a cid from incoming data. The deserializer first fixes the row's own id, using getObjectWith
 * to reuse a stored row's id or incrementID to allocate one. It then maps each parent reference
 * from cid to local id through that parent's getObjectWith. getParentTable and getParentTableCid
 * expose both parents as parallel arrays, and setParentCid rewrites one of those cid columns in
 * place.
 */
package com.prironix.POSERVA.realm.objects.discounts

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopMembership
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

open class ShopDiscountC5InvolveMembership(@PrimaryKey var id: Int = 0, var cid: Int = 0,
                                                 var shop_discount_id: Int = 0, var shop_discount_cid: Int = 0,
                                                 var shop_membership_id: Int = 0, var shop_membership_cid: Int = 0,
                                                 var created_at: Date? = null, var updated_at: Date? = null, var deleted_at: Date? = null) :
        RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Only the row with this primary key is updated; columnName is expected to be one of the cid
     * columns listed by getParentTable.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Index 0 describes the ShopDiscountC5 parent and index 1 the ShopMembership parent; each
        // index pairs a class, a local id and the column holding that parent's cid.
        return ParentTableInfo(arrayOf(ShopDiscountC5::class.java, ShopMembership::class.java),
                arrayOf(shop_discount_id, shop_membership_id),
                arrayOf("shop_discount_cid", "shop_membership_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Same order as getParentTable, but pairing each parent's cid with the column holding its
        // local id.
        return ParentTableCidInfo(arrayOf(ShopDiscountC5::class.java, ShopMembership::class.java),
                arrayOf(shop_discount_cid, shop_membership_cid),
                arrayOf("shop_discount_id", "shop_membership_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopDiscountC5InvolveMembershipSerializer : JsonSerializer<ShopDiscountC5InvolveMembership> {
        override fun serialize(src: ShopDiscountC5InvolveMembership?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopDiscountC5InvolveMembershipDeserializer : JsonDeserializer<ShopDiscountC5InvolveMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC5InvolveMembership {
            val item = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC5InvolveMembership::class.java)
            // Only runs when the JSON object lacks a cid key: incoming id 12 becomes cid 12, and
            // id becomes the id of the stored row with cid 12, or a new counter value if none
            // exists.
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
            // Each parent with a zero cid had its cid sent in the id field; lookup by cid swaps in
            // the local ShopDiscountC5 id, and the cid is kept as id when nothing matches or no
            // Realm is open.
            if (item.shop_discount_cid == 0) {
                item.shop_discount_cid = item.shop_discount_id
                val db = RealmManager.realm
                if (db != null) {
                    ShopDiscountC5.getObjectWith(db, item.shop_discount_cid)?.let {
                        item.shop_discount_id = it.id
                    }
                            ?: run {
                                item.shop_discount_id = item.shop_discount_cid
                            }
                } else
                    item.shop_discount_id = item.shop_discount_cid
            }
            // Same resolution for the membership parent; e.g. shop_membership_id 5 with a stored
            // ShopMembership of cid 5 and id 2 ends as cid 5, id 2.
            if (item.shop_membership_cid == 0) {
                item.shop_membership_cid = item.shop_membership_id
                val db = RealmManager.realm
                if (db != null) {
                    ShopMembership.getObjectWith(db, item.shop_membership_cid)?.let {
                        item.shop_membership_id = it.id
                    }
                            ?: run {
                                item.shop_membership_id = item.shop_membership_cid
                            }
                } else
                    item.shop_membership_id = item.shop_membership_cid
            }
            return item
        }
    }

    companion object {
        var localId: Int = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeded once from the highest stored id, so with max id 9 the calls return 10, then
            // 11; @Synchronized keeps concurrent callers from getting the same value.
            if (localId == 0) {
                db.where(ShopDiscountC5InvolveMembership::class.java).sort("id", Sort.DESCENDING).findFirst()?.let {
                    localId = it.id
                }
            }
            return ++localId
        }

        /**
         * Returns the first link row with this cid, or null when there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC5InvolveMembership? =
                db.where(ShopDiscountC5InvolveMembership::class.java).equalTo("cid", cid).findFirst()
    }
}
