/*
 * Keeps a Realm row tied to one ShopVoucher that holds a type and day, day2 and month2 values,
 * with a local id and a server cid. The companion gives out local primary keys and looks rows up
 * by cid. The nested deserializer fills in missing cids while Gson parses. It uses incrementID and
 * getObjectWith against the open Realm to turn server ids into local ones.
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

open class ShopVoucherC1 (
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_voucher_id: Int = 0,
        var shop_voucher_cid: Int = 0,
        var type: Int = 1,
        var day: Int = 0,
        var day2: Int = 0,
        var month2: Int = 0,

        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) :RealmObject(), RealmInterface {
    companion object {
        /**
         * Last local id handed out, shared across the process; 0 means it has not yet been seeded
         * from the database.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // On first use, continue from the highest stored id
            if (localId == 0) {
                // If the highest stored id is 40, localId becomes 40 and this call returns 41; an
                // empty table leaves it at 0, so the first id is 1.
                val c = db.where(ShopVoucherC1::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            localId++
            return localId
        }
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC1? {
            return db.where(ShopVoucherC1::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes newCid into the named Int column of the stored row with this id, not into this
        // object; Realm needs a write transaction open for this.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Names ShopVoucher as the only parent, found by this row's local shop_voucher_id, with
        // shop_voucher_cid as the column that receives its cid.
        return ParentTableInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_id), arrayOf("shop_voucher_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java), arrayOf(shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopVoucherC1Deserializer: JsonDeserializer<ShopVoucherC1> {
        override fun deserialize(json:JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherC1 {
            var c =  Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC1::class.java)
            // Only an absent cid key gets here. For {"id":7}, cid becomes 7, then id becomes the
            // local id of a stored row with cid 7, or a fresh one from incrementID; with no Realm
            // both stay 7.
            if (json?.asJsonObject?.has("cid") == false) { //Cid 결측
                c.cid = c.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val c2 = ShopVoucherC1.getObjectWith(db, c.cid)
                    if (c2 != null) {
                        c.id = c2.id
                    } else {
                        c.id = ShopVoucherC1.incrementID(db)
                    }
                } else {
                    c.id = c.cid
                }
            }
            // A zero value, not a missing key, marks the parent cid as unknown. shop_voucher_id is
            // then read as the parent's server id, and it is swapped for the local ShopVoucher id
            // when that row exists.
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
    class ShopVoucherC1Serializer: JsonSerializer<ShopVoucherC1> {
        override fun serialize(src: ShopVoucherC1?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

}
