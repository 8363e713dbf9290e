/*
 * Holds one Realm row with a local primary key id beside a separate cid, and links it to a
 * ShopVoucher parent by both a local id and a cid. The nested deserializer fills in whichever half
 * of each pair the JSON left out, using the companion's cid lookup and id counter against the
 * current Realm. The RealmInterface methods expose these ids and parent columns to other code.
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

open class ShopVoucherC6(

    @PrimaryKey
    var id : Int = 0,

    var cid : Int = 0,
    var shop_voucher_id : Int = 0,
    var shop_voucher_cid : Int = 0,
    var pay_method : Int = 1,
    var use_count : Int = 0,
    var status : Int = 1,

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
        // Matches the single row with this primary key and sets the named int column on it;
        // RealmResults.setInt must run inside a Realm write transaction.
        val params = db.where(this.javaClass).equalTo("id", this.id).findAll()
        params.setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Pairs the parent class with the local parent id and the column name "shop_voucher_cid";
        // getParentTableCid below swaps in the cid and "shop_voucher_id".
        return ParentTableInfo(arrayOf(ShopVoucher::class.java), arrayOf(this.shop_voucher_id), arrayOf("shop_voucher_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java), arrayOf(this.shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // No child tables are listed.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopVoucherC6Serializer : JsonSerializer<ShopVoucherC6> {
        override fun serialize(
            src: ShopVoucherC6?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement  {
            // Uses the shared Methods.gson, not the passed context, so its settings decide the
            // output.
            val jsonObject = Methods.gson.toJsonTree(src)

            return jsonObject
        }
    }

    class ShopVoucherC6Deserializer : JsonDeserializer<ShopVoucherC6> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopVoucherC6 {
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC6::class.java)

            // Without a "cid" key, the sent "id" is read as the cid: {"id":42} with no stored cid
            // 42, a highest stored id of 10 and localId 0 yields cid 42, id 11.
            if(json?.asJsonObject?.has("cid") == false) {
                c.cid = c.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    // Reusing a stored row's id keeps one primary key per cid; with no Realm the
                    // cid doubles as id.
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

            // Also runs on an explicit 0: shop_voucher_id 7 is read as the parent's cid and
            // replaced by the local id of the ShopVoucher with cid 7, staying 7 if none is found
            // or getRealm returns null.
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
            // Seeds the counter once from the highest stored id; an empty table leaves it at 0, so
            // the first value returned is 1.
            if (localId == 0) {
                //Primary Key Field
                val c = db.where(ShopVoucherC6::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) localId = c.id
            }
            // Runs under the companion's lock, so concurrent callers of this method each get a
            // distinct value.
            localId++
            return localId
        }

        //Search Where Field
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC6? {
            // First row with this cid, or null when none matches.
            return db.where(ShopVoucherC6::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
