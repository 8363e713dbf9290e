/*
 * Stores a shop's bank account in Realm and converts between two ids: a local primary key `id` and
 * a `cid`. The Gson deserializer treats an incoming `id` without a `cid` as the cid. It then gives
 * the record a local id, reusing the id of a stored row with that cid or drawing a new one from
 * the companion counter. The parent shop reference is translated the same way. The interface
 * methods expose the id pair and the link to `Shop`.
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

open class ShopBankAccount (
        @PrimaryKey
        open var id: Int = 0,
        open var cid: Int = 0,
        open var bank_name: String = "",
        open var bank_acc_no: String = "",
        open var bank_acc_name: String = "",
        open var status: Int = 0,
        open var shop_id: Int = 0,
        open var shop_cid: Int = 0,
        open var created_at: Date? = null,
        open var updated_at: Date? = null,
        open var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int){
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Uses a bulk `setInt` over every row matching this `id`; since `id` is the primary key,
        // at most one row changes.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Links to `Shop` by the local `shop_id` and names `shop_cid` as the column to rewrite,
        // while `getParentTableCid` does the reverse.
        return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Has no child tables.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopBankAccountDeserializer : JsonDeserializer<ShopBankAccount> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopBankAccount {
            val obj = Methods.gson.fromJson(json?.asJsonObject, ShopBankAccount::class.java)
            // Without a "cid" in the JSON, the received id becomes the cid and a local id is assigned
            if ((json?.asJsonObject?.has("cid") == false)){
                obj.cid = obj.id
                var idInt: Int
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val tempObject = getObjectWith(realm, obj.cid)
                    // Reusing the stored row's id keeps a re-received record from becoming a
                    // duplicate. For example, JSON id 40 without a cid gives cid 40; if a row with
                    // cid 40 has id 7, `id` becomes 7.
                    idInt = if (tempObject != null) {
                        tempObject.id
                    } else {
                        incrementID(realm)
                    }
                } else {
                    // When no Realm is available, the local id stays equal to the cid.
                    idInt = obj.cid
                }

                obj.id = idInt
            }

            // Map the parent shop's cid to its local id
            if ((obj.shop_cid == 0)){
                // A `shop_cid` of 0 is taken to mean the JSON's `shop_id` is the shop's cid.
                obj.shop_cid = obj.shop_id
                var idInt: Int
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val tempObject = Shop.getObjectWith(realm, obj.shop_cid)
                    idInt = if (tempObject != null) {
                        tempObject.id
                    } else {
                        // When no local shop has this cid, `shop_id` keeps the cid value.
                        obj.shop_cid
                    }
                } else {
                    idInt = obj.shop_cid
                }

                obj.shop_id = idInt
            }

            return obj
        }
    }

    class ShopBankAccountSerializer : JsonSerializer<ShopBankAccount> {
        override fun serialize(src: ShopBankAccount?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        /**
         * A value of 0 means the counter has not yet been seeded from the database.
         */
        var localId = 0

        /**
         * Synchronized on the companion, so concurrent callers get distinct ids.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter from the highest stored id. For example, if the
            // highest is 12, calls return 13, then 14, without querying again; an empty table
            // starts at 1.
            if (this.localId == 0) {
                val lastObject = db.where(ShopBankAccount::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (lastObject != null) {
                    this.localId = lastObject.id
                }
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopBankAccount? {
            // Returns the first row with this cid, or null if there is none.
            return db.where(ShopBankAccount::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
