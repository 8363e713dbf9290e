/*
 * Stores a Realm record linked to a parent ShopVoucher, holding a primary key id beside a cid plus
 * a start and end time, a use count and a status. The companion object hands out new ids from a
 * counter shared across the process and finds records by cid. The interface methods report the id
 * pair, expose the parent link in both its id and cid form, and list no child tables. Gson
 * deserialization parses the fields, then fills in id and cid when "cid" is absent, and resolves
 * the parent's id when shop_voucher_cid is 0.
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

open class ShopVoucherC3 : RealmObject, RealmInterface {
    companion object {
        /**
         * Shared by every caller in the process; 0 means the counter has not been seeded from the
         * database yet, and setLocalId can reseed or reset it.
         */
        private var localId : Int = 0
        public fun getLocalId() : Int {
            return localId
        }
        public fun setLocalId(value:Int) {
            localId = value
        }
        /**
         * The lock is on the companion object, so concurrent callers get distinct ids. Example:
         * stored max id 41 and counter 0 seeds 41 and returns 42, and the next call returns 43
         * without a query; on an empty table the first call returns 1.
         */
        @Synchronized
        public fun incrementID(db: Realm) : Int {
            if (localId == 0) {
                val shopVoucherC3 = db.where(ShopVoucherC3::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (shopVoucherC3 != null) {
                    localId = shopVoucherC3.id
                }
            }
            return ++localId
        }
        /**
         * Returns the first row whose cid matches, or null; deleted_at is not checked.
         */
        public fun getObjectWith(db: Realm, cid: Int) : ShopVoucherC3? {
            return db.where(ShopVoucherC3::class.java).equalTo("cid",cid).findFirst()
        }
    }
    constructor() {}
    /**
     * Defaults match the field initializers, so status is 1 unless one is passed.
     */
    constructor(
        id: Int = 0,
        cid: Int = 0,
        shop_voucher_id: Int = 0,
        shop_voucher_cid: Int = 0,
        start_time: String? = null,
        end_time: String? = null,
        use_count: Int = 0,
        status: Int = 1, created_at: Date? = null,
        updated_at: Date? = null, deleted_at: Date? = null
    ) : super() {
        this.id = id
        this.cid = cid
        this.shop_voucher_id = shop_voucher_id
        this.shop_voucher_cid = shop_voucher_cid
        this.start_time = start_time
        this.end_time = end_time
        this.use_count = use_count
        this.status = status
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    @PrimaryKey
    public var id: Int = 0

    public var cid: Int = 0
    open override fun getIdPair() = IdPair(this.id,this.cid)
    open override fun setCidWithLid(newCid : Int)
    {
        this.cid = newCid
    }
    open override fun setParentCid(db : Realm,columnName : String,newCid : Int){
        // Writes newCid into whatever column the caller names on the stored row with this id (at
        // most one, since id is the primary key), so it must run inside a Realm write transaction.
        db.where(this.javaClass).equalTo("id",this.id).findAll().setInt(columnName,newCid)
    }

    var shop_voucher_id: Int = 0
    var shop_voucher_cid: Int = 0
    /**
     * The arrays run in parallel with one entry for ShopVoucher; this form carries the parent's id
     * with the shop_voucher_cid column name, and getParentTableCid carries the cid with the
     * shop_voucher_id name.
     */
    open override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopVoucher::class.java),arrayOf(this.shop_voucher_id), arrayOf("shop_voucher_cid"))
    }
    open override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java),arrayOf(this.shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    var start_time: String? = null

    var end_time: String? = null

    var use_count: Int = 0

    var status: Int = 1

    var created_at: Date? = null

    var updated_at: Date? = null

    var deleted_at: Date? = null

    open override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(),arrayOf(),arrayOf())
    }

    class ShopVoucherC3Deserializer : JsonDeserializer<ShopVoucherC3> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherC3 {
            val shopVoucherC3: ShopVoucherC3
            shopVoucherC3 = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC3::class.java)
            // Without a "cid" the received id is the server id: keep it as cid and map it to a local id
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                shopVoucherC3.cid = shopVoucherC3.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val localObject = ShopVoucherC3.getObjectWith(realm, shopVoucherC3.cid)
                    if (localObject != null) {
                        shopVoucherC3.id = localObject.id
                    } else {
                        shopVoucherC3.id = ShopVoucherC3.incrementID(realm)
                    }
                } else {
                    shopVoucherC3.id = shopVoucherC3.cid
                }
            }
            // Runs whether or not the cid branch ran. Example: shop_voucher_id 12 with cid 0 gives
            // shop_voucher_cid 12; a ShopVoucher with cid 12 and id 5 turns shop_voucher_id into
            // 5, otherwise it stays 12.
            if (shopVoucherC3.shop_voucher_cid == 0) {
                shopVoucherC3.shop_voucher_cid = shopVoucherC3.shop_voucher_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val localObject = ShopVoucher.getObjectWith(realm, shopVoucherC3.shop_voucher_cid)
                    if (localObject != null) {
                        shopVoucherC3.shop_voucher_id = localObject.id
                    } else {
                        shopVoucherC3.shop_voucher_id = shopVoucherC3.shop_voucher_cid
                    }
                } else {
                    shopVoucherC3.shop_voucher_id = shopVoucherC3.shop_voucher_cid
                }
            }
            return shopVoucherC3
        }
    }

    class ShopVoucherC3Serializer : JsonSerializer<ShopVoucherC3> {
        override fun serialize(src: ShopVoucherC3?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Uses the shared Methods.gson instance rather than the context, so the output follows
            // that instance's configuration.
            return Methods.gson.toJsonTree(src)
        }
    }
}
