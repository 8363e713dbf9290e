/*
 * Keeps one Realm row whose primary key id is local and whose cid is tracked apart, tied to a
 * ShopVoucher parent through both a local id and a cid. JSON passes through the nested
 * deserializer, which completes either pair from the other with the companion's cid query and id
 * counter. RealmInterface methods hand these ids and parent columns to other code.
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

open class ShopVoucherC9(

    @PrimaryKey
    var id : Int = 0,

    var cid : Int = 0,
    var shop_voucher_id : Int = 0,
    var shop_voucher_cid : Int = 0,
    var v_id : Int = 0,
    var type : Int = 1,

    var created_at : Date? = null,
    var updated_at : Date? = null,
    var deleted_at : Date? = null

) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Finds the row by primary key, so at most one, and writes newCid to the given column;
        // this needs an open Realm write transaction.
        val params = db.where(this.javaClass).equalTo("id", this.id).findAll()
        params.setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Gives the parent class, the local shop_voucher_id and the column name
        // "shop_voucher_cid"; getParentTableCid swaps in the cid and "shop_voucher_id".
        return ParentTableInfo(arrayOf(ShopVoucher::class.java), arrayOf(this.shop_voucher_id), arrayOf("shop_voucher_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java), arrayOf(this.shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays: no child tables.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopVoucherC9Serializer : JsonSerializer<ShopVoucherC9> {
        override fun serialize(
            src: ShopVoucherC9?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement  {
            // Serializes through Methods.gson and ignores the passed context.
            val jsonObject = Methods.gson.toJsonTree(src)

            return jsonObject
        }
    }

    class ShopVoucherC9Deserializer : JsonDeserializer<ShopVoucherC9> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopVoucherC9 {
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC9::class.java)

            // With "cid" absent, the sent "id" becomes the cid: {"id":5} and a stored row with cid
            // 5 and id 3 give cid 5, id 3; with no such row the counter supplies the id.
            if(json?.asJsonObject?.has("cid") == false) {
                c.cid = c.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    // Looking up by cid first keeps a known cid on its existing primary key; with
                    // no Realm, id simply copies cid.
                    val oldC = getObjectWith(db, c.cid)
                    if (oldC != null) {
                        c.id = oldC.id
                    } else {
                        c.id = incrementID(db)
                    }
                } else {
                    c.id = c.cid
                }
            }

            // A shop_voucher_cid of 0 means the sent shop_voucher_id was the parent's cid; it is
            // mapped to that ShopVoucher's local id, or kept as is when no parent matches or
            // getRealm returns null.
            if (c.shop_voucher_cid == 0) {
                c.shop_voucher_cid = c.shop_voucher_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val scb = ShopVoucher.getObjectWith(db, c.shop_voucher_cid)
                    if (scb != null) c.shop_voucher_id = scb.id
                    else c.shop_voucher_id = c.shop_voucher_cid
                }else{
                    c.shop_voucher_id = c.shop_voucher_cid
                }
            }
            return c
        }
    }

    companion object {
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Reads the largest stored id only while the counter is 0; after that each call adds
            // one under the companion's lock, e.g. a max id of 20 gives 21, then 22.
            if (localId == 0) {
                //Primary Key Field
                val c = db.where(ShopVoucherC9::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) localId = c.id
            }
            localId++
            return localId
        }

        //Search Where Field
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC9? {
            // Returns the first row matching cid, or null.
            return db.where(ShopVoucherC9::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
