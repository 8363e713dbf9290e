/*
 * Robolectric tests for the retail counter screen, where the cart is a single order that is placed
 * straight into payment. sell() chains the steps the counter needs in order: place the order, pay
 * the receipt the counter hands to payment, then return RESULT_OK to the counter so it is ready
 * for the next sale. voidInTransactions continues from a paid receipt into the reports screen.
 * Stock counts, voided_at stamps and cart prices are read back through the API classes and views.
 * Timers and the printer manager started by the counter are shut down after each test.
 */
package com.prironix.POSERVA.main.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.FloorShop.answer
import com.prironix.POSERVA.main.home.FloorShop.click
import com.prironix.POSERVA.main.home.FloorShop.open
import com.prironix.POSERVA.main.home.FloorShop.started
import com.prironix.POSERVA.main.home.FloorShop.waitUntil
import com.prironix.POSERVA.main.home.retail.RetailHomeActivity
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.main.home.select.set.SelectSetMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.payment.PayShop
import com.prironix.POSERVA.main.report.ui.transactions.ReportTransactionsFragment
import com.prironix.POSERVA.main.report.ui.transactions.items.TransactionItem
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Counter sale, barcode adds an item, place and pay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class RetailHomeTest {
    /**
     * Held so tearDown can cancel the timers of whichever counter the test opened; it stays null
     * when a test never opens one.
     */
    private var counter: RetailHomeActivity? = null

    @After
    fun tearDown() {
        // All three timers are cancelled and the printer manager is stopped, so no background work
        // from this counter runs into the next test.
        counter?.let { it.uploadTimer?.cancel(); it.downloadTimer?.cancel(); it.printerStatusTimer?.cancel() }
        PrinterManager.stop()
    }

    private fun openCounter() = open(RetailHomeActivity::class.java).also { counter = it }
    private fun menus(c: RetailHomeActivity) = c.findViewById<RecyclerView>(R.id.select_menu_menu_list)
    /**
     * The menu list's rows sit one position after menuItemAdapter's items, so the item's index is
     * shifted by one to reach its row. If the id is missing, indexOfFirst gives -1 and the
     * position becomes 0.
     */
    private fun position(c: RetailHomeActivity, id: Int) = 1 + c.menuItemAdapter.adapterItems.indexOfFirst { it.data.id == id }

    /** Places the counter's cart and pays it in cash; returns the paid receipt. */
    private fun sell(c: RetailHomeActivity): ShopReceipt {
        // Placing the order starts the payment activity; started() takes that intent, which
        // carries the receipt as JSON under "receipt_data".
        c.findViewById<View>(R.id.select_menu_place_order).performClick()
        val payRequest = started(c, PaymentMainActivity::class.java)
        // The receipt is paid in cash directly through PayShop, so the payment screen is never
        // opened.
        val receipt = PayShop.payCash(MainApp.appGson.create().fromJson(payRequest.getStringExtra("receipt_data"), ShopReceipt::class.java))
        // Returning RESULT_OK to the counter is the step that lets it move on; without it the next
        // sale would start from an unpaid cart.
        shadowOf(c).receiveResult(payRequest, Activity.RESULT_OK, Intent())
        return receipt
    }

    /** Voids the receipt from the reports' transactions list: its row's void/delete button, then "Void". */
    private fun voidInTransactions(receipt: ShopReceipt) {
        // Opens the reports screen on its transactions destination; its visible tab is the first
        // child fragment of the nav host.
        val reports = FloorShop.reports(R.id.navigation_transactions)
        val tab = (reports.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.fragments[0] as ReportTransactionsFragment
        // Finds the receipt's row by receipt id and clicks its delete button, which opens the void
        // confirmation dialog.
        click(reports.findViewById(R.id.report_transaction_table),
                tab.transactionItemAdapter.adapterItems.indexOfFirst { (it as TransactionItem).data.id == receipt.id }, R.id.report_transactions_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the "Void" confirmation posted before the caller reads back voided_at and
        // stock.
        ShadowLooper.idleMainLooper()
    }

    // "+" adds to the counter cart once a shift is open; without one the sale is refused.
    @Test
    fun counterSaleNeedsAShift() {
        FloorShop.create("Corner Shop")
        // The real shift id is saved and then set to 0, which is how the test represents "no open
        // shift"; it is restored before the second half.
        val shift = AccountObject.currentShiftId
        AccountObject.currentShiftId = 0
        val c = openCounter()
        click(menus(c), position(c, FloorShop.teh.id), R.id.select_menu_plus_qty)
        // The refused "+" must leave the cart empty as well as show the alert.
        assertTrue(c.selectedOrder.menus.isEmpty())
        assertEquals("Please start shift before place order!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        AccountObject.currentShiftId = shift
        // After the shift is restored, two taps on the same item make one line with quantity 2: 2
        // × 3.00 gives the 6.00 cart price.
        repeat(2) { click(menus(c), position(c, FloorShop.teh.id), R.id.select_menu_plus_qty) }
        assertEquals(2, c.selectedOrder.menus.single().quantity)
        assertEquals("6.00", c.findViewById<android.widget.TextView>(R.id.select_menu_cart_price).text.toString())
    }

    // A set counts in the counter's cart price, times its quantity after its "+".
    @Test
    fun setCountsInTheCartPrice() {
        FloorShop.create("Corner Shop")
        val c = openCounter()
        click(menus(c), position(c, FloorShop.set.id), R.id.select_menu_select)
        // The set screen is answered by picking its first menu, which returns the set line to the
        // counter's cart.
        answer(c, SelectMenuSetActivity::class.java) { FloorShop.pickFirstSetMenu(it) }
        val price = c.findViewById<android.widget.TextView>(R.id.select_menu_cart_price)
        assertEquals("12.00", price.text.toString())
        // The set line's "+" raises its quantity to 2, so the cart price doubles from 12.00 to
        // 24.00.
        FloorShop.plusSetLine(c.findViewById(R.id.select_menu_cart_content_item_list), c.orderMenuItemAdapter.adapterItems)
        assertEquals("24.00", price.text.toString())
    }

    // A scanned barcode matching one item adds it and clears the search; a partial code matching
    // two only filters.
    @Test
    fun barcodeAddsTheItem() {
        FloorShop.create("Corner Shop")
        val c = openCounter()
        val search = c.findViewById<SearchView>(R.id.select_menu_order_search)
        // setQuery with submit=false only types the text; advancing the main looper 200 ms lets
        // the search's delayed work run.
        search.setQuery("9550", false)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // "9550" is only a partial code, so nothing is added.
        assertTrue(c.selectedOrder.menus.isEmpty())
        search.setQuery("955002", false)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // The full code matches exactly one item, which is then added to the cart and the search
        // is cleared; both results are polled because they arrive asynchronously.
        waitUntil("the scanned item in the cart") { c.selectedOrder.menus.any { it.shop_menu_id == FloorShop.teh.id } }
        waitUntil("the search cleared") { search.query.isEmpty() }
    }

    // Placing opens payment with the sale's receipt; an empty cart is refused with no payment.
    @Test
    fun placedSaleGoesToPaymentEmptyCartDoesNot() {
        FloorShop.create("Corner Shop")
        val c = openCounter()
        c.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        ShadowLooper.idleMainLooper()
        // An empty cart starts no activity; the alert below is the only result.
        assertNull(shadowOf(c).nextStartedActivity)
        assertEquals("Failed to generate receipt, please place order to make payment",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Three taps of "+" on Nasi Lemak make one line with quantity 3, which the stored order
        // must keep.
        repeat(3) { click(menus(c), position(c, FloorShop.nasi.id), R.id.select_menu_plus_qty) }
        c.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        val pay = started(c, PaymentMainActivity::class.java)
        val receipt = MainApp.appGson.create().fromJson(pay.getStringExtra("receipt_data"), ShopReceipt::class.java)
        // A non-zero receipt id shows that the receipt was stored before payment opened.
        assertTrue(receipt.id != 0)
        assertEquals(3, OrderApi.getMenus(receipt.orders.single().id).single { it.shop_menu_id == FloorShop.nasi.id }.quantity)
    }

    // A paid sale leaves the counter ready for the next: two sales in a row are both paid there.
    @Test
    fun twoSalesInARowAreBothPaid() {
        FloorShop.create("Corner Shop")
        val c = openCounter()
        // Each pass adds one Teh Tarik and sells it; if the counter kept the first order, the
        // second receipt would share its id.
        val receipts = (1..2).map {
            click(menus(c), position(c, FloorShop.teh.id), R.id.select_menu_plus_qty)
            sell(c)
        }
        assertEquals(2, receipts.map { it.id }.distinct().size)
        // Each stored receipt's paid amount must equal its total, within 0.001 for rounding.
        receipts.forEach { assertEquals(it.total, ReceiptApi.getReceiptWithId(it.id).paid, 0.001) }
    }

    // At a retail shop a sold set takes one of each part's stock; voided from the reports' transactions, the
    // sale is marked voided down to the options and preferences of its line and of its set's part, and the stock
    // comes back. It is the shop's second sale, so the order's id is not the set's.
    @Test
    fun voidedSetSaleGivesItsPartsStockBack() {
        FloorShop.create("Corner Shop")
        ShopApi.updateShopType(ShopType.RETAIL_SHOP.v) // as the shop settings' type picker stores it
        // The "Main" section holds Nasi Lemak, so the set carries a Nasi Lemak part as well as its
        // Teh Tarik.
        FloorShop.setSection("Main", 1, FloorShop.nasi)
        val c = openCounter()
        click(menus(c), position(c, FloorShop.nasi.id), R.id.select_menu_plus_qty)
        // The first sale takes one Nasi Lemak: 10 → 9. The voided receipt is the second one, so
        // its order id differs from the set's.
        sell(c)
        click(menus(c), position(c, FloorShop.nasi.id), R.id.select_menu_select)
        answer(c, SelectMenuOptionPreferenceActivity::class.java) { FloorShop.largeWithEgg(it) }
        click(menus(c), position(c, FloorShop.set.id), R.id.select_menu_select)
        answer(c, SelectMenuSetActivity::class.java) { set ->
            FloorShop.tapSetMenu(set, 1, 0)
            answer(set, SelectSetMenuOptionPreferenceActivity::class.java) { FloorShop.largeWithEgg(it) }
            FloorShop.pickFirstSetMenu(set)
        }
        // The second sale takes a Large Nasi Lemak line, the set's Nasi Lemak part and its Teh
        // Tarik: Nasi Lemak 9 → 7, Teh Tarik 10 → 9.
        val receipt = sell(c)
        assertEquals(listOf(7, 9), listOf(FloorShop.stockOf(FloorShop.nasi), FloorShop.stockOf(FloorShop.teh)))
        voidInTransactions(receipt)
        // The voided sale is read back from storage through its receipt id, with one order holding
        // one line and one set.
        val order = OrderApi.getOrderWithReceiptId(receipt.id).single()
        val line = OrderApi.getMenus(order.id).single()
        val sold = OrderApi.getSets(order.id).single()
        val parts = OrderApi.getSetMenus(sold.id)
        val part = parts.single { it.shop_menu_id == FloorShop.nasi.id }
        // The set part's option has no OrderApi getter used here, so it is queried from Realm by
        // the part's id; findFirst()!! requires that the option exists.
        val partOption = RealmManager.realm!!.use {
            it.where(ShopOrderSetMenuOption::class.java).equalTo("shop_order_set_menu_id", part.id).findFirst()!!.voided_at
        }
        (listOf("receipt" to ReceiptApi.getReceiptWithId(receipt.id).voided_at, "order" to order.voided_at, "line" to line.voided_at,
                "line's option" to OrderApi.getMenuOption(line.id)!!.voided_at,
                "line's preference" to OrderApi.getMenuPreferences(line.id).single().voided_at, "set" to sold.voided_at,
                "part's option" to partOption, "part's preference" to OrderApi.getSetMenuPreferences(part.id).single().voided_at) +
                parts.map { it.menu_name to it.voided_at }).forEach { (what, voidedAt) -> assertNotNull("$what voided", voidedAt) }
        // The void returns only the second sale's stock: Nasi Lemak 7 + 2 = 9 and Teh Tarik 9 + 1
        // = 10. The first sale's unit stays sold.
        assertEquals(listOf(9, 10), listOf(FloorShop.stockOf(FloorShop.nasi), FloorShop.stockOf(FloorShop.teh)))
    }

    // Each category's name reads on its row, the picked (grey) one and the others (black).
    @Test
    fun categoryNamesReadOnTheirRows() {
        FloorShop.create("Corner Shop")
        // A second category, "Drinks" with Kopi, gives the category list two rows, one picked and
        // one not.
        val drinks = MenuApi.createNewShopMenuType().apply { name = "Drinks" }.also { MenuApi.addOrUpdateShopMenuType(it) }.id
        MenuApi.createNewShopMenu()!!.apply { name = "Kopi"; price = 2.0; shop_menu_type_id = drinks }.also { MenuApi.addOrUpdateShopMenu(it) }
        val list = openCounter().findViewById<RecyclerView>(R.id.select_menu_category_list)
        val rows = (0..1).map { FloorShop.row(list, it) }
        // The first category starts as the picked row.
        assertEquals(listOf(true, false), rows.map { it.isSelected })
        rows.forEach {
            val name = it.findViewById<android.widget.TextView>(R.id.select_menu_category_name)
            // 4.5:1 is the WCAG minimum contrast for normal text; each row's text colour is
            // checked against its own ColorDrawable background.
            assertTrue(ColorUtils.calculateContrast(name.currentTextColor, (it.background as ColorDrawable).color) >= 4.5)
        }
    }
}
