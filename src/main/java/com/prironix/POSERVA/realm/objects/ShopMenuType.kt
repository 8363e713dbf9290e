/*
 * Defines a Realm-stored shop menu type that carries both a local id and a cid, plus id/cid pairs
 * linking it to a shop, an item type and a printer. The companion hands out local ids from an
 * in-memory counter and looks records up by cid. The RealmInterface overrides give the parent
 * tables, matched by local id or by cid, and the child tables that point back at this record. When
 * incoming JSON lacks a cid, or a parent cid parses as 0, the deserializer treats the incoming ids
 * as cids and maps them to local ids through existing Realm rows. Serialization writes the stored
 * fields through the shared Gson.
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

open class ShopMenuType(
    @PrimaryKey var id: Int = 0
    ,var cid: Int = 0
    ,var shop_id: Int = 0
    ,var shop_cid: Int = 0
    ,var shop_item_type_id: Int = 0
    ,var shop_item_type_cid: Int = 0
    ,var printer_id: Int = 0
    ,var printer_cid: Int = 0
    ,var name: String = ""
    ,var status: Int = 0
    ,var code: String = ""
    ,var default_prefix: Int = 1
    ,var position: Int = 0
    ,var created_at: Date? = null
    ,var updated_at: Date? = null
    ,var deleted_at: Date? = null
) : RealmObject()
    , RealmInterface
{
    companion object {
        /**
         * Shared by both incrementID overloads; the no-Realm path bumps it without reading stored
         * rows, so ids handed out that way start from 1.
         */
        var localId = 0
        /**
         * Set once and never cleared, so the table is read for its highest id at most once while
         * this counter lives.
         */
        private var seeded = false
        /**
         * Falls back to the bare counter only when RealmManager returns no Realm.
         */
        fun incrementID(): Int {
            val realm = RealmManager.getRealm()
            if (realm != null) {
                return incrementID(realm)
            }
            localId++
            return localId
        }
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds the counter from the highest stored id on the first call, keeping a larger
            // count from ids handed out without a Realm, so later calls just keep counting in
            // memory. With an empty table it stays 0 and the first id handed out is 1.
            if (!seeded) {
                // Sorting by id descending and taking the first row gives the highest stored id;
                // with stored ids 3, 7 and 5 this yields 7, so the next id is 8.
                val last = db.where(ShopMenuType::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null)
                    localId = maxOf(localId, last.id)
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int) : ShopMenuType? {
            return db.where(ShopMenuType::class.java).equalTo("cid", cid).findFirst()
        }
    }
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // The query is on the primary key, so at most one row has its named column set.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
    // Index i in the three arrays belongs together: the parent class, this record's local id for
    // it, and the column here that receives that parent's cid, e.g. ShopItemType,
    // shop_item_type_id, "shop_item_type_cid".
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(Shop::class.java, ShopItemType::class.java, ShopPrinter::class.java)
            ,arrayOf(shop_id, shop_item_type_id, printer_id)
            ,arrayOf("shop_cid", "shop_item_type_cid", "printer_cid")
        )
    }
    // Mirror of getParentTable: each parent is matched by the cid stored here, and the named
    // local-id column is the one to fill.
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(Shop::class.java, ShopItemType::class.java, ShopPrinter::class.java)
            ,arrayOf(shop_cid, shop_item_type_cid, printer_cid)
            ,arrayOf("shop_id", "shop_item_type_id", "printer_id")
        )
    }
    // ShopOrderMenu and ShopOrderSetMenu refer to this record through their menu_category columns,
    // while ShopMenu uses shop_menu_type columns.
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(ShopOrderMenu::class.java, ShopOrderSetMenu::class.java, ShopMenu::class.java)
            ,arrayOf("menu_category_id", "menu_category_id", "shop_menu_type_id")
            ,arrayOf("menu_category_cid", "menu_category_cid", "shop_menu_type_cid")
        )
    }
    class ShopMenuTypeDeserializer: JsonDeserializer<ShopMenuType> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopMenuType {
            var item: ShopMenuType = Methods.gson.fromJson(json?.asJsonObject, ShopMenuType::class.java)
            // Without a cid in the payload, the incoming id becomes the cid and a local id is assigned
            val jsonObject = json?.asJsonObject
            // Example: payload {"id": 40} with no cid and a local row of cid 40, id 12 gives cid
            // 40, id 12; with no such row the id comes from incrementID; with no Realm both become
            // 40.
            if (jsonObject != null && !jsonObject.has("cid")) {
                item.cid = item.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val existObj = getObjectWith(realm, item.cid)
                    if (existObj != null) {
                        item.id = existObj.id
                    } else {
                        item.id = incrementID(realm)
                    }
                } else {
                    item.id = item.cid
                }
            }
            // A zero shop_cid means the payload's shop_id is a cid; shop_id 9 with a local Shop of
            // cid 9 and id 3 gives shop_cid 9, shop_id 3, and with no match both stay 9.
            if (item.shop_cid == 0) {
                item.shop_cid = item.shop_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val existObj = Shop.getObjectWith(realm, item.shop_cid)
                    if (existObj != null) {
                        item.shop_id = existObj.id
                    } else {
                        item.shop_id = item.shop_cid
                    }
                } else {
                    item.shop_id = item.shop_cid
                }
            }
            // Same mapping as for the shop, against ShopItemType rows.
            if (item.shop_item_type_cid == 0) {
                item.shop_item_type_cid = item.shop_item_type_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val existObj = ShopItemType.getObjectWith(realm, item.shop_item_type_cid)
                    if (existObj != null) {
                        item.shop_item_type_id = existObj.id
                    } else {
                        item.shop_item_type_id = item.shop_item_type_cid
                    }
                } else {
                    item.shop_item_type_id = item.shop_item_type_cid
                }
            }
            // Same mapping again, against ShopPrinter rows.
            if (item.printer_cid == 0) {
                item.printer_cid = item.printer_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val existObj = ShopPrinter.getObjectWith(realm, item.printer_cid)
                    if (existObj != null) {
                        item.printer_id = existObj.id
                    } else {
                        item.printer_id = item.printer_cid
                    }
                } else {
                    item.printer_id = item.printer_cid
                }
            }
            return item
        }
    }
    class ShopMenuTypeSerializer: JsonSerializer<ShopMenuType> {
        override fun serialize(
            src: ShopMenuType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes the fields as stored, so both local ids and cids appear in the output.
            return Methods.gson.toJsonTree(src)
        }
    }
    override fun toString(): String {
        // Lists every field, including both the id and the cid of each link, which helps when
        // checking id mapping.
        return "ShopMenuType(id=$id, cid=$cid, shop_id=$shop_id, shop_cid=$shop_cid, shop_item_type_id=$shop_item_type_id, shop_item_type_cid=$shop_item_type_cid, printer_id=$printer_id, printer_cid=$printer_cid, name='$name', status=$status, code='$code', default_prefix=$default_prefix, position=$position, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }


}
