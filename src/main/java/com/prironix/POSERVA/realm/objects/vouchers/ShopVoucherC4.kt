/*
 * Stores a Realm record linked to a parent ShopVoucher, holding a primary key id beside a cid plus
 * v_id, type and timestamps. The companion object keeps a process-wide counter for new ids and
 * finds records by cid. The interface methods give the id pair, the parent link in its id and cid
 * forms, and an empty child list. After Gson parses the fields, the deserializer fills id and cid
 * when the payload has no "cid", and maps shop_voucher_id through the stored ShopVoucher when
 * shop_voucher_cid is 0.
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

open class ShopVoucherC4 : RealmObject, RealmInterface {
    companion object {
        /**
         * Zero tells incrementID to seed from the highest stored id; because it is shared,
         * setLocalId changes the next id for every caller.
         */
        private var localId : Int = 0
        public fun getLocalId() : Int {
            return localId
        }
        public fun setLocalId(value:Int) {
            localId = value
        }
        /**
         * Synchronized on the companion object so two threads cannot return the same value.
         * Example: highest stored id 9 and counter 0 gives 10, then 11 from memory; with no rows
         * the first result is 1.
         */
        @Synchronized
        public fun incrementID(db: Realm) : Int {
            if (localId == 0) {
                val shopVoucherC4 = db.where(ShopVoucherC4::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (shopVoucherC4 != null) {
                    localId = shopVoucherC4.id
                }
            }
            return ++localId
        }
        /**
         * Gives the first row with a matching cid, or null if none exists.
         */
        public fun getObjectWith(db: Realm, cid: Int) : ShopVoucherC4? {
            return db.where(ShopVoucherC4::class.java).equalTo("cid",cid).findFirst()
        }
    }
    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    constructor() {}
    constructor(
        id: Int = 0,
        cid: Int = 0,
        shop_voucher_id: Int = 0,
        shop_voucher_cid: Int = 0,
        v_id: Int = 0,
        type: Int = 1, created_at: Date? = null,
        updated_at: Date? = null, deleted_at: Date? = null
    ) : super() {
        this.id = id
        this.cid = cid
        this.shop_voucher_id = shop_voucher_id
        this.shop_voucher_cid = shop_voucher_cid
        this.v_id = v_id
        this.type = type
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
    /**
     * Goes through a query on this id instead of setting a field on this instance, and sets the
     * named column on the single matching row; Realm requires an active write transaction for it.
     */
    open override fun setParentCid(db : Realm,columnName : String,newCid : Int){
        db.where(this.javaClass).equalTo("id",this.id).findAll().setInt(columnName,newCid)
    }

    var shop_voucher_id: Int = 0
    var shop_voucher_cid: Int = 0
    /**
     * Parallel single-entry arrays: the parent class, this row's shop_voucher_id, and the column
     * name shop_voucher_cid.
     */
    open override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopVoucher::class.java),arrayOf(this.shop_voucher_id), arrayOf("shop_voucher_cid"))
    }
    open override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopVoucher::class.java),arrayOf(this.shop_voucher_cid), arrayOf("shop_voucher_id"))
    }

    var v_id: Int = 0

    var type: Int = 1

    var created_at: Date? = null

    var updated_at: Date? = null

    var deleted_at: Date? = null

    /**
     * Three empty arrays: no tables hang below this one.
     */
    open override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(),arrayOf(),arrayOf())
    }

    class ShopVoucherC4Deserializer : JsonDeserializer<ShopVoucherC4> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherC4 {
            val shopVoucherC4: ShopVoucherC4
            shopVoucherC4 = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC4::class.java)
            // Without a "cid" the received id is the server id: keep it as cid and map it to a local id
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                shopVoucherC4.cid = shopVoucherC4.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val localObject = ShopVoucherC4.getObjectWith(realm, shopVoucherC4.cid)
                    if (localObject != null) {
                        shopVoucherC4.id = localObject.id
                    } else {
                        shopVoucherC4.id = ShopVoucherC4.incrementID(realm)
                    }
                } else {
                    shopVoucherC4.id = shopVoucherC4.cid
                }
            }
            // Separate from the cid step above. Example: shop_voucher_id 8 and cid 0 give
            // shop_voucher_cid 8; if ShopVoucher.getObjectWith finds id 2, shop_voucher_id becomes
            // 2, else it stays 8.
            if (shopVoucherC4.shop_voucher_cid == 0) {
                shopVoucherC4.shop_voucher_cid = shopVoucherC4.shop_voucher_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val localObject = ShopVoucher.getObjectWith(realm, shopVoucherC4.shop_voucher_cid)
                    if (localObject != null) {
                        shopVoucherC4.shop_voucher_id = localObject.id
                    } else {
                        shopVoucherC4.shop_voucher_id = shopVoucherC4.shop_voucher_cid
                    }
                } else {
                    shopVoucherC4.shop_voucher_id = shopVoucherC4.shop_voucher_cid
                }
            }
            return shopVoucherC4
        }
    }

    class ShopVoucherC4Serializer : JsonSerializer<ShopVoucherC4> {
        override fun serialize(src: ShopVoucherC4?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Goes through the shared Methods.gson rather than the supplied context.
            return Methods.gson.toJsonTree(src)
        }
    }
}
