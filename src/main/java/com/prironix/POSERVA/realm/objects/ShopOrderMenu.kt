/*
 * Defines the Realm record for one menu line of a shop order, along with its JSON converters. Each
 * link is held as a local id plus a cid, and the RealmInterface overrides report these pairs for
 * the four parent tables and the two child tables. The companion keeps a process-wide local id
 * counter, seeded once from the highest stored id. The deserializer parses JSON with the shared
 * Gson. It then treats any id that arrives without its cid as a cid and maps it to a local id
 * through the lookups in this model and its parent models.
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
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopOrderMenu(
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var generated_id: String = "",
        var generated_cid: String = "",
        var shop_menu_id: Int = 0,
        var shop_menu_cid: Int = 0,
        var shop_order_id: Int = 0,
        var shop_order_cid: Int = 0,
        var status: Int = 0,
        var menu_name: String = "",
        var menu_price: Double = 0.0,
        var price_excluded: Double = 0.0,
        var quantity: Int = 0,
        var deleted_flag: Int = 0,
        var menu_category_id: Int = 0,
        var menu_category_cid: Int = 0,
        var menu_category_type_id: Int = 0,
        var menu_category_type_cid: Int = 0,
        @Ignore var need_print: Int = 0,
        @Ignore var confirm_placed : Int = 0,
        @Ignore var already_print_kitchen: Int = 0,
        var voided_at: Date? = null,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    /**
     * There is one optional option child, plus lists of preferences and notes that Realm stores as
     * links.
     */
    var option: ShopOrderMenuOption? = null
    var preferences: RealmList<ShopOrderMenuPreference> = RealmList()
    var notes : RealmList<ShopOrderMenuNote> = RealmList()

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Because id is the primary key, the query matches this row at most once. Realm only allows
     * setInt on the results inside an open write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
                .equalTo("id", id)
                .findAll()
                .setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel by index: parent class, this row's local id for that parent,
     * and the column here that holds that parent's cid. For example, index 1 pairs ShopOrder with
     * shop_order_id and "shop_order_cid".
     */
    override fun getParentTable(): ParentTableInfo{
        return ParentTableInfo(arrayOf(ShopMenu::class.java, ShopOrder::class.java, ShopMenuType::class.java, ShopItemType::class.java),
                arrayOf(shop_menu_id, shop_order_id, menu_category_id, menu_category_type_id),
                arrayOf("shop_menu_cid", "shop_order_cid", "menu_category_cid", "menu_category_type_cid"))
    }

    /**
     * This mirrors getParentTable: index i pairs the same parent class with this row's cid for it
     * and the column holding the matching local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo{
        return ParentTableCidInfo(arrayOf(ShopMenu::class.java, ShopOrder::class.java, ShopMenuType::class.java, ShopItemType::class.java),
                arrayOf(shop_menu_cid, shop_order_cid, menu_category_cid, menu_category_type_cid),
                arrayOf("shop_menu_id", "shop_order_id", "menu_category_id", "menu_category_type_id"))
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Both child types point back through the same pair of columns, shop_order_menu_id and
     * shop_order_menu_cid.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo( arrayOf(ShopOrderMenuOption::class.java, ShopOrderMenuPreference::class.java),
                arrayOf("shop_order_menu_id", "shop_order_menu_id"),
                arrayOf("shop_order_menu_cid", "shop_order_menu_cid"))
    }

    companion object{
        /**
         * Looks up by cid, not by local id, and returns null when no stored row has that cid.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderMenu? {
            return db.where(ShopOrderMenu::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }

        /**
         * Last local id handed out. It is shared by every caller in the process.
         */
        var localId = 0
        private var seeded = false

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call seeds the counter, keeping a larger count from ids handed out without
            // a Realm; an empty table leaves it as it is.
            if(!seeded){
                // A descending sort on id makes findFirst the row with the highest id. For
                // example, if stored ids reach 40 and localId is already 3, the counter becomes 40
                // and this call returns 41.
                val last = db.where(ShopOrderMenu::class.java).sort("id", Sort.DESCENDING).findFirst()

                if(last != null)
                    localId = maxOf(localId, last.id)
                seeded = true
            }

            localId++

            return localId
        }

        /**
         * Without a Realm, this only bumps the counter and leaves seeded false. The next call that
         * has a Realm still seeds, keeping the larger of the two values.
         */
        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            return if(db != null) incrementID(db) else {
                localId++
                localId
            }
        }
    }

    override fun toString(): String {
        return "ShopOrderMenu(id=$id, cid=$cid, generated_id='$generated_id', generated_cid='$generated_cid'," +
                " shop_menu_id=$shop_menu_id, shop_menu_cid=$shop_menu_cid, shop_order_id=$shop_order_id," +
                " shop_order_cid=$shop_order_cid, status=$status, menu_name='$menu_name', menu_price=$menu_price," +
                " price_excluded=$price_excluded, quantity=$quantity, deleted_flag=$deleted_flag," +
                " menu_category_id=$menu_category_id, menu_category_cid=$menu_category_cid, " +
                "menu_category_type_id=$menu_category_type_id, menu_category_type_cid=$menu_category_type_cid," +
                " need_print=$need_print, confirm_placed=$confirm_placed, already_print_kitchen=$already_print_kitchen, " +
                "voided_at=$voided_at, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at," +
                " option=$option, preferences=$preferences, notes=$notes)"
    }


    class ShopOrderMenuDeserializer : JsonDeserializer<ShopOrderMenu> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderMenu {
            val menu = Methods.getGson().fromJson<ShopOrderMenu>(json?.asJsonObject, ShopOrderMenu::class.java)
            if(json != null){
                val obj = json.asJsonObject
                if(obj != null){
                    // When cid is missing, the id from JSON is taken as the cid. For example,
                    // {"id":12} gives cid 12. If a stored row has cid 12 and id 5, id becomes 5.
                    // If no such row exists, a fresh local id is drawn. With no Realm, id stays
                    // 12.
                    if(!obj.has("cid")){
                        menu.cid = menu.id
                        val db = RealmManager.getRealm()
                        if(db != null){
                            val object_ = ShopOrderMenu.getObjectWith(db,menu.cid)
                            if(object_ != null){
                                menu.id = object_.id
                            }
                            else menu.id = ShopOrderMenu.incrementID(db)
                        }
                        else menu.id = menu.cid
                    }
                }
            }

            // A zero shop_order_cid means the incoming shop_order_id is really the order's cid. It
            // is kept as the cid and replaced by the stored order's local id when one exists.
            // Otherwise both values end up equal.
            if(menu.shop_order_cid == 0){
                menu.shop_order_cid = menu.shop_order_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val object_ = ShopOrder.getObjectWith(db,menu.shop_order_cid)
                    if(object_ != null){
                        menu.shop_order_id = object_.id
                    }
                    else menu.shop_order_id = menu.shop_order_cid
                }
                else menu.shop_order_id = menu.shop_order_cid
            }

            // This is the same resolution for the menu link, using ShopMenu's cid lookup.
            if(menu.shop_menu_cid == 0){
                menu.shop_menu_cid = menu.shop_menu_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val object_ = ShopMenu.getObjectWith(db,menu.shop_menu_cid)
                    if(object_ != null){
                        menu.shop_menu_id = object_.id
                    }
                    else menu.shop_menu_id = menu.shop_menu_cid
                }
                else menu.shop_menu_id = menu.shop_menu_cid
            }

            // This is the same resolution for the category link, looked up in ShopMenuType.
            if(menu.menu_category_cid == 0){
                menu.menu_category_cid = menu.menu_category_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val object_ = ShopMenuType.getObjectWith(db,menu.menu_category_cid)
                    if(object_ != null){
                        menu.menu_category_id = object_.id
                    }
                    else menu.menu_category_id = menu.menu_category_cid
                }
                else menu.menu_category_id = menu.menu_category_cid
            }

            // This is the same resolution for the category type link, looked up in ShopItemType.
            if(menu.menu_category_type_cid == 0){
                menu.menu_category_type_cid = menu.menu_category_type_id
                val db = RealmManager.getRealm()
                if(db != null){
                    val object_ = ShopItemType.getObjectWith(db,menu.menu_category_type_cid)
                    if(object_ != null){
                        menu.menu_category_type_id = object_.id
                    }
                    else menu.menu_category_type_id = menu.menu_category_type_cid
                }
                else menu.menu_category_type_id = menu.menu_category_type_cid
            }

            return menu
        }
    }

    class ShopOrderMenuSerializer : JsonSerializer<ShopOrderMenu>{
        override fun serialize(src: ShopOrderMenu?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Gson skips only transient and static fields by default, not Realm's @Ignore. The
            // tree therefore carries every field, including the three in-memory flags.
            val tree = Methods.getGson().toJsonTree(src)

            return tree
        }

    }

}
