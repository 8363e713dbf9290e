/*
 * ReceiptManager polls the receipt API on a fixed-rate timer, copies each returned receipt and its
 * nested orders, menus, options and preferences into the local Realm database, then passes the
 * receipt to PrinterManager to print. setup ties polling to app background and foreground events
 * and starts it once. start always tears down any existing timer through stop before creating a
 * new one, so receiptChecker holds at most one timer. Each tick launches checkReceiptToPrint in
 * GlobalScope and returns without waiting, so runs can overlap when one takes longer than
 * timerTime.
 */
package com.prironix.POSERVA.utilities.managers

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopReceipt

import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReceiptManager {

    /**
     * Interval in milliseconds between ticks, read only when start builds the timer, so a new
     * value takes effect on the next start.
     */
    var timerTime: Long = 5 * 1000 // 5 seconds
    /**
     * Null while polling is stopped; only start and stop assign it.
     */
    var receiptChecker: Timer? = null

    /**
     * Subscribes with this object as the subscriber, so backgrounding stops polling and returning
     * to the foreground restarts it.
     */
    fun setup() {
        KBus.subscribe<OnBackgroundEvent>(this) { ReceiptManager.stop() }
        KBus.subscribe<OnForegroundEvent>(this) { ReceiptManager.start() }
        start()
    }

    fun start() {
        // stop clears receiptChecker first, so the null check below always passes and a repeated
        // start replaces the timer instead of adding a second one.
        stop()
        if (receiptChecker == null) {
            // Non-daemon timer with an initial delay of 0, so the first check runs at once and
            // later ones follow every timerTime ms, for example at 0, 5000 and 10000 ms with the
            // default.
            receiptChecker = fixedRateTimer("receipt_checker", false, 0, timerTime) {
                // The suspend API call runs in a coroutine, so the timer thread is not held by the
                // network request.
                GlobalScope.launch {
                    checkReceiptToPrint()
                }
            }
        }
    }

    fun stop() {
        // cancel stops future ticks but does not stop a coroutine that was already launched. purge
        // then drops the cancelled tasks from the timer queue.
        receiptChecker?.cancel()
        receiptChecker?.purge()
        receiptChecker = null
    }

    /**
     * Fetches receipts waiting to print, then stores and prints them inside a single commonWrite
     * block. Any exception that per-receipt handling does not catch ends the run and is printed by
     * the outer catch.
     */
    private suspend fun checkReceiptToPrint() {
        try {
            val jObj = ReceiptApi.getNeedPrintReceipt()
            // Only the string "1" continues. Any other status ends the run with nothing written or
            // printed.
            if (jObj.get("status").asString != "1") {
                return
            }
            // Each element of "datas" is expected to be a receipt JSON object.
            val array = jObj.getAsJsonArray("datas")
            val realm = RealmManager.realm
            val builder = MainApp.appGson.create()
            // The realm is checked after the API call. When it is null the fetched receipts are
            // dropped until the next tick.
            if (realm == null) return
            println("receipt manager entering common write")
            RealmManager.commonWrite(realm!!) {
                array.forEach {
                    val obj = it.asJsonObject
                    // A receipt that fails to store is skipped entirely, including its printing
                    try {
                        val order = builder.fromJson(obj, ShopReceipt::class.java)
                        val orderInRealm = realm.where(ShopReceipt::class.java)
                                .equalTo("id", order.id)
                                .findFirst()
                        // Upsert rule repeated at every level below: a new row is inserted, and an
                        // existing row is replaced only when its updated_at is strictly earlier.
                        // If either timestamp is null, the row is always overwritten. For example,
                        // stored 10:00 and incoming 10:05 is written, while equal times are
                        // skipped.
                        if (orderInRealm != null) {
                            if (order.updated_at != null && orderInRealm.updated_at != null) {
                                if (orderInRealm.updated_at!!.before(order.updated_at!!)) {
                                    realm.copyToRealmOrUpdate(order)
                                }
                            }
                            else {
                                realm.copyToRealmOrUpdate(order)
                            }
                        }
                        else {
                            realm.copyToRealmOrUpdate(order)
                        }

                        // Nesting walks receipt to orders to menus, then each menu's single
                        // options object and its preferences array.
                        if (obj.has("orders")) {
                            val orders = obj.getAsJsonArray("orders")
                            for (order in orders) {
                                val orderObj = order.asJsonObject
                                try {
                                    val orderM = builder.fromJson(orderObj, ShopOrder::class.java)
                                    val orderMInRealm = realm.where(ShopOrder::class.java)
                                            .equalTo("id", orderM.id)
                                            .findFirst()
                                    if (orderMInRealm != null) {
                                        if (orderM.updated_at != null && orderMInRealm.updated_at != null) {
                                            if (orderMInRealm.updated_at!!.before(orderM.updated_at!!)) {
                                                realm.copyToRealmOrUpdate(orderM)
                                            }
                                        }
                                        else {
                                            realm.copyToRealmOrUpdate(orderM)
                                        }
                                    }
                                    else {
                                        realm.copyToRealmOrUpdate(orderM)
                                    }
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                    // When an order fails to store, continue skips that order's
                                    // menus and moves on to the next order.
                                    continue
                                }

                                if (orderObj.has("menus")) {
                                    val menus = orderObj.get("menus").asJsonArray
                                    for (menu in menus) {
                                        val menuObj = menu.asJsonObject
                                        try {
                                            val menuM = builder.fromJson(menuObj, ShopOrderMenu::class.java)
                                            val menuInRealm = realm.where(ShopOrderMenu::class.java)
                                                    .equalTo("id", menuM.id)
                                                    .findFirst()
                                            if (menuInRealm != null) {
                                                if (menuM.updated_at != null && menuInRealm.updated_at != null) {
                                                    if (menuInRealm.updated_at!!.before(menuM.updated_at!!)) {
                                                        realm.copyToRealmOrUpdate(menuM)
                                                    }
                                                }
                                                else {
                                                    realm.copyToRealmOrUpdate(menuM)
                                                }
                                            }
                                            else {
                                                realm.copyToRealmOrUpdate(menuM)
                                            }
                                        }
                                        catch (e: Exception) {
                                            e.printStackTrace()
                                            // When a menu fails to store, its options and
                                            // preferences are skipped.
                                            continue
                                        }

                                        if (menuObj.has("options")) {
                                            // getAsJsonObject sits outside the try, so an
                                            // "options" value that is not an object throws to the
                                            // receipt-level catch, which skips the rest of that
                                            // receipt and its printing.
                                            val optionObj = menuObj.getAsJsonObject("options")
                                            try {
                                                val optionM = builder.fromJson(optionObj, ShopOrderMenuOption::class.java)
                                                val optionInRealm = realm.where(ShopOrderMenuOption::class.java)
                                                        .equalTo("id", optionM.id)
                                                        .findFirst()
                                                if (optionInRealm != null) {
                                                    if (optionM.updated_at != null && optionInRealm.updated_at != null) {
                                                        if (optionInRealm.updated_at!!.before(optionM.updated_at!!)) {
                                                            realm.copyToRealmOrUpdate(optionM)
                                                        }
                                                    }
                                                    else {
                                                        realm.copyToRealmOrUpdate(optionM)
                                                    }
                                                }
                                                else {
                                                    realm.copyToRealmOrUpdate(optionM)
                                                }
                                            }
                                            catch (e: Exception) {
                                                e.printStackTrace()
                                                // When an option fails to store, continue skips this
                                                // menu's preferences.
                                                continue
                                            }

                                        }
                                        if (menuObj.has("preferences")) {
                                            // Like options, this cast is outside the try, so an
                                            // "preferences" value that is not an array aborts the
                                            // whole receipt.
                                            val preferences = menuObj.getAsJsonArray("preferences")
                                            for (preference in preferences) {
                                                val preferenceObj = preference.asJsonObject
                                                try {
                                                    val preferenceM = builder.fromJson(preferenceObj, ShopOrderMenuPreference::class.java)
                                                    val preferenceMInRealm = realm.where(ShopOrderMenuPreference::class.java)
                                                            .equalTo("id", preferenceM.id)
                                                            .findFirst()
                                                    if (preferenceMInRealm != null) {
                                                        if (preferenceM.updated_at != null && preferenceMInRealm.updated_at != null) {
                                                            if (preferenceMInRealm.updated_at!!.before(preferenceM.updated_at!!)) {
                                                                realm.copyToRealmOrUpdate(preferenceM)
                                                            }
                                                        }
                                                        else {
                                                            realm.copyToRealmOrUpdate(preferenceM)
                                                        }
                                                    }
                                                    else {
                                                        realm.copyToRealmOrUpdate(preferenceM)
                                                    }
                                                }
                                                catch (e: Exception) {
                                                    // With no continue here, a failed preference is only
                                                    // logged and the loop moves to the next preference.
                                                    e.printStackTrace()
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Here order is the ShopReceipt deserialized from JSON, because the loop
                        // variable of the same name is scoped to the orders loop. It is printed
                        // even when the stored copy was newer and kept.
                        PrinterManager.printReceipt(order)
                    }
                    catch (e: Exception) {
                        // The error is logged and forEach moves on to the next receipt.
                        e.printStackTrace()
                    }
                }
            }
        }
        catch (e: Exception) {
            // Catches API failures, a missing "status" or "datas" field, and errors raised by
            // commonWrite itself.
            e.printStackTrace()
        }
    }
}
