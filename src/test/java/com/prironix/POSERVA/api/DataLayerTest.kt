/*
 * Drives the app's api objects against the Realm from RealmManager and reads the stored results
 * back. It covers shop setting updates and the upload queue, table capacity sums, moving orders
 * between tables, and id increments. It also covers cash drawer statements, a cancelled write, the
 * shift day report, and Gson mapping of ids. Each test first calls setup, which sets the
 * AccountObject ids and leaves exactly one Shop and an empty UploadQueue, so the counts asserted
 * below start from a known state.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.*
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.days
import com.soywiz.klock.jvm.toDate
import io.realm.kotlin.where
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The data layer through the app's own api/ classes on the in-memory Realm: writes found again by
 * the classes' queries, sorted and summed; copyToRealmOrUpdate replaces by primary key;
 * copyFromRealm copies stay as they were; a cancelled transaction leaves nothing; an id taken while
 * no Realm is open does not keep later ids from following the stored rows.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private fun setup() {
        // cShopId and meId point at shop 1, written below. The id test sets defaultMeId to 0 and
        // then restores the 77 set here.
        AccountObject.defaultMeId = 77; AccountObject.meId = 1; AccountObject.cShopId = 1
        val r = RealmManager.getRealm()!!
        // Clearing Shop and UploadQueue first makes the queue count below start at zero whatever
        // earlier tests stored. copyToRealmOrUpdate replaces shop 1 by its primary key.
        r.executeTransaction { it.where<Shop>().findAll().deleteAllFromRealm(); it.where<UploadQueue>().findAll().deleteAllFromRealm()
            it.copyToRealmOrUpdate(Shop(id = 1, cid = 11, name = "A")) }
    }

    @Test fun shopUpdatesThroughTransactions() {
        setup()
        ShopApi.updateShopName("Bistro")
        ShopApi.updateQrcodePrinter(ShopPrinter().apply { id = 5; cid = 55 })
        // The asserts show what the list ["1","3"] does: table_setting and delivery_setting become
        // 1 and takeaway_setting becomes 0.
        ShopApi.updateShopConfiguration(arrayListOf("1", "3"))
        // The postcode is passed as a string but stored as the number 50450.
        ShopApi.updateShopPostcode("50450")
        ShopApi.updateShopMerchantCopy(true)
        val s = AccountObject.cShop()
        assertEquals("Bistro", s.name); assertEquals(5, s.table_qrcode_printer_id); assertEquals(55, s.table_qrcode_printer_cid)
        assertEquals(1, s.table_setting); assertEquals(0, s.takeaway_setting); assertEquals(1, s.delivery_setting)
        assertEquals(50450, s.postcode); assertEquals(1, s.print_merchant_copy)
        // Five separate updates together leave exactly one row in the upload queue.
        assertEquals(1, UploadQueueApi.currentQueueDataCount())
    }

    @Test fun tablesAndOrders() {
        setup()
        val t1 = TableApi.createNewTable()!!; TableApi.addOrUpdateTableData(t1)
        val t2 = TableApi.createNewTable()!!.apply { shop_table_capacity = 6 }; TableApi.addOrUpdateTableData(t2)
        // t2 takes position 2 after t1. The total of 10 is t2's 6 plus t1's default capacity, so a
        // new table starts with capacity 4.
        assertEquals(2, t2.shop_table_position)
        assertEquals(10, TableApi.getTableTotalCapacity())
        t1.shop_table_capacity = 8; TableApi.addOrUpdateTableData(t1)
        assertEquals(2, RealmManager.getRealm()!!.where<ShopTable>().count())
        // Raising t1 to 8 gives 8 + 6 = 14 while the row count stays 2, so addOrUpdateTableData
        // replaced t1 rather than adding a copy.
        assertEquals(14, TableApi.getTableTotalCapacity())
        val o = OrderApi.createNewOrder(t1, ShopOrderType.DINE_IN, 2, false)
        // The order is written here with copyToRealm so getTableOrders can find it under t1's id.
        RealmManager.getRealm()!!.executeTransaction { it.copyToRealm(o) }
        assertEquals(1, TableApi.getTableOrders(false, t1.id).size)
        // changeTable moves t1's order to t2, leaving t1 with none and t2 with one.
        TableApi.changeTable(false, t1, t2)
        assertEquals(0, TableApi.getTableOrders(false, t1.id).size)
        assertEquals(1, TableApi.getTableOrders(false, t2.id).size)
        TableApi.updateTableStatus(t2.id, 3)
        assertEquals(3, TableApi.getShopTable(t2.id).status)
        // copyFromRealm gives a detached copy taken while the status is 3. The later update to 4
        // changes the stored row, not this copy.
        val copy = RealmManager.getRealm()!!.let { it.copyFromRealm(it.where<ShopTable>().equalTo("id", t2.id).findFirst()!!) }
        TableApi.updateTableStatus(t2.id, 4)
        assertEquals(3, copy.status)
    }

    @Test fun idsAfterOneTakenWithNoRealmFollowTheStoredRows() {
        setup()
        RealmManager.getRealm()!!.executeTransaction { it.copyToRealmOrUpdate(ShopReceipt().apply { id = 40 }) }
        // Receipt 40 is the highest stored id. An increment taken while defaultMeId is 0 must not
        // shift the next one, which must follow the stored rows as 41.
        AccountObject.defaultMeId = 0
        ShopReceipt.incrementID()
        AccountObject.defaultMeId = 77
        assertEquals(41, ShopReceipt.incrementID())
    }

    @Test fun drawersAndCashFlow() {
        setup()
        val d = HardwareApi.createNewShopCashDrawer(); HardwareApi.addOrUpdateShopCashDrawer(d)
        assertEquals(1, HardwareApi.getCashDrawerForSettings(0, SettingsDataFilterStatus.values()[0]).size + 0)
        val r = RealmManager.getRealm()!!
        r.executeTransaction {
            // Each statement takes its id from incrementID on the open transaction's realm, so the
            // three ids differ. The amounts 10, 20 and 30 sum to 60.
            for (i in 1..3) it.copyToRealm(ShopCashDrawerStatement().apply { id = ShopCashDrawerStatement.incrementID(it); cash_drawer_id = d.id; amount = i * 10.0; type = 1; created_at = DateTime.now().toDate() })
        }
        assertEquals(60.0, r.where<ShopCashDrawerStatement>().equalTo("cash_drawer_id", d.id).sum("amount").toDouble(), 0.001)
        // The write inside the cancelled transaction is rolled back, so id 999 cannot be found
        // afterwards.
        r.beginTransaction(); r.copyToRealm(ShopCashDrawerStatement().apply { id = 999; cash_drawer_id = d.id }); r.cancelTransaction()
        assertNull(r.where<ShopCashDrawerStatement>().equalTo("id", 999).findFirst())
        // The report runs from one day before now to one day after, filtered to this drawer, and
        // must return the three amounts. Both lists are sorted, so their order does not matter.
        val l = ReportApi.getCashFlowDataByDrawerWithFilters(0, "All", d.id, "All Descriptions", null, false, DateTime.now() - 1.days, DateTime.now() + 1.days)
        assertEquals(listOf(30.0, 20.0, 10.0).sorted(), l.map { it.amount }.sorted())
    }

    @Test fun shiftDaySummaryAndGson() {
        setup()
        val r = RealmManager.getRealm()!!
        r.executeTransaction {
            it.where<ShopShift>().findAll().deleteAllFromRealm()
            // Two closed shifts of staff 1 fall on the same day. Their openings 100 + 50 give 150
            // and their cash_short values -5 + 2 give -3. The negative total gives the status
            // SHORT, and the single day row names staff 1 as Ann.
            it.copyToRealm(ShopShift(id = 1, staff_id = 1, cash_drawer_id = 1, start_shift_bal = 100.0, end_shift_bal = 95.0, cash_short = -5.0, created_at = DateTime.now().toDate(), end_shift = DateTime.now().toDate()))
            it.copyToRealm(ShopShift(id = 2, staff_id = 1, cash_drawer_id = 1, start_shift_bal = 50.0, end_shift_bal = 52.0, cash_short = 2.0, created_at = DateTime.now().toDate(), end_shift = DateTime.now().toDate()))
            it.copyToRealm(CompanyStaff().apply { id = 1; fullname = "Ann" })
        }
        val rows = ReportApi.getShiftDayDataWithFilters(0, "All", DateTime.now() - 2.days, DateTime.now())
        assertEquals(1, rows.size)
        assertEquals(150.0, rows[0].opening, 0.001); assertEquals(-3.0, rows[0].amount, 0.001); assertEquals("SHORT", rows[0].status)
        assertEquals("Ann", rows[0].employees)
        val g = com.prironix.POSERVA.base.MainApp.appGson.create()
        val st = g.fromJson("{\"id\":40,\"amount\":5.5,\"shop_id\":11,\"remark\":\"{}\"}", ShopCashDrawerStatement::class.java)
        // The JSON id 40 and shop_id 11 land in cid and shop_cid. shop_id becomes 1, the current
        // shop id set by setup.
        assertEquals(40, st.cid); assertEquals(11, st.shop_cid); assertEquals(1, st.shop_id); assertEquals(5.5, st.amount, 0.0)
        // Serialising writes cid back as 40 and keeps the amount unchanged.
        val json = g.toJsonTree(st).asJsonObject
        assertEquals(5.5, json["amount"].asDouble, 0.0); assertEquals(40, json["cid"].asInt)
        val t = g.fromJson("{\"id\":8,\"shop_id\":11,\"name\":\"T8\"}", ShopTable::class.java)
        // Tables map the same way: id 8 goes to cid, and shop_id becomes the current shop's 1.
        assertEquals(8, t.cid); assertEquals(1, t.shop_id); assertEquals("T8", t.name)
    }
}
