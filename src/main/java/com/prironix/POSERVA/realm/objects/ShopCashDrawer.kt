/*
 * Stores a shop cash drawer as a Realm record that has both a local id and a cid, and links it to
 * its shop and printer parents and to its statement and shift children. The companion object hands
 * out new local ids from a shared counter, which is first raised to the highest stored id. When
 * JSON arrives without a cid, the deserializer treats the incoming id as the cid and finds or
 * creates a local id for it. When a parent cid is 0, it does the same for the shop and printer
 * references.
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

/**
 * Balances default to 0.0 and the three dates default to null, so Gson and Realm can build an
 * instance with no arguments.
 */
open class ShopCashDrawer(
        @PrimaryKey
        open var id:Int = 0,
        open var cid:Int = 0,
        open var name:String = "",
        open var number:String = "",
        open var cash_balance:Double = 0.0,
        open var status:Int = 0,
        open var location: String = "",
        open var printer_id: Int = 0,
        open var printer_cid: Int = 0,
        open var credit_balance: Double = 0.0,
        open var wallet_balance: Double = 0.0,
        open var shop_id: Int = 0,
        open var shop_cid: Int = 0,
        open var created_at: Date? = null,
        open var updated_at: Date? = null,
        open var deleted_at: Date? = null

) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Matches rows by the primary key, so at most one row is updated. Realm accepts setInt on
     * results only inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val results = db.where(this.javaClass).equalTo("id", id)
                .findAll()
        results.setInt(columnName, newCid)
    }

    /**
     * The three arrays are read by index: index 0 is the Shop class, the shop_id value and the
     * shop_cid column, and index 1 is the same for the printer.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(Shop::class.java , ShopPrinter::class.java),
                arrayOf(shop_id,printer_id), arrayOf("shop_cid","printer_cid"))
    }

    /**
     * This is the reverse of getParentTable: it gives the parents' cid values and the id columns
     * to fill in.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java , ShopPrinter::class.java),
                arrayOf(shop_cid,printer_cid), arrayOf("shop_id","printer_id"))
    }

    /**
     * Both child tables refer back to this drawer through the same pair of column names.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(ShopCashDrawerStatement::class.java,ShopShift::class.java),
        arrayOf("cash_drawer_id","cash_drawer_id"),
        arrayOf("cash_drawer_cid","cash_drawer_cid"))
    }

    companion object {
        /**
         * This counter is shared by both incrementID overloads, and the last value it handed out
         * is the largest id issued so far.
         */
        var localId  : Int = 0
        private var seeded = false

        /**
         * With no open realm, the counter just moves up from its current value, so the first call
         * from 0 returns 1.
         */
        fun incrementID(): Int {
            val realm: Realm? = RealmManager.realm
            return if (realm != null) {
                incrementID(realm)
            } else {
                localId++
                localId
            }
        }

        /**
         * The first call reads the highest stored id once. For example, with a stored maximum of
         * 41 and localId at 3, localId becomes 41 and the call returns 42. Later calls skip the
         * query.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                val shopCashDrawer = db.where(ShopCashDrawer::class.java)
                        .sort("id", Sort.DESCENDING).findFirst()
                if (shopCashDrawer != null)
                    localId = maxOf(localId, shopCashDrawer.id)
                seeded = true
            }
            localId++
            return localId
        }


        /**
         * Returns the first row whose cid matches, or null if none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopCashDrawer? {
            return db.where(ShopCashDrawer::class.java)
                    .equalTo("cid", cid).findFirst()
        }
    }

    class ShopCashDrawerDeserializer: JsonDeserializer<ShopCashDrawer> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopCashDrawer {
            val shopCashDrawer: ShopCashDrawer? = Methods.gson.fromJson(json?.asJsonObject, ShopCashDrawer::class.java)
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                // No cid in the JSON: the given id becomes the cid and a local id is looked up or assigned
                shopCashDrawer?.cid = shopCashDrawer?.id ?: 0
                val db: Realm? = RealmManager.realm
                if (db != null) {
                    // Example: JSON with id 7 and no cid gets cid 7. If a stored row already has
                    // cid 7 and id 3, the id becomes 3; otherwise a new local id is issued.
                    val obj: ShopCashDrawer? = getObjectWith(db, shopCashDrawer?.cid ?: 0)
                    if (obj != null) {
                        shopCashDrawer?.id = obj.id
                    } else {
                        shopCashDrawer?.id = incrementID(db)
                    }
                } else {
                    shopCashDrawer?.id = shopCashDrawer?.cid ?: 0
                }
            }
            // A shop_cid of 0 means the JSON sent only shop_id. That value is taken as the cid and
            // changed to the local shop id when a stored shop has that cid.
            if(shopCashDrawer?.shop_cid == 0)
            {
                shopCashDrawer.shop_cid = shopCashDrawer.shop_id
                val db: Realm? = RealmManager.realm
                if(db!=null) {
                    val  parent = Shop.getObjectWith(db,shopCashDrawer.shop_cid)
                    if (parent!=null) shopCashDrawer?.shop_id = parent.id
                    else shopCashDrawer.shop_id = shopCashDrawer.shop_cid
                }else
                {
                    shopCashDrawer.shop_id = shopCashDrawer.shop_cid
                }
            }
            // The printer reference is handled the same way as the shop: printer_id is taken as
            // the cid and mapped to a local printer id if one is found.
            if(shopCashDrawer?.printer_cid == 0)
            {
                shopCashDrawer.printer_cid = shopCashDrawer.printer_id
                val db: Realm? = RealmManager.realm
                if(db!=null) {
                    val  parent = ShopPrinter.getObjectWith(db,shopCashDrawer.printer_cid)
                    if (parent!=null) shopCashDrawer?.printer_id = parent.id
                    else shopCashDrawer.printer_id = shopCashDrawer.printer_cid
                }else
                {
                    shopCashDrawer.printer_id = shopCashDrawer.printer_cid
                }
            }

            // Throws NullPointerException if Gson returned null, for example when the element is
            // JSON null.
            return shopCashDrawer!!
        }
    }

    class ShopCashDrawerSerializer: JsonSerializer<ShopCashDrawer> {
        override fun serialize(src: ShopCashDrawer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field exactly as stored, using the shared Gson instance, with no
            // changes to ids or cids.
            return Methods.gson.toJsonTree(src)
        }

    }
}
