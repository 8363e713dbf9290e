/*
 * Stores one menu line of an order set in Realm and keeps two identifiers for it and for each
 * parent link: a local id, which is the primary key, and a cid. The companion hands out local ids
 * from a process-wide counter that is seeded once from the highest stored id. The Gson
 * deserializer copies the incoming id into a missing cid, then maps that cid to an existing local
 * row or a new id, and does the same for each parent reference whose cid is zero. The parent and
 * child methods describe table links as aligned arrays of classes, values and column names.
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
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm needs to build managed instances.
 */
open class ShopOrderSetMenu(@PrimaryKey var id: Int = 0,
                            var cid: Int = 0,
                            var shop_order_set_section_id: Int = 0,
                            var shop_order_set_section_cid: Int = 0,
                            var shop_order_set_id: Int = 0,
                            var shop_order_set_cid: Int = 0,
                            var shop_menu_id: Int = 0,
                            var shop_menu_cid: Int = 0,
                            var status: Int = 0,
                            var menu_name: String = "",
                            var quantity: Int = 0,
                            var menu_price: Double = 0.0,
                            var menu_category_id: Int = 0,
                            var menu_category_cid: Int = 0,
                            var menu_category_type_id: Int = 0,
                            var menu_category_type_cid: Int = 0,
                            var price_excluded: Double = 0.0,
                            var already_print_kitchen: Int = 0,
                            var need_print: Int = 0,
                            var voided_at: Date? = null,
                            var created_at: Date? = null,
                            var updated_at: Date? = null,
                            var deleted_at: Date? = null) : RealmObject(), RealmInterface {

    /**
     * A single option link, while preferences and notes are lists that start empty rather than
     * null; toString prints all three.
     */
    var option: ShopOrderSetMenuOption? = null
    var preferences: RealmList<ShopOrderSetMenuPreference> = RealmList()
    var notes: RealmList<ShopOrderSetMenuNote> = RealmList()

    /**
     * Pairs the local primary key with the cid in that order.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Only the cid changes here; the primary key id stays as it was.
     */
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // The query matches on the primary key, so at most one row gets the new value, in
        // whichever int column the caller names. Realm only accepts this bulk set inside a write
        // transaction.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    companion object {

        /**
         * Last id handed out, shared by every caller in the process; the no-realm path raises it
         * too.
         */
        var localId = 0
        /**
         * Becomes true after the first realm-backed call and is never reset, so later calls skip
         * the database.
         */
        private var seeded = false

        /**
         * Uses the realm held by RealmManager when there is one; otherwise it only bumps the
         * in-memory counter.
         */
        fun incrementID(): Int {
            val realm = RealmManager.realm
            if (realm != null) {
                return incrementID(realm)
            }
            localId += 1
            return localId
        }
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The counter is seeded from the highest stored id on the first call, keeping a larger
            // count from ids handed out without a realm. After that it counts in memory, so rows
            // added outside this counter are not seen.
            if (!seeded) {
                // Finds the row with the highest id. For example, if the highest stored id is 40
                // and three offline calls already raised localId to 3, localId becomes 40 and this
                // call returns 41.
                val last = db.where(ShopOrderSetMenu::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            localId += 1
            return localId
        }

        /**
         * Looks up by cid, not by the primary key, and returns the first match or null.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderSetMenu? {
            return db.where(ShopOrderSetMenu::class.java).equalTo("cid", cid).findFirst()
        }
    }

    /**
     * The three arrays line up by index. Entry 0 pairs the ShopOrderSetSection class with this
     * row's shop_order_set_section_id and the column "shop_order_set_section_cid". Entries 3 and 4
     * map menu_category to ShopMenuType and menu_category_type to ShopItemType.
     */
    override fun getParentTable(): ParentTableInfo? {
        return ParentTableInfo(arrayOf(ShopOrderSetSection::class.java, ShopOrderSet::class.java, ShopMenu::class.java, ShopMenuType::class.java, ShopItemType::class.java),
                arrayOf(shop_order_set_section_id, shop_order_set_id, shop_menu_id, menu_category_id, menu_category_type_id),
                arrayOf("shop_order_set_section_cid", "shop_order_set_cid", "shop_menu_cid", "menu_category_cid", "menu_category_type_cid"))
    }

    /**
     * Mirrors getParentTable with the roles swapped: it holds the cid values and names the
     * matching id columns.
     */
    override fun getParentTableCid(): ParentTableCidInfo? {
        return ParentTableCidInfo(arrayOf(ShopOrderSetSection::class.java, ShopOrderSet::class.java, ShopMenu::class.java, ShopMenuType::class.java, ShopItemType::class.java),
                arrayOf(shop_order_set_section_cid, shop_order_set_cid, shop_menu_cid, menu_category_cid, menu_category_type_cid),
                arrayOf("shop_order_set_section_id", "shop_order_set_id", "shop_menu_id", "menu_category_id", "menu_category_type_id"))
    }

    /**
     * Lists the option and preference child tables, which both point back through
     * shop_order_set_menu_id and shop_order_set_menu_cid; notes are not listed.
     */
    override fun getDownTable(): DownTableIdPairInfo? {
        return DownTableIdPairInfo(arrayOf(ShopOrderSetMenuOption::class.java, ShopOrderSetMenuPreference::class.java),
                arrayOf("shop_order_set_menu_id", "shop_order_set_menu_id"),
                arrayOf("shop_order_set_menu_cid", "shop_order_set_menu_cid"))
    }

    class ShopOrderSetMenuDeserializer : JsonDeserializer<ShopOrderSetMenu> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderSetMenu {

            // Parses with the shared Methods.gson rather than the supplied context, then fixes up
            // identifiers on the parsed object.
            val shopOrderSetMenu = Methods.gson.fromJson<ShopOrderSetMenu>(json?.asJsonObject, ShopOrderSetMenu::class.java)

            // Check for id, create id and cid if necessary
            if (json?.asJsonObject?.has("cid") == false) {
                // Runs only when the JSON has no "cid" key. Example: incoming id 57 sets cid to
                // 57. If a stored row already has cid 57 with local id 12, id becomes 12, so
                // saving updates that row. Otherwise the counter supplies a new id. With no realm
                // open, id stays 57.
                shopOrderSetMenu.cid = shopOrderSetMenu.id
                val db = RealmManager.realm
                if (db != null) {
                    val existingShopOrderSetMenu = db.let { ShopOrderSetMenu.getObjectWith(it, shopOrderSetMenu.cid) }
                    if (existingShopOrderSetMenu != null) {
                        shopOrderSetMenu.id = existingShopOrderSetMenu.id
                    } else {
                        shopOrderSetMenu.id = db.let { ShopOrderSetMenu.incrementID(it) }
                    }
                } else {
                    shopOrderSetMenu.id = shopOrderSetMenu.cid
                }
            }

            // Check for shop_menu_id, create id and cid if necessary
            if (shopOrderSetMenu.shop_menu_cid == 0) {
                // The parent blocks test for a zero cid after parsing, so both a missing key and
                // an explicit 0 trigger them. Example: shop_menu_id 8 gives cid 8, and id becomes
                // the local id of the ShopMenu whose cid is 8, or stays 8 when none is found.
                shopOrderSetMenu.shop_menu_cid = shopOrderSetMenu.shop_menu_id
                val db = RealmManager.realm
                if (db != null) {
                    val shopMenu = db.let { ShopMenu.getObjectWith(it, shopOrderSetMenu.shop_menu_cid) }
                    if (shopMenu != null) {
                        shopOrderSetMenu.shop_menu_id = shopMenu.id
                    } else {
                        shopOrderSetMenu.shop_menu_id = shopOrderSetMenu.shop_menu_cid
                    }
                } else {
                    shopOrderSetMenu.shop_menu_id = shopOrderSetMenu.shop_menu_cid
                }
            }

            // Check for shop_order_set_id, create id and cid if necessary
            if (shopOrderSetMenu.shop_order_set_cid == 0) {
                // Same mapping for the order set, looked up through ShopOrderSet by cid.
                shopOrderSetMenu.shop_order_set_cid = shopOrderSetMenu.shop_order_set_id
                val db = RealmManager.realm
                if (db != null) {
                    val shopOrderSet = db.let { ShopOrderSet.getObjectWith(it, shopOrderSetMenu.shop_order_set_cid) }
                    if (shopOrderSet != null) {
                        shopOrderSetMenu.shop_order_set_id = shopOrderSet.id
                    } else {
                        shopOrderSetMenu.shop_order_set_id = shopOrderSetMenu.shop_order_set_cid
                    }
                } else {
                    shopOrderSetMenu.shop_order_set_id = shopOrderSetMenu.shop_order_set_cid
                }
            }

            // Check for shop_order_set_section_id, create id and cid if necessary
            if (shopOrderSetMenu.shop_order_set_section_cid == 0) {
                // Same mapping for the section, looked up through ShopOrderSetSection by cid.
                shopOrderSetMenu.shop_order_set_section_cid = shopOrderSetMenu.shop_order_set_section_id
                val db = RealmManager.realm
                if (db != null) {
                    val shopOrderSetSection = db.let { ShopOrderSetSection.getObjectWith(it, shopOrderSetMenu.shop_order_set_section_cid) }
                    if (shopOrderSetSection != null) {
                        shopOrderSetMenu.shop_order_set_section_id = shopOrderSetSection.id
                    } else {
                        shopOrderSetMenu.shop_order_set_section_id = shopOrderSetMenu.shop_order_set_section_cid
                    }
                } else {
                    shopOrderSetMenu.shop_order_set_section_id = shopOrderSetMenu.shop_order_set_section_cid
                }
            }

            // Check for menu_category_id, create id and cid if necessary
            if (shopOrderSetMenu.menu_category_cid == 0) {
                // menu_category resolves through ShopMenuType, matching entry 3 of the parent
                // arrays.
                shopOrderSetMenu.menu_category_cid = shopOrderSetMenu.menu_category_id
                val db = RealmManager.realm
                if (db != null) {
                    val shopMenuType = db.let { ShopMenuType.getObjectWith(it, shopOrderSetMenu.menu_category_cid) }
                    if (shopMenuType != null) {
                        shopOrderSetMenu.menu_category_id = shopMenuType.id
                    } else {
                        shopOrderSetMenu.menu_category_id = shopOrderSetMenu.menu_category_cid
                    }
                } else {
                    shopOrderSetMenu.menu_category_id = shopOrderSetMenu.menu_category_cid
                }
            }

            // Check for menu_category_type_cid, create id and cid if necessary
            if (shopOrderSetMenu.menu_category_type_cid == 0) {
                // menu_category_type resolves through ShopItemType, matching entry 4 of the parent
                // arrays.
                shopOrderSetMenu.menu_category_type_cid = shopOrderSetMenu.menu_category_type_id
                val db = RealmManager.realm
                if (db != null) {
                    val shopItemType = db.let { ShopItemType.getObjectWith(it, shopOrderSetMenu.menu_category_type_cid) }
                    if (shopItemType != null) {
                        shopOrderSetMenu.menu_category_type_id = shopItemType.id
                    } else {
                        shopOrderSetMenu.menu_category_type_id = shopOrderSetMenu.menu_category_type_cid
                    }
                } else {
                    shopOrderSetMenu.menu_category_type_id = shopOrderSetMenu.menu_category_type_cid
                }
            }

            // Parent ids without a local match keep their server values, equal to their cids, so
            // they are not marked as unresolved.
            return shopOrderSetMenu

        }
    }

    class ShopOrderSetMenuSerializer : JsonSerializer<ShopOrderSetMenu> {

        override fun serialize(src: ShopOrderSetMenu?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Hands the whole object to the shared Gson instance; a null source gives a JSON null
            // tree.
            return Methods.gson.toJsonTree(src)
        }
    }

    /**
     * Includes the nested option, preferences and notes, so the output also calls their own
     * toString.
     */
    override fun toString(): String {
        return "ShopOrderSetMenu(id=$id, cid=$cid, shop_order_set_section_id=$shop_order_set_section_id" +
                ", shop_order_set_section_cid=$shop_order_set_section_cid, shop_order_set_id=$shop_order_set_id" +
                ", shop_order_set_cid=$shop_order_set_cid, shop_menu_id=$shop_menu_id, shop_menu_cid=$shop_menu_cid" +
                ", status=$status, menu_name='$menu_name', quantity=$quantity, menu_price=$menu_price" +
                ", menu_category_id=$menu_category_id, menu_category_cid=$menu_category_cid" +
                ", menu_category_type_id=$menu_category_type_id, menu_category_type_cid=$menu_category_type_cid" +
                ", price_excluded=$price_excluded, already_print_kitchen=$already_print_kitchen" +
                ", need_print=$need_print, voided_at=$voided_at, created_at=$created_at, updated_at=$updated_at" +
                ", deleted_at=$deleted_at, option=$option, preferences=$preferences, notes=$notes)"
    }


}
