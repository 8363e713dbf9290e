package com.prironix.POSERVA.main.queue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.realm.objects.ShopWorkstation
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.TimezoneOffset
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener

/**
 * The shop the queue, booking and member screens work in: a new owner's shop fetched and selected as
 * HomeActivity does (account_info, then the shop picked, the owner on shift), one table and a cash
 * payment method. Times are kept in UTC so dates do not depend on the machine's zone.
 */
object QbmShop {
    lateinit var table: ShopTable

    fun open(): Shop {
        TestShop.open("Qbm Cafe")
        // The owner is the staff member on shift.
        AccountObject.shiftStaffId = AccountObject.meId
        AccountObject.reg = TimezoneOffset(0.0)
        RealmManager.getRealm()!!.use { realm ->
            realm.executeTransaction { r ->
                r.copyToRealmOrUpdate(ShopPaymentMethod(id = 701, name = "Cash", status = 1, shop_id = AccountObject.cShopId, pay_type = "cash"))
            }
        }
        // The new table is stored before use; the !! fails setup if none could be created.
        table = TableApi.createNewTable()!!.also { TableApi.addOrUpdateTableData(it) }
        return AccountObject.cShop()
    }

    /**
     * Managed Realm objects may only be changed inside a write transaction, so change runs inside
     * one.
     */
    fun update(change: Shop.() -> Unit) = RealmManager.getRealm()!!.use { realm ->
        realm.executeTransaction { realm.where(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()!!.change() }
    }

    /** A network printer at the stand-in's address, set as the queue and QR printer, on the primary workstation. */
    fun printer(listener: PrinterListener) {
        val printer = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "network" }
        PrinterApi.addOrUpdateShopPrinter(printer)
        ShopApi.updateQueuePrinter(printer)
        ShopApi.updateQrcodePrinter(printer)
        RealmManager.getRealm()!!.use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(ShopWorkstation().apply {
                id = 601; station_uuid = MainApp.uuid(); shop_id = AccountObject.cShopId
                // Marked primary by the enum's ordinal, under this app's uuid.
                station_type = HeartbeatPrimaryDecision.PRIMARY.ordinal }) }
        }
        // Drops whatever arrived during setup, so later checks see only new printing.
        listener.clear()
    }

    /** Runs the main looper until cond holds, up to 10 s (work on Dispatchers.IO finishes meanwhile). */
    fun waitFor(cond: () -> Boolean): Boolean {
        // Polls every 20 ms against a 10 s deadline.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun click(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
