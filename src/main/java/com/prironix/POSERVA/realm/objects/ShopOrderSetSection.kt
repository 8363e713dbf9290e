/*
 * Defines a Realm entity for one section of a shop order set, with a RealmList of menus and a
 * RealmList of notes. Each row has a local id as primary key and a cid, and each parent reference
 * (ShopOrderSet, ShopSetMenuSection) has the same id/cid pair. The companion hands out local ids
 * from a shared counter that is seeded from the highest stored id. The deserializer turns incoming
 * JSON into this scheme, and the RealmInterface overrides describe parent and child links as
 * parallel arrays of class, value and opposite column name.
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
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopOrderSetSection(
    @PrimaryKey
    var id: Int = 0,

    var cid: Int = 0,
    var shop_order_set_id: Int = 0,
    var shop_order_set_cid: Int = 0,
    var shop_set_menu_section_id: Int = 0,
    var shop_set_menu_section_cid: Int = 0,
    var set_section_name: String = "",
    var voided_at : Date? = null,
    var created_at : Date? = null,
    var updated_at : Date? = null,
    var deleted_at : Date? = null
): RealmObject(), RealmInterface {
    var menus : RealmList<ShopOrderSetMenu> = RealmList<ShopOrderSetMenu>()
    var notes : RealmList<ShopOrderSetMenuNote> = RealmList<ShopOrderSetMenuNote>()

    companion object{
        // Last local id handed out; both incrementID overloads bump this shared value.
        var localId = 0
        // Set after the first seeding query, so the descending-id lookup runs at most once per
        // process.
        private var seeded = false

        fun incrementID(): Int{
            // With no open Realm this only bumps the in-memory counter, and the result is not
            // checked against stored rows.
            return RealmManager.realm?.let{ incrementID(it) } ?: ++localId
        }

        // Synchronized so two callers cannot read and bump localId at once and hand out the same
        // primary key. The highest stored id is read on the first call, so the counter continues
        // past existing rows.
        @Synchronized
        fun incrementID(db: Realm): Int{
            if(!seeded){
                // Yields the highest stored id, or null on an empty table. maxOf keeps ids already
                // issued from going backwards: if the stored max is 40 and localId is 3, localId
                // becomes 40 and the call returns 41.
                val temp = db.where(ShopOrderSetSection::class.java).sort("id", Sort.DESCENDING).findFirst()
                temp?.let {
                    localId = maxOf(localId, it.id)
                }
                seeded = true
            }
            return ++localId
        }

        // Looks up by cid, not by primary key, and returns the first match or null.
        fun getObjectWith(db: Realm, cid: Int): ShopOrderSetSection?{
            return db.where(ShopOrderSetSection::class.java)
                .equalTo("cid",cid)
                .findFirst()
        }
    }
    override fun getIdPair() : IdPair {
        return IdPair(id,cid)
    }
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Updates the stored row with this id through a query, so columnName must name an Int
        // field of this class. Realm requires an open write transaction for setInt.
        db.where(javaClass).equalTo("id",id)
            .findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo? {
        // The arrays are read by index: entry 0 pairs ShopOrderSet with shop_order_set_id and
        // "shop_order_set_cid", and entry 1 does the same for the menu section.
        return ParentTableInfo(
            arrayOf(
                ShopOrderSet::class.java,
                ShopSetMenuSection::class.java),
            arrayOf(
                shop_order_set_id,
                shop_set_menu_section_id),
            arrayOf(
                "shop_order_set_cid",
                "shop_set_menu_section_cid"),
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo? {
        // Mirrors getParentTable, pairing cid values with the id column names.
        return ParentTableCidInfo(
            arrayOf(
                ShopOrderSet::class.java,
                ShopSetMenuSection::class.java),
            arrayOf(
                shop_order_set_cid,
                shop_set_menu_section_cid),
            arrayOf(
                "shop_order_set_id",
                "shop_set_menu_section_id"),
        )
    }

    override fun getDownTable(): DownTableIdPairInfo? {
        // ShopOrderSetMenu is the only child table, linked through its section id and cid columns.
        return DownTableIdPairInfo(
            arrayOf(
                ShopOrderSetMenu::class.java,
                ),

            arrayOf(
                "shop_order_set_section_id",
                ),
            arrayOf(
                "shop_order_set_section_cid",
                ),
        )
    }


    class ShopOrderSetSectionDeserializer : JsonDeserializer<ShopOrderSetSection> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderSetSection {
            val orderSetSection: ShopOrderSetSection = Methods.gson.fromJson(json?.asJsonObject, ShopOrderSetSection::class.java)
            // Runs only when the JSON has no "cid" key; a null json makes the comparison false, so
            // this is skipped. For example, {"id":7} becomes cid 7, then id 3 if a stored row has
            // cid 7 and id 3, or else the next counter value.
            if (json?.asJsonObject?.has("cid") == false) {
                // server id assign to cid
                orderSetSection.cid = orderSetSection.id
                RealmManager.realm?.let {
                    // if server id exist in db, assign db lid to orderSetSection.id
                    getObjectWith(it, orderSetSection.cid)?.let {
                        orderSetSection.id = it.id
                    } ?: run {
                        // if not exist, increment lid , assign to orderSetSection
                        orderSetSection.id = incrementID(it)
                    }
                } ?: run {
                    // if realm is null, just save server id as lid
                    orderSetSection.id = orderSetSection.cid
                }
            }

            // A zero cid is treated as absent. The JSON parent id becomes the cid and is then
            // mapped to a local id. For example, shop_order_set_id 12, where the stored
            // ShopOrderSet with cid 12 has id 5, gives id 5 and cid 12; with no such row both stay
            // 12.
            if (orderSetSection.shop_order_set_cid == 0) {
                orderSetSection.shop_order_set_cid = orderSetSection.shop_order_set_id
                RealmManager.realm?.let {
                    val p = ShopOrderSet.getObjectWith(it, orderSetSection.shop_order_set_cid)
                    if (p != null) {
                        orderSetSection.shop_order_set_id = p.id
                    } else {
                        orderSetSection.shop_order_set_id = orderSetSection.shop_order_set_cid
                    }
                } ?: run {
                    orderSetSection.shop_order_set_id = orderSetSection.shop_order_set_cid
                }
            }
            // Same resolution as above, against ShopSetMenuSection.
            if (orderSetSection.shop_set_menu_section_cid == 0) {
                orderSetSection.shop_set_menu_section_cid = orderSetSection.shop_set_menu_section_id
                RealmManager.realm?.let {
                    val p = ShopSetMenuSection.getObjectWith(it, orderSetSection.shop_set_menu_section_cid)
                    if (p != null) {
                        orderSetSection.shop_set_menu_section_id = p.id
                    } else {
                        orderSetSection.shop_set_menu_section_id = orderSetSection.shop_set_menu_section_cid
                    }
                } ?: run {
                    orderSetSection.shop_set_menu_section_id = orderSetSection.shop_set_menu_section_cid
                }
            }

            return orderSetSection

        }
    }

    class ShopOrderSetSectionSerializer : JsonSerializer<ShopOrderSetSection> {
        override fun serialize(src: ShopOrderSetSection?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field as stored, so the output carries local ids, not cids, in the id
            // fields.
            return Methods.gson.toJsonTree(src)
        }

    }

    override fun toString(): String {
        // Embeds the menus and notes lists, so their element strings appear here too.
        return "ShopOrderSetSection(id=$id, cid=$cid, shop_order_set_id=$shop_order_set_id, shop_order_set_cid=$shop_order_set_cid, shop_set_menu_section_id=$shop_set_menu_section_id, shop_set_menu_section_cid=$shop_set_menu_section_cid, set_section_name='$set_section_name', voided_at=$voided_at, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at, menus=$menus, notes=$notes)"
    }
}
