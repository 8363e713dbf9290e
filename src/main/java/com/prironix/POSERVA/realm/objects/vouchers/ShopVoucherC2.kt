/*
 * Keeps a Realm row tied to one ShopVoucher that holds start and end times as strings, a use count
 * and a status that starts at 1, with a local id and a server cid. Companion helpers give out
 * local keys and find rows by cid. The RealmInterface methods report the id pair and the
 * ShopVoucher parent link. The nested JSON adapters parse and write rows through Methods.gson, and
 * parsing fills in missing cids from the open Realm.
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

open class ShopVoucherC2 (
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_voucher_id: Int = 0,
        var shop_voucher_cid: Int = 0,
        var start_time: String? = null,
        var end_time: String? = null,
        var use_count: Int = 0,
        var status: Int = 1,

        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
): RealmObject(), RealmInterface {
    companion object {
        /**
         * Cache of the last local id, shared by every caller; it stays 0 until the first
         * incrementID call seeds it from the table.
         */
        var localId: Int = 0
        /**
         * Synchronized on the companion so two callers cannot both read the same localId before it
         * is incremented.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // On first use, continue from the highest stored id
            if (localId == 0) {
                val c = db.where(ShopVoucherC2::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            localId++
            return localId
        }
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC2? {
            // Returns the first row whose server cid matches, or null when none does.
            return db.where(ShopVoucherC2::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Updates the stored row that shares this object's id, setting the given Int column to
        // newCid inside the caller's write transaction.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_id), arrayOf("shop_voucher_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // No child tables point at this type, so all three arrays are empty.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopVoucherC2Deserializer: JsonDeserializer<ShopVoucherC2> {
        override fun deserialize(json:JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherC2 {
            var c =  Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC2::class.java)
            // An explicit "cid" key, even 0, skips this block; only a missing key means the sent
            // id came from the server.
            if (json?.asJsonObject?.has("cid") == false) { //Cid 결측
                c.cid = c.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val c2 = ShopVoucherC2.getObjectWith(db, c.cid)
                    if (c2 != null) {
                        c.id = c2.id
                    } else {
                        // A server id not yet stored gets the next local key, for example 41 when
                        // the highest stored id is 40.
                        c.id = ShopVoucherC2.incrementID(db)
                    }
                } else {
                    c.id = c.cid
                }
            }
            // Zero means no parent cid was sent. If shop_voucher_id is 3 and the local ShopVoucher
            // with cid 3 has id 9, the result is cid 3 and id 9; if no such row exists, both stay
            // 3.
            if (c.shop_voucher_cid == 0) { //cid 결측
                c.shop_voucher_cid = c.shop_voucher_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val c2 = ShopVoucher.getObjectWith(db, c.shop_voucher_cid)
                    if (c2 != null) {
                        c.shop_voucher_id = c2.id
                    } else {
                        c.shop_voucher_id = c.shop_voucher_cid
                    }
                } else {
                    c.shop_voucher_id = c.shop_voucher_cid
                }
            }
            return c
        }
    }
    class ShopVoucherC2Serializer: JsonSerializer<ShopVoucherC2> {
        override fun serialize(src: ShopVoucherC2?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Output follows the field rules of Methods.gson; the serialization context is not
            // used.
            return Methods.gson.toJsonTree(src)
        }
    }

}
