/*
 * Persists ShopDiscountC4 rows in Realm, each linked to a ShopDiscount parent, and maps them to
 * and from JSON. On deserialization, a payload lacking "cid" has its id treated as the cid. It
 * then gets a local id, either from an existing row with that cid or from incrementID. A zero
 * shop_discount_cid is likewise resolved to the parent's local id. The RealmInterface overrides
 * report the id pair and parent columns.
 */
package com.prironix.POSERVA.realm.objects.discounts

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
import io.realm.kotlin.where
import java.lang.reflect.Type
import java.util.Date

/**
 * Realm entity holding a local primary key id, a cid, the parent discount's key in both forms,
 * plus v_id and type. Properties are open so Realm can subclass them.
 */
open class ShopDiscountC4(
    @PrimaryKey open var id: Int = 0,
    open var cid: Int = 0,
    open var shop_discount_id : Int = 0,
    open var shop_discount_cid: Int = 0,
    open var v_id: Int = 0,
    open var type: Int = 1,
    open var created_at: Date? = null,
    open var updated_at: Date? = null,
    open var deleted_at: Date? = null
) : RealmObject(), RealmInterface{

    class ShopDiscountC4Serializer : JsonSerializer<ShopDiscountC4> {
        override fun serialize(
            src: ShopDiscountC4?, typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes through the shared Methods.gson instance; the supplied context is ignored.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopDiscountC4Deserializer : JsonDeserializer<ShopDiscountC4> {
        override fun deserialize(
            json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopDiscountC4 {
            // Parses with Methods.gson before the key rewriting below.
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC4::class.java)

            // Without a "cid" in the payload, the received id becomes the cid and a local id is assigned
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {

                c.cid = c.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    // If a row with this cid exists, its local id is kept, so the incoming object
                    // replaces it on save. E.g. id 42 arriving with stored cid 42 at id 3 becomes
                    // id 3.
                    val tmp = getObjectWith(realm, c.cid)
                    if (tmp != null) {
                        c.id = tmp.id
                    } else {
                        // Otherwise a fresh local id comes from the shared counter.
                        c.id = incrementID(realm)
                    }
                } else {
                    // With no Realm available, the cid doubles as the local id.
                    c.id = c.cid
                }
            }

            // Resolve the parent discount's local id from its cid
            if(c.shop_discount_cid == 0){
                // Zero means the parent reference arrived as a cid in shop_discount_id; it is
                // copied to shop_discount_cid first.
                c.shop_discount_cid = c.shop_discount_id
                val realm = RealmManager.getRealm()
                if(realm != null){
                    val tmp =  ShopDiscount.getObjectWith(realm, c.shop_discount_cid)
                    if(tmp != null){
                        c.shop_discount_id = tmp.id
                    } else {
                        // The parent cid stays in shop_discount_id when no local parent matches.
                        c.shop_discount_id = c.shop_discount_cid
                    }
                } else {
                    c.shop_discount_id = c.shop_discount_cid
                }

            }
            return c
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        // Direct assignment; a managed instance needs an active write transaction.
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Bulk-updates the stored row with this id, setting the given int column to newCid; must
        // run within a Realm write transaction.
        val reference = db.where(this.javaClass).equalTo("id", this.id)
        reference.findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Arrays line up by index: parent class, parent's local id, and the column here that
        // receives the parent's cid.
        return ParentTableInfo(
            arrayOf(ShopDiscount::class.java),
            arrayOf(this.shop_discount_id),
            arrayOf("shop_discount_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Index-aligned counterpart keyed by the parent's cid, with shop_discount_id as the column
        // to update.
        return ParentTableCidInfo(
            arrayOf(ShopDiscount::class.java),
            arrayOf(this.shop_discount_cid),
            arrayOf("shop_discount_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // No child tables: all three arrays are empty.
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    companion object {
        /**
         * Locked on the companion so parallel deserializers never share an id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds the counter once from the largest stored id; with no rows it stays 0 and the
            // first result is 1.
            if(localId == 0) {
                val c = db.where<ShopDiscountC4>()
                    .sort("id", Sort.DESCENDING)
                    .findFirst()

                if (c != null) {
                    localId = c.id
                }
            }

            // After seeding, ids increase in memory with no further query.
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC4? {
            // First row with a matching cid, or null if there is none.
            return db.where<ShopDiscountC4>().equalTo("cid", cid).findFirst()
        }

        /**
         * Per-class counter behind incrementID, separate from the one in ShopDiscountC3.
         */
        var localId = 0

    }
}
