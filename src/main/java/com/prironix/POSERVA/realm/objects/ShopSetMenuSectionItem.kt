/*
 * Stores one item of a set-menu section as a Realm object with a local primary key id, a cid, and
 * an id/cid pair for each of two parents, a ShopSetMenuSection and a ShopMenu. The companion hands
 * out local ids and finds rows by cid. The RealmInterface methods describe the parent links as
 * index-aligned arrays of classes, values and column names. JSON input goes through the nested
 * deserializer, which fills missing cids from incoming ids and maps them to local ids already
 * stored in Realm.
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

open class ShopSetMenuSectionItem(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var set_section_id: Int = 0,
    var set_section_cid: Int = 0,
    var shop_menu_id: Int = 0,
    var shop_menu_cid: Int = 0,
    var voided_at: Date? = null,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    companion object {
        /**
         * Highest local id handed out so far, shared by every caller in the process; 0 means it
         * has not yet been seeded from the database.
         */
        var localId = 0
        /**
         * Synchronized so concurrent callers never get the same id. The first call seeds from the
         * largest stored id: with a max id of 7 it returns 8, then 9. With an empty table it stays
         * 0 and returns 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val item = db.where(ShopSetMenuSectionItem::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (item != null) {
                    localId = item.id
                }
            }
            return ++localId
        }

        /**
         * Returns the first row whose cid matches, or null; the deserializer uses it to reuse an
         * existing local id.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopSetMenuSectionItem? {
            return db.where(ShopSetMenuSectionItem::class.java).equalTo("cid", cid).findFirst()
        }
    }

    // cidを更新
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    // 自身を参照している親のcidをnewCidに更新
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Matches at most one row, since id is the primary key, and writes newCid into the named
        // column, such as a cid column listed by getParentTable.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The arrays line up by index: parent class, its local id, then the column holding its
        // cid, e.g. set_section_id goes with "set_section_cid".
        return ParentTableInfo(
                arrayOf(ShopSetMenuSection::class.java, ShopMenu::class.java),
                arrayOf(set_section_id, shop_menu_id),
                arrayOf("set_section_cid", "shop_menu_cid")
        )
    }

    // IDをPairで返す
    override fun getIdPair(): IdPair {
        return IdPair(
                id,
                cid
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirror of getParentTable: each parent's cid paired with the column that holds its local
        // id.
        return ParentTableCidInfo(
                arrayOf(ShopSetMenuSection::class.java, ShopMenu::class.java),
                arrayOf(set_section_cid, shop_menu_cid),
                arrayOf("set_section_id", "shop_menu_id")
        )
    }

    // ForeignObjectをListで指定
    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays: no tables are listed as referring to this one.
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }

    override fun toString(): String {
        return "ShopSetMenuSectionItem(id=$id, cid=$cid, set_section_id=$set_section_id, set_section_cid=$set_section_cid, shop_menu_id=$shop_menu_id, shop_menu_cid=$shop_menu_cid, voided_at=$voided_at, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    class ShopSetMenuSectionItemDeserializer : JsonDeserializer<ShopSetMenuSectionItem> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopSetMenuSectionItem {
            val shopSetMenuSectionItem =
                Methods.gson.fromJson<ShopSetMenuSectionItem>(
                        json?.asJsonObject,
                        ShopSetMenuSectionItem::class.java
                )

            // Runs only when the JSON lacks a cid field; a null json makes this test false. The
            // incoming id becomes the cid. If a stored row has cid 42 and local id 5, input id 42
            // yields id 5 and cid 42; otherwise a new local id is allocated.
            if (json?.asJsonObject?.has("cid") == false) {
                shopSetMenuSectionItem.cid = shopSetMenuSectionItem.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val item = ShopSetMenuSectionItem.getObjectWith(db, shopSetMenuSectionItem.cid)
                    if (item != null) {
                        shopSetMenuSectionItem.id = item.id
                    } else {
                        shopSetMenuSectionItem.id = incrementID(db)
                    }
                } else {
                    // Without a Realm instance the local id simply equals the cid.
                    shopSetMenuSectionItem.id = shopSetMenuSectionItem.cid
                }
            }

            // A zero cid means the parent came by id only. That id becomes the cid, and the stored
            // parent's local id is used when found, else the cid is kept as the id.
            if (shopSetMenuSectionItem.set_section_cid == 0) {
                shopSetMenuSectionItem.set_section_cid = shopSetMenuSectionItem.set_section_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val item = ShopSetMenuSection.getObjectWith(db, shopSetMenuSectionItem.set_section_cid)
                    if (item != null) {
                        shopSetMenuSectionItem.set_section_id = item.id
                    } else {
                        shopSetMenuSectionItem.set_section_id = shopSetMenuSectionItem.set_section_cid
                    }
                } else {
                    shopSetMenuSectionItem.set_section_id = shopSetMenuSectionItem.set_section_cid
                }
            }
            // Same mapping as above, for the ShopMenu parent.
            if (shopSetMenuSectionItem.shop_menu_cid == 0) {
                shopSetMenuSectionItem.shop_menu_cid = shopSetMenuSectionItem.shop_menu_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val item = ShopMenu.getObjectWith(db, shopSetMenuSectionItem.shop_menu_cid)
                    if (item != null) {
                        shopSetMenuSectionItem.shop_menu_id = item.id
                    } else {
                        shopSetMenuSectionItem.shop_menu_id = shopSetMenuSectionItem.shop_menu_cid
                    }
                } else {
                    shopSetMenuSectionItem.shop_menu_id = shopSetMenuSectionItem.shop_menu_cid
                }
            }

            return shopSetMenuSectionItem
        }
    }

    class ShopSetMenuSectionItemSerializer : JsonSerializer<ShopSetMenuSectionItem> {
        override fun serialize(src: ShopSetMenuSectionItem?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes the fields as stored, without reversing the id-to-cid mapping done on input.
            return Methods.gson.toJsonTree(src)
        }
    }
}
