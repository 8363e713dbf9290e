/*
 * Defines a Realm-stored shop option that carries both a local id and a cid, and describes its
 * links to a parent Shop and to child option tables through the RealmInterface methods. Gson
 * converts it to and from JSON. When the JSON has no cid, the deserializer rewrites the incoming
 * id into a local id, using the shared RealmManager.realm to find an existing row or drawing a new
 * id from the companion counter. That counter is seeded once from the stored maximum and then
 * advanced in memory, so ids handed out with or without an open Realm come from the same localId
 * sequence.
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

open class ShopOption(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var name: String = "",
    var printer_display_name: String = "",
    var price: Double = 0.0,
    var status: Int = 0,
    var position: Int = 0,  //位置
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface
{
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Sets the named column on the rows matching this id (at most one, since id is the primary
        // key); Realm requires this to run inside a write transaction on db.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays are read by position: parent class Shop, this row's shop_id, and the
        // column name "shop_cid".
        return ParentTableInfo(arrayOf(Shop::class.java),
                arrayOf(shop_id),
                arrayOf("shop_cid"))
    }

    // Mirrors getParentTable, but is keyed by shop_cid and names the shop_id column.
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java),
                arrayOf(shop_cid),
                arrayOf("shop_id"))
    }

    class ShopOptionDeserializer : JsonDeserializer<ShopOption> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOption {
            val shopOption = Methods.gson.fromJson(json?.asJsonObject, ShopOption::class.java)
            // Only when the JSON lacks a "cid" key is the incoming id treated as the cid. For
            // example, JSON id 7 with no cid, plus a stored row with cid 7 and id 3, yields cid 7
            // and id 3.
            if(json?.asJsonObject?.has("cid") == false) {
                shopOption.cid = shopOption.id

                val realm = RealmManager.realm

                if (realm != null) {
                    val localShopOption = ShopOption.getObjectWith(realm, shopOption.cid)

                    if(localShopOption != null) {
                        shopOption.id = localShopOption.id
                    } else {
                        shopOption.id = ShopOption.incrementID(realm)
                    }
                } else {
                    shopOption.id = shopOption.cid
                }
            }
            // A shop_cid of 0 means shop_id arrived holding the cid. It is moved into shop_cid,
            // and shop_id becomes the matching local Shop's id, or stays equal to the cid when no
            // match or no Realm exists.
            if(shopOption.shop_cid == 0) {
                shopOption.shop_cid = shopOption.shop_id
                val realm = RealmManager.realm

                if (realm != null) {
                    val localShop = Shop.getObjectWith(realm, shopOption.shop_cid)
                    if(localShop != null) {
                        shopOption.shop_id = localShop.id
                    } else {
                        shopOption.shop_id = shopOption.shop_cid
                    }
                } else {
                    shopOption.shop_id = shopOption.shop_cid
                }
            }
            return shopOption
        }
    }

    class ShopOptionSerializer : JsonSerializer<ShopOption> {
        override fun serialize(src: ShopOption?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Uses the shared Methods.gson instance rather than the passed context.
            return Methods.gson.toJsonTree(src)
        }
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Three child tables, each linked through shop_option_id and shop_option_cid at the same
        // array position.
        return DownTableIdPairInfo(arrayOf(ShopMenuOption::class.java, ShopOrderMenuOption::class.java, ShopOrderSetMenuOption::class.java),
                arrayOf("shop_option_id", "shop_option_id", "shop_option_id"),
                arrayOf("shop_option_cid", "shop_option_cid", "shop_option_cid"))
    }

    override fun toString(): String {
        return "ShopOption(id=$id, cid=$cid, shop_id=$shop_id, shop_cid=$shop_cid, name='$name', printer_display_name='$printer_display_name', price=$price, status=$status, position=$position, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    companion object {
        var localId = 0
        private var seeded = false
        fun incrementID(): Int {
            val realm = RealmManager.realm
            if (realm != null)
                return incrementID(realm)
            else {
                // Without an open Realm the counter advances unseeded, starting from whatever
                // localId already holds.
                return ++localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter from the highest stored id. For example, if the
            // largest id is 41, this returns 42 and the next call returns 43.
            if (!seeded) {
                val last = db.where(ShopOption::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    // maxOf keeps ids already issued without a Realm from being reissued when they
                    // exceed the stored maximum.
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            return ++localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopOption? {
            // Returns the first row with this cid, or null when none exists.
            return db.where(ShopOption::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
