/*
 * Reads and writes the shop's menu records in the local Realm database: inventories, inventory
 * categories, item types, menu types (categories), menus, tags, options and preferences. Most
 * readers build a query that keeps rows whose `status` is 1 and `deleted_at` is null, and some
 * also match the current shop from `AccountObject`. They copy the results out with
 * `copyFromRealm`, close the Realm and return the copies, so callers never hold objects tied to a
 * closed Realm. Writers change rows inside a transaction, make a detached copy and pass it to
 * `UploadQueueApi.uploadData` with the sync table name from `Methods`. The `createNew*` factories
 * build unsaved objects with an incremented id, defaults and a position taken from current row
 * counts.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopInventory
import com.prironix.POSERVA.realm.objects.ShopInventoryCategory
import com.prironix.POSERVA.realm.objects.ShopItemType
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopMenuTag
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.realm.objects.ShopTag
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Sort

import kotlin.math.min

object MenuApi {

    /**
     * Matches any inventory whose barcode contains the given text, because the pattern is wrapped
     * in `*` wildcards; for example "123" matches "A1234". Unlike the other readers it adds no
     * shop or status filter. A null barcode gives an empty list.
     */
    fun getMenuUsingBarcode(barcode: String?): ArrayList<ShopInventory> {
        RealmManager.getRealm()?.let {

            var allItems: ArrayList<ShopInventory> = arrayListOf()
            if (barcode != null) {
                val items = it.where(ShopInventory::class.java)
                    .like("barcode", "*${barcode}*")
                    .isNull("deleted_at")
                    .findAll();
                // `copyFromRealm` makes detached copies that stay readable after the close below;
                // `subList(0, items.size)` spans the whole result.
                allItems = ArrayList<ShopInventory>(it.copyFromRealm(items).subList(0, items.size))
            }
            it.close()

            return allItems
        }

        // Reached only when `RealmManager.getRealm()` returns null, so callers get an empty list
        // instead of null.
        return arrayListOf()
    }

    /**
     * Returns the current shop's active, non-deleted inventory categories in ascending `position`;
     * `createNewInventory` takes the first one as its default.
     */
    fun getAllInventoryCategory(): ArrayList<ShopInventoryCategory> {
        var allItems: ArrayList<ShopInventoryCategory> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopInventoryCategory::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopInventoryCategory>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Returns the current shop's active, non-deleted item types by `position`;
     * `createNewShopMenuType` uses the first as its default.
     */
    fun getAllItemType(): ArrayList<ShopItemType> {
        var allItems: ArrayList<ShopItemType> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopItemType::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopItemType>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Looks up one non-deleted item type of the current shop. When nothing matches, a blank
     * `ShopItemType()` is returned instead of null, so callers must check its fields to tell a
     * miss from a hit.
     */
    fun getItemTypeWithId(itemId: Int): ShopItemType {
        //Database instance
        RealmManager.getRealm()?.let {
            val item = it.where(ShopItemType::class.java)
                .equalTo(ShopItemType::id.name, itemId)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .findFirst();

            // The Realm is closed on both the found and the not-found path, and the copy is made
            // before the close.
            item?.let { e ->
                val sm = it.copyFromRealm(e)
                it.close()
                return sm
            }

            it.close()
            return ShopItemType()
        }
        return ShopItemType()
    }

    /**
     * Lists a menu's active inventories for the current shop, oldest `created_at` first.
     */
    fun getMenuInventories(menuId: Int): ArrayList<ShopInventory> {
        var allItems: ArrayList<ShopInventory> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopInventory::class.java)
                .equalTo("menu_id", menuId)
                .equalTo("status", 1)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .sort("created_at", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopInventory>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Same lookup pattern as `getItemTypeWithId`: one non-deleted tag of the current shop, or a
     * blank `ShopTag()` when none matches.
     */
    fun getTagWithId(tagId: Int): ShopTag {
        //Database instance
        RealmManager.getRealm()?.let {
            val item = it.where(ShopTag::class.java)
                .equalTo(ShopTag::id.name, tagId)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .findFirst();

            item?.let { e ->
                val sm = it.copyFromRealm(e)
                it.close()
                return sm
            }

            it.close()
            return ShopTag()
        }
        return ShopTag()
    }

    /**
     * Lists a menu's non-deleted tags by `created_at`; unlike the option and preference readers
     * there is no `status` filter, so inactive tags are included.
     */
    fun getMenuTags(menuId: Int): ArrayList<ShopMenuTag> {
        var allItems: ArrayList<ShopMenuTag> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopMenuTag::class.java)
                .equalTo("shop_menu_id", menuId)
                .isNull("deleted_at")
                .sort("created_at", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopMenuTag>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Lists a menu's active, non-deleted options, oldest first.
     */
    fun getMenuOptions(menuId: Int): ArrayList<ShopMenuOption> {
        var allItems: ArrayList<ShopMenuOption> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopMenuOption::class.java)
                .equalTo("shop_menu_id", menuId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("created_at", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopMenuOption>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Lists a menu's active, non-deleted preferences, oldest first.
     */
    fun getMenuPreferences(menuId: Int): ArrayList<ShopMenuPreference> {
        var allItems: ArrayList<ShopMenuPreference> = arrayListOf()

        RealmManager.getRealm()?.let {
            val items = it.where(ShopMenuPreference::class.java)
                .equalTo("shop_menu_id", menuId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("created_at", Sort.ASCENDING)
                .findAll();
            allItems = ArrayList<ShopMenuPreference>(it.copyFromRealm(items).subList(0, items.size))
            it.close()

            return allItems
        }

        return arrayListOf()
    }

    /**
     * Looks up a menu by id alone, with no shop, status or `deleted_at` filter, so soft-deleted
     * and inactive menus are returned too. A miss yields a blank `ShopMenu()`.
     */
    fun getMenuWithId(id : Int) : ShopMenu {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenu::class.java)
                .equalTo(ShopMenu::id.name, id)
                .findFirst()

            item?.let { e ->
                e.run {
                    val item = it.copyFromRealm(e)
                    it.close()
                    return item!!
                }
            }

            it.close()
            return ShopMenu()
        }
        return ShopMenu()
    }

    /**
     * Lists active, non-deleted menus of one menu type, by `position`. There is no shop filter;
     * `createNewShopMenu` uses the size of this list to number its code.
     */
    fun getAllMenusWith(selectedMenuType: Int): ArrayList<ShopMenu> {
        var allMenus: ArrayList<ShopMenu> = arrayListOf()

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenu::class.java)
                    .equalTo(ShopMenu::shop_menu_type_id.name, selectedMenuType )
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

            item?.let { item ->
                allMenus = ArrayList<ShopMenu>(it.copyFromRealm(item).subList(0, item.size))
                it.close()
            }
            return allMenus
        }
        return arrayListOf()
    }

    /**
     * Loads the current shop's active menu categories first, then keeps only menus whose type id
     * is in that set. For example, categories with ids 3 and 5 give every active menu of type 3 or
     * 5, in `position` order.
     */
    fun getAllMenus(): ArrayList<ShopMenu> {
        var allMenus: ArrayList<ShopMenu> = arrayListOf()

        val types = MenuApi.getAllMenuCategories()
        val typesIDs = types.map { it.id }.toTypedArray()

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenu::class.java)
                    .`in` (ShopMenu::shop_menu_type_id.name, typesIDs )
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

            item?.let { item ->
                allMenus = ArrayList<ShopMenu>(it.copyFromRealm(item).subList(0, item.size))
                it.close()

                return allMenus
            }
        }
        return arrayListOf()
    }



    /**
     * Lists the current shop's active menu categories that belong to one item type, by `position`.
     */
    fun getAllMenuCategoriesWith(itemTypeId: Int): ArrayList<ShopMenuType> {
        var allMenus: ArrayList<ShopMenuType> = arrayListOf()

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenuType::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .equalTo("status", 1)
                    .equalTo("shop_item_type_id", itemTypeId)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

            item?.let { item ->
                allMenus = ArrayList<ShopMenuType>(it.copyFromRealm(item).subList(0, item.size))
                it.close()
            }
            return allMenus
        }

        return arrayListOf()
    }


    /**
     * Lists the current shop's active, non-deleted menu categories by `position`. `getAllMenus`
     * uses it to scope menus to the shop, and `createNewShopMenu` takes its first entry as the
     * default type.
     */
    fun getAllMenuCategories(): ArrayList<ShopMenuType> {
        var allMenuCategories: ArrayList<ShopMenuType> = arrayListOf()
        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenuType::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

            item?.let { item ->
                allMenuCategories = ArrayList<ShopMenuType>(it.copyFromRealm(item).subList(0, item.size))
                it.close()
            }
            return allMenuCategories
        }
        return arrayListOf()
    }

    /**
     * Looks up a category by id with no shop or deleted filter. `item` is replaced by its detached
     * copy before the Realm closes, and a miss becomes a blank `ShopMenuType()`.
     */
    fun getMenuCategoryById(menuTypeId: Int): ShopMenuType {
        RealmManager.getRealm()?.let {
            var item = it.where(ShopMenuType::class.java)
                .equalTo(ShopMenuType::id.name, menuTypeId)
                .findFirst();

            if (item != null) {
                item = it.copyFromRealm(item)
            }
            it.close()
            return item ?: ShopMenuType()
        }
        return ShopMenuType()
    }


    /**
     * Sets a category's printer id and cid and stamps `updated_at` in one transaction. The copy is
     * taken before `close()` because a managed object cannot be read after its Realm is closed.
     * The upload then runs with the Realm already closed and with `false` as the last argument.
     */
    fun updateMenuCategoryPrinterId(categoryId: Int, printer: ShopPrinter) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenuType::class.java)
                .equalTo(ShopMenuType::id.name, categoryId)
                .findFirst();

            if (item != null) {
                val category = it.run {
                    val type = item.run {
                        it.beginTransaction()
                        this.printer_id = printer.id
                        this.printer_cid = printer.cid
                        this.updated_at = DateTime.now().toDate()
                        it.commitTransaction()
                        it.copyFromRealm(item)
                    }
                    it.close()
                    type
                }
                //Upload changes
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(category).name, category.id, category, false);
            } else {
                // Nothing to update, so the Realm is only closed and no upload is queued.
                it.close()
            }
        }
    }

    /**
     * Returns one page of 20 of the current shop's menus for the settings screen. ACTIVE keeps
     * non-deleted rows with status 1, INACTIVE keeps non-deleted rows with any other status, ALL
     * keeps every non-deleted row and DELETED keeps only soft-deleted rows.
     */
    fun getShopMenuForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopMenu> {
        var allItems: ArrayList<ShopMenu> = arrayListOf()
        val limit = 20
        // Page 2 gives `startIndex` 40 and `endIndex` 60.
        val startIndex = page * limit
        val endIndex = startIndex + limit

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenu::class.java)
                .equalTo("shop_id", AccountObject.cShopId)

            // `RealmQuery` conditions change the query in place, so these calls add to `item`
            // without reassigning it.
            if (filterType == SettingsDataFilterStatus.ACTIVE) {
                item.isNull("deleted_at")
                item.equalTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.INACTIVE) {
                item.isNull("deleted_at")
                item.notEqualTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.ALL) {
                item.isNull("deleted_at")
            } else if (filterType == SettingsDataFilterStatus.DELETED) {
                item.isNotNull("deleted_at")
            }

            item.sort("position", Sort.ASCENDING)
            val allItemsTemp = item.findAll();
            // Every matching row is copied out and paging is done in memory on the copy.
            allItems = ArrayList<ShopMenu>(it.copyFromRealm(allItemsTemp))
            it.close()

            // A page that starts past the end returns an empty list; with 45 rows, page 3 starts
            // at 60 and returns nothing.
            if (startIndex >= allItems.size) {
                return arrayListOf()
            }
            // `min` clamps the last page; with 45 rows, page 2 returns indices 40 to 44, which is
            // 5 menus.
            allItems = ArrayList(allItems.subList(startIndex, min(endIndex, allItems.size)))
            return allItems
        }
        return allItems
    }

    /**
     * Changes only `status`; `updated_at` is left as it was. The detached copy is uploaded after
     * the Realm is closed.
     */
    fun updateShopMenuStatus(menuId: Int, status: Int) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenu::class.java)
                .equalTo(ShopMenu::id.name, menuId)
                .findFirst();
            if (item != null) {
                it.executeTransaction {
                    item.status = status
                }
                val sectionData = it.copyFromRealm(item)
                it.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sectionData).name, sectionData.id, sectionData, false);
            } else {
                it.close()
            }
        }
    }


    /**
     * Soft-deletes a menu by stamping `deleted_at`, so the row stays and later appears under the
     * DELETED settings filter. A menu id that is not found does nothing but close the Realm.
     */
    fun deleteShopMenuData(sm: ShopMenu) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenu::class.java)
                .equalTo(ShopMenu::id.name, sm.id)
                .findFirst();
            item?.let { e ->
                it.beginTransaction()
                e.deleted_at = DateTime.now().toDate()
                it.commitTransaction();

                // This upload uses the overload that takes the open Realm, so it runs before
                // `close()`.
                it.copyFromRealm(e).let { tableData ->
                    UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(tableData).name, tableData.id, tableData, false)
                }
            }
            it.close()
        }
    }


    /**
     * Upserts the given menu by primary key and queues it for upload. It then re-queues every
     * option, preference and tag linked to the menu, soft-deleted ones included; for those the
     * last argument is `deleted_at != null`, so it is true exactly for soft-deleted children.
     */
    fun addOrUpdateShopMenu(sm: ShopMenu) {
        RealmManager.getRealm()?.let {
            it.beginTransaction()
            it.copyToRealmOrUpdate(sm)
            it.commitTransaction()

            UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(sm).name, sm.id, sm, false)

            //Get linked objects
            it.where(ShopMenuOption::class.java)
                .equalTo("shop_menu_id", sm.id)
                .findAll().let { opts ->
                    it.copyFromRealm(opts).forEach { opt ->
                        UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(opt).name,opt.id,opt,opt.deleted_at != null)
                    }

                }

            //Get linked objects
            it.where(ShopMenuPreference::class.java)
                .equalTo("shop_menu_id", sm.id)
                .findAll().let { opts ->
                    it.copyFromRealm(opts).forEach { opt ->
                        UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(opt).name,opt.id,opt,opt.deleted_at != null)
                    }

                }
            //Get linked objects
            it.where(ShopMenuTag::class.java)
                .equalTo("shop_menu_id", sm.id)
                .findAll().let { opts ->
                    it.copyFromRealm(opts).forEach { opt ->
                        UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(opt).name,opt.id,opt,opt.deleted_at != null)
                    }

                }

            // Closed only after all child uploads, because each of them is given this Realm.
            it.close()
        }
    }

    /**
     * Builds an unsaved menu with defaults; the caller must save it, for example with
     * `addOrUpdateShopMenu`. It returns null only when no Realm is available.
     */
    fun createNewShopMenu(): ShopMenu? {
        RealmManager.getRealm()?.let {
            val items = it.where(ShopMenu::class.java)
                .equalTo(ShopMenu::shop_id.name, AccountObject.cShopId)
                .isNull("deleted_at")
                .sort("id", Sort.ASCENDING)
                .findAll();
            // The first active category by `position` becomes the default type; with no categories
            // the type fields and `code` keep their defaults.
            val smTypes = MenuApi.getAllMenuCategories()

            //Get Default menu type if available
            val mainMenuType = if (smTypes.isNotEmpty()) smTypes.first() else null

            val sm = ShopMenu().apply {
                // The id is set first so that `number` below can reuse it as text, for example id
                // 42 gives number "42".
                id = ShopMenu.incrementID(it)
                //Base fields
                name = ""
                number = this.id.toString()
                mainMenuType?.let { mt ->
                    shop_menu_type_id = mt.id
                    shop_menu_type_cid = mt.cid

                    if (!mt.code.isBlank()) {
                        // The code is the type's code followed by the count of that type's active
                        // menus; code "A" with 4 such menus gives "A4". A blank type code leaves
                        // `code` unset.
                        code = "%s%d".format(mt.code, MenuApi.getAllMenusWith(mt.id).size)
                    }
                }
                shop_id = AccountObject.cShopId
                shop_cid = AccountObject.cShop().cid
                price = 0.0
                status = 1
                // Places the new menu after all non-deleted menus of the shop; 9 existing menus
                // give position 10.
                position = items.size + 1
                created_at = DateTime.now().toDate()
                updated_at = DateTime.now().toDate()
            }

            //Close realm
            it.close()
            return sm
        }
        return null
    }

    /**
     * Builds an unsaved active tag with a new id and timestamps. It does not set the menu or tag
     * it points to, so the caller must fill them before saving.
     */
    fun createNewMenuTag(): ShopMenuTag {
        return ShopMenuTag().apply {
            this.id = ShopMenuTag.incrementID()
            this.status = 1
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
    }

    /**
     * Builds an unsaved inventory for the current shop. The default category and the position are
     * filled only when a Realm is available.
     */
    fun createNewInventory(): ShopInventory {
        //Build new inventory
        return ShopInventory().apply {
            //Assign ID
            this.id = ShopInventory.incrementID()

            //Assign base data
            RealmManager.getRealm()?.let {
                val invCat = MenuApi.getAllInventoryCategory()
                // Inside this block `it` is the first category; at the `position` query below `it`
                // is the Realm again.
                invCat.firstOrNull()?.let {
                    this.inventory_category_id = it.id
                    this.inventory_category_cid = it.cid
                }
                // The position equals the current count of non-deleted inventories in the shop, so
                // with 7 existing rows the new one gets 7.
                this.position = it.where(ShopInventory::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .isNull("deleted_at")
                    .findAll()
                    .size
                it.close()
            }

            this.status = 1
            this.shop_id = AccountObject.cShop().id
            this.shop_cid = AccountObject.cShop().cid
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }
    }

    //Menu Types
    fun getShopMenuCategoryForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopMenuType> {
        // Same paging and filters as `getShopMenuForSettings`, applied to the current shop's menu
        // types: 20 per page, ordered by `position`, and an empty list once the start index passes
        // the end.
        var allItems: ArrayList<ShopMenuType> = arrayListOf()
        val limit = 20
        val startIndex = page * limit
        val endIndex = startIndex + limit

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopMenuType::class.java)
                .equalTo("shop_id", AccountObject.cShopId)

            if (filterType == SettingsDataFilterStatus.ACTIVE) {
                item.isNull("deleted_at")
                item.equalTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.INACTIVE) {
                item.isNull("deleted_at")
                item.notEqualTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.ALL) {
                item.isNull("deleted_at")
            } else if (filterType == SettingsDataFilterStatus.DELETED) {
                item.isNotNull("deleted_at")
            }

            item.sort("position", Sort.ASCENDING)
            val allItemsTemp = item.findAll();
            allItems = ArrayList<ShopMenuType>(it.copyFromRealm(allItemsTemp))
            it.close()

            if (startIndex >= allItems.size) {
                return arrayListOf()
            }
            allItems = ArrayList(allItems.subList(startIndex, min(endIndex, allItems.size)))
            return allItems
        }
        return allItems
    }

    /**
     * Updates only a menu type's `status`, then closes the Realm and uploads the detached copy; an
     * unknown id only closes the Realm.
     */
    fun updateShopMenuTypeStatus(menuId: Int, status: Int) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenuType::class.java)
                .equalTo(ShopMenuType::id.name, menuId)
                .findFirst();
            if (item != null) {
                it.executeTransaction {
                    item.status = status
                }
                val sectionData = it.copyFromRealm(item)
                it.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sectionData).name, sectionData.id, sectionData, false);
            } else {
                it.close()
            }
        }
    }
    /**
     * Soft-deletes a menu type by stamping `deleted_at` and uploads it while the Realm is still
     * open. Menus that use the type are not touched.
     */
    fun deleteShopMenuTypeData(sm: ShopMenuType) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopMenuType::class.java)
                .equalTo(ShopMenuType::id.name, sm.id)
                .findFirst();
            item?.let { e ->
                it.beginTransaction()
                e.deleted_at = DateTime.now().toDate()
                it.commitTransaction();

                it.copyFromRealm(e).let { tableData ->
                    UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(tableData).name, tableData.id, tableData, false)
                }
            }
            it.close()
        }
    }
    /**
     * Upserts the menu type, closes the Realm and then uploads, using the overload without a
     * Realm. Unlike `addOrUpdateShopMenu`, no linked records are re-uploaded.
     */
    fun addOrUpdateShopMenuType(sm: ShopMenuType) {
        RealmManager.getRealm()?.let {
            it.beginTransaction()
            it.copyToRealmOrUpdate(sm)
            it.commitTransaction()
            it.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sm).name, sm.id, sm, false)
        }
    }

    /**
     * Builds an unsaved menu type with code "A", taking the first active item type and the first
     * printer returned by `PrinterApi.getAllPrinters` as defaults when there are any.
     */
    fun createNewShopMenuType(): ShopMenuType {
        //Build a new shop type
        return ShopMenuType().apply {
            id = (ShopMenuType.incrementID())
            name = ""
            code = "A"
            shop_id = AccountObject.cShopId
            shop_cid = AccountObject.cShop().cid
            status = 1
            created_at = DateTime.now().toDate()
            updated_at = DateTime.now().toDate()

            //Get default item type and printer if available
            RealmManager.getRealm()?.let {
                val same = it.where(ShopMenuType::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

                val smTypes = MenuApi.getAllItemType()
                val printers = PrinterApi.getAllPrinters()

                val mainItemType = if (smTypes.isNotEmpty()) smTypes.first() else null
                val defaultPrinter = if (printers.isNotEmpty()) printers.first() else null

                // Only active, non-deleted types are counted, so with 3 active types the new one
                // gets position 4 whatever the number of inactive ones.
                val menuCount = same.size
                mainItemType?.let { mt ->
                    this.shop_item_type_id = mt.id
                    this.shop_item_type_cid = mt.cid
                }

                defaultPrinter?.let {
                    this.printer_id = it.id
                    this.printer_cid = it.cid
                }

                this.position = menuCount + 1

                //Close realm
                it.close()
            }
        }
    }
    //End Menu Types

    //Menu Preferences
    fun createNewShopMenuPreference(menuId: Int, preferenceId: Int): ShopMenuPreference {
        //Build new menu preference
        return ShopMenuPreference().apply {
            // Copies the id and cid of the menu and of the preference found by the given ids. An
            // id with no match leaves that pair at its default, and neither lookup filters by shop
            // or by `deleted_at`.
            id = ShopMenuPreference.incrementID()
            //Assign base data

            RealmManager.getRealm()?.let {
                it.where(ShopMenu::class.java)
                    .equalTo(ShopMenu::id.name, menuId)
                    .findFirst()?.let {
                        val menu = it
                        shop_menu_id = menu.id
                        shop_menu_cid = menu.cid
                    }

                it.where(ShopPreference::class.java)
                    .equalTo(ShopPreference::id.name, preferenceId)
                    .findFirst()?.let {
                        val pref = it
                        shop_preference_id = pref.id
                        shop_preference_cid = pref.cid
                    }

                it.close()
            }

            status = 1
            created_at = DateTime.now().toDate()
            updated_at = DateTime.now().toDate()
        }
    }
    //End Preferences

    //Menu Options
    fun createNewShopMenuOption(menuId: Int, optionId: Int): ShopMenuOption {
        //Build new menu option
        return ShopMenuOption().apply {
            // Works like `createNewShopMenuPreference`: the id and cid of the found menu and
            // option are copied, and an unmatched id leaves its fields at their defaults. The
            // object is not saved here.
            id = ShopMenuOption.incrementID()
            //Assign base data
            RealmManager.getRealm()?.let {
                it.where(ShopMenu::class.java)
                    .equalTo(ShopMenu::id.name, menuId)
                    .findFirst()?.let {
                        val menu = it
                        shop_menu_id = menu.id
                        shop_menu_cid = menu.cid
                    }

                it.where(ShopOption::class.java)
                    .equalTo(ShopOption::id.name, optionId)
                    .findFirst()?.let {
                        val opt = it
                        shop_option_id = opt.id
                        shop_option_cid = opt.cid
                    }

                it.close()
            }

            status = 1
            created_at = DateTime.now().toDate()
            updated_at = DateTime.now().toDate()
        }
    }
    //End Menu Options

    //Item Types
    fun getShopItemTypeForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopItemType> {
        // Same paging and status filters as the other settings readers, applied to the current
        // shop's item types, 20 per page by `position`.
        var allItems: ArrayList<ShopItemType> = arrayListOf()
        val limit = 20
        val startIndex = page * limit
        val endIndex = startIndex + limit

        RealmManager.getRealm()?.let {
            val item =  it.where(ShopItemType::class.java)
                .equalTo("shop_id", AccountObject.cShopId)

            if (filterType == SettingsDataFilterStatus.ACTIVE) {
                item.isNull("deleted_at")
                item.equalTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.INACTIVE) {
                item.isNull("deleted_at")
                item.notEqualTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.ALL) {
                item.isNull("deleted_at")
            } else if (filterType == SettingsDataFilterStatus.DELETED) {
                item.isNotNull("deleted_at")
            }

            item.sort("position", Sort.ASCENDING)
            val allItemsTemp = item.findAll();
            allItems = ArrayList<ShopItemType>(it.copyFromRealm(allItemsTemp))
            it.close()

            if (startIndex >= allItems.size) {
                return arrayListOf()
            }
            allItems = ArrayList(allItems.subList(startIndex, min(endIndex, allItems.size)))
            return allItems
        }
        return allItems
    }

    /**
     * Despite the parameter name `menuId`, this looks up an item type by that id and changes only
     * its `status` before uploading the detached copy.
     */
    fun updateShopItemTypeStatus(menuId: Int, status: Int) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopItemType::class.java)
                .equalTo(ShopItemType::id.name, menuId)
                .findFirst();
            if (item != null) {
                it.executeTransaction {
                    item.status = status
                }
                val sectionData = it.copyFromRealm(item)
                it.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sectionData).name, sectionData.id, sectionData, false);
            } else {
                it.close()
            }
        }
    }
    /**
     * Soft-deletes an item type by setting `deleted_at` and uploads the copy while the Realm is
     * open; a missing id only closes the Realm.
     */
    fun deleteShopItemTypeData(sm: ShopItemType) {
        RealmManager.getRealm()?.let {
            val item = it.where(ShopItemType::class.java)
                .equalTo(ShopItemType::id.name, sm.id)
                .findFirst();
            item?.let { e ->
                it.beginTransaction()
                e.deleted_at = DateTime.now().toDate()
                it.commitTransaction();

                it.copyFromRealm(e).let { tableData ->
                    UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(tableData).name, tableData.id, tableData, false)
                }
            }
            it.close()
        }
    }
    /**
     * Upserts the item type by primary key, closes the Realm and then queues the upload.
     */
    fun addOrUpdateShopItemType(sm: ShopItemType) {
        RealmManager.getRealm()?.let {
            it.beginTransaction()
            it.copyToRealmOrUpdate(sm)
            it.commitTransaction()
            it.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sm).name, sm.id, sm, false)
        }
    }

    /**
     * Builds an unsaved active item type for the current shop with an empty name. Its position
     * comes from the count of active, non-deleted item types.
     */
    fun createNewShopItemType(): ShopItemType {
        //Build a new shop type
        return ShopItemType().apply {
            id = (ShopItemType.incrementID())
            name = ""
            shop_id = AccountObject.cShopId
            shop_cid = AccountObject.cShop().cid
            status = 1
            created_at = DateTime.now().toDate()
            updated_at = DateTime.now().toDate()

            //Place after the existing active item types
            RealmManager.getRealm()?.let {
                val same = it.where(ShopItemType::class.java)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .equalTo("status", 1)
                    .isNull("deleted_at")
                    .sort("position", Sort.ASCENDING)
                    .findAll();

                val menuCount = same.size
                // Two active item types give position 3; inactive and deleted rows are not
                // counted.
                this.position = menuCount + 1

                //Close realm
                it.close()
            }
        }
    }
}
