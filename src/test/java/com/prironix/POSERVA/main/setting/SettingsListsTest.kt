/*
 * Exercises the settings list pages for tables, sections, menu items and their related lists,
 * printers, cash drawers and terminals. Each test first creates rows through the add or generate
 * activities or the SettingsSteps helpers, then shows a list tab by pager index. Rows are driven
 * through local helpers: they lay out the RecyclerView so its view holders exist, click a row's
 * status switch, or click its delete button and confirm the dialog. Other helpers pick a status in
 * the filter sheet or set the search query. Outcomes are read from the row texts, from the Api
 * queries the rest of the app uses, and from the JSON queued for upload. Search results are polled
 * with waitFor; filter changes are read right after the main looper is idled.
 */
package com.prironix.POSERVA.main.setting

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.main.setting.SettingsSteps.press
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.type
import com.prironix.POSERVA.main.setting.SettingsSteps.waitFor
import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategorySettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategoryTypeSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareCashDrawerSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareTerminalSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuItemSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuOptionSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuPreferenceSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsGenerateActivity
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The settings lists' status filter, search, enable switch and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class SettingsListsTest {

    /**
     * Every test starts with one section, "Hall", already present. The section test expects it as
     * its first row.
     */
    @Before
    fun shop() {
        SettingsSteps.shop()
        SettingsSteps.addSection("Hall")
    }

    /** The list page at [index] of the settings page at [destination], shown as its tab. */
    private fun tab(destination: Int, pagerId: Int, index: Int): Fragment {
        val settings = SettingsSteps.settingsPage<Fragment>(destination).first
        val pager = settings.findViewById<ViewPager2>(pagerId)
        // Idling after setting currentItem lets the pager show and resume the page. The helpers
        // below call requireView, which throws if the fragment has no view yet.
        pager.currentItem = index
        ShadowLooper.idleMainLooper()
        return (pager.adapter as FragmentStateAdapter).createFragment(index)
    }

    /**
     * Measures and lays out the list at 1280 by 4000 exactly so that its adapter binds the rows.
     * apply returns the same RecyclerView.
     */
    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1280, 4000)
    }

    /**
     * Lays the list out again before every lookup, because a filter, search or delete changes the
     * data and the old holders are stale until the next layout. findViewHolderForAdapterPosition
     * gives null for a position that is not laid out, and the !! turns that into a failure. So
     * every row a test reads must fit within the 4000 pixels.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1280, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text each row shows in its view [textId]. */
    private fun RecyclerView.shown(textId: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(textId).text.toString() }

    /** A field of the row as queued for upload. */
    private fun sent(obj: Any, id: Int, field: String) = JsonParser.parseString(queued(obj, id)!!.data).asJsonObject[field]

    /**
     * Counts as deleted only when deleted_at is present, not JSON null, and a non-empty string. A
     * missing field or a null counts as not deleted.
     */
    private fun sentDeleted(obj: Any, id: Int) = sent(obj, id, "deleted_at").let { it != null && !it.isJsonNull && it.asString.isNotEmpty() }

    /** Picks a status in the filter sheet the status label opens. */
    private fun Fragment.filter(labelId: Int, choice: Int) {
        // The label click opens the filter sheet, which is then the latest dialog. choice is a
        // view id inside it, such as general_status_inactive. Idling afterwards applies the choice
        // to the list.
        requireView().findViewById<TextView>(labelId).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(choice).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Fragment.search(searchId: Int, text: String) {
        // Passing false only changes the query text without submitting it. The list follows later,
        // which is why callers poll with waitFor.
        requireView().findViewById<SearchView>(searchId).setQuery(text, false)
    }

    /** Presses a row's delete button and confirms the dialog. */
    private fun RecyclerView.delete(position: Int, buttonId: Int) {
        // The first idle lets the confirmation dialog appear; button1 is its positive button. The
        // second idle lets the deletion reach the list.
        row(position).findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun RecyclerView.toggle(position: Int, switchId: Int) {
        // Clicking the CompoundButton flips it as a user tap would. Idling lets the change be
        // stored and the row rebound.
        row(position).findViewById<CompoundButton>(switchId).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Switches the list's first row off and deletes its second (two rows shown), then finds each
     * under the "Inactive" and "Deleted" filters.
     */
    private fun Fragment.switchOffAndDelete(listId: Int, nameId: Int, switchId: Int, deleteId: Int, labelId: Int) {
        // Toggles row 0 off and deletes row 1. After that, Inactive must show only the first name,
        // Deleted only the second, and Active nothing.
        val list = list(listId)
        // Destructuring needs at least two rows, or component2 throws. With more than two rows,
        // the final Active check fails.
        val (first, second) = list.shown(nameId)
        list.toggle(0, switchId)
        list.delete(1, deleteId)
        filter(labelId, R.id.general_status_inactive)
        assertEquals(listOf(first), list.shown(nameId))
        filter(labelId, R.id.general_status_deleted)
        assertEquals(listOf(second), list.shown(nameId))
        filter(labelId, R.id.general_status_active)
        assertEquals(emptyList<String>(), list.shown(nameId))
    }

    /**
     * Generates four tables from the generate screen and checks search, switching off and deleting
     * on the first table tab.
     */
    @Test
    fun tableListSearchesDisablesAndDeletes() {
        SettingsSteps.open(TableNormalSettingsGenerateActivity::class.java).apply {
            type(R.id.settings_generate_table_normal_name_text, "4")
            press(R.id.settings_generate_table_normal_confirm)
        }
        // The four active tables are destructured in query order. The next assertion requires the
        // list to show them in that same order.
        val (t1, t2, t3, t4) = TableApi.getShopTableForSettings(0, SettingsDataFilterStatus.ACTIVE)
        val page = tab(R.id.fragment_settings_table, R.id.table_master_settings_pager, 0)
        val list = page.list(R.id.table_normal_recycler_view)
        val names = R.id.table_normal_cell_name
        assertEquals(listOf(t1, t2, t3, t4).map { it.name }, list.shown(names))

        // Searching by t4's exact name must narrow the list to that one row. Clearing the query
        // must bring all four back.
        page.search(R.id.table_normal_filter_search, t4.name)
        assertEquals(true, waitFor { list.shown(names) == listOf(t4.name) })
        page.search(R.id.table_normal_filter_search, "")
        assertEquals(true, waitFor { list.shown(names).size == 4 })

        // Switching a table off keeps it (status 3) under "Inactive"; a deleted one goes under "Deleted".
        val position = { t: Int -> list.shown(names).indexOf(TableApi.getShopTable(t).name) }
        list.toggle(position(t2.id), R.id.table_normal_cell_status)
        assertEquals(3, TableApi.getShopTable(t2.id).status)
        list.delete(position(t3.id), R.id.table_normal_cell_delete)
        assertNotNull(TableApi.getShopTable(t3.id).deleted_at)
        // The queued upload data carries the same status 3 that was stored locally.
        assertEquals(3, sent(t2, t2.id, "status").asInt)
        assertEquals(true, sentDeleted(t3, t3.id))

        page.filter(R.id.table_normal_filter_status, R.id.general_status_inactive)
        assertEquals(listOf(t2.name), list.shown(names))
        page.filter(R.id.table_normal_filter_status, R.id.general_status_deleted)
        assertEquals(listOf(t3.name), list.shown(names))
        page.filter(R.id.table_normal_filter_status, R.id.general_status_active)
        // Only the two untouched tables remain active, in their original order.
        assertEquals(listOf(t1.name, t4.name), list.shown(names))
    }

    /**
     * With Hall, Patio and Bar present, Patio (row 1) is switched off and Bar (row 2) is deleted.
     */
    @Test
    fun sectionListDisablesAndDeletes() {
        SettingsSteps.addSection("Patio")
        SettingsSteps.addSection("Bar")
        val page = tab(R.id.fragment_settings_table, R.id.table_master_settings_pager, 1)
        val list = page.list(R.id.table_section_recycler_view)
        val names = R.id.table_section_name
        assertEquals(listOf("Hall", "Patio", "Bar"), list.shown(names))

        list.toggle(1, R.id.table_section_status)
        list.delete(2, R.id.table_section_cell_delete)
        // The floor's section picker offers only the sections still on.
        assertEquals(listOf("Hall"), TableApi.getShopTableSection().map { it.name })
        // single also proves Bar is the only deleted section.
        val bar = TableApi.getShopTableSectionForSettings(0, SettingsDataFilterStatus.DELETED).single()
        assertEquals("Bar", bar.name)
        assertEquals(true, sentDeleted(bar, bar.id))

        page.filter(R.id.table_section_filter_status, R.id.general_status_inactive)
        assertEquals(listOf("Patio"), list.shown(names))
        // The Inactive filter stays set while searching. "zzz" matches no name, so the list
        // empties, which shows that search and status filter apply together.
        page.search(R.id.table_section_filter_search, "zzz")
        assertEquals(true, waitFor { list.adapter!!.itemCount == 0 })
    }

    /**
     * Three menu items with the codes N1 to N3 are created after a printer, a category type and a
     * category already exist.
     */
    @Test
    fun menuListSearchesByCodeDisablesAndDeletes() {
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
        SettingsSteps.open(MenuCategoryTypeSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_type_name_text, "Food")
            press(R.id.settings_menu_category_type_confirm)
        }
        SettingsSteps.open(MenuCategorySettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_name_text, "Noodles")
            press(R.id.settings_menu_category_confirm)
        }
        for ((name, code) in listOf("Laksa" to "N1", "Ramen" to "N2", "Pho" to "N3")) {
            SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java).apply {
                type(R.id.menu_item_name, name)
                type(R.id.menu_item_code, code)
                type(R.id.menu_item_price, "9.90")
                press(R.id.settings_menu_item_confirm)
            }
        }
        val page = tab(R.id.fragment_settings_menu, R.id.menu_master_settings_pager, 0)
        val list = page.list(R.id.menu_item_recycler_view)
        assertEquals(3, list.adapter!!.itemCount)

        // The lower-case "n2" still finds Ramen, whose code is N2.
        page.search(R.id.menu_item_filter_search, "n2")
        assertEquals(true, waitFor { list.adapter!!.itemCount == 1 })
        assertEquals(true, list.row(0).findViewById<TextView>(R.id.shop_menu_cell_name_with_code).text.contains("Ramen"))
        page.search(R.id.menu_item_filter_search, "")
        assertEquals(true, waitFor { list.adapter!!.itemCount == 3 })

        val category = MenuApi.getAllMenuCategories().single()
        // Row 0 (Laksa) is switched off and row 1 (Ramen) is deleted. That leaves Pho as the only
        // item the category still lists.
        list.toggle(0, R.id.shop_menu_cell_status)
        list.delete(1, R.id.shop_menu_cell_delete)
        // What the order screen lists for the category (SelectMenuActivity.setupMenuData).
        assertEquals(listOf("Pho"), MenuApi.getAllMenusWith(category.id).map { it.name })
        page.filter(R.id.menu_item_filter_status, R.id.general_status_deleted)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(true, list.row(0).findViewById<TextView>(R.id.shop_menu_cell_name_with_code).text.contains("Ramen"))
    }

    /**
     * Two printers are added, then the first is switched off and the second deleted.
     */
    @Test
    fun printerListDisablesAndDeletes() {
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
        SettingsSteps.addPrinter("Bar", "127.0.0.1")
        val page = tab(R.id.fragment_settings_printer, R.id.printer_master_settings_pager, 0)
        val list = page.list(R.id.printer_recycler_view)
        val names = R.id.cell_shop_printer_name
        assertEquals(listOf("Kitchen", "Bar"), list.shown(names))

        page.search(R.id.printer_filter_search, "Bar")
        assertEquals(true, waitFor { list.shown(names) == listOf("Bar") })
        page.search(R.id.printer_filter_search, "")
        assertEquals(true, waitFor { list.shown(names).size == 2 })

        list.toggle(0, R.id.cell_shop_printer_status)
        list.delete(1, R.id.cell_shop_printer_delete)
        // The printers printing goes through no longer hold the deleted one.
        assertEquals(listOf("Kitchen"), PrinterApi.getAllPrinters().map { it.printer_name })
        val kitchen = PrinterApi.getPrintersForSettings(0, SettingsDataFilterStatus.INACTIVE).single()
        assertEquals("Kitchen", kitchen.printer_name)
        // A switched-off printer is sent with status 0, unlike a table, which is sent with 3.
        assertEquals(0, sent(kitchen, kitchen.id, "status").asInt)
        page.filter(R.id.printer_filter_status, R.id.general_status_deleted)
        assertEquals(listOf("Bar"), list.shown(names))
    }

    /**
     * Two of each kind are created because switchOffAndDelete needs exactly two rows on every tab.
     */
    @Test
    fun optionPreferenceCategoryAndTypeListsSwitchOffAndDelete() {
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
        for (name in listOf("Food", "Drinks")) SettingsSteps.open(MenuCategoryTypeSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_type_name_text, name)
            press(R.id.settings_menu_category_type_confirm)
        }
        for (name in listOf("Noodles", "Rice")) SettingsSteps.open(MenuCategorySettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_name_text, name)
            press(R.id.settings_menu_category_confirm)
        }
        for (name in listOf("Large", "Small")) SettingsSteps.open(MenuOptionSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_option_name_text, name)
            press(R.id.settings_shop_option_confirm)
        }
        for (name in listOf("Extra egg", "No onion")) SettingsSteps.open(MenuPreferenceSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_preference_name_text, name)
            type(R.id.settings_shop_preference_price_text, "1.00")
            press(R.id.settings_shop_preference_confirm)
        }
        // Menu pager tabs 1 to 4 hold options, preferences, categories and category types.
        fun menuTab(index: Int) = tab(R.id.fragment_settings_menu, R.id.menu_master_settings_pager, index)
        menuTab(1).switchOffAndDelete(R.id.menu_option_recycler_view, R.id.shop_menu_option_name,
            R.id.shop_menu_option_status, R.id.shop_menu_option_delete, R.id.menu_option_filter_status)
        menuTab(2).switchOffAndDelete(R.id.menu_preference_recycler_view, R.id.cell_menu_preference_name,
            R.id.cell_menu_preference_status, R.id.cell_menu_preference_delete, R.id.menu_preference_filter_status)
        menuTab(3).switchOffAndDelete(R.id.menu_category_recycler_view, R.id.cell_menu_category_name_and_code,
            R.id.cell_menu_category_status, R.id.cell_menu_category_delete, R.id.menu_category_filter_status)
        // The order screen's category tabs no longer offer either category.
        assertEquals(emptyList<String>(), MenuApi.getAllMenuCategories().map { it.name })
        menuTab(4).switchOffAndDelete(R.id.menu_category_type_recycler_view, R.id.cell_menu_category_type_name,
            R.id.cell_menu_category_type_status, R.id.cell_menu_category_type_delete, R.id.menu_category_type_filter_status)
    }

    /**
     * Adds two cash drawers and two terminals, then runs the switch-off and delete checks on both
     * hardware tabs.
     */
    @Test
    fun cashDrawerAndTerminalListsSwitchOffAndDelete() {
        for (name in listOf("Front till", "Back till")) SettingsSteps.open(HardwareCashDrawerSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_cash_drawer_name_text, name)
            press(R.id.settings_cash_drawer_confirm)
        }
        for (bank in listOf("Bank A", "Bank B")) SettingsSteps.open(HardwareTerminalSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_terminal_bank_name_text, bank)
            type(R.id.settings_terminal_ip_text, "127.0.0.1")
            type(R.id.settings_terminal_port_text, "8800")
            press(R.id.settings_terminal_confirm)
        }
        val drawers = tab(R.id.fragment_settings_hardware, R.id.hardware_master_settings_pager, 0)
        val list = drawers.list(R.id.cash_drawer_recycler_view)
        val names = R.id.cell_cash_drawer_name
        assertEquals(listOf("Front till", "Back till"), list.shown(names))
        // A new drawer counts as in use (status 1) and refuses to be switched off until its shift ends.
        list.toggle(0, R.id.cell_cash_drawer_status)
        // The refusal is shown as a toast, and the drawer's status is left at 1.
        assertEquals(true, waitFor { ShadowToast.getTextOfLatestToast() == "Drawer are being occupied, please end shift first." })
        // Both drawers are still active, so first() reads the one whose switch was refused.
        assertEquals(1, HardwareApi.getCashDrawerForSettings(0, SettingsDataFilterStatus.ACTIVE).first().status)
        // Deleting is still allowed for a drawer in use: Back till moves under the Deleted filter.
        list.delete(1, R.id.cell_cash_drawer_delete)
        drawers.filter(R.id.cash_drawer_filter_status, R.id.general_status_deleted)
        assertEquals(listOf("Back till"), list.shown(names))
        tab(R.id.fragment_settings_hardware, R.id.hardware_master_settings_pager, 1).switchOffAndDelete(R.id.terminal_recycler_view,
            R.id.cell_terminal_bank_name, R.id.cell_terminal_status, R.id.cell_terminal_delete, R.id.terminal_filter_status)
    }
}
