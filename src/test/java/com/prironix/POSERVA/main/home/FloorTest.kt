/*
 * Robolectric tests for the home screen's table grid and the delivery order list, run on a
 * landscape tablet-sized screen. Each test builds a shop with TestShop or FloorShop and opens the
 * screen under test. It then drives the screen through its menu items, click listeners and
 * dialogs, and checks both the views and the stored data. Grid contents load asynchronously, so
 * checks that follow a section change poll with waitUntil instead of asserting at once. The home
 * activity a test opens is kept in a field so that the @After step can close it even after a
 * failed assertion.
 */
package com.prironix.POSERVA.main.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.RectF
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.FloorShop.click
import com.prironix.POSERVA.main.home.FloorShop.open
import com.prironix.POSERVA.main.home.FloorShop.started
import com.prironix.POSERVA.main.home.FloorShop.waitUntil
import com.prironix.POSERVA.main.home.items.HomeAddDeliveryItem
import com.prironix.POSERVA.main.home.items.HomeDeliveryItem
import com.prironix.POSERVA.main.home.items.HomeTableItem
import com.prironix.POSERVA.main.home.select.SelectMenuActivity
import com.prironix.POSERVA.main.payment.PaymentMainActivity
import com.prironix.POSERVA.main.payment.ReceiptPreviewActivity
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsGenerateActivity
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.enums.ShopTableType
import com.prironix.POSERVA.utilities.enums.TableColorState
import com.prironix.POSERVA.utilities.managers.RealmManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The home table grid and its tiles, and the takeaway/delivery order lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class FloorTest {
    /**
     * Set only by openHome; closeHome receives null when a test never opened the home screen.
     */
    private var home: HomeActivity? = null

    /**
     * Runs after every test, passing or failing, so one test's home screen cannot outlive it into
     * the next.
     */
    @After
    fun closeHome() = FloorShop.closeHome(home)

    private fun openHome(): HomeActivity = FloorShop.openHome().also { home = it }

    /**
     * Maps each grid tile's table id to its item. If two tiles share an id, toMap keeps the later
     * one, so tests look up only real table ids here and find the id-0 "+" tile by scanning the
     * items.
     */
    private fun grid(h: HomeActivity) = h.tia.adapterItems.map { it.model.id to it }.toMap()

    /** An order with one Teh Tarik saved on the table, as the menu screen saves it. */
    private fun saveOrder(table: ShopTable, type: ShopOrderType): ShopOrder {
        // The order is only built in memory here; nothing is stored until the transaction below.
        val order = OrderApi.createNewOrder(table, type, 1, false)
        order.menus.add(OrderApi.createNewOrderMenu(order, FloorShop.teh))
        // copyToRealmOrUpdate inside executeTransaction stores the order and its menu line
        // together, and use closes this Realm instance afterwards.
        RealmManager.realm!!.use { it.executeTransaction { r -> r.copyToRealmOrUpdate(order) } }
        return order
    }

    /**
     * createNewTable's result is asserted non-null; the type is switched to DELIVERY before
     * addOrUpdateTableData, so the table is stored as a delivery table from the start.
     */
    private fun deliveryTable() = TableApi.createNewTable()!!.apply { type = ShopTableType.DELIVERY.v; name = "Delivery" }
            .also { TableApi.addOrUpdateTableData(it) }

    // The grid shows the picked section's tables coloured by state; picking another section
    // shows that section's.
    @Test
    fun gridShowsSectionTablesByState() {
        TestShop.create("Floor Cafe")
        val h = openHome()
        FloorShop.fill()
        saveOrder(FloorShop.t1, ShopOrderType.DINE_IN)
        // Picking the section's menu item makes the grid reload for that section; the saved order
        // on t1 is visible only after this reload.
        h.onOptionsItemSelected(RoboMenuItem(FloorShop.main.id))
        // The grid fills asynchronously, so the test waits for t2, a table without orders, as a
        // sign that the load is complete.
        waitUntil("the tables") { grid(h).containsKey(FloorShop.t2.id) }
        val shown = grid(h)
        // t1 holds an order with one menu line, so it reads OCCUPIED_HAVE_MENUS; t2 has no order,
        // so it reads EMPTY.
        assertEquals(TableColorState.OCCUPIED_HAVE_MENUS, shown.getValue(FloorShop.t1.id).colorState())
        assertEquals(TableColorState.EMPTY, shown.getValue(FloorShop.t2.id).colorState())
        assertTrue(FloorShop.t3.id !in shown)
        h.onOptionsItemSelected(RoboMenuItem(FloorShop.patio.id))
        // Both conditions are needed: seeing t3 alone could match a half-updated list that still
        // holds the main section's t1.
        waitUntil("the patio tables") { grid(h).containsKey(FloorShop.t3.id) && !grid(h).containsKey(FloorShop.t1.id) }
    }

    // The "+" tile (a shop without tables) opens table generation; generated tables join the section.
    @Test
    fun addTileOpensGenerationAndTablesAreMade() {
        TestShop.create("Empty Cafe")
        val section = TableApi.createNewSection()!!.also { TableApi.addOrUpdateTableSection(it) }
        val h = openHome()
        // With no tables in the shop, the only NORMAL tile with id 0 is the "+" tile; the test
        // waits for it because the grid loads asynchronously.
        waitUntil("the + tile") { h.tia.adapterItems.any { it.model.id == 0 && it.model.type == ShopTableType.NORMAL.v } }
        val at = h.tia.adapterItems.indexOfFirst { it.model.id == 0 && it.model.type == ShopTableType.NORMAL.v }
        // Clicks through the RecyclerView at the tile's adapter index, which matches its row
        // because the grid has no header rows.
        click(h.findViewById(R.id.home_main_table_view), at)
        started(h, TableNormalSettingsGenerateActivity::class.java)
        assertEquals("Add Table", word(h) { it.model.id == 0 && it.model.type == ShopTableType.NORMAL.v })
        // Generation is called directly with the same arguments the settings screen would pass, so
        // the naming and section checks do not depend on that screen's UI.
        TableApi.generateTables(3, section, "round", 2)
        val made = TableApi.getShopTable(false, false).filter { it.type == ShopTableType.NORMAL.v }
        // Three generated tables are expected to be numbered from 1 in creation order, e.g. a
        // count of 3 gives "Table 1", "Table 2", "Table 3".
        assertEquals(listOf("Table 1", "Table 2", "Table 3"), made.map { it.name })
        assertTrue(made.all { it.shop_section_id == section.id && it.shop_table_shape == "round" })
    }

    /** A tap on the grid's tile at [at], through the grid's click listener. */
    @Suppress("UNCHECKED_CAST")
    private fun tap(h: HomeActivity, at: Int) = h.ftia.onClickListener!!.invoke(null,
            h.tia as com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<out RecyclerView.ViewHolder>>, h.tia.getAdapterItem(at), at)

    /** The word the grid's first [tile] shows, if it shows one (the grid laid out first). */
    private fun word(h: HomeActivity, tile: (HomeTableItem) -> Boolean): String? {
        // row(it, 0) forces the grid to lay out, so view holders exist; the !! below still fails
        // if the wanted tile lies beyond the laid-out rows.
        val grid = h.findViewById<RecyclerView>(R.id.home_main_table_view).also { FloorShop.row(it, 0) }
        return grid.findViewHolderForAdapterPosition(h.tia.adapterItems.indexOfFirst(tile))!!.itemView
                .findViewById<android.widget.TextView>(R.id.home_table_no).let { if (it.isShown) it.text.toString() else null }
    }

    // The delivery tile's "Enable" turns delivery on and the new shop's delivery table (the
    // backend's) joins the grid, its order count on its picture; tapping it opens its order list.
    @Test
    fun enablingDeliveryShowsItsTile() {
        TestShop.create("Floor Cafe")
        val h = openHome()
        FloorShop.fill()
        h.onOptionsItemSelected(RoboMenuItem(FloorShop.main.id))
        waitUntil("the add-delivery tile") { h.tia.adapterItems.any { it is HomeAddDeliveryItem } }
        assertEquals("Add Delivery", word(h) { it is HomeAddDeliveryItem })
        tap(h, h.tia.adapterItems.indexOfFirst { it is HomeAddDeliveryItem })
        // The add-delivery tile asks for confirmation first, and only the positive button turns
        // delivery on; idling the looper then runs the work it posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, AccountObject.cShop().delivery_setting)
        // The add tile must also be gone, so the test does not pass while both tiles are still
        // shown.
        waitUntil("the delivery tile") { h.tia.adapterItems.any { it is HomeDeliveryItem } && h.tia.adapterItems.none { it is HomeAddDeliveryItem } }
        val delivery = h.tia.adapterItems.single { it is HomeDeliveryItem }.model
        assertEquals("Delivery", word(h) { it is HomeDeliveryItem })
        // an order's count shows on the tile's picture, not in the grid cell's corner
        saveOrder(delivery, ShopOrderType.DELIVERY)
        // Re-selecting the section reloads the grid so the delivery tile picks up the newly saved
        // order's count.
        h.onOptionsItemSelected(RoboMenuItem(FloorShop.main.id))
        val grid = h.findViewById<RecyclerView>(R.id.home_main_table_view)
        fun tile() = FloorShop.row(grid, h.tia.adapterItems.indexOfFirst { it is HomeDeliveryItem })
        // Waits for both the count text and the drawable, because the geometry check below needs
        // the picture to be loaded.
        waitUntil("the delivery count") { tile().findViewById<TextView>(R.id.home_table_counter).text.toString() == "1" &&
                tile().findViewById<ImageView>(R.id.home_table_shape).drawable != null }
        val (shape, counter) = tile().let { it.findViewById<ImageView>(R.id.home_table_shape) to it.findViewById<TextView>(R.id.home_table_counter) }
        // Starts from the drawable's own bounds, maps them through the ImageView's image matrix,
        // then offsets by the view's position plus padding, so the rectangle is expressed in the
        // same frame as the counter's left/top/right/bottom.
        val picture = RectF(shape.drawable.bounds).also { shape.imageMatrix.mapRect(it); it.offset(shape.left + shape.paddingLeft + 0f, shape.top + shape.paddingTop + 0f) }
        assertTrue("$picture", picture.intersects(counter.left + 0f, counter.top + 0f, counter.right + 0f, counter.bottom + 0f))
        // Drains every queued started-activity intent, so the started() check below reads the
        // intent from the delivery tap and not an earlier one.
        while (shadowOf(h).nextStartedActivity != null) Unit // the staff login asked for at start
        tap(h, h.tia.adapterItems.indexOfFirst { it is HomeDeliveryItem })
        // The order list receives the tapped table's id; the default of 0 would mean that no id
        // was passed.
        assertEquals(delivery.id, started(h, SelectOrderActivity::class.java).getIntExtra("table_id", 0))
    }

    // A delivery list's "new order" goes to the menu screen with a new delivery order.
    @Test
    fun newDeliveryOrderGoesToMenuScreen() {
        FloorShop.create()
        // The order list is opened directly with the delivery table's id, bypassing the grid.
        val list = open(SelectOrderActivity::class.java, Intent().putExtra("table_id", deliveryTable().id))
        list.findViewById<android.view.View>(R.id.select_order_new_order).performClick()
        // The menu screen receives its orders as JSON strings; single() requires exactly one new
        // order.
        val orders = started(list, SelectMenuActivity::class.java).getStringArrayListExtra("order_strings")!!
        val order = MainApp.appGson.create().fromJson(orders.single(), ShopOrder::class.java)
        assertEquals(ShopOrderType.DELIVERY.v, order.type)
    }

    // A listed delivery order can be rejected; a rejected one offers nothing more.
    @Test
    fun deliveryOrderIsRejected() {
        FloorShop.create()
        val table = deliveryTable()
        val order = saveOrder(table, ShopOrderType.DELIVERY)
        val list = open(SelectOrderActivity::class.java, Intent().putExtra("table_id", table.id))
        val rows = list.findViewById<RecyclerView>(R.id.select_order_list)
        click(rows, 0)
        val actions = ShadowAlertDialog.getLatestAlertDialog()
        // The item order matters: clickOnItem(2) below relies on "Reject" being third.
        assertEquals(listOf("Add Items", "Pay", "Reject"), shadowOf(actions).items.map { it.toString() })
        shadowOf(actions).clickOnItem(2)
        ShadowLooper.idleMainLooper()
        // Rejection asks for confirmation; the positive button is what writes the status.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // A rejected order stores a delivery_status of 0.
        assertEquals(0, OrderApi.getOrderWithid(order.id).delivery_status)
        // The number of shown dialogs is recorded before tapping the rejected row again; an
        // unchanged count shows that the tap opened no action menu.
        val shown = ShadowDialog.getShownDialogs().size
        click(rows, 0)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    // A delivery order paid from the list leaves it.
    @Test
    fun paidDeliveryOrderLeavesTheList() {
        FloorShop.create()
        FloorShop.lunchSetShop() // Cash to pay with
        val table = deliveryTable()
        saveOrder(table, ShopOrderType.DELIVERY)
        fun list() = open(SelectOrderActivity::class.java, Intent().putExtra("table_id", table.id))
        val orders = list()
        click(orders.findViewById(R.id.select_order_list), 0)
        // Item 1 is "Pay" in the same action menu that deliveryOrderIsRejected checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // open() starts the payment activity from the very intent the list sent, so it receives
        // the list's payment data.
        val pay = open(PaymentMainActivity::class.java, started(orders, PaymentMainActivity::class.java))
        pay.findViewById<android.view.View>(R.id.keypad_auto).performClick()
        // The Tender key is found by its text among the keypad's touchables, so the test does not
        // depend on where the key sits in the layout.
        pay.findViewById<android.view.View>(R.id.keypad_group).touchables.first { (it as? android.widget.Button)?.text == "Tender" }.performClick()
        open(ReceiptPreviewActivity::class.java, started(pay, ReceiptPreviewActivity::class.java)).donePressed()
        // The list is opened anew, so the row count comes from what is stored, not from the old
        // screen's adapter.
        assertEquals(0, list().findViewById<RecyclerView>(R.id.select_order_list).adapter!!.itemCount)
    }
}
