/*
 * Reads and writes the current shop's cash drawers and terminals in the local Realm store, and
 * queues each change for upload. Every method opens its own instance from RealmManager and closes
 * it before returning. Results are detached with copyFromRealm so callers can keep using them
 * after the instance is closed. Writes follow the same path each time: change the managed row
 * inside a transaction, take a detached copy, then hand it to UploadQueueApi.uploadData. When
 * getRealm returns null, reads give an empty list or a blank object and writes do nothing.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import kotlin.math.min

/**
 * Holds no state of its own; each call opens and closes its own Realm instance.
 */
object HardwareApi {

    /**
     * A getter, so every access runs a fresh query: the shop's non-deleted drawers with status
     * below 2, oldest first, or an empty list when no Realm is available.
     */
    val allCashDrawers: ArrayList<ShopCashDrawer> get() {
        var records: ArrayList<ShopCashDrawer> = arrayListOf()
        val realm = RealmManager.getRealm()
        realm?.apply {
            // The copy is taken before close() on the next line, because managed results are no
            // longer usable once the instance is closed; the copy is spread into a new ArrayList.
            realm.copyFromRealm(
                    realm.where(ShopCashDrawer::class.java).equalTo("shop_id", AccountObject.cShopId).lessThan("status", 2).isNull("deleted_at").sort("created_at", Sort.ASCENDING).findAll()).toList().also { records = arrayListOf(*it.toTypedArray()) }
            close()
        }
        return records
    }

    /**
     * Matches on id alone, with no shop filter. It never returns null: a miss or a missing Realm
     * yields a fresh ShopCashDrawer(), which callers can only tell apart by its field values.
     */
    fun getCashDrawerWithId(drawerId: Int): ShopCashDrawer {
        val realm = RealmManager.getRealm()
        realm?.apply {
            val shopCashDrawer = realm.where(ShopCashDrawer::class.java).equalTo("id", drawerId).findFirst()?.let { realm.copyFromRealm(it) }
            close()
            return shopCashDrawer ?: ShopCashDrawer()
        }
        return ShopCashDrawer()
    }

    /**
     * Same pattern as allCashDrawers, but a terminal must have status exactly 1.
     */
    val allTerminals: ArrayList<ShopTerminal> get() {
        var records: ArrayList<ShopTerminal> = arrayListOf()
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.copyFromRealm(
                    realm.where(ShopTerminal::class.java).equalTo("shop_id", AccountObject.cShopId).equalTo("status", 1).isNull("deleted_at").sort("created_at", Sort.ASCENDING).findAll()).toList().also { records = arrayListOf(*it.toTypedArray()) }
            close()
        }
        return records
    }

    /**
     * Like getCashDrawerWithId: lookup by id only, with a blank ShopTerminal() when nothing is
     * found.
     */
    fun getTerminalWithId(terminalId: Int): ShopTerminal {
        val realm = RealmManager.getRealm()
        realm?.apply {
            val terminal = realm.where(ShopTerminal::class.java).equalTo("id", terminalId).findFirst()?.let { realm.copyFromRealm(it) }
            close()
            return terminal ?: ShopTerminal()
        }
        return ShopTerminal()
    }

    /**
     * Pages of 20 are cut from the full sorted result in memory. For example, page 2 gives start
     * 40 and end 60; with 45 matching rows it returns rows 40–44, and page 3 (start 60) returns an
     * empty list.
     */
    fun getCashDrawerForSettings(page: Int = 0, filterType: SettingsDataFilterStatus): ArrayList<ShopCashDrawer> {
        var cashDrawers = arrayListOf<ShopCashDrawer>()
        val realm = RealmManager.getRealm()
        realm?.apply {
            // The query object is built up in place, so each condition added in the when below is
            // ANDed onto the shop filter.
            val realmCashDrawerQuery = realm.where(ShopCashDrawer::class.java).equalTo("shop_id", AccountObject.cShopId)

            // ACTIVE keeps status below 2 and INACTIVE keeps exactly 3, so a non-deleted drawer
            // with status 2 appears only under ALL.
            when (filterType) {
                SettingsDataFilterStatus.ACTIVE -> {
                    realmCashDrawerQuery.isNull("deleted_at")            /* non-deleted */
                    realmCashDrawerQuery.lessThan("status", 2)
                }
                SettingsDataFilterStatus.INACTIVE -> {
                    realmCashDrawerQuery.isNull("deleted_at")            /* non-deleted */
                    realmCashDrawerQuery.equalTo("status", 3)
                }
                SettingsDataFilterStatus.ALL -> {
                    realmCashDrawerQuery.isNull("deleted_at")            /* non-deleted */
                }
                SettingsDataFilterStatus.DELETED -> {
                    realmCashDrawerQuery.isNotNull("deleted_at")            /* Status: deleted_at is NOT NULL */
                }
            }
            realmCashDrawerQuery.sort("created_at", Sort.ASCENDING)
            // Every matching row is loaded and copied before slicing, so each page request reads
            // the whole filtered set.
            realm.copyFromRealm(realmCashDrawerQuery.findAll()).toList().also { cashDrawers = arrayListOf(*it.toTypedArray()) }
            close()
            val limitPage = 20
            val start = (page * limitPage)
            val end = start + limitPage
            // The instance is already closed at this point, so the early return leaks nothing.
            if (start >= cashDrawers.size) { return arrayListOf() }
            cashDrawers = arrayListOf(
                    *cashDrawers.subList(
                            start,
                            min(end, cashDrawers.size)).toTypedArray())

        }
        return cashDrawers
    }

    /**
     * menuId is matched against the drawer id. When no row matches, the elvis branch still closes
     * the instance.
     */
    fun updateShopCashDrawerStatus(menuId: Int, status: Int) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.where(ShopCashDrawer::class.java).equalTo("id", menuId).findFirst()?.apply {
                realm.executeTransaction {
                    this.status = status
                }
                // The managed object must be copied before close() on the next line; the upload
                // receives only the detached copy.
                val copiedObject = realm.copyFromRealm(this)
                realm.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(copiedObject).name, copiedObject.id, copiedObject, false)
            } ?: run { realm.close() }
        }
    }

    /**
     * Soft delete: the row remains and only deleted_at is set to now. This drops it from every
     * list filtered on deleted_at being null and makes it appear under DELETED. Only sm.id is read
     * from the argument.
     */
    fun deleteShopCashDrawerData(sm: ShopCashDrawer) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.where(ShopCashDrawer::class.java).equalTo("id", sm.id).findFirst()?.apply {
                realm.beginTransaction()
                this.deleted_at = DateTime.now().toDate()
                realm.commitTransaction()

                val copiedObject = realm.copyFromRealm(this)
                // This overload is given the still-open instance, which is closed only afterwards.
                UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(copiedObject).name, copiedObject.id, copiedObject, false)
            }
            this.close()
        }
    }

    /**
     * copyToRealmOrUpdate inserts the row, or overwrites the stored row that has the same primary
     * key. The upload then sends the caller's own unmanaged object.
     */
    fun addOrUpdateShopCashDrawer(sm: ShopCashDrawer) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(sm)
            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sm).name, sm.id, sm, false)
        }
    }

    /**
     * Builds a drawer but does not store it; nothing is written until it is passed to
     * addOrUpdateShopCashDrawer.
     */
    fun createNewShopCashDrawer(): ShopCashDrawer {
        val shopCashDrawer = ShopCashDrawer().apply {
            this.id = ShopCashDrawer.incrementID()
            this.shop_id = AccountObject.cShopId
            this.shop_cid = AccountObject.cShop().cid
            this.status = 1
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }


        // The instance here only controls whether the defaults below are applied. If it is null,
        // the drawer comes back with just the fields set above.
        val realm = RealmManager.getRealm()
        realm?.apply {
            // allCashDrawers opens and closes its own separate instance.
            val shopCashDrawers = allCashDrawers
            val tableSection = TableApi.getShopTableSection().firstOrNull()

            // The number mirrors the id, e.g. id 7 gives "7". The default name counts the drawers
            // listed by allCashDrawers, so three existing drawers give "Drawer 4". The location is
            // taken from the first table section, if there is one.
            shopCashDrawer.number = shopCashDrawer.id.toString()

            // setup default cash drawer name.
            shopCashDrawer.name = String.format("Drawer %d", (shopCashDrawers.size + 1))

            tableSection?.let {
                shopCashDrawer.location = it.name
            }


            this.close()
        }
        return shopCashDrawer
    }



    /**
     * Same shape as getCashDrawerForSettings. Here ACTIVE means status exactly 1 and INACTIVE
     * means any other status, so the two never overlap.
     */
    fun getTerminalForSettings(page: Int = 0, filterType: SettingsDataFilterStatus): ArrayList<ShopTerminal>{
        var terminal = arrayListOf<ShopTerminal>()
        val realm = RealmManager.getRealm()
        realm?.apply {
            val realmTerminalQuery = realm.where(ShopTerminal::class.java).equalTo("shop_id", AccountObject.cShopId)

            when (filterType) {
                SettingsDataFilterStatus.ACTIVE -> {
                    realmTerminalQuery.isNull("deleted_at")            /* non-deleted */
                    realmTerminalQuery.equalTo("status", 1)
                }
                SettingsDataFilterStatus.INACTIVE -> {
                    realmTerminalQuery.isNull("deleted_at")            /* non-deleted */
                    realmTerminalQuery.notEqualTo("status", 1)
                }
                SettingsDataFilterStatus.ALL -> {
                    realmTerminalQuery.isNull("deleted_at")            /* non-deleted */
                }
                SettingsDataFilterStatus.DELETED -> {
                    realmTerminalQuery.isNotNull("deleted_at")            /* Status: deleted_at is NOT NULL */
                }
            }
            // Terminals are ordered by position rather than creation time, which matches the
            // ordering that changeTerminalPosition maintains.
            realmTerminalQuery.sort("position", Sort.ASCENDING)
            realm.copyFromRealm(realmTerminalQuery.findAll()).toList().also { terminal = arrayListOf(*it.toTypedArray()) }
            this.close()
            val limitPage = 20
            val start = (page * limitPage)
            val end = start + limitPage
            if (start >= terminal.size) { return arrayListOf() }
            terminal = arrayListOf(
                    *terminal.subList(
                            start,
                            min(end, terminal.size)).toTypedArray())

        }
        return terminal
    }

    /**
     * Same flow as updateShopCashDrawerStatus, applied to a terminal.
     */
    fun updateShopTerminalStatus(menuId: Int, status: Int) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.where(ShopTerminal::class.java).equalTo("id", menuId).findFirst()?.apply {
                realm.executeTransaction {
                    this.status = status
                }
                val copiedObject = realm.copyFromRealm(this)
                realm.close()
                UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(copiedObject).name, copiedObject.id, copiedObject, false)
            } ?: run { realm.close() }
        }
    }

    /**
     * Same soft delete as deleteShopCashDrawerData: it sets deleted_at on the stored terminal with
     * sm.id and keeps the row.
     */
    fun deleteShopTerminalData(sm: ShopTerminal) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.where(ShopTerminal::class.java).equalTo("id", sm.id).findFirst()?.apply {
                realm.beginTransaction()
                this.deleted_at = DateTime.now().toDate()
                realm.commitTransaction()

                val copiedObject = realm.copyFromRealm(this)
                UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(copiedObject).name, copiedObject.id, copiedObject, false)
            }
            this.close()
        }
    }

    /**
     * Upsert by primary key, then queue the caller's unmanaged object for upload.
     */
    fun addOrUpdateShopTerminal(sm: ShopTerminal) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(sm)
            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(sm).name, sm.id, sm, false)
        }
    }

    /**
     * Builds an unsaved terminal. Its position comes after the terminals listed by allTerminals,
     * so four existing terminals give position 5. It gets fixed default port and IP strings, and
     * the first table section's name when one exists.
     */
    fun createNewShopTerminal(): ShopTerminal {
        val shopTerminal = ShopTerminal().apply {
            this.id = ShopTerminal.incrementID()
            this.shop_id = AccountObject.cShopId
            this.shop_cid = AccountObject.cShop().cid
            this.status = 1
            this.created_at = DateTime.now().toDate()
            this.updated_at = DateTime.now().toDate()
        }


        val realm = RealmManager.getRealm()
        realm?.apply {
            val shopTerminals = allTerminals
            val tableSection = TableApi.getShopTableSection().firstOrNull()

            // setup default terminal position.
            shopTerminal.position = (shopTerminals.size + 1)
            shopTerminal.terminal_port = "9527"
            shopTerminal.terminal_ip = "192.168.1.2"
            tableSection?.let {
                shopTerminal.location = it.name
            }

            this.close()
        }
        return shopTerminal
    }



    /**
     * Example of dragging down: drag and start are at 2, pushed-up is at 5, so step is -1. Rows
     * 2–5 become 1–4, then the dragged row is set to 5, leaving the former 3, 4, 5 at 2, 3, 4.
     * Dragging up from 5 to 2 uses step +1 instead.
     */
    fun changeTerminalPosition(draggingTable: ShopTerminal, beingPushedUpTable: ShopTerminal, startingTable: ShopTerminal) {
        val realm = RealmManager.getRealm()
        realm?.apply {
            val dragTable = realm.where(ShopTerminal::class.java).equalTo("id", draggingTable.id).findFirst()
            val pushUpTable = realm.where(ShopTerminal::class.java).equalTo("id", beingPushedUpTable.id).findFirst()
            val startTable = realm.where(ShopTerminal::class.java).equalTo("id", startingTable.id).findFirst()

            // If any of the three ids is missing, or the row was dropped where it started, nothing
            // changes and the instance is only closed.
            if (dragTable != null && pushUpTable != null && startTable != null && dragTable.id != startTable.id) {
                // The shop's rows from the starting row to the pushed-up one (either order) move one
                // place back towards the dragged row's old place; the dragged row takes the
                // pushed-up row's old position.
                val targetPosition = pushUpTable.position
                val step = if (targetPosition > dragTable.position) -1 else 1
                // between is inclusive, and the range is limited to the current shop even though
                // the three lookups above are by id only. createSnapshot fixes the set of rows, so
                // changing positions inside the transaction cannot add or remove rows from it
                // while it is iterated.
                val changingPositionTables = realm.where(ShopTerminal::class.java).equalTo("shop_id", AccountObject.cShopId).between("position", minOf(targetPosition, startTable.position), maxOf(targetPosition, startTable.position)).findAll().createSnapshot()

                realm.executeTransaction {
                    changingPositionTables.forEach { changingTable ->
                        changingTable.position += step
                    }

                    // When the dragged row falls inside the range it is shifted by step first;
                    // this assignment then overwrites that shift.
                    dragTable.position = targetPosition
                }

                // Each shifted row is uploaded on its own. The dragged row is uploaded again after
                // the loop, which sends its final position.
                changingPositionTables.forEach { item ->
                    val copiedObject = realm.copyFromRealm(item)
                    UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(copiedObject).name, copiedObject.id, copiedObject, false)
                }

                val uploadDragTable = realm.copyFromRealm(dragTable)
                UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(uploadDragTable).name, uploadDragTable.id, uploadDragTable, false)

                this.close()
            } else {
                this.close()
            }
        }
    }

}
