/*
 * Reads and builds order records in the local Realm database, and fetches the newest order from
 * the server. Each getter opens a Realm from RealmManager and filters on the given parent id. It
 * then detaches the matches with copyFromRealm and closes the Realm before returning, so callers
 * get plain objects that stay usable afterwards. The create methods return new objects and never
 * add them to Realm; each copies its parent's id and cid, so they run top-down: order, then menu
 * or set, set section, set menu, then options, preferences and notes. The delete and reject
 * methods edit stored rows in a write transaction and hand a detached copy to UploadQueueApi.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopItemType
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.Parameters
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Sort

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless singleton; each method opens and closes its own Realm, so no Realm instance or managed
 * object is shared between calls.
 */
object OrderApi {
    /**
     * Suspends while the request runs on Dispatchers.IO, so it must be called from a coroutine. On
     * success it returns the server's JSON object as parsed. On every failure path it returns a
     * local object with status "0" and a network error message.
     */
    suspend fun getLatestOrderFromWeb(): JsonObject {
        val token = Methods.SP.getString("staff_token", "")
        val paramOrder: Parameters
        paramOrder = listOf(
            "shop_id" to AccountObject.cShop().cid,
            "api_token" to token,
            "uuid" to MainApp.uniqueID
        )
        // getFuel can return null, in which case no request is sent and the fallback object below
        // is returned.
        val newOrderFuel =
            NetworkManager.getFuel("api/newest/order", paramOrder)
        var resultJsonData: JsonObject
        // Fallback reply, built up front so that the null-request path and the exception path both
        // return the same shape that callers check via "status".
        resultJsonData = JsonObject().apply {
            addProperty("status", "0")
            addProperty("message", "Network error, please check your network connection!")
        }
        if (newOrderFuel != null) {
            try {
                // The Fuel call is awaited on the IO dispatcher so the calling thread, often the
                // UI, is not blocked by the network round trip.
                val (_, _, r) = withContext(Dispatchers.IO) {
                    newOrderFuel.awaitResponseResult(StringDeserializer(Charsets.UTF_8))
                }
                // Result.get() throws when the request failed. Parsing throws on malformed JSON,
                // and asJsonObject throws when the body is not a JSON object; all three land in
                // the catch below.
                return JsonParser().parse(r.get()).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return resultJsonData
    }

    /**
     * Returns detached copies of every order sharing the receipt id whose deleted_at is null. The
     * order is Realm's default, since no sort is applied. Yields an empty list when nothing
     * matches or getRealm returns null.
     */
    fun getOrderWithReceiptId(receiptId: Int): ArrayList<ShopOrder> {
        var list = ArrayList<ShopOrder>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrder::class.java).equalTo("order_receipt_id", receiptId)
                .isNull("deleted_at")
                .findAll()
                .let { sorders ->
                    val nSorders = r.copyFromRealm(sorders)
                    // subList over the full range plus the ArrayList copy only turns the
                    // copyFromRealm result into the ArrayList return type.
                    val orders = nSorders.subList(0, nSorders.size)
                    list = ArrayList(orders)
                }
            // Closing is safe here only because everything handed back was detached above; managed
            // results become unusable once their Realm is closed.
            realm.close()
        }
        return list
    }

    /**
     * Looks up one live order by id. When none matches or the Realm is unavailable it returns a
     * freshly constructed ShopOrder with default fields, never null, so callers must check the
     * fields to detect "not found".
     */
    fun getOrderWithid(orderId: Int): ShopOrder {
        var order = ShopOrder()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrder::class.java).equalTo("id", orderId).isNull("deleted_at").findFirst()
                ?.let { sorder ->
                    order = r.copyFromRealm(sorder)
                }
            realm.close()
        }
        return order
    }

    /**
     * Returns the first live option row for the order menu, detached, or null when there is none;
     * only one option per menu is read even if several exist.
     */
    fun getMenuOption(orderMenuId: Int): ShopOrderMenuOption? {
        var order: ShopOrderMenuOption? = null
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            order = r.where(ShopOrderMenuOption::class.java)
                .equalTo("shop_order_menu_id", orderMenuId).isNull("deleted_at").findFirst()
            // The query result is managed, so it is swapped for a detached copy before the Realm
            // is closed below.
            order?.let { o ->
                order = r.copyFromRealm(o)
            }
            realm.close()
        }
        return order
    }

    /**
     * Live preferences of one order menu, newest first by created_at, as detached copies; empty
     * when none match or no Realm is available.
     */
    fun getMenuPreferences(orderMenuId: Int): ArrayList<ShopOrderMenuPreference> {
        var list = ArrayList<ShopOrderMenuPreference>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderMenuPreference::class.java)
                .equalTo("shop_order_menu_id", orderMenuId).isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { preferences ->
                    val nPreferences = r.copyFromRealm(preferences)
                    val orders = nPreferences.subList(0, nPreferences.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Live notes of one order menu, newest first by created_at, detached; empty list on no match
     * or no Realm.
     */
    fun getMenuNotes(orderMenuId: Int): ArrayList<ShopOrderMenuNote> {
        var list = ArrayList<ShopOrderMenuNote>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderMenuNote::class.java).equalTo("shop_order_menu_id", orderMenuId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { notes ->
                    val nNotes = r.copyFromRealm(notes)
                    val orders = nNotes.subList(0, nNotes.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Fetches a set by id without any deleted_at filter, so a soft-deleted set is still returned.
     * Falls back to a default ShopOrderSet when there is no match.
     */
    fun getSetWith(orderSetId: Int): ShopOrderSet {
        val realm = RealmManager.getRealm()
        var returnedSet = ShopOrderSet()
        realm?.let { r ->
            r.where(ShopOrderSet::class.java)
                .equalTo("id", orderSetId).findFirst()?.let { set ->
                    returnedSet = r.copyFromRealm(set)
                }
            realm.close()
        }
        return returnedSet
    }

    /**
     * Same pattern as getSetWith for set sections: no deleted_at filter, and a default-constructed
     * section when the id is not found.
     */
    fun getSetSectionWith(orderSetSectionId: Int): ShopOrderSetSection {
        val realm = RealmManager.getRealm()
        var returnedSection = ShopOrderSetSection()
        realm?.let { r ->
            r.where(ShopOrderSetSection::class.java)
                .equalTo("id", orderSetSectionId).findFirst()?.let { section ->
                    returnedSection = r.copyFromRealm(section)
                }
            realm.close()
        }
        return returnedSection
    }

    /**
     * Two-step lookup. It takes the first live option chosen for the set menu, then finds the
     * catalogue ShopMenuOption pairing that option's shop_option_id with menuId. It returns a
     * detached copy, or null if either step finds nothing.
     */
    fun getSetMenuOption(setMenuId: Int, menuId: Int): ShopMenuOption? {
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            val option = r.where(ShopOrderSetMenuOption::class.java)
                .equalTo("shop_order_set_menu_id", setMenuId).isNull("deleted_at")
                .findFirst()
            // let is inline, so the return inside this block exits getSetMenuOption itself. The
            // Realm is therefore closed on this path as well as on the fall-through path below.
            option?.let {sOption ->
                val menuOption = r.where(ShopMenuOption::class.java)
                    .equalTo("shop_option_id", sOption.shop_option_id)
                    .equalTo("shop_menu_id", menuId).isNull("deleted_at").findFirst()
                // Copied before close because menuOption is managed by the Realm that is about to
                // be closed.
                val returnMenuOption = menuOption?.let { mOption ->
                    realm.copyFromRealm(mOption)
                }
                realm.close()
                return returnMenuOption
            }
            realm.close()
        }
        return null
    }

    /**
     * Live preferences of one set menu, newest first by created_at, detached; empty when nothing
     * matches.
     */
    fun getSetMenuPreferences(setMenuId: Int): ArrayList<ShopOrderSetMenuPreference> {
        var list = ArrayList<ShopOrderSetMenuPreference>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetMenuPreference::class.java)
                .equalTo("shop_order_set_menu_id", setMenuId).isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { preferences ->
                    val nPreferences = r.copyFromRealm(preferences)
                    val orders = nPreferences.subList(0, nPreferences.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Notes for a set menu, matched on the shop_order_menu_id column, live rows only, newest
     * first, detached.
     */
    fun getSetMenuNotes(setMenuId: Int): ArrayList<ShopOrderSetMenuNote> {
        var list = ArrayList<ShopOrderSetMenuNote>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetMenuNote::class.java).equalTo("shop_order_menu_id", setMenuId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { notes ->
                    val nNotes = r.copyFromRealm(notes)
                    val notes = nNotes.subList(0, nNotes.size)
                    list = ArrayList(notes)
                }
            realm.close()
        }
        return list
    }

    /**
     * Notes attached to a whole set section rather than to one menu, matched on
     * shop_order_set_section_id. Live rows only, newest first, detached.
     */
    fun getSetSectionNotes(setSectionId: Int): ArrayList<ShopOrderSetMenuNote> {
        var list = ArrayList<ShopOrderSetMenuNote>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetMenuNote::class.java).equalTo("shop_order_set_section_id", setSectionId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { notes ->
                    val nNotes = r.copyFromRealm(notes)
                    val orders = nNotes.subList(0, nNotes.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Live order menus of one order, newest first by created_at, detached into a new ArrayList;
     * empty when none exist or no Realm is available.
     */
    fun getMenus(orderId: Int): ArrayList<ShopOrderMenu> {
        var list = ArrayList<ShopOrderMenu>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            val result = r.where(ShopOrderMenu::class.java).equalTo("shop_order_id", orderId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll()
            val rModel = r.copyFromRealm(result)
            list = ArrayList(rModel.subList(0, rModel.size))
            realm.close()
        }
        return list
    }

    /**
     * Live sets of one order, newest first, detached; used alongside getMenus to load everything
     * placed on an order.
     */
    fun getSets(orderId: Int): ArrayList<ShopOrderSet> {
        var list = ArrayList<ShopOrderSet>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSet::class.java).equalTo("shop_order_id", orderId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { sorders ->
                    val nSorders = r.copyFromRealm(sorders)
                    val orders = nSorders.subList(0, nSorders.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Every live set menu under a set across all its sections, newest first, detached.
     */
    fun getSetMenus(setId: Int): ArrayList<ShopOrderSetMenu> {
        var list = ArrayList<ShopOrderSetMenu>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetMenu::class.java).equalTo("shop_order_set_id", setId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { sorders ->
                    val nSorders = r.copyFromRealm(sorders)
                    val orders = nSorders.subList(0, nSorders.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Live set menus under one set section only, newest first, detached.
     */
    fun getSetSectionMenus(setSectionId: Int): ArrayList<ShopOrderSetMenu> {
        var list = ArrayList<ShopOrderSetMenu>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetMenu::class.java).equalTo("shop_order_set_section_id", setSectionId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { menus ->
                    val nMenus = r.copyFromRealm(menus)
                    val menus = nMenus.subList(0, nMenus.size)
                    list = ArrayList(menus)
                }
            realm.close()
        }
        return list
    }

    /**
     * Live sections of one set, newest first by created_at, detached.
     */
    fun getSetSections(setId: Int): ArrayList<ShopOrderSetSection> {
        var list = ArrayList<ShopOrderSetSection>()
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSetSection::class.java).equalTo("shop_order_set_id", setId)
                .isNull("deleted_at")
                .sort("created_at", Sort.DESCENDING).findAll().let { sets ->
                    val nSets = r.copyFromRealm(sets)
                    val orders = nSets.subList(0, nSets.size)
                    list = ArrayList(orders)
                }
            realm.close()
        }
        return list
    }

    /**
     * Builds a new in-memory order for a table; it opens no Realm and does not persist the result.
     * Its id, cid and generated ids are what the child create methods below copy into menus and
     * sets.
     */
    fun createNewOrder(
        table: ShopTable,
        type: ShopOrderType,
        paxCount: Int,
        selectedTableSplit: Boolean
    ): ShopOrder {
        val order = ShopOrder().apply {
           // ID comes from ShopOrder.incrementID(); cid is set to 0 for a new order.
           this.id = ShopOrder.incrementID()
            this.cid = 0
            // generated_cid is given the same time-based value, and createNewOrderMenu and
            // createNewOrderSet copy both into their rows.
            this.generated_id = Methods.generateTimeId()
            this.generated_cid = this.generated_id
            this.type = type.v
            this.delivery_status = 2
            this.shop_id = AccountObject.cShop().id
            this.shop_cid = AccountObject.cShop().cid
            this.shop_table_id = table.id
            this.shop_table_cid = table.cid
            this.pax_count = paxCount
            // split_no is 2 when a table split was selected and 0 otherwise; no other value is
            // produced here.
            this.split_no = if (selectedTableSplit) {
                2
            } else {
                0
            }
            this.paid_status = 1
            // created_at and updated_at each call DateTime.now() separately, so they can differ by
            // a few milliseconds. The same holds in every create method below.
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return order
    }

    /**
     * Builds an order line for a catalogue menu with quantity 1, linked to the order's ids and
     * generated ids. The Realm is only read: for the next id and for the category lookups. If
     * getRealm returns null the default ShopOrderMenu is returned with no fields set.
     */
    fun createNewOrderMenu(
        order: ShopOrder,
        menu: ShopMenu
    ): ShopOrderMenu {
        // A Realm is needed here because this incrementID overload takes one and the category
        // lookups query it.
        val realm = RealmManager.getRealm()
        var newMenu = ShopOrderMenu()
        realm?.let { r ->
            val menuId = ShopOrderMenu.incrementID(r)
            newMenu = ShopOrderMenu().apply {
                this.id = menuId
                this.shop_order_id = order.id
                this.shop_order_cid = order.cid
                this.shop_menu_id = menu.id
                this.shop_menu_cid = menu.cid
                this.generated_cid = order.generated_cid
                this.generated_id = order.generated_id
                this.menu_name = menu.name
                // Category fields are resolved through the menu's type and then that type's item
                // type. With no menu type, all four category fields keep their defaults. With a
                // menu type but no item type, only the category type id and cid stay at defaults.
                r.where(ShopMenuType::class.java).equalTo("id", menu.shop_menu_type_id)
                    .findFirst()?.let { menuType ->
                        r.where(ShopItemType::class.java)
                            .equalTo("id", menuType.shop_item_type_id)
                            .findFirst()?.let { itemType ->
                                this.menu_category_type_id = itemType.id
                                this.menu_category_type_cid = itemType.cid
                            }
                        // These two are assigned outside the inner let, so they are set whenever
                        // the menu type exists, even if the item type lookup failed.
                        this.menu_category_cid = menuType.cid
                        this.menu_category_id = menuType.id
                    }
                // price_excluded starts equal to the menu price and is raised by the shop's SST
                // rate only when shop_sst is 1.
                this.menu_price = menu.price
                this.price_excluded = menu.price
                // Worked example: menu price 10.0 with shop_sst_rate 6 gives 10.0 * (1 + 6 /
                // 100.0) = 10.6. Dividing by 100.0 keeps the rate fractional even if it is stored
                // as an integer.
                if (AccountObject.cShop().shop_sst == 1) {
                    this.price_excluded =
                        this.menu_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                }
                this.quantity = 1
                this.confirm_placed = 0
                this.status = menu.status
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
            }
            // Closing is fine here because newMenu was built with a constructor and never attached
            // to this Realm.
            realm.close()
        }
        return newMenu
    }

    /**
     * Builds the chosen option for an order menu, named from the catalogue ShopOption but priced
     * from the menu-specific ShopMenuOption. Returns a default ShopOrderMenuOption when the option
     * id is not found or no Realm is available.
     */
    fun createNewOrderMenuOption(
        som: ShopOrderMenu,
        smo: ShopMenuOption
    ): ShopOrderMenuOption {
        val realm = RealmManager.getRealm()
        var newMenuOption = ShopOrderMenuOption()
        realm?.let { r ->
            r.where(ShopOption::class.java).equalTo("id", smo.shop_option_id)
                .findFirst()?.let { option ->
                    newMenuOption = ShopOrderMenuOption().apply {
                        // The id is taken only after the ShopOption lookup succeeds, so a missing
                        // option does not consume an id.
                        this.id = ShopOrderMenuOption.incrementID(r)
                        this.shop_option_id = option.id
                        this.shop_option_cid = option.cid
                        this.shop_order_menu_id = som.id
                        this.shop_order_menu_cid = som.cid
                        this.option_name = option.name
                        // Price comes from smo.menu_option_price, so the same option can cost
                        // differently per menu; the SST step below uses the same formula as menus.
                        this.option_price = smo.menu_option_price
                        this.price_excluded = smo.menu_option_price
                        if (AccountObject.cShop().shop_sst == 1) {
                            this.price_excluded =
                                this.option_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                        }
                        this.quantity = 1
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                    }
                }
            realm.close()
        }
        return newMenuOption
    }

    /**
     * Builds an order preference from the catalogue ShopPreference, copying its own name and
     * price. Returns a default object when the preference id does not exist.
     */
    fun createNewOrderMenuPreference(
        som: ShopOrderMenu,
        smp: ShopMenuPreference
    ): ShopOrderMenuPreference {
        val realm = RealmManager.getRealm()
        var newMenuPreference = ShopOrderMenuPreference()
        realm?.let { r ->
            r.where(ShopPreference::class.java).equalTo("id", smp.shop_preference_id)
                .findFirst()?.let { preference ->
                    newMenuPreference = ShopOrderMenuPreference().apply {
                        this.id = ShopOrderMenuPreference.incrementID(r)
                        this.shop_preference_id = preference.id
                        this.shop_preference_cid = preference.cid
                        this.shop_order_menu_id = som.id
                        this.shop_order_menu_cid = som.cid
                        this.name = preference.name
                        this.price = preference.price
                        this.price_excluded = preference.price
                        // Example: preference price 2.0 with a 6 percent rate gives price_excluded
                        // 2.0 * 1.06 = 2.12; with shop_sst not 1 it stays 2.0.
                        if (AccountObject.cShop().shop_sst == 1) {
                            this.price_excluded =
                                this.price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                        }
                        this.quantity = 1
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                    }
                }
            realm.close()
        }
        return newMenuPreference
    }

    /**
     * Builds a note for an order menu from a preset ShopNote, copying its text into name. It needs
     * no Realm, since this incrementID overload takes none and no lookup is done.
     */
    fun createNewOrderMenuNote(
        som: ShopOrderMenu,
        sn: ShopNote
    ): ShopOrderMenuNote {
        var newMenuNote = ShopOrderMenuNote().apply {
            this.id = ShopOrderMenuNote.incrementID()
            this.shop_order_menu_id = som.id
            this.shop_order_menu_cid = som.cid
            this.shop_note_id = sn.id
            this.shop_note_cid = sn.cid
            this.name = sn.text
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return newMenuNote
    }

    /**
     * Overload for a note attached to a set section: fills the section id and cid and leaves the
     * menu link fields at their defaults. The ShopOrderSetMenu overload further down does the
     * opposite.
     */
    fun createNewOrderSetMenuNote(
        soss: ShopOrderSetSection,
        sn: ShopNote
    ): ShopOrderSetMenuNote {
        var newMenuNote = ShopOrderSetMenuNote().apply {
            this.id = ShopOrderSetMenuNote.incrementID()
            this.shop_order_set_section_id = soss.id
            this.shop_order_set_section_cid = soss.cid
            this.shop_note_id = sn.id
            this.shop_note_cid = sn.cid
            this.name = sn.text
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return newMenuNote
    }

    /**
     * Builds a set line under an order with quantity 1 and status 1, carrying the order's
     * generated ids like createNewOrderMenu. It opens no Realm, so there is no category lookup
     * here.
     */
    fun createNewOrderSet(
        so: ShopOrder,
        sm: ShopMenu
    ): ShopOrderSet {
        var orderSet = ShopOrderSet().apply {
            this.id = ShopOrderSet.incrementID()
            this.generated_id = so.generated_id
            this.generated_cid = so.generated_cid
            this.shop_menu_id = sm.id
            this.shop_menu_cid = sm.cid
            this.shop_order_id = so.id
            this.shop_order_cid = so.cid
            this.status = 1
            this.set_name = sm.name
            this.set_price = sm.price
            this.price_excluded = sm.price
            // Same SST adjustment as for menus, applied to set_price: 25.0 at rate 6 becomes 26.5.
            if (AccountObject.cShop().shop_sst == 1) {
                this.price_excluded =
                    this.set_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
            }
            this.quantity = 1
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return orderSet
    }

    /**
     * Builds a section of an ordered set from its catalogue ShopSetMenuSection. It copies only
     * ids, cids and the section name; no price is held at section level.
     */
    fun createNewOrderSetSection(
        sos: ShopOrderSet,
        ssms: ShopSetMenuSection
    ): ShopOrderSetSection {
        var orderSetSection = ShopOrderSetSection().apply {
            this.id = ShopOrderSetSection.incrementID()
            this.shop_order_set_id = sos.id
            this.shop_order_set_cid = sos.cid
            this.shop_set_menu_section_id = ssms.id
            this.shop_set_menu_section_cid = ssms.cid
            this.set_section_name = ssms.name
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return orderSetSection
    }


    /**
     * Builds a menu chosen inside a set section with quantity 1 and status 1. It reads the Realm
     * for the next id and for the same two-step category lookup as createNewOrderMenu. Returns a
     * default ShopOrderSetMenu when no Realm is available.
     */
    fun createNewOrderSetMenu(
        soss: ShopOrderSetSection,
        sm: ShopMenu
    ): ShopOrderSetMenu {
        var realm = RealmManager.getRealm()
        var orderSetMenu = ShopOrderSetMenu()
        realm?.let { r ->
            orderSetMenu = ShopOrderSetMenu().apply {
                this.id = ShopOrderSetMenu.incrementID(r)
                this.shop_order_set_section_id = soss.id
                this.shop_order_set_section_cid = soss.cid
                // The parent set ids are taken from the section, so soss must already carry its
                // shop_order_set_id and cid, as createNewOrderSetSection sets them.
                this.shop_order_set_id = soss.shop_order_set_id
                this.shop_order_set_cid = soss.shop_order_set_cid
                this.shop_menu_id = sm.id
                this.shop_menu_cid = sm.cid
                this.status = 1
                this.menu_name = sm.name
                this.quantity = 1
                this.menu_price = sm.price
                this.price_excluded = sm.price
                // A missing menu type leaves all category fields at defaults; a missing item type
                // leaves only the category type fields unset.
                r.where(ShopMenuType::class.java).equalTo("id", sm.shop_menu_type_id)
                    .findFirst()?.let { menuType ->
                        r.where(ShopItemType::class.java)
                            .equalTo("id", menuType.shop_item_type_id)
                            .findFirst()?.let { itemType ->
                                this.menu_category_type_id = itemType.id
                                this.menu_category_type_cid = itemType.cid
                            }
                        this.menu_category_cid = menuType.cid
                        this.menu_category_id = menuType.id
                    }
                if (AccountObject.cShop().shop_sst == 1) {
                    this.price_excluded =
                        this.menu_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                }
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
            }
            r.close()
        }
        return orderSetMenu
    }


    /**
     * Set-menu counterpart of createNewOrderMenuOption: named from the catalogue ShopOption,
     * priced from smo.menu_option_price, with SST added to price_excluded when enabled. Returns a
     * default object when the option id is not found.
     */
    fun createNewOrderSetMenuOption(
        som: ShopOrderSetMenu,
        smo: ShopMenuOption
    ): ShopOrderSetMenuOption {
        var realm = RealmManager.getRealm()
        var orderMenuOption = ShopOrderSetMenuOption()
        realm?.let { r ->
            r.where(ShopOption::class.java).equalTo("id", smo.shop_option_id)
                .findFirst()?.let { option ->
                    orderMenuOption = ShopOrderSetMenuOption().apply {
                        this.id = ShopOrderSetMenuOption.incrementID(r)
                        this.shop_option_id = option.id
                        this.shop_option_cid = option.cid
                        this.shop_order_set_menu_id = som.id
                        this.shop_order_set_menu_cid = som.cid
                        this.option_name = option.name
                        this.option_price = smo.menu_option_price
                        this.price_excluded = smo.menu_option_price
                        if (AccountObject.cShop().shop_sst == 1) {
                            this.price_excluded =
                                this.option_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                        }
                        this.quantity = 1
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                    }
                }
            r.close()
        }
        return orderMenuOption
    }


    /**
     * Set-menu counterpart of createNewOrderMenuPreference. It stores the preference's name and
     * price in preference_name and preference_price, with the same SST rule. Returns a default
     * object when the preference id is unknown.
     */
    fun createNewOrderSetMenuPreference(
        som: ShopOrderSetMenu,
        smp: ShopMenuPreference
    ): ShopOrderSetMenuPreference {
        var realm = RealmManager.getRealm()
        var orderMenuPreference = ShopOrderSetMenuPreference()
        realm?.let { r ->
            r.where(ShopPreference::class.java).equalTo("id", smp.shop_preference_id)
                .findFirst()?.let { preference ->
                    orderMenuPreference = ShopOrderSetMenuPreference().apply {
                        this.id = ShopOrderSetMenuPreference.incrementID(r)
                        this.shop_preference_id = preference.id
                        this.shop_preference_cid = preference.cid
                        this.shop_order_set_menu_id = som.id
                        this.shop_order_set_menu_cid = som.cid
                        this.preference_name = preference.name
                        this.preference_price = preference.price
                        this.price_excluded = preference.price
                        if (AccountObject.cShop().shop_sst == 1) {
                            this.price_excluded =
                                this.preference_price * (1 + AccountObject.cShop().shop_sst_rate / 100.0)
                        }
                        this.quantity = 1
                        this.created_at = DateTime.now().toDate()
                        this.updated_at = DateTime.now().toDate()
                    }
                }
            r.close()
        }
        return orderMenuPreference
    }


    /**
     * Overload for a note on a single set menu: it writes the set menu's id and cid into the
     * shop_order_menu_id and cid fields. That column is the one getSetMenuNotes queries.
     */
    fun createNewOrderSetMenuNote(
        som: ShopOrderSetMenu,
        sn: ShopNote
    ): ShopOrderSetMenuNote {
        var newMenuNote = ShopOrderSetMenuNote().apply {
            this.id = ShopOrderSetMenuNote.incrementID()
            this.shop_order_menu_id = som.id
            this.shop_order_menu_cid = som.cid
            this.shop_note_id = sn.id
            this.shop_note_cid = sn.cid
            this.name = sn.text
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
        return newMenuNote
    }

    /**
     * Soft-deletes an order menu by stamping deleted_at; the row itself stays in Realm, and the
     * getters above then skip it. Does nothing if the id is not found.
     */
    fun deleteOrderMenu(som_id: Int) {
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderMenu::class.java).equalTo("id", som_id)
                .findFirst()?.let { menu ->
                    r.beginTransaction()
                    // Both timestamps come from separate now() calls inside the open transaction,
                    // since managed fields can only be written there.
                    menu.updated_at = DateTime.now().toDate()
                    menu.deleted_at = DateTime.now().toDate()
                    // The detached copy carries the new deleted_at and is what is passed on, so
                    // the upload side holds no managed object from this Realm.
                    val nMenu = r.copyFromRealm(menu)
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(nMenu).name,
                        nMenu.id, nMenu, true)
                    // Commit happens after uploadData returns, so if uploadData throws the
                    // transaction is left open and the deletion is not committed.
                    r.commitTransaction()
                    // Stock is given back after the commit using the menu's quantity, read from
                    // the still-open Realm, so the Realm is closed only after this call.
                    InventoryApi.restoreStockToInventory(r, menu.shop_menu_id, menu.quantity)
                }
            realm.close()
        }
    }


    /**
     * Soft-deletes a whole set like deleteOrderMenu, then returns stock for every live menu inside
     * it. Unknown ids are ignored.
     */
    fun deleteOrderSet(sos_id: Int) {
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrderSet::class.java).equalTo("id", sos_id)
                .findFirst()?.let { set ->
                    r.beginTransaction()
                    set.updated_at = DateTime.now().toDate()
                    set.deleted_at = DateTime.now().toDate()
                    // Detached after deleted_at is set so the copy passed on reflects the
                    // deletion.
                    val nSet = r.copyFromRealm(set)
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(
                        nSet).name, nSet.id,
                        nSet, true)
                    r.commitTransaction()
                    // Each live set menu returns its quantity times the set's quantity: a set
                    // ordered twice with a menu quantity of 3 restores 6 units of that menu.
                    r.where(ShopOrderSetMenu::class.java).isNull("deleted_at")
                        .equalTo("shop_order_set_id", set.id).findAll()
                        .forEach { menu ->
                            InventoryApi.restoreStockToInventory(r, menu.shop_menu_id, menu.quantity * set.quantity)
                        }
                }
            realm.close()
        }
    }


    /**
     * Marks a delivery order as rejected by setting delivery_status to 0 and refreshing
     * updated_at. Unlike the deletes it sets no deleted_at and does not touch stock. Unknown ids
     * are ignored.
     */
    fun rejectDeliveryOrder(orderId: Int) {
        val realm = RealmManager.getRealm()
        realm?.let { r ->
            r.where(ShopOrder::class.java).equalTo("id", orderId).findFirst()?.let { order ->
                r.beginTransaction()
                order.delivery_status = 0
                order.updated_at = DateTime.now().toDate()
                val nOrder = r.copyFromRealm(order)
                // This uploadData overload also receives the open Realm and is called inside the
                // transaction, before the commit.
                UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(nOrder).name, nOrder.id, nOrder, true)
                r.commitTransaction()
            }
            realm.close()
        }
    }
}
