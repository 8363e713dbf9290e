/*
 * Stores a shop menu item as a Realm object that keeps both a local id and a cid, and does the
 * same for each of its parent links (shop, menu type, membership). The RealmInterface methods
 * return index-aligned arrays of tables and column names that relate this record to its parent and
 * child tables. The nested Gson deserializer fills in missing cids from the incoming ids and turns
 * them into local ids by looking up stored rows. Those lookups use getObjectWith, and new local
 * ids come from the companion's shared localId counter.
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

/**
 * Every constructor parameter has a default, so the class can be built with no arguments, as Realm
 * and Gson both do.
 */
open class ShopMenu(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var name: String = "",
    var number: String = "",
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var shop_menu_type_id: Int = 0,
    var shop_menu_type_cid: Int = 0,
    var cost: Double = 0.0,
    var price: Double = 0.0,
    var inventory_management: Int = 0,
    var attach_link: String = "",
    var attach_link_local: String = "",
    var attach_link2: String = "",
    var attach_link3: String = "",
    var attach_link4: String = "",
    var attach_name: String = "",
    var status: Int = 0,
    var membership_id: Int = 0,
    var membership_cid: Int = 0,
    var code: String = "",
    var position: Int = 0,
    var has_custom: Int = 0,
    var is_set: Int = 0,
    var additional_price_in_set: Double = 0.0,
    var show_for_set_only: Int = 0,
    var printer_display_name: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    /**
     * Realm-managed child lists; toString does not print them.
     */
    var options = RealmList<ShopMenuOption>()
    var preferences = RealmList<ShopMenuPreference>()
    var tags = RealmList<ShopMenuTag>()


    /**
     * Returns the pair of this row's local id and cid.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into the named column of every stored ShopMenu whose id equals this one's, so
     * the column name must be an Int field of ShopMenu.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays match by index: entry i links tables[i] through the local id held in ids[i]
     * to this record's cid column cols[i]. For example, index 0 pairs Shop with shop_id and
     * "shop_cid".
     */
    override fun getParentTable(): ParentTableInfo {
        val tables = arrayOf<Class<out RealmObject>>(Shop::class.java,
                ShopMenuType::class.java,
                ShopMembership::class.java
        )
        val ids = arrayOf(shop_id, shop_menu_type_id, membership_id)
        val cols = arrayOf("shop_cid", "shop_menu_type_cid", "membership_cid")
        return ParentTableInfo(tables, ids, cols)
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // As in getParentTable, the third entry here is ShopMembership, matched through
        // membership_cid.
        val tables = arrayOf<Class<out RealmObject>>(Shop::class.java,
                ShopMenuType::class.java,
                ShopMembership::class.java
        )
        // Here the values are this record's cids, and idCols names the local-id column paired with
        // each one.
        val cids = arrayOf(shop_cid, shop_menu_type_cid, membership_cid)
        val idCols = arrayOf("shop_id", "shop_menu_type_id", "membership_id")
        return ParentTableCidInfo(tables, cids, idCols)
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // There are fifteen child tables, each matched by index to a foreign-id column in ids and
        // a foreign-cid column in cols, so all three arrays must stay the same length and order.
        val tables = arrayOf<Class<out RealmObject>>(
                ShopInventoryRecord::class.java,
                ShopCustomerReview::class.java,
                ShopFeatureMenu::class.java,
                ShopInventory::class.java,
                ShopInventoryRecord::class.java,
                ShopMenuCustomerReview::class.java,
                ShopMenuOption::class.java,
                ShopMenuPreference::class.java,
                ShopMenuReview::class.java,
                ShopMenuTag::class.java,
                ShopOrderMenu::class.java,
                ShopOrderSet::class.java,
                ShopOrderSetMenu::class.java,
                ShopSetMenuSectionItem::class.java,
                ShopSetMenuSection::class.java
        )
        // Most children use shop_menu_id or menu_id, but the last entry, ShopSetMenuSection,
        // refers to this record through set_id and set_cid.
        val ids = arrayOf("shop_menu_id", "shop_menu_id", "menu_id", "menu_id",
                "shop_menu_id", "menu_id", "shop_menu_id", "shop_menu_id", "menu_id", "shop_menu_id",
                "shop_menu_id", "shop_menu_id", "shop_menu_id", "shop_menu_id",
                "set_id")
        val cols = arrayOf("shop_menu_cid", "shop_menu_cid", "menu_cid", "menu_cid",
                "shop_menu_cid", "menu_cid", "shop_menu_cid", "shop_menu_cid", "menu_cid", "shop_menu_cid",
                "shop_menu_cid", "shop_menu_cid", "shop_menu_cid", "shop_menu_cid",
                "set_cid")
        return DownTableIdPairInfo(tables, ids, cols)
    }

    override fun toString(): String {
        return "ShopMenu(id=$id" +
                ", cid=$cid" +
                ", name='$name'" +
                ", number='$number'" +
                ", shop_id=$shop_id" +
                ", shop_cid=$shop_cid" +
                ", shop_menu_type_id=$shop_menu_type_id" +
                ", shop_menu_type_cid=$shop_menu_type_cid" +
                ", cost=$cost, price=$price" +
                ", inventory_management=$inventory_management" +
                ", attach_link='$attach_link'" +
                ", attach_link_local='$attach_link_local'" +
                ", attach_link2='$attach_link2'" +
                ", attach_link3='$attach_link3'" +
                ", attach_link4='$attach_link4'" +
                ", attach_name='$attach_name'" +
                ", status=$status" +
                ", membership_id=$membership_id" +
                ", membership_cid=$membership_cid" +
                ", code='$code'" +
                ", position=$position" +
                ", has_custom=$has_custom" +
                ", is_set=$is_set" +
                ", additional_price_in_set=$additional_price_in_set" +
                ", created_at=$created_at" +
                ", updated_at=$updated_at" +
                ", deleted_at=$deleted_at)"
    }

    /**
     * Decodes a ShopMenu and, for the record's own key and for each parent link, resolves incoming
     * server-side ids into local ids while the Realm is available.
     */
    class ShopMenuDeserializer : JsonDeserializer<ShopMenu> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): ShopMenu {
            // Methods.gson parses the object directly into ShopMenu, so the steps below can only
            // adjust fields that were already read.
            val menu: ShopMenu = Methods.gson.fromJson(json?.asJsonObject, ShopMenu::class.java)
            // The block runs only when the JSON object has no "cid". The incoming id is then
            // treated as the cid. Example: {"id":42} gives cid 42; a stored row with cid 42 and id
            // 7 makes id 7, otherwise id comes from incrementID, and with no Realm id stays 42.
            if (json?.asJsonObject?.has("cid") == false) {
                menu.cid = menu.id
                val db: Realm? = RealmManager.realm

                db?.run {
                    val obj: ShopMenu? = getObjectWith(this, menu.cid)
                    if (obj != null) {
                        menu.id = obj.id
                    } else {
                        menu.id = incrementID(this)
                    }
                } ?: run {
                    menu.id = menu.cid
                }
            }
            // A zero shop_cid means the received shop_id is a cid. Example: shop_id 5 gives
            // shop_cid 5, then shop_id becomes the id of the Shop whose cid is 5, or stays 5 if no
            // such Shop exists.
            if (menu.shop_cid == 0) {
                menu.shop_cid = menu.shop_id
                var db: Realm? = RealmManager.realm
                db?.let {
                    val obj: Shop? = Shop.getObjectWith(it, menu.shop_cid)
                    menu.shop_id = if (obj != null) obj.id else menu.shop_cid
                } ?: run {
                    menu.shop_id = menu.shop_cid
                }
            }
            // The menu type link is resolved the same way, through ShopMenuType.getObjectWith.
            if (menu.shop_menu_type_cid == 0) {
                menu.shop_menu_type_cid = menu.shop_menu_type_id
                var db: Realm? = RealmManager.realm
                db?.let {
                    val obj: ShopMenuType? = ShopMenuType.getObjectWith(it, menu.shop_menu_type_cid)
                    menu.shop_menu_type_id = if (obj != null) obj.id else menu.shop_menu_type_cid
                } ?: run {
                    menu.shop_menu_type_id = menu.shop_menu_type_cid
                }
            }
            // The membership link is resolved the same way, through ShopMembership.getObjectWith.
            if (menu.membership_cid == 0) {
                menu.membership_cid = menu.membership_id
                var db: Realm? = RealmManager.realm
                db?.let {
                    val obj: ShopMembership? = ShopMembership.getObjectWith(it, menu.membership_cid)
                    menu.membership_id = if (obj != null) obj.id else menu.membership_cid
                } ?: run {
                    menu.membership_id = menu.membership_cid
                }
            }
            return menu
        }
    }

    class ShopMenuSerializer : JsonSerializer<ShopMenu> {
        /**
         * Converts with Methods.gson, so the output has whatever fields that instance writes, with
         * no id or cid changes.
         */
        override fun serialize(menu: ShopMenu?, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(menu)
        }
    }

    companion object {
        /**
         * Holds the last local id handed out. Zero means it has not yet been seeded from the
         * database.
         */
        var localId = 0

        /**
         * Synchronized, so concurrent callers never get the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter from the highest stored id. Example: with a highest
            // id of 12 the call returns 13 and the next one returns 14. If the table is empty,
            // localId stays 0 and the call returns 1.
            if (localId == 0) {
                // assign the latest object
                db.where(ShopMenu::class.java).sort("id", Sort.DESCENDING).findFirst()?.also {
                    localId = it.id
                }
            }
            return  ++localId
        }

        /**
         * Returns the first ShopMenu whose cid matches, or null if none does. The deserializer
         * uses it to map a cid back to a local id.
         */
        fun getObjectWith(db: Realm, cid: Int) :ShopMenu? {
            return db.where(ShopMenu::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
