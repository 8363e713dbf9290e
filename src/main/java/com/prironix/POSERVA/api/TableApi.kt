/*
 * Keeps the shop's dining tables, their sections and the open orders seated at them in the local
 * Realm database, and queues each changed record for the server through UploadQueueApi. Most
 * methods get a Realm from RealmManager.realm and do nothing, or return an empty or default value,
 * when it is null. Reads return detached copies made with copyFromRealm, so callers can keep them
 * after the realm is closed. Writes change records inside a transaction, save them with
 * copyToRealmOrUpdate and hand each one, with its sync table name, to the upload queue. Deletes
 * set deleted_at instead of removing rows, and the queries filter on it. getTableOrders supplies
 * the orders that changeTable, joinTable and deleteAllOrders work on.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.TableQrcodeResponse
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import io.realm.kotlin.where
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the current shop and section are read from AccountObject on every
 * query.
 */
object TableApi {
    /**
     * Sends the staff token saved in preferences, or an empty one if none is saved, together with
     * the table id. If getFuel gives no request, or the call or its parsing throws, the method
     * returns a response with status "0" and a network-error message instead of throwing.
     */
    suspend fun getTableQRCode(tableCid: Int): TableQrcodeResponse {

        val cToken = Methods.SP.getString("staff_token","")
        val httpAsync =
            NetworkManager.getFuel("api/get_table_qr", listOf("api_token" to cToken, "table_id" to tableCid))

        var result = TableQrcodeResponse().apply {
            status = "0"
            message = "Network error, please check your network connection!"
        }
        if (httpAsync != null) {
            return try {
                // The request is awaited on the IO dispatcher. The third part of the result is a
                // Result, and get() throws on failure, so the catch below returns the fallback
                // response.
                val (_, _, r) = withContext(Dispatchers.IO) {
                    httpAsync.awaitResponseResult(TableQrcodeResponse.Deserializer())
                }
                r.get()
            }catch (ex :Exception) {
                ex.printStackTrace()
                result
            }
        }
        return result
    }

    /**
     * Moves every order that getTableOrders finds for the source table onto the target table by
     * rewriting the table id, cid and updated_at, all in one transaction. For a normal table that
     * is at most one dine-in order and one takeaway order. For a takeaway, delivery or drive-thru
     * table it is every matching order of the shop.
     */
    fun changeTable(selectedTableSplit: Boolean, fromTable: ShopTable, toTable: ShopTable) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            // The orders are detached copies fetched before the transaction, so the changes reach
            // the database only through copyToRealmOrUpdate. Each order is queued with false,
            // while the deletions elsewhere in this object pass true.
            val tableOrders = TableApi.getTableOrders(selectedTableSplit,fromTable.id)
            realm.beginTransaction()
            tableOrders.forEach {
                it.shop_table_id = toTable.id
                it.shop_table_cid = toTable.cid
                it.updated_at = DateTime.now().toDate()
                UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(it).name, it.id, it, false)
                realm.copyToRealmOrUpdate(it)
            }
            realm.commitTransaction()

        }
    }

    /**
     * Merges every order of the selected table into the current table's order of the same type.
     * The merged order is marked deleted, and its menus and sets are pointed at the target order.
     * Take a current table with a dine-in order and a selected table with dine-in and takeaway
     * orders: the dine-in lines move across, and the takeaway order stays on the selected table
     * untouched.
     */
    fun joinTable(selectedTableSplit: Boolean, currentTable: ShopTable, selectedTable: ShopTable) {
        val realm = RealmManager.realm
        if(realm != null) {
            val targetTableOrder = TableApi.getTableOrders(selectedTableSplit, currentTable.id)
            val joiningTableOrder = TableApi.getTableOrders(selectedTableSplit, selectedTable.id)
            realm.beginTransaction()
            // On normal tables getTableOrders returns at most one order of each type, so each
            // joining order is matched to at most one target.
            targetTableOrder.forEach {targetOrder ->
                joiningTableOrder.forEach {joiningOrder ->
                    if(targetOrder.type == joiningOrder.type)
                    {
                        // The order's copy still links its menus and sets, and copyToRealmOrUpdate
                        // writes linked objects too, so it is written before they are moved.
                        joiningOrder.updated_at = DateTime.now().toDate()
                        joiningOrder.deleted_at = DateTime.now().toDate()
                        realm.copyToRealmOrUpdate(joiningOrder)
                        // This call passes true, as the other deletions do; the moved menus and
                        // sets below pass false.
                        UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(joiningOrder).name, joiningOrder.id, joiningOrder, true)
                        OrderApi.getMenus(joiningOrder.id).forEach {
                            it.shop_order_id = targetOrder.id
                            it.shop_order_cid = targetOrder.cid
                            it.updated_at = DateTime.now().toDate()
                            realm.copyToRealmOrUpdate(it)
                            UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(it).name, it.id, it, false)
                        }
                        OrderApi.getSets(joiningOrder.id).forEach {
                            it.shop_order_id = targetOrder.id
                            it.shop_order_cid = targetOrder.cid
                            it.updated_at = DateTime.now().toDate()
                            realm.copyToRealmOrUpdate(it)
                            UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(it).name, it.id, it, false)
                        }
                    }
                }
            }
            realm.commitTransaction()



        }

    }

    /**
     * Clears a table by marking each of its orders deleted, together with the order's sets, menus
     * and set menus, all in one transaction. It prints a kitchen cancel ticket for each order's
     * lines and puts the stock of every deleted line back into inventory.
     */
    fun deleteAllOrders(selectedTableSplit: Boolean, tableId: Int) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            // The table is read before the transaction because its name goes on the cancel ticket.
            val table = TableApi.getShopTable(tableId)
            realm.beginTransaction()
            getTableOrders(selectedTableSplit, tableId).forEach {order ->
//                Delete Orders: each is saved before its lines, so its copy of them doesn't undo their deletion
                order.deleted_at = DateTime.now().toDate()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(order).name, order.id, order, true)
                realm.copyToRealmOrUpdate(order)

                // The menus are fetched first. onEach marks and saves each set, and flatMapTo then
                // gathers the set menus of all the order's sets into one list.
                OrderApi.getMenus(order.id).let { oMenu ->
                    OrderApi.getSets(order.id).onEach {
                        // each set is saved before its parts, so its copy of them doesn't undo their deletion
                        it.updated_at = DateTime.now().toDate()
                        it.deleted_at = DateTime.now().toDate()
                        UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(it).name, it.id, it, true)
                        realm.copyToRealmOrUpdate(it)
                    }.flatMapTo(ArrayList()) { OrderApi.getSetMenus(it.id) }.let { oSetMenu ->
                        PrinterManager.printCancelKitchenOrder(
                            oMenu,
                            oSetMenu,
                            table.name,
                            (order.type == ShopOrderType.TAKEAWAY.v),
                            false
                        )
                        oMenu.forEach {
                            it.deleted_at = DateTime.now().toDate()
                            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(it).name, it.id, it, true)
                            realm.copyToRealmOrUpdate(it)
                            // Stock goes back by the line's own quantity.
                            InventoryApi.restoreStockToInventory(realm, it.shop_menu_id, it.quantity)
                        }
                        oSetMenu.forEach {
                            it.deleted_at = DateTime.now().toDate()
                            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(it).name, it.id, it, true)
                            realm.copyToRealmOrUpdate(it)
                            // A set menu's stock is scaled by its set's quantity: 3 of a menu in a
                            // set ordered twice restores 6.
                            InventoryApi.restoreStockToInventory(realm, it.shop_menu_id, it.quantity * OrderApi.getSetWith(it.shop_order_set_id).quantity)
                        }
                    }
                }
            }
            realm.commitTransaction()
        }

    }


    /**
     * Returns a detached copy of the section with that id. If no section has that id, or no realm
     * is available, it returns a new empty ShopSection. Both lookup paths close the realm before
     * returning.
     */
    fun getShopSectionWithId(sectionId :Int) :ShopSection{
        val realm = RealmManager.realm
        if(realm != null)
        {
            val sectionDb = realm.where<ShopSection>().equalTo("id",sectionId).findFirst()

            sectionDb?.run {
                val item = realm.copyFromRealm(this)
                realm.close()
                return item
            }?:run {
                realm.close()
                return ShopSection()
            }
        }
        return ShopSection()
    }

    fun getShopTableSection() :ArrayList<ShopSection> {
        val realm = RealmManager.realm
        if(realm != null)
        {
            // Only sections of the current shop that have status 1 and no deleted_at are returned,
            // in id order.
            val sectionDb = realm.copyFromRealm(realm.where<ShopSection>().equalTo("shop_id",
                AccountObject.cShopId
            ).equalTo("status",1).isNull("deleted_at").sort("id", Sort.ASCENDING)
                .findAll())

            realm.close()
            // subList over the full range copies the whole result into a new ArrayList.
            return ArrayList<ShopSection>(sectionDb.subList(0,sectionDb.size))
        }

        return arrayListOf()
    }

    /**
     * Returns a detached copy of the table with that local id, or a new empty ShopTable when none
     * is found or no realm is available.
     */
    fun getShopTable(localId :Int) :ShopTable {
        val realm = RealmManager.realm
        if(realm != null) {
            val tableDb = realm.where<ShopTable>().equalTo("id", localId).findFirst()
            tableDb?.run {
                val item = realm.copyFromRealm(this)
                realm.close()
                return item
            }?: run {
                realm.close()
                return ShopTable()
            }
        }
        return ShopTable()
    }

    /**
     * Uses the defaults: the virtual-table filtering and the current-section restriction are both
     * on.
     */
    fun getShopTable(): ArrayList<ShopTable> {
        return getShopTable(true)
    }

    /**
     * Get all table data of the current shop
     * @return ArrayList<ShopTable>
     */
    fun getShopTable(
        withVirtualTable: Boolean
        , withSectionSpecific: Boolean = true
    ): ArrayList<ShopTable> {
        val realm = RealmManager.realm
        if (realm != null) {
            val tableDb = realm.where<ShopTable>()
                .equalTo("shop_id", AccountObject.cShopId).isNull("deleted_at")

            if(withSectionSpecific) {
                // Realm query methods change the query itself, so these calls take effect even
                // though their return values are dropped. The group adds (section is the current
                // section OR section is 0) to the earlier conditions, so tables with section 0
                // appear in every section.
                tableDb.beginGroup().equalTo(
                    "shop_section_id",
                    AccountObject.currentSectionId
                )
                    .or().equalTo("shop_section_id", 0).endGroup()
            }

            // The type filters apply only when withVirtualTable is true; with false, tables of
            // every type are returned. Type 2 is hidden unless takeaway_setting is 1, type 4
            // unless delivery_setting is 1, and type 3 unless drivethru_setting is 1.
            if (withVirtualTable) {
                if (AccountObject.cShop().takeaway_setting != 1) {

                    tableDb.notEqualTo("type", 2)
                }

                if (AccountObject.cShop().delivery_setting != 1) {
                    tableDb.notEqualTo("type", 4)
                }

                if (AccountObject.cShop().drivethru_setting != 1) {
                    tableDb.notEqualTo("type", 3)
                }
            }

            tableDb.sort("shop_table_position", Sort.ASCENDING)
            val tableData = realm.copyFromRealm(tableDb.findAll())
            realm.close()
            return ArrayList<ShopTable>(tableData.subList(0, tableData.size))
        }
        return arrayListOf()
    }


    /**
     * Lists only type 1 tables of the shop for the settings screen, filtered by status and split
     * into pages of 20. A status of 3 counts as inactive, and DELETED lists only rows that have
     * deleted_at set.
     */
    fun getShopTableForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopTable> {
        val realm = RealmManager.realm
        if (realm != null) {
            val tableDb = realm.where<ShopTable>()
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("type", 1)


            if(filterType == SettingsDataFilterStatus.ACTIVE){
                tableDb.isNull("deleted_at")
                tableDb.notEqualTo("status", 3)
            }else if(filterType == SettingsDataFilterStatus.INACTIVE){
                tableDb.isNull("deleted_at")
                tableDb.equalTo("status", 3)
            }else if(filterType == SettingsDataFilterStatus.ALL){
                tableDb.isNull("deleted_at")
            }else if(filterType == SettingsDataFilterStatus.DELETED){
                tableDb.isNotNull("deleted_at")
            }

            tableDb.sort("shop_table_position", Sort.ASCENDING)
            val tableData = realm.copyFromRealm(tableDb.findAll())
            realm.close()

            // Pages start at 0. With 45 tables, page 2 covers indices 40 up to 60, which min cuts
            // to 45, giving 5 tables. Page 3 starts at 60, which is at or past 45, so it returns
            // an empty list.
            val from = page * 20
            val to = (page * 20) + 20

            if(from >= tableData.size){
                return arrayListOf()
            }
            return ArrayList<ShopTable>(tableData.subList(from, min(to, tableData.size)))
        }
        return arrayListOf()
    }

    /**
     * Chooses which orders belong to a table by the table's type. An unknown table id gives an
     * empty list. A split table uses split_no 2; any other table uses split_no 0.
     */
    fun getTableOrders(isSplitTable: Boolean, tableId: Int): ArrayList<ShopOrder> {
        val realm = RealmManager.realm
        if (realm != null) {
            //Dine In

            val splitNo = if (isSplitTable) {
                2
            } else {
                0
            }


            val tableInfo = realm.where<ShopTable>()
                .equalTo("id", tableId).findFirst()

            tableInfo?.run {
                if(this.type ==ShopTableType.NORMAL.v) {
                    // For a normal table, only the newest dine-in order and the newest takeaway
                    // order of this table are taken, by created_at descending, among those with
                    // the given split_no and is_split_bill 0. Each is kept only if its paid_status
                    // is 1, so an older order is never returned in place of a newest order that
                    // does not qualify.
                    val orderDb = realm.where<ShopOrder>().equalTo("shop_id", AccountObject.cShopId)
                        .equalTo("split_no", splitNo)
                        .equalTo("shop_table_id", tableId).equalTo("is_split_bill", 0)
                        .equalTo("type", ShopOrderType.DINE_IN.v)
                        .isNull("deleted_at")
                        .sort(arrayOf("type", "created_at"),arrayOf(Sort.ASCENDING, Sort.DESCENDING)).findFirst()

                    val orderDbList = arrayListOf<ShopOrder>()

                    orderDb?.run {
                        if(this.paid_status == 1)
                        orderDbList.add( realm.copyFromRealm(this))
                    }
                    val orderDb2 = realm.where<ShopOrder>().equalTo("shop_id", AccountObject.cShopId)
                        .equalTo("split_no", splitNo)
                        .equalTo("shop_table_id", tableId).equalTo("is_split_bill", 0)
                        .equalTo("type", ShopOrderType.TAKEAWAY.v)
                        .isNull("deleted_at")
                        .sort(arrayOf("type", "created_at"),arrayOf(Sort.ASCENDING, Sort.DESCENDING)).findFirst()

                    orderDb2?.run {
                        if(this.paid_status == 1)
                            orderDbList.add( realm.copyFromRealm(this))
                    }


                    realm.close()
                    return orderDbList
                }else if(this.type ==ShopTableType.TAKEWAY.v) {
                    //Takeaway
                    val orderDb = realm.copyFromRealm(
                        realm.where<ShopOrder>().equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("type", ShopOrderType.TAKEAWAY.v)
                            .equalTo("paid_status",1)
                            .isNull("deleted_at").findAll())
                    realm.close()
                    return ArrayList<ShopOrder>(orderDb.subList(0, orderDb.size))

                }else if(this.type ==ShopTableType.DELIVERY.v) {
                    //Delivery
                    val orderDb = realm.copyFromRealm(
                        realm.where<ShopOrder>().equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("type", ShopOrderType.DELIVERY.v)
                            .equalTo("paid_status",1)
                            .isNull("deleted_at").findAll())
                    realm.close()
                    return ArrayList<ShopOrder>(orderDb.subList(0, orderDb.size))

                }else{
                    //Drive-thru
                    val orderDb = realm.copyFromRealm(
                        realm.where<ShopOrder>().equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("type", ShopOrderType.DRIVE_THRU.v)
                            .equalTo("paid_status",1)
                            .isNull("deleted_at").findAll())
                    realm.close()
                    return ArrayList<ShopOrder>(orderDb.subList(0, orderDb.size))
                }
            }?: run {
                realm.close()
                return arrayListOf()
            }
        }
        return arrayListOf()
    }



    /**
     * Sets the status inside a transaction, takes a detached copy, closes the realm, and then
     * queues the copy using the uploadData overload that takes no realm.
     */
    fun updateTableStatus(tableId: Int, status: Int) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            val tableDb = realm.where<ShopTable>().equalTo("id",tableId).findFirst()
            tableDb?.run {
                realm.executeTransaction {
                    this.status = status
                }
                val item = realm.copyFromRealm(this)
                realm.close()
                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(item).name,
                    item.id,
                    item,
                    false
                )
            }?:run {
                realm.close()
            }
        }
    }

    fun getTableTotalCapacity(): Int {
        val realm = RealmManager.realm
        if(realm != null)
        {
            // Adds up the capacity of non-deleted tables in the current section or in section 0,
            // with no filter on table type. For example, tables of 4, 4 and 6 give 14. The sort
            // has no effect on the sum.
            val number = realm.where<ShopTable>()
                .equalTo("shop_id", AccountObject.cShopId).isNull("deleted_at")
                .beginGroup().equalTo("shop_section_id",AccountObject.currentSectionId).or().equalTo("shop_section_id",0).endGroup()
                .sort("shop_table_position", Sort.ASCENDING)
                .sum("shop_table_capacity")

            realm.close()
            return number!!.toInt()
        }

        return 0
    }


    /**
     * The optional: starting table would normally be the dragged one. Example: tables at positions
     * 1 to 5, the table at 2 is dragged onto the table at 4. The target is 4 and the step is -1.
     * Positions 2 to 4 shift to 1 to 3, and the dragged table is then set to 4. The result is old
     * 1 at 1, old 3 at 2, old 4 at 3, the dragged table at 4, and old 5 at 5.
     */
    fun changeTablePosition(draggingTable: ShopTable, beingPushedUpTable: ShopTable,  startingTable: ShopTable) {
        val realm = RealmManager.realm
        if(realm != null){
            println("changing id:${draggingTable}")
            println("changing to id:${beingPushedUpTable}")
            val draggingTableDb = realm.where<ShopTable>().equalTo("id",draggingTable.id).findFirst()
            val beingPushedUpTableDb = realm.where<ShopTable>().equalTo("id",beingPushedUpTable.id).findFirst()
            val startingTableDb = realm.where<ShopTable>().equalTo("id",startingTable.id).findFirst()

            if(draggingTableDb!= null && beingPushedUpTableDb!= null && startingTableDb!= null){
                // The shop's tables from the starting table to the pushed-up one (either order) move
                // one place back towards the dragged table's old place; the dragged table takes the
                // pushed-up table's old position.
                val target = beingPushedUpTableDb.shop_table_position
                val step = if (target > draggingTableDb.shop_table_position) -1 else 1
                // between is inclusive and has no deleted_at or type filter. toList copies the
                // matches into a plain list, so the same tables are shifted and uploaded later
                // even after their positions move out of the range.
                val allChangingTableDb = realm.where<ShopTable>().equalTo("shop_id", draggingTableDb.shop_id).between("shop_table_position",minOf(target, startingTableDb.shop_table_position),maxOf(target, startingTableDb.shop_table_position)).findAll().toList()

                realm.executeTransaction {
                    for(table in allChangingTableDb){
                        table.shop_table_position = table.shop_table_position + step
                    }
                    draggingTableDb.shop_table_position = target
                }

                // The copy is taken after the commit, so it carries the new position.
                val item = realm.copyFromRealm(draggingTableDb)

                // The tables found before the transaction, each copied with its shifted position.
                for(table in allChangingTableDb) {
                    val changingTable = realm.copyFromRealm(table)
                    UploadQueueApi.uploadData(
                        realm,
                        Methods.getSyncTableNameFromClass(changingTable).name,
                        changingTable.id,
                        changingTable,false
                    )
                }

                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(item).name,
                    item.id,
                    item,false
                )

                // The realm is closed only after the uploads, because each uploadData call above
                // is passed this realm.
                realm.close()
            }else{
                realm.close()
            }
        }

    }

    /**
     * Builds an unsaved table. Callers such as generateTables save it. Its name is "Table N",
     * where N is one more than the count of non-deleted type 1 tables. Its position follows the
     * highest existing position: with positions 1, 2 and 5 it is named "Table 4" and placed at 6.
     * It joins the first non-deleted section found, which is not filtered by shop, or section 0 if
     * there is none.
     */
    fun createNewTable(): ShopTable? {
        val realm = RealmManager.realm
        if(realm != null){
            val tableDb = realm.where<ShopTable>().equalTo("shop_id", AccountObject.cShopId).equalTo("type",1).isNull("deleted_at").sort("shop_table_position", Sort.ASCENDING)
            val tableDbList = tableDb.findAll()
            val currentTableCount = tableDbList.size
            val sectionDb = realm.where<ShopSection>().isNull("deleted_at").findFirst()
            // The list is sorted ascending, so last() holds the highest position; with no tables
            // the new one starts at 1.
            val newTablePosition = if(tableDbList.lastOrNull() != null) tableDbList.last().shop_table_position +1 else 1

            val item = ShopTable().apply {
                id = ShopTable.incrementID(realm)
                shop_id = AccountObject.cShopId
                shop_cid = AccountObject.cShop().cid
                name = String.format("Table %d", currentTableCount + 1)
                // The table number is the new id written as text.
                number = id.toString()
                shop_table_capacity = 4
                shop_section_id = sectionDb?.id ?: 0
                shop_section_cid = sectionDb?.cid?:0
                status = 0
                shop_table_location = sectionDb?.name?:""
                shop_table_position = newTablePosition
                shop_table_shape = "square"

                created_at = DateTime.now().toDate()
                updated_at = DateTime.now().toDate()
            }

            realm.close()

            return item
        }

        return null
    }

    /**
     * Inserts the table, or replaces the one with the same primary key, then closes the realm and
     * queues the passed object.
     */
    fun addOrUpdateTableData(tableData: ShopTable) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            realm.beginTransaction()

            realm.copyToRealmOrUpdate(tableData)

            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(tableData).name, tableData.id,tableData, false)
        }

    }

    /**
     * Creates generateCount tables in one transaction; a count of 0 or less commits an empty
     * transaction. Each table is built by createNewTable and given the chosen section, shape and
     * capacity, then saved and queued before the next one is built.
     */
    fun generateTables(generateCount: Int, selectedSection: ShopSection, shape: String, capacity: Int) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            realm.beginTransaction()

            for(i in 0 until generateCount) {

                createNewTable()?.run {
                    println("table data:${this.id}")
                    this.shop_section_id = selectedSection.id
                    this.shop_section_cid = selectedSection.cid
                    this.shop_table_shape = shape
                    this.shop_table_capacity = capacity

                    realm.copyToRealmOrUpdate(this)
                    UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(this).name, this.id,this, false)
                }
            }

            realm.commitTransaction()
            realm.close()


        }

    }

    /**
     * Marks the stored table with the same id as deleted and queues a detached copy. If no such
     * table exists, the method only closes the realm.
     */
    fun deleteTableData(td :ShopTable)
    {
        val realm = RealmManager.realm
        if(realm != null)
        {
            realm.where<ShopTable>().equalTo("id",td.id).findFirst()?.run {
                realm.beginTransaction()
                this.deleted_at = DateTime.now().toDate()
                realm.commitTransaction()
                val item = realm.copyFromRealm(this)
                UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(item).name, item.id,item, false)
            }
            realm.close()
        }

    }

    /**
     * Filters and pages sections exactly like getShopTableForSettings, with pages of 20 and status
     * 3 counted as inactive. Unlike that method it has no type filter and sorts by id.
     */
    fun getShopTableSectionForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopSection> {
        val realm = RealmManager.realm
        if (realm != null) {
            val sectionDb = realm.where<ShopSection>()
                .equalTo("shop_id", AccountObject.cShopId)

            if(filterType == SettingsDataFilterStatus.ACTIVE){
                sectionDb.isNull("deleted_at")
                sectionDb.notEqualTo("status", 3)
            }else if(filterType == SettingsDataFilterStatus.INACTIVE){
                sectionDb.isNull("deleted_at")
                sectionDb.equalTo("status", 3)
            }else if(filterType == SettingsDataFilterStatus.ALL){
                sectionDb.isNull("deleted_at")
            }else if(filterType == SettingsDataFilterStatus.DELETED){
                sectionDb.isNotNull("deleted_at")
            }

            sectionDb.sort("id", Sort.ASCENDING)
            val sectionData = realm.copyFromRealm(sectionDb.findAll())
            realm.close()

            val from = page * 20
            val to = (page * 20) + 20

            if(from >= sectionData.size){
                return arrayListOf()
            }
            return ArrayList<ShopSection>(sectionData.subList(from, min(to, sectionData.size)))
        }
        return arrayListOf()
    }

    /**
     * Sets the status inside a transaction, then queues a detached copy after closing the realm.
     * If no section has that id, the realm is just closed.
     */
    fun updateTableSectionStatus(sectionId: Int, status: Int) {

        val realm = RealmManager.realm
        if(realm != null)
        {
            val sectionDb = realm.where<ShopSection>().equalTo("id",sectionId).findFirst()

            sectionDb?.run {
                realm.executeTransaction {
                    this.status = status
                }
                val item = realm.copyFromRealm(this)
                realm.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(item).name, item.id,item, false)
            }?:run {
                realm.close()
            }
        }
    }

    /**
     * Only the section row is marked deleted here; tables that point to this section are not
     * changed.
     */
    fun deleteSectionData(ss: ShopSection) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            realm.where<ShopSection>().equalTo("id",ss.id).findFirst()?.run {
                realm.beginTransaction()
                this.deleted_at = DateTime.now().toDate()
                realm.commitTransaction()
                val item = realm.copyFromRealm(this)
                UploadQueueApi.uploadData(realm,Methods.getSyncTableNameFromClass(item).name, item.id,item, false)
            }

            realm.close()
        }


    }

    /**
     * Inserts or replaces the section, closes the realm, and then queues the passed object.
     */
    fun addOrUpdateTableSection(ss: ShopSection) {
        val realm = RealmManager.realm
        if(realm != null)
        {
            realm.beginTransaction()

            realm.copyToRealmOrUpdate(ss)

            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(ss).name, ss.id,ss, false)
        }


    }

    /**
     * Builds an unsaved section named "Section N", where N is one more than the count of the
     * shop's non-deleted sections. Its status is 1, which matches the filter in
     * getShopTableSection, so it appears there once saved.
     */
    fun createNewSection(): ShopSection? {
        val realm = RealmManager.realm
        if(realm != null){
            val sectionData = realm.where<ShopSection>()
                .equalTo("shop_id", AccountObject.cShopId).isNull("deleted_at")
                .sort("id", Sort.ASCENDING)
                .findAll()

            val item = ShopSection().apply {
                id = ShopSection.incrementID(realm)
                shop_id = AccountObject.cShopId
                shop_cid = AccountObject.cShop().cid
                name = String.format("Section %d",sectionData.size + 1)
                x = 1
                y = 1
                status = 1

                created_at = DateTime.now().toDate()
                updated_at = DateTime.now().toDate()
            }



            realm.close()

            return item
        }

        return null
    }


}
