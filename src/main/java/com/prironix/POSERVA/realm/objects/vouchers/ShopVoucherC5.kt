/*
 * Stores a voucher-related record in Realm, linked to a ShopVoucher through both a local id (id,
 * shop_voucher_id) and a server id (cid, shop_voucher_cid). The Gson serializer and deserializer
 * convert records to and from JSON, and the deserializer turns incoming server ids into local ids
 * using the current Realm. New local ids come from the companion's incrementID counter. The
 * RealmInterface overrides give other code the id pair, parent-table column mappings and an empty
 * child-table list, so it can rewrite cid columns on stored rows.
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

open class ShopVoucherC5 () : RealmObject(), RealmInterface {
    class ShopVoucherC5Serializer : JsonSerializer<ShopVoucherC5> {
        override fun serialize(src: ShopVoucherC5?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Builds the tree with the shared Methods.gson instance and ignores the supplied
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopVoucherC5Deserializer : JsonDeserializer<ShopVoucherC5> {
        override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
        ): ShopVoucherC5 {
            // Gson fills the fields as sent, and the lines below then rewrite the ids in place.
            val obj = Methods.gson.fromJson(json?.asJsonObject, ShopVoucherC5::class.java)
            // Without a "cid" the incoming id is the server id: keep it as cid and map it to a local id
            if (json?.asJsonObject?.has("cid") == false) {
                obj.cid = obj.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    // If a row already holds this server id, its local id is reused, so the object
                    // maps to that row's primary key instead of creating a second row.
                    val item = ShopVoucherC5.getObjectWith(realm, obj.cid)
                    if(item != null) {
                        obj.id = item.id
                    }
                    else {
                        // Otherwise a fresh local id is taken; for example, if the highest stored
                        // id is 12, this becomes 13.
                        obj.id = ShopVoucherC5.incrementID(realm)
                    }
                }else
                {
                    // With no Realm open, the local id simply equals the server id.
                    obj.id = obj.cid
                }
            }
            // Resolve the parent voucher's local id from its server id
            if(obj.shop_voucher_cid == 0) {
                obj.shop_voucher_cid = obj.shop_voucher_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val item = ShopVoucher.getObjectWith(realm, obj.shop_voucher_cid)
                    if(item != null) {
                        obj.shop_voucher_id = item.id
                    }
                    else {
                        obj.shop_voucher_id = obj.shop_voucher_cid
                    }
                }else
                {
                    obj.shop_voucher_id = obj.shop_voucher_cid
                }
            }
            return obj
        }
    }

    /**
     * The primary key is the local id, while cid holds the server id.
     */
    @PrimaryKey
    open var id : Int = 0
    open var cid : Int = 0
    open var shop_voucher_id : Int = 0
    open var shop_voucher_cid : Int = 0
    open var membership_type : Int = 0
    open var user_count : Int = 0
    open var status : Int = 0
    open var created_at: Date? = null
    open var updated_at: Date? = null
    open var deleted_at: Date? = null



    constructor(id : Int, cid : Int, shop_voucher_id : Int, shop_voucher_cid : Int, membership_type : Int
                , user_count : Int, status : Int, created_at: Date?, updated_at: Date?, deleted_at: Date?) : this () {
        this.id = id
        this.cid = cid
        this.shop_voucher_id = shop_voucher_id
        this.shop_voucher_cid = shop_voucher_cid
        this.membership_type = membership_type
        this.user_count = user_count
        this.status = status
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    companion object {
        /**
         * A zero value means the counter is not loaded yet. It is read from the highest stored id
         * once and then only grows in memory, shared by every caller in the process.
         */
        var localId : Int = 0
        /**
         * Synchronized so concurrent callers cannot receive the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // On an empty table, localId stays 0, so the first id handed out is 1.
            if(localId == 0) {
                val c = db.where(ShopVoucherC5::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            localId+=1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC5? {
            // Returns the first row with this cid, or null when none exists.
            return db.where(ShopVoucherC5::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair
    {
        return IdPair(id, cid)
    }

    /**
     * Only the cid is changed; the local id is left as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int)
    {
        // Writes newCid into the named column of the row whose id matches this object, for example
        // "shop_voucher_cid" from getParentTable.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo
    {
        // The three arrays line up by index: parent class, this record's parent local id, and the
        // column here that receives the parent's cid.
        return ParentTableInfo(
                arrayOf(ShopVoucher::class.java)
                , arrayOf(this.shop_voucher_id)
                , arrayOf("shop_voucher_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo
    {
        // The inverse mapping: the parent's server id and the column that receives its local id.
        return ParentTableCidInfo(
                arrayOf(ShopVoucher::class.java)
                , arrayOf(this.shop_voucher_cid)
                , arrayOf("shop_voucher_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo
    {
        // Empty arrays mean no child tables are listed for this record.
        return DownTableIdPairInfo(
                arrayOf()
                , arrayOf()
                , arrayOf()
        )
    }
}
