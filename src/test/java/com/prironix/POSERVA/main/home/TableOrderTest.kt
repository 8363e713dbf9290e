/*
 * Robolectric tests for a table's order hub, the menu screen it opens, and the option, set, note,
 * printer and table pickers that feed the menu screen. Most tests place an order through FloorShop
 * helpers, then read back the stored order, stock counts, hub rows and the bytes a stub printer
 * receives. Printed output is checked either as text or, for receipts and QR codes, by decoding
 * the raster image from the received bytes. Because printing runs asynchronously, tests wait for
 * expected text and sleep briefly before clearing the listener, so one print's bytes do not mix
 * into the next. The listener and the printer manager are stopped after every test.
 */
package com.prironix.POSERVA.main.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.prironix.POSERVA.BuildConfig
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.FloorShop.answer
import com.prironix.POSERVA.main.home.FloorShop.hub
import com.prironix.POSERVA.main.home.FloorShop.click
import com.prironix.POSERVA.main.home.FloorShop.menuScreen
import com.prironix.POSERVA.main.home.FloorShop.menus
import com.prironix.POSERVA.main.home.FloorShop.open
import com.prironix.POSERVA.main.home.FloorShop.orderLunchSet
import com.prironix.POSERVA.main.home.FloorShop.payInCash
import com.prironix.POSERVA.main.home.FloorShop.position
import com.prironix.POSERVA.main.home.items.TableOrderMenuItem
import com.prironix.POSERVA.main.home.select.SelectMenuActivity
import com.prironix.POSERVA.main.home.select.note.SelectMenuNoteActivity
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity
import com.prironix.POSERVA.main.selectprinter.SelectPrinterActivity
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.devices.PrinterListener

/** A table's order hub, taking an order on the menu screen and what placing it does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class TableOrderTest {
    /**
     * The stub printer endpoint that every print in a test reaches once
     * FloorShop.printer(listener) is set up; tests read what arrived through received(),
     * receivedText() and the await methods.
     */
    private val listener = PrinterListener()
    /**
     * A getter, so each use builds a fresh Gson from the app's builder.
     */
    private val gson get() = MainApp.appGson.create()
    /**
     * The four column ids of a receipt preview row, read in order by texts().
     */
    private val cells = listOf(R.id.receipt_menu_item_c1, R.id.receipt_menu_item_c2, R.id.receipt_menu_item_c3, R.id.receipt_menu_item_c4)

    @After
    fun tearDown() {
        // The printer manager is stopped before the listener it prints to.
        PrinterManager.stop()
        listener.stop()
    }

    /** Nasi Lemak x2 by "+", a Large Nasi Lemak with Extra Egg, and a Lunch Set with Teh Tarik; placed. */
    private fun placeOrder(): SelectMenuActivity {
        // Result: two cart lines of Nasi Lemak (one of quantity 2 from "+", one Large with Extra
        // Egg) and a Lunch Set whose first menu is Teh Tarik, which later tests check against the
        // stock counts 7 and 9.
        val screen = menuScreen(hub())
        val list = menus(screen)
        repeat(2) { click(list, position(screen, FloorShop.nasi.id), R.id.select_menu_plus_qty) }
        click(list, position(screen, FloorShop.nasi.id), R.id.select_menu_select)
        answer(screen, SelectMenuOptionPreferenceActivity::class.java) { FloorShop.largeWithEgg(it) }
        click(list, position(screen, FloorShop.set.id), R.id.select_menu_select)
        answer(screen, SelectMenuSetActivity::class.java) { FloorShop.pickFirstSetMenu(it) }
        // The screen is returned so callers can check its result code after placing.
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        return screen
    }

    /** The option screen of Nasi Lemak for a new dine-in order of table 1. */
    private fun optionScreen() = open(SelectMenuOptionPreferenceActivity::class.java, Intent()
            .putExtra("selected_menu", FloorShop.nasi.id)
            .putExtra("current_order", gson.toJson(OrderApi.createNewOrder(FloorShop.t1,
                    com.prironix.POSERVA.utilities.enums.ShopOrderType.DINE_IN, 2, false))))

    // The table's name shows in the toolbar beside Back.
    @Test
    fun tableNameShowsBesideBack() {
        FloorShop.create()
        val hub = hub()
        // Lets the toolbar finish laying out, so its width and left are real values.
        ShadowLooper.idleMainLooper()
        val title = hub.findViewById<TextView>(R.id.main_toolbar_title)
        assertEquals("Table 1", title.text.toString())
        // A width above zero shows that the title is drawn; a left at or after the back button's
        // right edge puts it beside Back instead of under it.
        assertTrue(title.width > 0 && title.left >= hub.findViewById<android.view.View>(R.id.main_toolbar_back_button).right)
    }

    // A picked option row is highlighted, as a picked preference row is.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedOptionRowStandsOut() {
        FloorShop.create()
        val options = optionScreen().findViewById<RecyclerView>(R.id.select_menu_option_preference_option_list)
        // The row is drawn into a bitmap and one pixel near its corner is sampled;
        // @GraphicsMode(NATIVE) makes that drawing produce real pixels.
        fun colour() = FloorShop.row(options, 0).let { row ->
            Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }.getPixel(1, 1) }
        val unpicked = colour()
        click(options, 0)
        assertNotEquals(unpicked, colour())
    }

    // "+" and "-" on a menu row change the cart; a line at 0 leaves it.
    @Test
    fun menuRowPlusAndMinusChangeTheCart() {
        FloorShop.create()
        val screen = menuScreen(hub())
        // The shop has a single menu category, so the category list has one entry.
        assertEquals(1, screen.categoryItemAdapter.adapterItemCount)
        val counter = screen.findViewById<TextView>(R.id.select_menu_cart_counter_text)
        val at = position(screen, FloorShop.teh.id)
        repeat(2) { click(menus(screen), at, R.id.select_menu_plus_qty) }
        // The counter shows the number of cart lines, not items: two "+" taps on one menu make
        // "1", with quantity 2 at 3.00 each giving 6.00.
        assertEquals("1", counter.text.toString())
        assertEquals(2, screen.selectedOrder.menus.single().quantity)
        assertEquals("6.00", screen.findViewById<TextView>(R.id.select_menu_cart_price).text.toString())
        // Two "-" taps bring the line to 0, which removes it from the cart and hides the counter.
        repeat(2) { click(menus(screen), at, R.id.select_menu_minus_qty) }
        assertTrue(screen.selectedOrder.menus.isEmpty())
        assertEquals(android.view.View.GONE, counter.visibility)
    }

    // A menu with options needs one picked; the option and preference go back with the line.
    @Test
    fun optionMustBePickedAndComesBackWithPreference() {
        FloorShop.create()
        val choose = optionScreen()
        val confirm = choose.findViewById<android.view.View>(R.id.select_menu_option_preference_confirm)
        // Confirming with no option picked leaves the screen open instead of finishing it.
        confirm.performClick()
        assertFalse(choose.isFinishing)
        click(choose.findViewById(R.id.select_menu_option_preference_option_list), 0)
        // Two taps on the same preference row raise its quantity to 2 instead of toggling it off.
        repeat(2) { click(choose.findViewById(R.id.select_menu_option_preference_preference_list), 0) }
        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        // The result carries the whole order line as JSON under "selected_option_preference".
        val line = gson.fromJson(shadowOf(choose).resultIntent.getStringExtra("selected_option_preference"), ShopOrderMenu::class.java)
        assertEquals("Large", line.option!!.option_name)
        assertEquals(2, line.preferences.single { it.name == "Extra Egg" }.quantity)
    }

    // A set needs a menu in a section; the picked section menu goes back in the set.
    @Test
    fun setMenuNeedsAPickAndReturnsIt() {
        FloorShop.create()
        val set = open(SelectMenuSetActivity::class.java, Intent().putExtra("selected_menu", FloorShop.set.id)
                .putExtra("current_order", gson.toJson(OrderApi.createNewOrder(FloorShop.t1,
                        com.prironix.POSERVA.utilities.enums.ShopOrderType.DINE_IN, 2, false))))
        val confirm = set.findViewById<android.view.View>(R.id.select_menu_set_section_confirm)
        // With no menu picked in a section, confirming leaves the set screen open.
        confirm.performClick()
        assertFalse(set.isFinishing)
        // The first section row's first child is Teh Tarik, tapped directly as a view instead of
        // through the adapter.
        val section = FloorShop.row(set.findViewById(R.id.select_menu_set_section_list), 0)
        val teh = section.findViewById<android.view.ViewGroup>(R.id.select_menu_set_section_item_list).getChildAt(0)
        repeat(2) { teh.performClick() } // limit 1: the second pick is refused
        confirm.performClick()
        // The set goes back as JSON under "selected_order_set", with only the one accepted pick.
        val chosen = gson.fromJson(shadowOf(set).resultIntent.getStringExtra("selected_order_set"), ShopOrderSet::class.java)
        assertEquals("Teh Tarik", chosen.sections.single().menus.single().menu_name)
        assertEquals(1, chosen.sections.single().menus.single().quantity)
    }

    // A typed kitchen note is stored and handed back; confirming none is refused.
    @Test
    fun kitchenNoteIsStoredAndReturned() {
        FloorShop.create()
        // The note screen starts from an empty order line, so the returned notes are only what was
        // typed here.
        val notes = open(SelectMenuNoteActivity::class.java, Intent().putExtra("current_order_menu", gson.toJson(ShopOrderMenu())))
        notes.findViewById<android.view.View>(R.id.select_menu_note_confirm).performClick()
        assertFalse(notes.isFinishing)
        notes.findViewById<EditText>(R.id.select_menu_note_text).setText("No chilli")
        notes.findViewById<android.view.View>(R.id.select_menu_note_add_button).performClick()
        notes.findViewById<android.view.View>(R.id.select_menu_note_confirm).performClick()
        // A TypeToken is needed because Gson cannot recover ArrayList<ShopNote>'s element type
        // from the class alone.
        val type = object : TypeToken<ArrayList<ShopNote>>() {}.type
        val back: ArrayList<ShopNote> = gson.fromJson(shadowOf(notes).resultIntent.getStringExtra("selected_notes"), type)
        assertEquals("No chilli", back.single().text)
        // Besides going back to the caller, the note is stored in the shop's note list.
        assertEquals(listOf("No chilli"), NoteApi.getAllNotesSortByLatest().map { it.text })
    }

    // A note typed again is the one the shop has stored.
    @Test
    fun kitchenNoteTypedAgainIsTheStoredOne() {
        FloorShop.create()
        val type = object : TypeToken<ArrayList<ShopNote>>() {}.type
        // The same text is typed and confirmed on two separate note screens.
        repeat(2) {
            val notes = open(SelectMenuNoteActivity::class.java, Intent().putExtra("current_order_menu", gson.toJson(ShopOrderMenu())))
            notes.findViewById<EditText>(R.id.select_menu_note_text).setText("No chilli")
            notes.findViewById<android.view.View>(R.id.select_menu_note_add_button).performClick()
            notes.findViewById<android.view.View>(R.id.select_menu_note_confirm).performClick()
            val back: ArrayList<ShopNote> = gson.fromJson(shadowOf(notes).resultIntent.getStringExtra("selected_notes"), type)
            assertEquals("No chilli", back.single().text)
        }
        // After both rounds the shop's list still holds one "No chilli", so typing it again did
        // not store a duplicate.
        assertEquals(listOf("No chilli"), NoteApi.getAllNotesSortByLatest().map { it.text })
    }

    // A set counts in the cart price, times its quantity after its "+"; the order screen's
    // "2x" set line reads what the bill charges for both.
    @Test
    fun setLineCountsInCartAndOrderLine() {
        FloorShop.create()
        val screen = menuScreen(hub())
        click(menus(screen), position(screen, FloorShop.set.id), R.id.select_menu_select)
        answer(screen, SelectMenuSetActivity::class.java) { FloorShop.pickFirstSetMenu(it) }
        val price = screen.findViewById<TextView>(R.id.select_menu_cart_price)
        // One Lunch Set costs 12.00 in the cart; the line's "+" makes it 2 × 12.00 = 24.00.
        assertEquals("12.00", price.text.toString())
        FloorShop.plusSetLine(screen.findViewById(R.id.select_menu_cart_content_item_list), screen.orderMenuItemAdapter.adapterItems)
        assertEquals("24.00", price.text.toString())
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        // A fresh hub reads the placed order back from storage.
        val hub = hub()
        // The set line is the TableOrderMenuItem that carries setData.
        val line = FloorShop.row(hub.findViewById(R.id.table_order_list), hub.orderItemAdapter.adapterItems.indexOfFirst { it is TableOrderMenuItem && it.setData != null })
        assertEquals("2x", line.findViewById<TextView>(R.id.table_order_menu_qty).text.toString())
        assertEquals("24.00", line.findViewById<TextView>(R.id.table_order_menu_subtotal).text.toString())
    }

    // A set with Teh Tarik picked twice in it, placed twice, deducts Teh Tarik four times; voided from
    // the receipt preview, it puts all four back.
    @Test
    fun setPlacedTwiceDeductsAndRestocksItsPartsPerSet() {
        FloorShop.create()
        FloorShop.lunchSetShop()
        // A "Drinks" section holding Teh Tarik is added to the Lunch Set, so Teh Tarik can be
        // picked twice within one set.
        FloorShop.setSection("Drinks", 2, FloorShop.teh)
        val screen = menuScreen(hub())
        click(menus(screen), position(screen, FloorShop.set.id), R.id.select_menu_select)
        answer(screen, SelectMenuSetActivity::class.java) { set ->
            repeat(2) { FloorShop.tapSetMenu(set, 2, 0) }
            set.findViewById<android.view.View>(R.id.select_menu_set_section_confirm).performClick()
        }
        // The set line's "+" makes two sets, so Teh Tarik is deducted 2 × 2 = 4 times on placing:
        // 10 → 6.
        FloorShop.plusSetLine(screen.findViewById(R.id.select_menu_cart_content_item_list), screen.orderMenuItemAdapter.adapterItems)
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        assertEquals(6, FloorShop.stockOf(FloorShop.teh))
        // payInCash returns the payment screen and the receipt preview; voiding from the preview
        // returns all four: 6 → 10.
        payInCash(hub()).second.voidPressed()
        assertEquals(10, FloorShop.stockOf(FloorShop.teh))
    }

    /** The preview's menu rows under the header, and their columns as "c1 c2 c3 c4". */
    private fun rows(preview: Activity) = preview.findViewById<ViewGroup>(R.id.receipt_menu_content_view).let { list ->
        (1 until list.childCount).map { list.getChildAt(it) } }
    /**
     * Joins a row's four cells with spaces, collapses runs of spaces and trims, so empty cells
     * vanish: a set header becomes e.g. "2 Lunch Set 14.00 28.00".
     */
    private fun texts(rows: List<android.view.View>) = rows.map { row ->
        cells.joinToString(" ") { row.findViewById<TextView>(it).text }.replace(Regex(" +"), " ").trim() }

    // A Lunch Set of Mee Goreng with Sambal (0.50 in a set) and Teh Tarik (+1.50 in a set),
    // ordered twice, reads 28.00 on the order line, the payment screen and the preview's Gross Sales; the
    // preview's set rows are each table's own parts with their options and in-set prices, the price
    // columns wide enough for one line. Printed from the preview in the shop's default advanced mode, as a raster
    // image, each row's band of raster lines holds dark dots, at least as many as its characters.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setReadsTheSameFromOrderToReceiptPreview() {
        FloorShop.create()
        // The receipt layout shows the menu table and then Gross Sales, with Qty and Name as the
        // menu columns, so the preview rows checked below have a fixed shape.
        ShopApi.updateShopAdvancedReceiptSettings("""{"vsort":{"1":{"element":"menu-tbl","checkbox":1},""" +
                """"2":{"element":"gross_sales","checkbox":1}},"isort":{},"msort":{"1":"Qty","2":"Name"},"invoice":"Invoice"}""")
        FloorShop.lunchSetShop()
        // Table 1 orders the set with Mee Goreng, picks its first preference (Sambal), and orders
        // it twice: 2 × 14.00 = 28.00.
        orderLunchSet(FloorShop.t1.id, 1, { click(it.findViewById(R.id.select_menu_option_preference_preference_list), 0) }, twice = true)
        // Table 2 orders it once with its first option picked (Large), to be checked at the end.
        orderLunchSet(FloorShop.t2.id, 0, { click(it.findViewById(R.id.select_menu_option_preference_option_list), 0) }, twice = false)

        val hub = hub()
        val line = FloorShop.row(hub.findViewById(R.id.table_order_list), hub.orderItemAdapter.adapterItems.indexOfFirst { it is TableOrderMenuItem && it.setData != null })
        assertEquals("28.00", line.findViewById<TextView>(R.id.table_order_menu_subtotal).text.toString())
        // Paying the hub's bill in cash leads through the payment screen to the receipt preview;
        // both must show the same 28.00.
        val (pay, preview) = payInCash(hub)
        assertEquals("28.00", pay.findViewById<TextView>(R.id.payment_total_due_amt).text.toString())
        assertEquals("28.00", preview.findViewById<TextView>(R.id.receipt_info_value).text.toString()) // Gross Sales
        val rows = rows(preview)
        assertEquals(listOf("2 Lunch Set 14.00 28.00", "1 x Teh Tarik () 1.50", "1 x Mee Goreng () 0.50", "1X Sambal 0.50"), texts(rows))
        // Only the last two columns, the prices, are checked: each must have a width and fit on a
        // single line.
        val prices = rows.flatMap { row -> cells.drop(2).map { row.findViewById<TextView>(it) } }
        assertTrue(prices.joinToString { "${it.text}: ${it.width}px, ${it.lineCount} lines" }, prices.all { it.width > 0 && it.lineCount == 1 })
        FloorShop.printer(listener)
        // The listener's printer becomes the receipt printer, so printPressed sends its raster
        // image there.
        ShopApi.updateReceiptPrinter(FloorShop.printer)
        preview.printPressed()
        var raster: List<BooleanArray>? = null
        // printedRaster returns null until the whole image has arrived, so waitUntil keeps
        // polling.
        FloorShop.waitUntil("the receipt print") { raster = printedRaster(listener.received()); raster != null }
        val receipt = preview.findViewById<ViewGroup>(R.id.receipt_preview_main_content_wrapper).getChildAt(0)
        // A row's top relative to the receipt view, both taken in window coordinates, so the
        // offset is the same in any parent.
        fun top(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { receipt.getLocationInWindow(it) }[1]
        // Raster dots per view pixel, e.g. a raster 384 dots wide over a receipt 768 px wide gives
        // 0.5.
        val scale = raster!![0].size / receipt.width.toFloat()
        for (row in rows) {
            val text = texts(listOf(row)).single()
            // The row's band of raster lines runs from top × scale to (top + height) × scale, and
            // all dark dots in those lines are counted.
            val dots = raster!!.subList((top(row) * scale).toInt(), ((top(row) + row.height) * scale).toInt()).sumOf { line -> line.count { it } }
            assertTrue("$text: $dots dark dots", dots >= text.count { it != ' ' }) // at least one dot a character
        }
        // table 2's Large Nasi Lemak and Teh Tarik: 12.00 + 0.00 + 1.50
        assertEquals(listOf("1 Lunch Set 13.50 13.50", "1 x Teh Tarik () 1.50", "1 x Nasi Lemak (Large) 0.00"),
                texts(rows(payInCash(hub(FloorShop.t2.id)).second)))
    }

    // Placing saves the order on the table, deducts stock and sends the kitchen ticket to
    // the category's printer; the table's hub lists the items.
    @Test
    fun placedOrderIsSavedDeductedPrintedAndListed() {
        FloorShop.create()
        FloorShop.printer(listener)
        val screen = placeOrder()
        // RESULT_OK shows that the menu screen finished successfully.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The table's order is the one with menu lines; single() fails if there are two such
        // orders.
        val order = TableApi.getTableOrders(false, FloorShop.t1.id).single { OrderApi.getMenus(it.id).isNotEmpty() }
        val lines = OrderApi.getMenus(order.id)
        // The two Nasi Lemak lines stay separate: quantity 2 from "+" and quantity 1 with an
        // option, sorted so the order in storage does not matter.
        assertEquals(listOf(2, 1), lines.filter { it.shop_menu_id == FloorShop.nasi.id }.map { it.quantity }.sortedDescending())
        assertEquals("Large", OrderApi.getMenuOption(lines.single { it.quantity == 1 }.id)!!.option_name)
        assertEquals(1, OrderApi.getSets(order.id).size)
        // Nasi Lemak 10 − 3 = 7; Teh Tarik 10 − 1 = 9, taken by the Lunch Set.
        assertEquals(7, FloorShop.stockOf(FloorShop.nasi))
        assertEquals(9, FloorShop.stockOf(FloorShop.teh))
        // Teh Tarik in the ticket shows that set parts print too; the wait allows up to 10 s for
        // the asynchronous print.
        assertTrue(listener.awaitText("Teh Tarik", 10_000))
        val ticket = listener.receivedText()
        assertTrue(ticket, ticket.contains("Nasi Lemak") && ticket.contains(FloorShop.t1.name))
        val listed = hub().orderItemAdapter.adapterItems.filterIsInstance<TableOrderMenuItem>()
        // The hub lists three item rows: the two Nasi Lemak lines and the set.
        assertEquals(3, listed.size)
    }

    // The picked option prints on its own item's line (of the two Nasi Lemak lines, only
    // the Large one) on the kitchen ticket in each style, the cancel ticket and the checklist.
    @Test
    fun optionPrintsOnItsOwnItemsTicketLine() {
        FloorShop.create()
        FloorShop.printer(listener)
        placeOrder()
        assertTrue(listener.awaitText("Teh Tarik", 10_000))
        val order = TableApi.getTableOrders(false, FloorShop.t1.id).single { OrderApi.getMenus(it.id).isNotEmpty() }
        // The set parts are gathered into an ArrayList because the print calls below take the
        // lines as lists.
        val setMenus = ArrayList(OrderApi.getSets(order.id).flatMap { OrderApi.getSetMenus(it.id) })
        // Sleeps, clears the listener, prints, waits for Teh Tarik, then sleeps again so the
        // ticket's tail has arrived before its text is read; this keeps each ticket apart from the
        // previous one.
        fun printed(print: () -> Unit): String {
            Thread.sleep(300)
            listener.clear()
            print()
            assertTrue(listener.awaitText("Teh Tarik", 10_000))
            Thread.sleep(300)
            return listener.receivedText()
        }
        val menus = ArrayList(OrderApi.getMenus(order.id))
        // One ticket per KitchenPrintType value, plus the cancel ticket and the hub's checklist.
        val tickets = KitchenPrintType.values().map { style ->
            printed { PrinterManager.printKitchenOrder(menus, setMenus, FloorShop.t1.name, false, false, style) }
        } + printed { PrinterManager.printCancelKitchenOrder(menus, setMenus, FloorShop.t1.name, false, false) } +
                printed { hub().findViewById<android.view.View>(R.id.table_order_print_checklist).performClick() }
        // the name wraps at the ticket's width, "(Large)" as early as after "(La"
        tickets.forEach { assertTrue(it, Regex("1 +(\\S+ )?Nasi Lemak\\(La").containsMatchIn(it) && it.split("Lemak(La").size == 2) }
    }

    // The menu screen's empty-order check: nothing saved, printed or deducted.
    @Test
    fun placingAnEmptyCartSavesNothing() {
        FloorShop.create()
        FloorShop.printer(listener)
        val screen = menuScreen(hub())
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        // No order is stored for the table at all.
        assertTrue(TableApi.getTableOrders(false, FloorShop.t1.id).isEmpty())
        // Waits 1.5 s for a single byte; none arriving means nothing printed.
        assertFalse(listener.awaitBytes(1, 1_500))
    }

    // The category header opens the printer picker; the pick becomes the category's printer.
    @Test
    fun categoryHeaderReroutesKitchenPrinter() {
        FloorShop.create()
        // A network printer at the loopback address, so the picker has a second printer to choose.
        val bar = PrinterApi.createNewShopPrinter().apply { ip_address = "127.0.0.1"; printer_type = "network" }
        PrinterApi.addOrUpdateShopPrinter(bar)
        val screen = menuScreen(hub())
        // Row 0 of the menu list is the category header, and tapping its name opens the printer
        // picker.
        click(menus(screen), 0, R.id.select_menu_header_name)
        answer(screen, SelectPrinterActivity::class.java) { pick ->
            val list = pick.findViewById<RecyclerView>(R.id.select_printer_list)
            // The printer is picked by id, not by position, so other printers in the list do not
            // matter.
            click(list, pick.printerItemAdapter.adapterItems.indexOfFirst { it.data.id == bar.id })
        }
        assertEquals(bar.id, MenuApi.getMenuCategoryById(FloorShop.category).printer_id)
    }

    // Deleting an item from its action row prints a cancel ticket, removes it and restores stock.
    @Test
    fun deletingAnItemPrintsCancelTicket() {
        FloorShop.create()
        FloorShop.printer(listener)
        placeOrder()
        listener.awaitText("Teh Tarik", 10_000)
        Thread.sleep(300)
        listener.clear()
        val hub = hub()
        val list = hub.findViewById<RecyclerView>(R.id.table_order_list)
        // The quantity-2 Nasi Lemak line is targeted, so afterwards only the Large line should
        // remain.
        val at = hub.orderItemAdapter.adapterItems.indexOfFirst { it is TableOrderMenuItem && it.menuData?.quantity == 2 }
        // The delete button opens an action row directly under the line, at at + 1, whose minus
        // control is pressed next.
        click(list, at, R.id.table_order_delete_button)
        click(list, at + 1, R.id.table_order_menu_action_minus_qty_by_one)
        assertTrue(listener.awaitText("Nasi Lemak", 10_000))
        val order = TableApi.getTableOrders(false, FloorShop.t1.id).single { OrderApi.getMenus(it.id).isNotEmpty() }
        // Only the quantity-1 Large line is left; the whole quantity-2 line is gone, and its two
        // Nasi Lemak go back to stock: 7 + 2 = 9.
        assertEquals(listOf(1), OrderApi.getMenus(order.id).map { it.quantity })
        assertEquals(9, FloorShop.stockOf(FloorShop.nasi))
        // The hub reloads asynchronously, from three item rows to two.
        FloorShop.waitUntil("the list to reload") { hub.orderItemAdapter.adapterItems.count { it is TableOrderMenuItem } == 2 }
    }

    // Moving the table offers only empty tables and moves its orders; the checklist prints.
    @Test
    fun changeTableMovesOrdersAndChecklistPrints() {
        FloorShop.create()
        FloorShop.printer(listener)
        placeOrder()
        val hub = hub()
        // The checklist prints before the move, while the order is still on table 1.
        hub.findViewById<android.view.View>(R.id.table_order_print_checklist).performClick()
        assertTrue(listener.awaitText("Nasi Lemak", 10_000))
        hub.findViewById<android.view.View>(R.id.table_order_change_table).performClick()
        answer(hub, SelectTableActivity::class.java) { pick ->
            assertEquals(listOf(FloorShop.t2.id, FloorShop.t3.id), pick.tableItemAdapter.adapterItems.map { it.model.id })
            click(pick.findViewById(R.id.select_table_list), 0)
        }
        assertTrue(TableApi.getTableOrders(false, FloorShop.t1.id).isEmpty())
        // All three items move: two menu lines plus one set.
        assertEquals(3, TableApi.getTableOrders(false, FloorShop.t2.id).sumOf { OrderApi.getMenus(it.id).size + OrderApi.getSets(it.id).size })
    }

    // Joining takes the other table's dine-in items onto this table's order and closes its order.
    @Test
    fun joinTableTakesTheOtherTablesItems() {
        FloorShop.create()
        placeOrder()
        val other = menuScreen(hub(FloorShop.t2.id))
        // Table 2 gets one Teh Tarik, so it has a dine-in order that can be joined.
        click(menus(other), position(other, FloorShop.teh.id), R.id.select_menu_plus_qty)
        other.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        val hub = hub()
        hub.findViewById<android.view.View>(R.id.table_order_join_table).performClick()
        answer(hub, SelectTableActivity::class.java) { pick ->
            assertEquals(listOf(FloorShop.t2.id), pick.tableItemAdapter.adapterItems.map { it.model.id })
            click(pick.findViewById(R.id.select_table_list), 0)
        }
        assertTrue(TableApi.getTableOrders(false, FloorShop.t2.id).isEmpty())
        val order = TableApi.getTableOrders(false, FloorShop.t1.id).single()
        // Table 1's single order now has both Nasi Lemak lines and table 2's Teh Tarik, sorted so
        // storage order does not matter.
        assertEquals(listOf("Nasi Lemak", "Nasi Lemak", "Teh Tarik"), OrderApi.getMenus(order.id).map { it.menu_name }.sorted())
        assertEquals(1, OrderApi.getSets(order.id).size)
    }

    // The bill of the table's orders reaches the receipt printer with its items and total.
    @Test
    fun billPrintsTheTablesItemsAndTotal() {
        FloorShop.create()
        FloorShop.printer(listener)
        ShopApi.updateReceiptPrinter(FloorShop.printer)
        // The bill layout shows the invoice name, the menu table and the grand total, in that
        // order.
        ShopApi.updateShopAdvancedReceiptSettings("""{"vsort":{"1":{"element":"invoice_name","checkbox":1},""" +
                """"2":{"element":"menu-tbl","checkbox":1},"3":{"element":"grand_total","checkbox":1}},""" +
                """"isort":{},"msort":{"1":"Qty","2":"Name"},"invoice":"Invoice"}""")
        placeOrder()
        assertTrue(listener.awaitText("Teh Tarik", 10_000))
        // The pause and clear drop the kitchen ticket, so the bill text is read on its own.
        Thread.sleep(300)
        listener.clear()
        hub().findViewById<android.view.View>(R.id.table_order_print_bill).performClick()
        assertTrue(listener.awaitText("Grand Total", 10_000))
        val bill = listener.receivedText()
        assertTrue(bill, bill.contains("Bill") && bill.contains("Nasi Lemak (Large)") && bill.contains("Lunch Set"))
        // 2 x 10.00, Large 2.00 with Extra Egg 1.00, Lunch Set 12.00
        assertTrue(bill, Regex("Grand Total +35\\.00").containsMatchIn(bill))
    }

    // The table QR is asked anew from the backend and printed on the table QR printer as the
    // shop's link to the table; a table the backend does not know yet is refused with its message,
    // and prints once uploaded from the same screen.
    @Test
    fun tableQrPrintsOnTheQrPrinter() {
        FloorShop.create()
        FloorShop.printer(listener)
        ShopApi.updateQrcodePrinter(FloorShop.printer)
        val qr = hub().findViewById<android.view.View>(R.id.table_order_print_qrcode)
        qr.performClick()
        // The table has no cloud id yet, so the request is refused with a toast instead of a
        // print.
        FloorShop.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Table not found.", ShadowToast.getTextOfLatestToast())
        // A second of silence on the listener shows that nothing printed after the refusal.
        assertFalse(listener.awaitBytes(1, 1_000))
        // The upload is run to completion in runBlocking before the second press.
        runBlocking { RealmUploadManager.startUpload(null, {}, true) } // the table gets its cloud id
        // The same view is pressed again, so the screen must read the table's new id instead of a
        // value kept from when it opened.
        qr.performClick() // on the screen opened before the upload
        var link: String? = null
        FloorShop.waitUntil("the QR print") { link = printedQr(listener.received()); link != null }
        // The decoded link is the app's shop link, then the shop's entry name, then a slash and
        // the table's part.
        assertTrue(link!!, link!!.startsWith(BuildConfig.shopLink + AccountObject.cShop().shop_entry_name + "/"))
    }

    /** The first ESC/POS raster image (GS v 0) of bytes, line by line, each dot true when dark; once it has all arrived. */
    private fun printedRaster(bytes: ByteArray): List<BooleanArray>? {
        // The scan stops 8 bytes before the end, so the header fields at at + 4 … at + 7 always
        // exist; with no matching header there is nothing to decode.
        val at = (0 until bytes.size - 8).firstOrNull { bytes[it] == 0x1D.toByte() && bytes[it + 1] == 0x76.toByte() && bytes[it + 2] == 0x30.toByte() }
                ?: return null
        // Width in bytes and height in lines are each two bytes, low byte first, e.g. 0x30 0x00
        // gives 48 bytes, that is 384 dots a line.
        val widthBytes = (bytes[at + 4].toInt() and 0xFF) or ((bytes[at + 5].toInt() and 0xFF) shl 8)
        val height = (bytes[at + 6].toInt() and 0xFF) or ((bytes[at + 7].toInt() and 0xFF) shl 8)
        // When the image data is not all in yet, null tells waitUntil to poll again.
        if (bytes.size < at + 8 + widthBytes * height) return null
        // Dots are packed eight to a byte, highest bit first: dot x of line y is bit 7 − x % 8 of
        // byte at + 8 + y × widthBytes + x / 8.
        return (0 until height).map { y -> BooleanArray(widthBytes * 8) { x -> bytes[at + 8 + y * widthBytes + x / 8].toInt() shr (7 - x % 8) and 1 == 1 } }
    }

    /** The text of the QR code in the first ESC/POS raster image of bytes, once it has all arrived. */
    private fun printedQr(bytes: ByteArray): String? {
        val lines = printedRaster(bytes) ?: return null
        // Dark dots become opaque black ARGB pixels and the rest opaque white, row by row, as
        // RGBLuminanceSource expects.
        val pixels = lines.flatMap { line -> line.map { if (it) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() } }.toIntArray()
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(lines[0].size, lines.size, pixels)))
        return QRCodeReader().decode(image).text
    }

    // A cart line's "+" and "-" change its quantity before placing; the order keeps the change.
    @Test
    fun cartLineQuantityChangesWhatIsPlaced() {
        FloorShop.create()
        val screen = menuScreen(hub())
        // One Teh Tarik and one Nasi Lemak are added from the menu list; the cart then adjusts
        // them.
        click(menus(screen), position(screen, FloorShop.teh.id), R.id.select_menu_plus_qty)
        click(menus(screen), position(screen, FloorShop.nasi.id), R.id.select_menu_plus_qty)
        val cart = screen.findViewById<RecyclerView>(R.id.select_menu_cart_content_item_list)
        // Finds a cart line's adapter index by its menu id; other cart item types give null and do
        // not match.
        fun line(id: Int) = screen.orderMenuItemAdapter.adapterItems.indexOfFirst {
            (it as? com.prironix.POSERVA.main.home.select.items.SelectMenuOrderMenuItem)?.menuData?.shop_menu_id == id }
        // Teh Tarik 1 + 2 = 3; Nasi Lemak 1 − 1 = 0, which drops its line.
        repeat(2) { click(cart, line(FloorShop.teh.id), R.id.select_menu_order_menu_plus) }
        click(cart, line(FloorShop.nasi.id), R.id.select_menu_order_menu_minus)
        screen.findViewById<android.view.View>(R.id.select_menu_place_order).performClick()
        val order = TableApi.getTableOrders(false, FloorShop.t1.id).single()
        // Only the Teh Tarik line with quantity 3 is stored.
        assertEquals(listOf("Teh Tarik" to 3), OrderApi.getMenus(order.id).map { it.menu_name to it.quantity })
        // Only what was placed is deducted: Teh Tarik 10 − 3 = 7, and Nasi Lemak stays at 10.
        assertEquals(7, FloorShop.stockOf(FloorShop.teh))
        assertEquals(10, FloorShop.stockOf(FloorShop.nasi))
    }
}
