/*
 * Stores a shop discount as a Realm row whose primary key `id` is local, with `cid` kept as a
 * separate identifier, and converts it to and from JSON with Gson. The deserializer rewrites the
 * received identifiers. When `cid` is absent, or a parent `*_cid` is 0, the received id becomes
 * the cid and a local id is looked up in Realm. The `getParentTable`, `getParentTableCid` and
 * `getDownTable` methods give `RealmInterface` callers index-aligned arrays. These link this row
 * to its CompanyDiscount and Shop parents and to its child tables. Local ids come from a counter
 * in the companion that is shared across calls.
 */
package com.prironix.POSERVA.realm.objects.discounts

import com.prironix.POSERVA.realm.objects.Shop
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

open class ShopDiscount(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_discount_id: Int = 0,
    var company_discount_cid: Int = 0,
    var name: String = "",
    var type: Int = 0,
    var amount: Double = 0.0,
    var status: Int = 1,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var c1: Int = 1,
    var c2: Int = 1,
    var c3: Int = 1,
    var c4: Int = 1,
    var c5: Int = 1,
    var c6: Int = 1,
    var c8: Int = 0,
    var c9: Int = 0,
    var qtylm_t: Int = 1,
    var qtylm: Int = 0,
    var position : Int = 1,
    var d_type : Int = 0,
    var auto_apply : Int = 2,
    var stackable : Int = 2,
    var min_amt : Double = 0.0,
    var cst : String = "",
    var cet : String = "",
    var est : Date? = null,
    var eet : Date? = null,
    var created_at : Date? = null,
    var updated_at: Date? = null,
    var deleted_at : Date? = null,
) : RealmObject(), RealmInterface {

    companion object {
        /**
         * Caches the highest local id handed out so far; 0 means it has not yet been read from
         * Realm.
         */
        var localId: Int = 0
        /**
         * Synchronized on the companion so concurrent callers never receive the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int{
            // Only the first call queries Realm. If the highest stored id is 7, it returns 8 and
            // then 9 on the next call. An empty table starts at 1.
            if (localId == 0) {
                val obj: ShopDiscount? = db.where(ShopDiscount::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                localId = obj?.id ?: 0
            }
            return ++localId
        }

        /**
         * Finds the first row whose cid matches, or null if none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscount? {
            return db.where(ShopDiscount::class.java).equalTo("cid",cid).findFirst()
        }
    }

    override fun getIdPair() : IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(cid: Int) {
        this.cid=cid
    }

    override fun setParentCid(db: Realm, columnName: String, cid: Int) {
        // Writes the cid into the named column of the stored row with this id, which Realm only
        // allows inside a write transaction.
        db.where(this.javaClass).equalTo("id",this.id).findAll().setInt(columnName,cid)
    }

    override fun getParentTable(): ParentTableInfo? {
        // Arrays are matched by index: CompanyDiscount pairs with company_discount_id and the
        // company_discount_cid column, and Shop pairs with shop_id and shop_cid.
        return ParentTableInfo(arrayOf(CompanyDiscount::class.java,Shop::class.java),arrayOf(company_discount_id,shop_id), arrayOf("company_discount_cid","shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo? {
        // Mirror of getParentTable: each parent cid pairs with the local id column it resolves to.
        return ParentTableCidInfo(arrayOf(CompanyDiscount::class.java,Shop::class.java),arrayOf(company_discount_cid,shop_cid), arrayOf("company_discount_id","shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo? {
        // Lists eight child classes, each linked back through shop_discount_id and
        // shop_discount_cid at the same index.
        return DownTableIdPairInfo(arrayOf(
            ShopDiscountC1::class.java,ShopDiscountC2::class.java, ShopDiscountC3::class.java,ShopDiscountC4::class.java,ShopDiscountC5::class.java,
            ShopDiscountC6::class.java,ShopDiscountC9::class.java,ShopDiscountRecord::class.java),
            arrayOf("shop_discount_id","shop_discount_id","shop_discount_id","shop_discount_id","shop_discount_id","shop_discount_id","shop_discount_id","shop_discount_id"),
            arrayOf("shop_discount_cid","shop_discount_cid","shop_discount_cid","shop_discount_cid","shop_discount_cid","shop_discount_cid","shop_discount_cid","shop_discount_cid")
        )
    }

    override fun toString(): String {
        return "ShopDiscount(id=$id, cid=$cid, company_discount_id=$company_discount_id, company_discount_cid=$company_discount_cid, name='$name', type=$type, amount=$amount, status=$status, shop_id=$shop_id, shop_cid=$shop_cid, c1=$c1, c2=$c2, c3=$c3, c4=$c4, c5=$c5, c6=$c6, c8=$c8, c9=$c9, qtylm_t=$qtylm_t, qtylm=$qtylm, position=$position, d_type=$d_type, auto_apply=$auto_apply, stackable=$stackable, min_amt=$min_amt, cst='$cst', cet='$cet', est=$est, eet=$eet, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    class ShopDiscountSerializer : JsonSerializer<ShopDiscount> {
        override fun serialize(
            src: ShopDiscount?, typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Builds the tree with the shared Methods.gson instance instead of the supplied
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopDiscountDeserializer : JsonDeserializer<ShopDiscount> {
        override fun deserialize(
            json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopDiscount {
            val shopDiscount: ShopDiscount = Methods.gson.fromJson(json?.asJsonObject, ShopDiscount::class.java)
            val jsonObject = json?.asJsonObject
            // Without a cid in the JSON, the received id becomes the cid and a local id is resolved
            if (jsonObject != null && !jsonObject.has("cid")) {
                // Example: JSON with id 42 and no cid gives cid 42. If a stored row already has
                // cid 42 and id 5, the object takes id 5. Otherwise it takes the next local id.
                // Without an open Realm, id stays 42.
                shopDiscount.cid = shopDiscount.id
                val db = RealmManager.getRealm()
                if (db!=null) {
                    val exist = getObjectWith(db,shopDiscount.cid)
                    if (exist!=null) {
                        shopDiscount.id = exist.id
                    } else {
                        shopDiscount.id = incrementID(db)
                    }
                } else {
                    shopDiscount.id = shopDiscount.cid
                }
            }
            // A zero company_discount_cid means only company_discount_id arrived, so it is treated
            // as the cid. With id 10 and a stored CompanyDiscount of cid 10 and id 3, the result
            // is id 3 and cid 10. If no such row exists, the id stays 10.
            if (shopDiscount.company_discount_cid == 0) {
                shopDiscount.company_discount_cid = shopDiscount.company_discount_id
                val db = RealmManager.getRealm()
                if (db!=null) {
                    val exist = CompanyDiscount.getObjectWith(db,shopDiscount.company_discount_cid)
                    if (exist!=null) {
                        shopDiscount.company_discount_id = exist.id
                    } else {
                        shopDiscount.company_discount_id = shopDiscount.company_discount_cid
                    }
                } else {
                    shopDiscount.company_discount_id = shopDiscount.company_discount_cid
                }
            }
            // Same resolution for the shop link, using Shop.getObjectWith on the received shop_id.
            if (shopDiscount.shop_cid == 0) {
                shopDiscount.shop_cid = shopDiscount.shop_id
                val db = RealmManager.getRealm()
                if (db!=null) {
                    val exist = Shop.getObjectWith(db,shopDiscount.shop_cid)
                    if (exist!=null) {
                        shopDiscount.shop_id = exist.id
                    } else {
                        shopDiscount.shop_id = shopDiscount.shop_cid
                    }
                } else {
                    shopDiscount.shop_id = shopDiscount.shop_cid
                }
            }
            return shopDiscount
        }
    }

}
