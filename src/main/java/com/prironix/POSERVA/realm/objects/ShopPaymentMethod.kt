/*
 * Stores a shop's payment method as a Realm object and converts it to and from JSON through the
 * shared Gson from Methods. Each record has a local primary key `id` and a `cid`, and points to
 * its parent Shop through the matching pair `shop_id`/`shop_cid`. When incoming JSON has no `cid`,
 * the deserializer treats the received ids as cids and maps them to local ids. It looks each one
 * up with `getObjectWith` or `Shop.getObjectWith`. If no matching row exists, it takes a fresh id
 * from `incrementID`, whose counter is kept in the companion and shared by all callers.
 */
package com.prironix.POSERVA.realm.objects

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

open class ShopPaymentMethod(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var name: String = "",
    var icon: String = "",
    var status: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var position: Int = 0,
    var pay_method: Int = 0,
    var pay_type: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null

) : RealmObject(), RealmInterface
{
    // Pairs the local primary key with the cid for code that works through RealmInterface.
    override fun getIdPair(): IdPair =
            IdPair(id, cid)

    override fun setCidWithLid(newCid: Int)
    {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int)
    {
        // Because `id` is the primary key, this updates `columnName` on at most one row, the
        // stored copy of this object.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    // Finds the parent by local `shop_id` and names `shop_cid` as the column to fill with the
    // parent's cid.
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(arrayOf(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid"))

    // The reverse lookup: finds the parent by `shop_cid` and names `shop_id` as the column to
    // fill.
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id"))

    override fun getDownTable(): DownTableIdPairInfo
        {
            // No child tables depend on this type, so all three arrays are empty.
            return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
        }

    class ShopPaymentMethodSerializer : JsonSerializer<ShopPaymentMethod>
    {

        override fun serialize(
            src: ShopPaymentMethod?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement
        {
            // The `context` is not used; the whole object goes through the shared Gson.
            return Methods.getGson().toJsonTree(src)
        }
    }

    class ShopPaymentMethodDeserializer : JsonDeserializer<ShopPaymentMethod>
    {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopPaymentMethod
        {
            val shopPaymentMethod =
                Methods.getGson().fromJson(json?.asJsonObject, ShopPaymentMethod::class.java)
            // convert to cid
            if (json?.asJsonObject?.has("cid") == false)
            {
                shopPaymentMethod.cid = shopPaymentMethod.id
                val db = RealmManager.getRealm()
                if (db != null)
                {
                    val localDb = getObjectWith(db, shopPaymentMethod.cid)
                    if (localDb != null)
                    {
                        shopPaymentMethod.id = localDb.id
                    }
                    else
                    {
                        shopPaymentMethod.id = incrementID(db)
                    }
                }
                else
                {
                    shopPaymentMethod.id = shopPaymentMethod.cid
                }
            }
            // A zero `shop_cid` means `shop_id` holds the shop's cid. It is swapped for the local
            // Shop id if that shop is stored, and kept as-is otherwise.
            if (shopPaymentMethod.shop_cid == 0)
            {
                shopPaymentMethod.shop_cid = shopPaymentMethod.shop_id
                val db = RealmManager.getRealm()
                if (db != null)
                {
                    val localDb = Shop.getObjectWith(db, shopPaymentMethod.shop_cid)
                    if (localDb != null)
                    {
                        shopPaymentMethod.shop_id = localDb.id
                    }
                    else
                    {
                        shopPaymentMethod.shop_id = shopPaymentMethod.shop_cid
                    }
                }
                else
                {
                    shopPaymentMethod.shop_id = shopPaymentMethod.shop_cid
                }
            }
            return shopPaymentMethod
        }
    }

    companion object
    {

        // Caches the highest local id handed out so far; 0 means it has not been read from Realm
        // yet.
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int
        {
            // Only the first call queries Realm. If the largest stored id is 12, it returns 13,
            // then 14, with no new query. An empty table returns 1.
            if (localId == 0)
            {
                val last = db.where(ShopPaymentMethod::class.java).sort("id", Sort.DESCENDING)
                    .findFirst()
                if (last != null)
                {
                    localId = last.id
                }
            }
            return ++localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopPaymentMethod?
        {
            // Returns the first row with this cid, or null if there is none.
            return db.where(ShopPaymentMethod::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
