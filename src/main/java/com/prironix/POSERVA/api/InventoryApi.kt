/*
 * Changes on-hand stock for a menu item in the local Realm database, records each change as a
 * history row and queues both for upload. Each operation finds the live inventory row (deleted_at
 * null) for the menu id, adjusts stock, shows a banner when stock is at or below
 * restock_threshold, and writes a ShopInventoryHistory entry with the new balance. The overloads
 * without a Realm use RealmManager.realm and do nothing when it is null.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopInventory
import com.prironix.POSERVA.realm.objects.ShopInventoryHistory
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.BannerManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Realm

object InventoryApi {

    fun deductStockFromInventory(menuId: Int, qty: Int) {
        RealmManager.realm?.let { deductStockFromInventory(it, menuId, qty) }
    }

    // type 2: On hand stock reduction
    fun deductStockFromInventory(db: Realm, menuId: Int, qty: Int) {

        // Remembers whether the caller already opened a transaction, because only a transaction
        // opened here is committed or cancelled here. This lets several changes share one outer
        // transaction.
        val transact = db.isInTransaction
        if (!transact) db.beginTransaction()
        try {

        // When no live row matches, findFirst gives null. Stock, history and uploads are then
        // skipped, but the transaction is still committed.
        val obj = db.where(ShopInventory::class.java).equalTo("menu_id", menuId).isNull("deleted_at").findFirst()
        obj?.let {

            // On hand stock reduction
            it.stock -= qty
            it.updated_at = DateTime.now().toDate()

            // Example: stock 10 minus qty 3 gives 7, and with restock_threshold 8 the banner shows
            // this item's name.
            if(it.stock <= it.restock_threshold) BannerManager.showStockNotification(listOf(it.name))

            val history = ShopInventoryHistory().apply {
                this.id = ShopInventoryHistory.incrementID()
                this.inventory_id = it.id
                this.inventory_cid = it.cid
                this.reason = 5
                this.remark = ""
                this.type = 2
                this.quantity = qty
                // The balance holds the stock after the change, so a history row shows the
                // resulting level on its own.
                this.balance = it.stock
                this.approved_by = AccountObject.shiftStaff().id
                this.capproved_by = AccountObject.shiftStaff().cid
                this.inserted_at = DateTime.now().toDate()
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
            }
            db.copyToRealm(history)

            // Makes a detached copy of the managed inventory row, which is handed to the upload
            // queue instead of the live object.
            val fobj = db.copyFromRealm(obj)

            // Upload updated inventory and its history entry
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(fobj).name, fobj.id, fobj, false)
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(history).name, history.id, history, false)
        }

        if (!transact) db.commitTransaction()
        } catch (e: Throwable) {
            // Rolls back only a transaction this method started, then rethrows so the caller still
            // sees the error.
            if (!transact && db.isInTransaction) db.cancelTransaction()
            throw e
        }
    }

    // type 1: On hand stock restoration
    fun restoreStockToInventory(menuId: Int, qty: Int) {
        RealmManager.realm?.let { restoreStockToInventory(it, menuId, qty) }
    }

    /**
     * Mirrors deductStockFromInventory but adds qty and logs history type 1, with the same
     * transaction, lookup and upload rules.
     */
    fun restoreStockToInventory(db: Realm, menuId: Int, qty: Int) {

        val transact = db.isInTransaction
        if (!transact) db.beginTransaction()
        try {

        val obj = db.where(ShopInventory::class.java).equalTo("menu_id", menuId).isNull("deleted_at").findFirst()
        obj?.let {

            // On hand stock restoration
            it.stock += qty
            it.updated_at = DateTime.now().toDate()

            // The low-stock check also runs after a restoration, so stock 5 plus 2 against
            // threshold 8 still shows the banner.
            if(it.stock <= it.restock_threshold) BannerManager.showStockNotification(listOf(it.name))

            val history = ShopInventoryHistory().apply {
                this.id = ShopInventoryHistory.incrementID()
                this.inventory_id = it.id
                this.inventory_cid = it.cid
                this.reason = 5
                this.remark = ""
                this.type = 1
                this.quantity = qty
                this.balance = it.stock
                this.approved_by = AccountObject.shiftStaff().id
                this.capproved_by = AccountObject.shiftStaff().cid
                this.inserted_at = DateTime.now().toDate()
                this.created_at = DateTime.now().toDate()
                this.updated_at = DateTime.now().toDate()
            }
            db.copyToRealm(history)

            val fobj = db.copyFromRealm(obj)

            // Upload updated inventory and its history entry
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(fobj).name, fobj.id, fobj, false)
            UploadQueueApi.uploadData(db, Methods.getSyncTableNameFromClass(history).name, history.id, history, false)
        }

        if (!transact) db.commitTransaction()
        } catch (e: Throwable) {
            if (!transact && db.isInTransaction) db.cancelTransaction()
            throw e
        }
    }
}
