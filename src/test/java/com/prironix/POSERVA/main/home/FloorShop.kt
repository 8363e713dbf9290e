/*
 * Builds a complete restaurant through the app's own APIs and drives its screens under Robolectric
 * for the floor, ordering, payment and report tests. create signs up through StaffShop and then
 * calls fill, which makes sections, tables, a menu category, menus, stock, a set section and an
 * open shift, and keeps them in the object's fields for the tests to use. Because the object is
 * shared, each fill replaces those fields, and helpers such as lunchSetShop and orderLunchSet only
 * work after fill. The screen helpers chain activities the way Android would: open builds a
 * screen, started takes the intent its caller launched, answer runs it and hands back its result,
 * and row and click lay out a RecyclerView so that its rows exist to be tapped.
 */
package com.prironix.POSERVA.main.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cafe.adriel.kbus.KBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.Button
import com.prironix.POSERVA.main.home.select.SelectMenuActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.main.home.select.set.SelectSetMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.payment.ReceiptPreviewActivity
import com.prironix.POSERVA.main.report.ReportMainActivity
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuItem
import com.prironix.POSERVA.main.login.StaffLoginActivity
import com.prironix.POSERVA.main.login.StaffShop
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShiftApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopInventory
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.devices.PrinterListener

/**
 * A restaurant made as the owner makes it (TableApi, MenuApi, OptionApi, PreferenceApi, PrinterApi):
 * sections "Main" (tables 1, 2) and "Patio" (table 3), category "Food" whose kitchen printer is the
 * stand-in printer, "Nasi Lemak" 10.00 with option "Large" and preference "Extra Egg",
 * "Teh Tarik" 3.00 and the set "Lunch Set" (section "Drink", limit 1: Teh Tarik). Both single
 * items keep 10 in stock (barcodes 955001, 955002). The owner has a shift open. Sign-up and the
 * stored shop come from StaffShop.open.
 */
object FloorShop {
    /**
     * All the lateinit fields are set only by fill; reading one before fill throws
     * UninitializedPropertyAccessException.
     */
    lateinit var main: ShopSection
    lateinit var patio: ShopSection
    lateinit var t1: ShopTable
    lateinit var t2: ShopTable
    lateinit var t3: ShopTable
    /**
     * The id of the "Food" menu category; it stays 0 until fill, and menu files every menu under
     * whatever it holds.
     */
    var category = 0
    lateinit var nasi: ShopMenu
    lateinit var teh: ShopMenu
    lateinit var set: ShopMenu
    lateinit var printer: ShopPrinter

    fun create(name: String = "Floor Cafe") {
        StaffShop.open(name) // signed up, the shop stored and picked as home's account_info step does
        fill()
    }

    /** The floor, menu and shift of the signed-in owner's current shop. */
    fun fill() {
        // fill uses the signed-in owner and current shop from AccountObject, so sign-up must
        // already have happened.
        main = section("Main")
        patio = section("Patio")
        t1 = table(main); t2 = table(main); t3 = table(patio)
        // The category is created before any menu, because menu reads category for
        // shop_menu_type_id.
        category = MenuApi.createNewShopMenuType().apply { this.name = "Food" }.also { MenuApi.addOrUpdateShopMenuType(it) }.id
        nasi = menu("Nasi Lemak", 10.0)
        val large = OptionApi.createNewShopOption().apply { this.name = "Large" }.also { OptionApi.addOrUpdateShopOption(it) }
        val egg = PreferenceApi.createNewShopPreference().apply { this.name = "Extra Egg"; price = 1.0 }
            .also { PreferenceApi.addOrUpdateShopPreference(it) }
        // On this menu "Large" adds 2.00, and "Extra Egg" adds its own 1.00 price.
        nasi.options.add(MenuApi.createNewShopMenuOption(nasi.id, large.id).apply { menu_option_price = 2.0 })
        nasi.preferences.add(MenuApi.createNewShopMenuPreference(nasi.id, egg.id))
        // The menu is saved again so that the option and preference added to its lists are stored
        // as well.
        MenuApi.addOrUpdateShopMenu(nasi)
        teh = menu("Teh Tarik", 3.0)
        // The set is made before setSection runs, because setSection reads set.id.
        set = menu("Lunch Set", 12.0) { is_set = 1 }
        // Each item gets 10 in stock under its barcode; the set gets no inventory row.
        stock(nasi, "955001"); stock(teh, "955002")
        setSection("Drink", 1, teh)
        // the owner opens a shift
        AccountObject.shiftStaffId = AccountObject.meId
        val drawer = HardwareApi.createNewShopCashDrawer().also { HardwareApi.addOrUpdateShopCashDrawer(it) }
        // The callback's result is ignored; the shift is read back with getCurrentShift to record
        // its id.
        ShiftApi.startShiftWith(0.0, drawer.id) { _, _ -> }
        AccountObject.currentShiftId = ShiftApi.getCurrentShift().id
    }

    /** A section of the Lunch Set holding [menus]; set sections come with the config download, stored as it stores them. */
    fun setSection(name: String, limit: Int, vararg menus: ShopMenu) = RealmManager.realm!!.use { it.executeTransaction { r ->
        val now = DateTime.now().toDate()
        // Ids come from incrementID inside the same transaction, so sections and items made one
        // after another get different ids.
        val s = r.copyToRealmOrUpdate(ShopSetMenuSection(id = ShopSetMenuSection.incrementID(r), set_id = set.id,
                shop_id = AccountObject.cShopId, name = name, section_limit = limit, created_at = now))
        // Each item links its menu to the section just stored through s.id.
        menus.forEach { m -> r.copyToRealmOrUpdate(ShopSetMenuSectionItem(id = ShopSetMenuSectionItem.incrementID(r),
                set_section_id = s.id, shop_menu_id = m.id, created_at = now)) }
    } }

    /**
     * The lunch set shop: "Sambal" (1.00, 0.50 in a set) on "Mee Goreng" 8.00, Teh Tarik +1.50 in a set, and the Lunch
     * Set's section "Main" (limit 1: Nasi Lemak, Mee Goreng); Cash as the config download brings it. Returns Mee Goreng.
     */
    fun lunchSetShop(): ShopMenu {
        // The Cash payment method is written with the fixed id 1, so calling this twice replaces
        // it instead of adding a second one.
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(ShopPaymentMethod(id = 1, name = "Cash", status = 1,
                shop_id = AccountObject.cShopId, pay_method = PaymentMethodType.CASH.v, pay_type = "cash")) } }
        // Sambal costs 1.00 on its own and 0.50 extra when taken inside a set.
        val sambal = PreferenceApi.createNewShopPreference().apply { name = "Sambal"; price = 1.0; additional_price_in_set = 0.5 }
                .also { PreferenceApi.addOrUpdateShopPreference(it) }
        val mee = menu("Mee Goreng", 8.0)
        MenuApi.addOrUpdateShopMenu(mee.apply { preferences.add(MenuApi.createNewShopMenuPreference(id, sambal.id)) })
        // Teh Tarik costs 1.50 extra when chosen inside a set.
        MenuApi.addOrUpdateShopMenu(teh.apply { additional_price_in_set = 1.5 })
        // This is the Lunch Set's second section, after the "Drink" section made in fill;
        // orderLunchSet relies on that order, tapping index 1 for the main and index 0 for the
        // drink.
        setSection("Main", 1, nasi, mee)
        return mee
    }

    /**
     * The order hub opens on table 1 unless another table id is given.
     */
    fun hub(tableId: Int = t1.id) =
            open(TableOrderActivity::class.java, Intent().putExtra("table_id", tableId))

    /** The hub's "add" opens the menu screen with the table's orders. */
    fun menuScreen(hub: TableOrderActivity): SelectMenuActivity {
        hub.findViewById<android.view.View>(R.id.table_order_add_menu).performClick()
        // The menu screen must be the screen the click started, or started fails.
        return open(SelectMenuActivity::class.java, started(hub, SelectMenuActivity::class.java))
    }

    fun menus(screen: Activity) = screen.findViewById<RecyclerView>(R.id.select_menu_menu_list)
    /**
     * Adapter rows are one ahead of the menuItemAdapter items, so the item at index i is tapped at
     * row i + 1.
     */
    fun position(screen: SelectMenuActivity, id: Int) = 1 + screen.menuItemAdapter.adapterItems.indexOfFirst { it.data.id == id }

    /** On the table's menu screen, a Lunch Set: the Main section's [main]th menu chosen on its own screen, Teh Tarik; placed. */
    fun orderLunchSet(table: Int, main: Int, choose: (Activity) -> Unit, twice: Boolean) {
        val screen = menuScreen(hub(table))
        // The row's own select button is tapped, not the whole row.
        click(menus(screen), position(screen, set.id), R.id.select_menu_select)
        answer(screen, SelectMenuSetActivity::class.java) { set ->
            tapSetMenu(set, 1, main)
            answer(set, SelectSetMenuOptionPreferenceActivity::class.java) {
                choose(it)
                it.findViewById<android.view.View>(R.id.select_menu_option_preference_confirm).performClick()
            }
            tapSetMenu(set, 0, 0)
            set.findViewById<android.view.View>(R.id.select_menu_set_section_confirm).performClick()
        }
        // With twice, the cart's set line gets "+" so that the set is ordered twice.
        if (twice) plusSetLine(screen.findViewById(R.id.select_menu_cart_content_item_list), screen.orderMenuItemAdapter.adapterItems)
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
    }

    /** The hub's Pay, paid exact in cash: the payment screen and the receipt preview it opens. */
    fun payInCash(hub: TableOrderActivity): Pair<PaymentMainActivity, ReceiptPreviewActivity> {
        hub.findViewById<android.view.View>(R.id.table_order_pay).performClick()
        val pay = open(PaymentMainActivity::class.java, started(hub, PaymentMainActivity::class.java))
        // The keypad's auto key is pressed before Tender, for the exact-cash payment described
        // above.
        pay.findViewById<android.view.View>(R.id.keypad_auto).performClick()
        // Tender is found by its label among the keypad's touchable views; first() throws if none
        // is labelled so.
        pay.findViewById<android.view.View>(R.id.keypad_group).touchables.first { (it as? Button)?.text == "Tender" }.performClick()
        // The main looper is run after the receipt preview opens, so its posted work is done
        // before the caller checks it.
        return pay to open(ReceiptPreviewActivity::class.java, started(pay, ReceiptPreviewActivity::class.java)).also { ShadowLooper.idleMainLooper() }
    }

    private fun section(name: String) = TableApi.createNewSection()!!.apply { this.name = name }.also { TableApi.addOrUpdateTableSection(it) }

    private fun table(s: ShopSection) = TableApi.createNewTable()!!.apply {
        // A table is linked to its section by both id and cid, and status 1 is set on it.
        shop_section_id = s.id; shop_section_cid = s.cid; status = 1
    }.also { TableApi.addOrUpdateTableData(it) }

    /**
     * more() runs last, so it can override any field set before it, including the category.
     */
    fun menu(name: String, price: Double, more: ShopMenu.() -> Unit = {}) = MenuApi.createNewShopMenu()!!.apply {
        this.name = name; this.price = price; shop_menu_type_id = category; more()
    }.also { MenuApi.addOrUpdateShopMenu(it) }

    private fun stock(m: ShopMenu, barcode: String) {
        val inv = MenuApi.createNewInventory().apply { menu_id = m.id; this.name = m.name; this.barcode = barcode; stock = 10 }
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(inv) } }
    }

    /**
     * findFirst()!! throws for a menu that was never given stock.
     */
    fun stockOf(m: ShopMenu): Int = RealmManager.realm!!.use {
        it.where(ShopInventory::class.java).equalTo("menu_id", m.id).findFirst()!!.stock
    }

    /** The stand-in printer as the category's kitchen and the checklist printer, registered by PrinterManager. */
    fun printer(listener: PrinterListener) {
        // Listens on local port 9100, which the printer below reaches through 127.0.0.1.
        listener.start(9100)
        printer = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "network" }
        PrinterApi.addOrUpdateShopPrinter(printer)
        MenuApi.updateMenuCategoryPrinterId(category, printer)
        ShopApi.updateChecklistPrinter(printer)
        listener.awaitBytes(1, 5_000) // the set-up beep
        // The pause gives the rest of the beep time to arrive, so clear() drops it too and the
        // listener then holds only what the test itself triggers.
        Thread.sleep(300)
        listener.clear()
    }

    /**
     * setup() takes the screen through create, start and resume and makes it visible before it is
     * returned.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(cls, intent).setup().get()

    /** Home opened after sign-up, once it has loaded the shop and asks for the staff login. */
    fun openHome(): HomeActivity = open(HomeActivity::class.java).also { h ->
        waitUntil("home to load the shop") {
            // peek leaves the login request in the queue, so a later started() can still take it.
            shadowOf(h).peekNextStartedActivity()?.component?.className == StaffLoginActivity::class.java.name
        }
    }

    /** Stops what an opened home started: its timers and event subscriptions. */
    fun closeHome(home: HomeActivity?) {
        home?.let {
            // Cancelling the timers and the event subscriptions stops an earlier home from running
            // alongside later tests; Methods.resetTimer runs even when home is null.
            it.uploadTimer?.cancel(); it.downloadTimer?.cancel(); it.printerStatusTimer?.cancel()
            KBus.unsubscribe(it)
        }
        Methods.resetTimer()
    }

    /** The started activity's intent, checked to be of cls. */
    fun started(from: Activity, cls: Class<*>): Intent {
        // Work posted to the main looper runs first, since the launch may be posted rather than
        // made at once.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity consumes the request, so each launch can be taken only once.
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started, wanted ${cls.simpleName}")
        if (next.component?.className != cls.name) fail("started ${next.component?.className}, wanted ${cls.name}")
        return next
    }

    fun row(list: RecyclerView, position: Int): View {
        ShadowLooper.idleMainLooper()
        // Without an exact measure and layout the RecyclerView binds no rows; anything below 4000
        // px is not laid out and gives "no row".
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 4000)
        // A position of -1, such as a failed indexOfFirst, also ends in "no row".
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
    }

    fun click(list: RecyclerView, position: Int, viewId: Int = 0) {
        val row = row(list, position)
        (if (viewId == 0) row else row.findViewById(viewId)).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Runs the screen started from caller with its result handed back, as Android does. */
    fun <T : Activity> answer(caller: Activity, cls: Class<T>, act: (T) -> Unit) {
        val request = started(caller, cls)
        val screen = open(cls, request)
        act(screen)
        val shadow = shadowOf(screen)
        // The result is delivered against the request intent, which is how the caller matches it
        // to its own request.
        shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
    }

    /** On a menu's option and preference screen: "Large", "Extra Egg", then Confirm. */
    fun largeWithEgg(choose: Activity) {
        // The first row of each list is picked, which relies on "Large" and "Extra Egg" coming
        // first.
        click(choose.findViewById(R.id.select_menu_option_preference_option_list), 0)
        click(choose.findViewById(R.id.select_menu_option_preference_preference_list), 0)
        choose.findViewById<View>(R.id.select_menu_option_preference_confirm).performClick()
    }

    /** Reports opened on its [tab]. */
    fun reports(tab: Int): ReportMainActivity {
        val reports = open(ReportMainActivity::class.java)
        // Setting selectedItemId switches the report tab as a user tap would, and the looper then
        // runs the tab's posted work.
        reports.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        ShadowLooper.idleMainLooper()
        return reports
    }

    /** On the set screen: the first section's first menu picked, then Confirm. */
    fun pickFirstSetMenu(set: Activity) {
        tapSetMenu(set, 0, 0)
        set.findViewById<View>(R.id.select_menu_set_section_confirm).performClick()
    }

    /** On the set screen: taps the [menu]th menu of the [section]th section. */
    fun tapSetMenu(set: Activity, section: Int, menu: Int) = row(set.findViewById(R.id.select_menu_set_section_list), section)
            .findViewById<android.view.ViewGroup>(R.id.select_menu_set_section_item_list).getChildAt(menu).performClick()

    /** Taps "+" on the cart's set line. */
    fun plusSetLine(cart: RecyclerView, lines: List<Any>) = click(cart, lines.indexOfFirst {
        (it as? SelectMenuOrderMenuItem)?.setData != null }, R.id.select_menu_order_menu_plus)

    fun waitUntil(what: String, cond: () -> Boolean) {
        // Polls every 20 ms for up to 10 seconds, running the main looper on each pass so that
        // posted work can make cond true.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
