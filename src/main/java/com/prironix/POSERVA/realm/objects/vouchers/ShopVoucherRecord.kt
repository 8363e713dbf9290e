/*
 * Stores one use of a shop voucher as a Realm row that links a voucher code, an order receipt and
 * a shop, each held as a local id plus a cid. The companion hands out local ids and finds rows by
 * cid. The parent-table methods tell sync code which columns tie this row to its parents. The Gson
 * deserializer turns incoming JSON into this row, treating a JSON id with no matching cid as the
 * cid. It then maps each reference onto local ids found in the open Realm.
 */
package com.prironix.POSERVA.realm.objects.vouchers

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopReceipt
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

open class ShopVoucherRecord (
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var shop_voucher_code_id: Int = 0,
        var shop_voucher_code_cid: Int = 0,
        var order_receipt_id: Int = 0,
        var order_receipt_cid: Int = 0,
        var used_by_shop: Int = 0,
        var used_by_cshop: Int = 0,
        var used_by: Int = 0,
        var used_cby: Int = 0,
        var discount_amount: Double = 0.0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Highest local id handed out so far; it is shared by every caller in the process and is
         * filled from the table only while it is still zero.
         */
        var localId = 0

        /**
         * Reads the largest stored id once, then counts up in memory: with a top id of 41, calls
         * return 42, then 43. On an empty table the first call returns 1.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val results = db.where(ShopVoucherRecord::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (results != null) {
                    localId = results.id
                }
            }

            return ++localId
        }

        /**
         * Returns the first row whose cid matches, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherRecord? {
            return db.where(ShopVoucherRecord::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }


    /**
     * Finds this row by its local id and writes newCid into the named column; Realm requires this
     * to run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass)
                .equalTo("id", id)
                .findAll()
                .setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Parents, keys and cid column names are parallel arrays, so index 0 is the voucher code
        // and index 1 is the shop.
        val parents: Array<Class<out RealmObject>> = arrayOf(ShopVoucherCode::class.java, Shop::class.java)
        val parentKeys: Array<Int> = arrayOf(shop_voucher_code_id, used_by_shop)
        val parentCidKeys: Array<String> = arrayOf("shop_voucher_code_cid", "used_by_cshop")
        return ParentTableInfo(parents, parentKeys, parentCidKeys)
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirror of getParentTable: the keys here are cids, and the names are the matching local
        // id columns.
        val parents: Array<Class<out RealmObject>> = arrayOf(ShopVoucherCode::class.java, Shop::class.java)
        val parentKeys: Array<Int> = arrayOf(shop_voucher_code_cid, used_by_cshop)
        val parentIdKeys: Array<String> = arrayOf("shop_voucher_code_id", "used_by_shop")
        return ParentTableCidInfo(parents, parentKeys, parentIdKeys)
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays mean no tables are listed as children of this one.
        val downs: Array<Class<out RealmObject>> = arrayOf()
        val downIds: Array<String> = arrayOf()
        val downIdKeys: Array<String> = arrayOf()
        return DownTableIdPairInfo(downs, downIds, downIdKeys)
    }

    class ShopVoucherRecordDeserializer : JsonDeserializer<ShopVoucherRecord> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherRecord {
            val gson = Methods.getGson()
            val scv = gson.fromJson(json?.asJsonObject, ShopVoucherRecord::class.java)

            //Fixer
            //CID
            if (json != null && json.asJsonObject != null) {
                // With no cid in the JSON, the sent id is taken as the cid. The local id is then
                // reused from an existing row: for id 7 stored locally as 12, the id becomes 12.
                // With no such row, the id comes from incrementID, and with no Realm it stays 7.
                if (!json.asJsonObject.has("cid")) {
                    scv.cid = scv.id
                    val db = RealmManager.getRealm()
                    if (db != null) {
                        val existingSPV = getObjectWith(db, scv.cid)
                        scv.id = existingSPV?.id ?: incrementID(db)
                    } else {
                        scv.id = scv.cid
                    }
                }
            }
            //SHOP VOUCHER CODE ID
            if (scv.shop_voucher_code_cid == 0) {
                scv.shop_voucher_code_cid = scv.shop_voucher_code_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingSCV = ShopVoucherCode.getObjectWith(db, scv.shop_voucher_code_cid)
                    scv.shop_voucher_code_id = existingSCV?.id ?: scv.shop_voucher_code_cid
                } else {
                    scv.shop_voucher_code_id = scv.shop_voucher_code_cid
                }
            }
            //ORDER RECEIPT ID
            if (scv.order_receipt_cid == 0) {
                scv.order_receipt_cid = scv.order_receipt_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingSR = ShopReceipt.getObjectWith(db, scv.order_receipt_cid)
                    scv.order_receipt_id = existingSR?.id ?: scv.order_receipt_cid
                } else {
                    scv.order_receipt_id = scv.order_receipt_cid
                }
            }
            //USED BY SHOP
            if (scv.used_by_cshop == 0) {
                scv.used_by_cshop = scv.used_by_shop
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingSCV = Shop.getObjectWith(db, scv.used_by_cshop)
                    scv.used_by_shop = existingSCV?.id ?: scv.used_by_cshop
                } else {
                    scv.used_by_shop = scv.used_by_cshop
                }
            }

            return scv
        }
    }

    class ShopVoucherRecordSerializer : JsonSerializer<ShopVoucherRecord> {
        override fun serialize(src: ShopVoucherRecord?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val gson = Methods.getGson()
            // Writes the fields as stored, with no reverse mapping of ids to cids.
            val json = gson.toJsonTree(src)

            return json
        }
    }
}
