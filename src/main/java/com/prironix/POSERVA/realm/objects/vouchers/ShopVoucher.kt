/*
 * Defines a shop voucher record stored in Realm, tied to a company voucher and a shop, with a
 * local id and a separate cid for each link. The RealmInterface methods report, in index-aligned
 * arrays, which parent and child tables link to this record and through which id and cid columns.
 * The deserializer reads JSON with the shared Methods.gson, then turns incoming server ids into
 * local ids by looking up matching records in Realm. The companion hands out new local ids and
 * finds records by cid.
 */
package com.prironix.POSERVA.realm.objects.vouchers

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

open class ShopVoucher(
    @PrimaryKey
    var id : Int = 0,
    var cid : Int = 0,
    var company_voucher_id : Int = 0,
    var company_voucher_cid : Int = 0,
    var name : String = "",
    var type : Int = 0,
    var amount : Double = 0.0,
    var status : Int = 1,
    var shop_id : Int = 0,
    var shop_cid : Int = 0,
    var c1 : Int = 1,
    var c2 : Int = 1,
    var c3 : Int = 1,
    var c4 : Int = 1,
    var c5 : Int = 1,
    var c6 : Int = 1,
    var c8 : Int = 0,
    var c9 : Int = 0,
    var qtylm_t : Int = 1,
    var qtylm : Int = 0,
    var position : Int = 1,
    var d_type : Int = 0,
    var stackable : Int = 2,
    var min_amt : Double = 0.0,
    var cst : String = "",
    var cet : String = "",
    var est : Date? = null,
    var eet : Date? = null,
    var created_at : Date? = null,
    var updated_at : Date? = null,
    var deleted_at : Date? = null
) : RealmObject(), RealmInterface{

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Only cid changes; the local id is left as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Sets the named column on every record of this runtime class whose id equals this
        // record's id.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays share indexes: parent class, this record's local id for that parent, and
     * the column here that holds the parent's cid (index 0 is CompanyVoucher with
     * company_voucher_id and company_voucher_cid).
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyVoucher::class.java, Shop::class.java),
            arrayOf(company_voucher_id, shop_id),
            arrayOf("company_voucher_cid", "shop_cid")
        )
    }

    /**
     * Mirrors getParentTable: the cid values are paired with the names of the matching local-id
     * columns.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyVoucher::class.java, Shop::class.java),
            arrayOf(company_voucher_cid, shop_cid),
            arrayOf("company_voucher_id", "shop_id")
        )
    }

    /**
     * Eight child classes, each linked back through shop_voucher_id and shop_voucher_cid; all
     * three arrays must keep the same length and order.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(ShopVoucherC1::class.java,
                ShopVoucherC2::class.java,
                ShopVoucherC3::class.java,
                ShopVoucherC4::class.java,
                ShopVoucherC5::class.java,
                ShopVoucherC6::class.java,
                ShopVoucherC9::class.java,
                ShopVoucherCode::class.java),
            arrayOf("shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id",
                "shop_voucher_id"),
            arrayOf("shop_voucher_cid",
                "shop_voucher_cid",
                "shop_voucher_cid",
                "shop_voucher_cid",
                "shop_voucher_cid",
                "shop_voucher_cid",
                "shop_voucher_cid",
            "shop_voucher_cid")
        )
    }

    class ShopVoucherDeserializer : JsonDeserializer<ShopVoucher> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopVoucher {
            val vou = Methods.gson.fromJson(json?.asJsonObject, ShopVoucher::class.java)
            // A missing "cid" means the JSON id is the server's. It becomes cid, and id is set to
            // the local record with that cid or to a new local id. For example, {id: 42} with no
            // match gives cid 42 and the next incrementID value. If json is null, the comparison
            // is false and this step is skipped.
            if (json?.asJsonObject?.has("cid") == false) {
                vou.cid = vou.id
                val db = RealmManager.getRealm()
                if(db != null) {
                    getObjectWith(db, vou.cid)?.let {
                        vou.id = it.id
                    } ?: run {
                        vou.id = incrementID(db)
                    }
                } else {
                    vou.id = vou.cid
                }
            }
            // A zero cid means company_voucher_id holds the server id. For example, 7 moves to the
            // cid, and a CompanyVoucher with cid 7 and id 3 sets the id to 3. With no match, or no
            // Realm, the id stays 7.
            if(vou.company_voucher_cid == 0){
                vou.company_voucher_cid = vou.company_voucher_id
                val db = RealmManager.getRealm()
                if(db != null){
                    CompanyVoucher.getObjectWith(db, vou.company_voucher_cid)?.let {
                        vou.company_voucher_id = it.id
                    } ?: run {
                        vou.company_voucher_id = vou.company_voucher_cid
                    }
                } else {
                    vou.company_voucher_id = vou.company_voucher_cid
                }
            }
            // Same conversion as the company voucher link, using Shop records.
            if(vou.shop_cid == 0){
                vou.shop_cid = vou.shop_id
                val db = RealmManager.getRealm()
                if(db != null){
                    Shop.getObjectWith(db, vou.shop_cid)?.let {
                        vou.shop_id = it.id
                    } ?: run {
                        vou.shop_id = vou.shop_cid
                    }
                } else {
                    vou.shop_id = vou.shop_cid
                }
            }
            return vou
        }



    }

    companion object {
        /**
         * Cached highest local id; 0 means it has not been read from Realm yet.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                db.where(ShopVoucher::class.java).sort("id", Sort.DESCENDING).findFirst()?.id?.let {
                    localId = it
                }
            }
            localId += 1
            return localId
        }
        fun getObjectWith(db: Realm, cid: Int): ShopVoucher? {
            // Returns the first record with this cid, or null.
            return db.where(ShopVoucher::class.java).equalTo("cid", cid).findFirst()

        }
    }

    class ShopVoucherSerializer : JsonSerializer<ShopVoucher> {
        override fun serialize(
            src: ShopVoucher?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Uses the shared Methods.gson instead of the passed context.
            return Methods.gson.toJsonTree(src)
        }

    }
}
