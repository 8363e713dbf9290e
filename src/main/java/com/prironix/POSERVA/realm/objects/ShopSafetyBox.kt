/*
 * Stores a Realm record of a shop safety box (name, location, status) and keeps both its local id
 * and its server id (cid). Incoming JSON is parsed by the deserializer, which treats a missing cid
 * as a server-side id, then resolves the local id and shop_id using the companion lookups and
 * Shop.getObjectWith. The RealmInterface overrides report the id pair and one Shop parent, linked
 * from shop_id to shop_cid and back, and an empty child list.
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

@Suppress("UNCHECKED_CAST")
open class ShopSafetyBox(@PrimaryKey var id: Int = 0,
                         var cid: Int = 0,
                         var shop_id: Int = 0,
                         var shop_cid: Int = 0,
                         var name: String = "",
                         var location: String = "",
                         var status: Int = 0,
                         var created_at: Date? = null,
                         var updated_at: Date? = null,
                         var deleted_at: Date? = null) : RealmObject(), RealmInterface
{
    companion object {
        /**
         * Process-wide counter of the last local id issued; 0 marks it as not yet loaded.
         */
        var localId: Int = 0
        @Synchronized fun incrementID(db: Realm): Int {
            // The first call reads the highest stored id, so with ids up to 12 stored it returns
            // 13, and later calls just add one. Because of @Synchronized, concurrent callers never
            // receive the same value.
            if (localId == 0) {
                val obj = db.where(ShopSafetyBox::class.java)
                        .sort("id", Sort.DESCENDING)
                        .findFirst()
                if (obj != null)
                    localId = obj.id
            }
            localId += 1
            return localId
        }
        /**
         * Returns the first box whose cid equals the given server id, or null.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopSafetyBox? {
            return db.where(ShopSafetyBox::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }
    override fun getIdPair(): IdPair = IdPair(id, cid)
    override fun setCidWithLid(newCid: Int) { cid = newCid }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Re-queries by the primary key id and sets the named int column to newCid on the result.
        // This needs an open write transaction.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
    // Parallel arrays: index 0 pairs the Shop class with shop_id and the column name shop_cid.
    override fun getParentTable(): ParentTableInfo =
            ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_cid"))
    override fun getParentTableCid(): ParentTableCidInfo =
            ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id"))
    override fun getDownTable(): DownTableIdPairInfo =
            DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())

    class ShopSafetyBoxDeserializer : JsonDeserializer<ShopSafetyBox> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopSafetyBox
        {
            val shopSafetyBox = Methods.gson.fromJson<ShopSafetyBox>(json?.asJsonObject, ShopSafetyBox::class.java)
            // Without a cid the received id is the server one: keep it as cid and resolve the local id
            if (json?.asJsonObject?.has("cid") == false) {
                shopSafetyBox.cid = shopSafetyBox.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = getObjectWith(db, shopSafetyBox.cid)
                    // A box already stored under this server id keeps its local id, so
                    // deserializing it again updates that row instead of creating a new one.
                    shopSafetyBox.id = if (obj != null) obj.id else incrementID(db)
                }
                else {
                    shopSafetyBox.id = shopSafetyBox.cid
                }
            }
            // When shop_cid is 0, shop_id is taken as the shop's server id and moved to shop_cid,
            // then replaced by the local id of the Shop with that cid, or left unchanged if no
            // such Shop or no Realm is available.
            if (shopSafetyBox.shop_cid == 0) {
                shopSafetyBox.shop_cid = shopSafetyBox.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val obj = Shop.getObjectWith(db, shopSafetyBox.shop_cid)
                    shopSafetyBox.shop_id = if (obj != null) obj.id else shopSafetyBox.shop_cid
                }
                else {
                    shopSafetyBox.shop_id = shopSafetyBox.shop_cid
                }
            }
            return shopSafetyBox
        }
    }

    class ShopSafetyBoxSerializer : JsonSerializer<ShopSafetyBox>
    {
        override fun serialize(src: ShopSafetyBox?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement
        {
            // Writes the stored fields directly with the shared Gson instance.
            return Methods.gson.toJsonTree(src)
        }
    }
}
