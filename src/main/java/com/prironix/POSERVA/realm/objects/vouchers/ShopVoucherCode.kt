/*
 * Defines a voucher code record stored in Realm that keeps a local id and a server id (cid), both
 * for itself and for its parent ShopVoucher. The RealmInterface overrides expose these id pairs.
 * They also name the parent and child tables and the columns to rewrite once a server id is known.
 * The Gson deserializer maps server-shaped JSON onto local ids and draws new ones from
 * incrementID. The serializer writes the object back through the shared Gson instance.
 */
package com.prironix.POSERVA.realm.objects.vouchers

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

open class ShopVoucherCode(
    @PrimaryKey
    var id: Int = 0, // = cid or local id
    var cid: Int = 0, // server返回的ID
    var shop_voucher_id: Int = 0,
    var shop_voucher_cid: Int = 0,
    var type: Int = 0,
    var code: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Returns the local id first and the server id second.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Finds rows of this class with this record's local id and writes newCid into the named column
     * of each match. Nothing changes when no row matches.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * Pairs the parent class with the local shop_voucher_id and the shop_voucher_cid column name.
     * getParentTableCid below mirrors this from the cid side.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_id), arrayOf("shop_voucher_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    /**
     * Child ShopVoucherRecord rows refer to this code through the shop_voucher_code_id and
     * shop_voucher_code_cid columns.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(ShopVoucherRecord::class.java), arrayOf("shop_voucher_code_id"), arrayOf("shop_voucher_code_cid"))
    }

    companion object {
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherCode? {
            return db.where(ShopVoucherCode::class.java).equalTo("cid", cid).findFirst()
        }

        /**
         * Caches the highest local id handed out; zero means it has not yet been read from the
         * database.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding happens only while the cache is zero. If the highest stored id is 41, the
            // first call returns 42 and later calls return 43, 44 without querying. An empty table
            // makes the first id 1.
            if (localId == 0) {
                val last = db.where(ShopVoucherCode::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) localId = last.id
            }
            localId++
            return localId
        }
    }

    class ShopVoucherCodeDeserializer : JsonDeserializer<ShopVoucherCode> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherCode {
            val shopVoucherCode = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherCode::class.java)
            val jsonObject = json?.asJsonObject
            // Without a "cid" the received id is the server id; map it to a local id
            if (jsonObject != null && !jsonObject.has("cid")) {
                // For example, JSON with id 7 and no cid gives cid 7. An existing row with cid 7
                // and id 3 then sets id to 3; otherwise a fresh local id is drawn.
                shopVoucherCode.cid = shopVoucherCode.id
                val db = RealmManager.realm
                if (db != null) {
                    val obj = ShopVoucherCode.getObjectWith(db, shopVoucherCode.cid)
                    if (obj != null) {
                        shopVoucherCode.id = obj.id
                    } else {
                        shopVoucherCode.id = ShopVoucherCode.incrementID(db)
                    }
                } else {
                    // Without an open Realm, the server id doubles as the local id.
                    shopVoucherCode.id = shopVoucherCode.cid
                }
            }

            // A zero parent cid means shop_voucher_id holds the parent's server id. It moves to
            // shop_voucher_cid and is replaced by the stored ShopVoucher's local id when one
            // exists; otherwise it stays equal to the cid.
            if (shopVoucherCode.shop_voucher_cid == 0) {
                shopVoucherCode.shop_voucher_cid = shopVoucherCode.shop_voucher_id
                val db = RealmManager.realm
                if (db != null) {
                    val obj = ShopVoucher.getObjectWith(db, shopVoucherCode.shop_voucher_cid)
                    if (obj != null) {
                        shopVoucherCode.shop_voucher_id = obj.id
                    } else {
                        shopVoucherCode.shop_voucher_id = shopVoucherCode.shop_voucher_cid
                    }
                } else {
                    shopVoucherCode.shop_voucher_id = shopVoucherCode.shop_voucher_cid
                }
            }

            return shopVoucherCode
        }

    }


    class ShopVoucherCodeSerializer : JsonSerializer<ShopVoucherCode?> {
        override fun serialize(src: ShopVoucherCode?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Hands the object to the shared Gson instance unchanged, so no ids are remapped on
            // the way out.
            return Methods.gson.toJsonTree(src)
        }

    }
}
