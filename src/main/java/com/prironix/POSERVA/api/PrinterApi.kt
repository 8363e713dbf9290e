/*
 * Reads and writes shop printer records in the local Realm database for the current shop, and
 * queues each change for upload through UploadQueueApi. Each method opens its own Realm from
 * RealmManager and skips the database work when none is returned. Query results are detached with
 * copyFromRealm before the Realm is closed, so callers receive unmanaged objects. Deleting a
 * printer only sets deleted_at, and adding or saving a printer ends by calling
 * PrinterManager.start().
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Realm
import io.realm.Sort

object PrinterApi {

    public fun getAllPrinters(): ArrayList<ShopPrinter> {
        var temp = ArrayList<ShopPrinter>()
        val realm = RealmManager.getRealm()
        if (realm != null) {
            // Keeps only printers of the current shop with status below 2 and no deleted_at,
            // oldest first.
            val local = realm.where(ShopPrinter::class.java).equalTo("shop_id", AccountObject.cShopId)
                .lessThan("status", 2)
                .isNull("deleted_at")
                .sort("created_at", Sort.ASCENDING)

            // copyFromRealm detaches the results so they stay readable after the close below.
            val og = realm.copyFromRealm(local.findAll())
            temp.addAll(og.subList(0, og.size).toList())

            realm.close()

        }


        return temp
    }

    /**
     * When no row matches or no Realm is available, this returns a fresh empty ShopPrinter instead
     * of null, so callers have to inspect its fields to detect a miss.
     */
    public fun getPrinterWithId(printerId: Int): ShopPrinter {
        var temp: ShopPrinter? = null

        val realm = RealmManager.getRealm()
        if (realm != null) {
            temp = realm.where(ShopPrinter::class.java).equalTo("id", printerId)
                .findFirst()
            if (temp != null) {
                temp = realm.copyFromRealm(temp)
            }

            realm.close()
        }

        if (temp == null) {
            temp = ShopPrinter()
        }

        return temp
    }

    public fun addNewPrinterWithIpOnly(ip: String) {
        val realm = RealmManager.getRealm()
        if (realm != null) {
            val printer = ShopPrinter()
            // The id is drawn from this open Realm before the write transaction starts.
            printer.id = ShopPrinter.incrementID(realm)
            printer.printer_type = "Thermal Printer"
            printer.printer_size = "80mm"
            printer.connectivity_type = "Network"
            printer.location = "-"
            printer.ip_address = ip
            printer.shop_id = AccountObject.cShop().id
            printer.shop_cid = AccountObject.cShop().cid

            printer.created_at = DateTime.now().toDate()
            printer.updated_at = DateTime.now().toDate()
            // The name reuses the new id, so id 7 gives "Printer 7".
            printer.printer_name = "Printer %d".format(printer.id)
            printer.printerType = "1"
            printer.status = 1

            realm.executeTransaction { db: Realm -> db.copyToRealm(printer) }

            realm.close()

            // The upload runs after close and uses the unmanaged printer built above.
            UploadQueueApi.uploadData(
                Methods.getSyncTableNameFromClass(printer).name,
                printer.id,
                printer,
                false
            )

            PrinterManager.start()
        }
    }

    public fun getPrintersForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopPrinter> {
        var temp = ArrayList<ShopPrinter>()

        val realm = RealmManager.getRealm()
        if (realm != null) {
            val query = realm.where(ShopPrinter::class.java).equalTo("shop_id", AccountObject.cShopId)
            // ACTIVE means status exactly 1 and INACTIVE any other status, both excluding deleted
            // rows. ALL drops only deleted rows, while DELETED returns deleted rows whatever their
            // status. Any other value leaves just the shop filter.
            if (filterType == SettingsDataFilterStatus.ACTIVE) {
                query.isNull("deleted_at")
                query.equalTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.INACTIVE) {
                query.isNull("deleted_at")
                query.notEqualTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.ALL) {
                query.isNull("deleted_at")
            } else if (filterType == SettingsDataFilterStatus.DELETED) {
                query.isNotNull("deleted_at")
            }

            query.sort("created_at", Sort.ASCENDING)
            val og = realm.copyFromRealm(query.findAll())
            realm.close()

            // Pages hold 20 rows. With 45 rows, page 2 covers indices 40 to 44. Page 3 starts at
            // 60, which is at least 45, so it returns the empty list.
            val startIndex = page * 20
            val endIndex = startIndex + 20

            if (startIndex >= og.size) {
                return temp
            }

            //regenerate the array list, and do not copy by reference
            val subList = og.subList(startIndex, Math.min(endIndex, og.size))
            temp = ArrayList(subList)
        }

        return temp
    }

    /**
     * menuId is matched against the printer id. An unknown id changes nothing and queues no
     * upload.
     */
    public fun updateShopPrinterStatus(menuId: Int, status: Int) {
        val realm = RealmManager.getRealm()
        if (realm != null) {
            val sm = realm.where(ShopPrinter::class.java).equalTo("id", menuId).findFirst()
            if (sm != null) {
                realm.executeTransaction { e: Realm ->
                    sm.status = status
                }

                // sm is managed, so it is copied before close to be usable for the upload.
                val sectionData = realm.copyFromRealm(sm)

                realm.close()

                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(sectionData).name,
                    sectionData.id,
                    sectionData,
                    false
                )
            } else {
                realm.close()
            }
        }
    }

    /**
     * This is a soft delete that only stamps deleted_at, which keeps the row visible to the
     * DELETED filter. Here the upload gets the still-open Realm, and close follows it.
     */
    public fun deleteShopPrinterData(sm: ShopPrinter) {
        val realm = RealmManager.getRealm()
        if (realm != null) {
            var sm = realm.where(ShopPrinter::class.java).equalTo("id", sm.id).findFirst()
            if (sm != null) {
                realm.beginTransaction()
                sm.deleted_at = DateTime.now().toDate()
                realm.commitTransaction()

                sm = realm.copyFromRealm(sm)

                UploadQueueApi.uploadData(
                    realm,
                    Methods.getSyncTableNameFromClass(sm).name,
                    sm.id,
                    sm,
                    false
                )
            }
            realm.close()
        }
    }

    public fun addOrUpdateShopPrinter(sm: ShopPrinter) {
        val realm = RealmManager.getRealm()
        if (realm != null) {
            realm.beginTransaction()
            // This inserts the record or overwrites it by primary key. The passed sm stays
            // unmanaged, so it can still be uploaded after close.
            realm.copyToRealmOrUpdate(sm)
            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(
                Methods.getSyncTableNameFromClass(sm).name,
                sm.id,
                sm,
                false
            )
        }
        // This runs even when no Realm was available and nothing was saved.
        PrinterManager.start()
    }

    /**
     * Builds a printer in memory only; nothing here stores it.
     */
    public fun createNewShopPrinter(): ShopPrinter {
        val sm = ShopPrinter()
        // Unlike addNewPrinterWithIpOnly, incrementID is called here without a Realm.
        sm.id = ShopPrinter.incrementID()
        sm.printer_name = ""
        sm.print_count = 1
        sm.location = ""
        sm.connectivity_type = ""
        sm.printer_type = ""
        sm.shop_id = AccountObject.cShopId
        sm.shop_cid = AccountObject.cShop().cid
        sm.status = 1
        sm.created_at = DateTime.now().toDate()
        sm.updated_at = DateTime.now().toDate()

        val realm = RealmManager.getRealm()
        if (realm != null) {
            val printers = getAllPrinters()
            // getAllPrinters opens its own Realm, so the one opened here only gates the renaming.
            // With three printers listed, the name becomes "Printer 3".
            sm.printer_name = "Printer %d".format(printers.size)
            realm.close()
        }
        return sm
    }
}
