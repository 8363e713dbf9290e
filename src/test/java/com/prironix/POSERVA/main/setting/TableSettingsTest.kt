/*
 * Covers the table settings: adding sections, generating and hand-adding tables, refusing bad
 * input and reordering tables by drag. Screens are opened through SettingsSteps helpers that type
 * into fields and press buttons. Results are checked through TableApi and through queued(), whose
 * non-null result shows that a record is waiting for upload. floorOf picks a section's tables the
 * way the home floor does, by setting AccountObject.currentSectionId before reading. The drag
 * tests replay the callbacks the list's touch handling reports, then reopen the list to confirm
 * that the new order was saved.
 */
package com.prironix.POSERVA.main.setting

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.main.setting.SettingsSteps.press
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.type
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsFragment
import com.prironix.POSERVA.main.setting.fragments.table.TableNormalSettingsGenerateActivity
import com.prironix.POSERVA.main.setting.fragments.table.items.TableNormalExpandableItem
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.enums.ShopTableType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sections and tables added in settings show on the home floor; a dragged table keeps its place. */
@RunWith(RobolectricTestRunner::class)
class TableSettingsTest {

    @Before
    fun shop() {
        SettingsSteps.shop()
    }

    /** The tables the home floor lists for a section (HomeActivity.pickSection, then setupShopTable). */
    private fun floorOf(sectionId: Int) = run {
        // Setting this global first is what makes getShopTable return that section's tables; the
        // value stays set for the rest of the test.
        AccountObject.currentSectionId = sectionId
        TableApi.getShopTable().filter { it.type == ShopTableType.NORMAL.v }
    }

    @Test
    fun sectionAndGeneratedTablesShowOnTheFloor() {
        val screen = SettingsSteps.addSection("Patio")
        // A valid section closes the add screen with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val section = TableApi.getShopTableSection().single { it.name == "Patio" }
        // A section added with addSection's default arguments must carry x = 3.
        assertEquals(3, section.x)
        assertNotNull(queued(section, section.id))

        SettingsSteps.open(TableNormalSettingsGenerateActivity::class.java).apply {
            // The generate screen's name field takes the number of tables to create, so "3" must
            // yield three tables.
            type(R.id.settings_generate_table_normal_name_text, "3")
            press(R.id.settings_generate_table_normal_confirm)
            assertTrue(isFinishing)
        }
        val floor = floorOf(section.id)
        assertEquals(3, floor.size)
        // Generated tables get capacity 4 and land in the only section, though the test never
        // names the section.
        assertTrue(floor.all { it.shop_table_capacity == 4 && it.shop_section_id == section.id })
    }

    @Test
    fun tableAddedByHandShowsWithItsCapacity() {
        SettingsSteps.addSection("Hall")
        val section = TableApi.getShopTableSection().single()
        SettingsSteps.open(TableNormalSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_table_normal_name_text, "VIP 1")
            type(R.id.settings_table_normal_capacity_text, "8")
            press(R.id.settings_table_normal_confirm)
            assertTrue(isFinishing)
        }
        // The hand-added table also lands in the single section, and its capacity of 8 comes
        // straight from the typed field.
        val table = floorOf(section.id).single { it.name == "VIP 1" }
        assertEquals(8, table.shop_table_capacity)
        assertNotNull(queued(table, table.id))
    }

    /** The table list page of the settings screen, opened afresh. */
    private fun tableList(): TableNormalSettingsFragment {
        // The pager is not left to attach its page. Instead the adapter is asked to create
        // position 0 directly, which gives a fresh fragment each call.
        val pager = SettingsSteps.settingsPage<Fragment>(R.id.fragment_settings_table).first
            .findViewById<ViewPager2>(R.id.table_master_settings_pager)
        return (pager.adapter as FragmentStateAdapter).createFragment(0) as TableNormalSettingsFragment
    }

    /**
     * Reads the row names in adapter order. Each item must be a TableNormalExpandableItem with
     * data set, or the cast or !! throws.
     */
    private fun TableNormalSettingsFragment.shown() = ia.adapterItems.map { (it as TableNormalExpandableItem).data!!.name }

    /** Drags a row as the drag callback reports it: one step at a time, then the drop (start, end). */
    private fun dragRow(from: Int, to: Int) = tableList().apply {
        // From 0 to 2, the first loop reports moves 0 to 1 and 1 to 2, and the second loop does
        // nothing. From 2 to 0, only the second loop runs, reporting 2 to 1 and then 1 to 0. The
        // drop always gets the original and final positions.
        for (i in from until to) itemTouchOnMove(i, i + 1)
        for (i in from downTo to + 1) itemTouchOnMove(i, i - 1)
        itemTouchDropped(from, to)
    }

    /**
     * Generates count tables in the current section; unlike the inline versions, it does not check
     * that the screen finished.
     */
    private fun generate(count: String) = SettingsSteps.open(TableNormalSettingsGenerateActivity::class.java).apply {
        type(R.id.settings_generate_table_normal_name_text, count)
        press(R.id.settings_generate_table_normal_confirm)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun draggedTableKeepsItsPlaceWhenTheListIsReopened() {
        SettingsSteps.addSection("Hall")
        generate("3")
        // These are the names in list order before any drag; destructuring needs at least three
        // entries.
        val (t1, t2, t3) = TableApi.getShopTableForSettings(0, SettingsDataFilterStatus.ACTIVE).map { it.name }
        fun drag(from: Int, to: Int, expected: List<String>) {
            dragRow(from, to)
            assertEquals(expected, tableList().shown())
            // After every drag, the stored positions must stay a gap-free 1, 2, 3 in list order.
            assertEquals(listOf(1, 2, 3), TableApi.getShopTableForSettings(0, SettingsDataFilterStatus.ACTIVE).map { it.shop_table_position })
        }
        // 0 to 2 moves t1 to the end. 2 to 0 brings it back to the front and restores the order. 0
        // to 1 swaps the first two.
        drag(0, 2, listOf(t2, t3, t1))
        drag(2, 0, listOf(t1, t2, t3))
        drag(0, 1, listOf(t2, t1, t3))
    }

    /** Every table a drag moves goes to the upload queue at its new place. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun draggedTablesAreQueuedAtTheirNewPlaces() {
        SettingsSteps.addSection("Hall")
        generate("4")
        // With tables A B C D, dragging 0 to 2 gives B C A D, and then 3 to 2 gives B C D A. Every
        // table changes place, so each must be queued again.
        dragRow(0, 2)
        dragRow(3, 2)
        val tables = TableApi.getShopTableForSettings(0, SettingsDataFilterStatus.ACTIVE)
        // Each table's queued payload is parsed as JSON. The list follows getShopTableForSettings
        // order, so 1 to 4 means every payload matches its table's new place.
        val sent = tables.map { JsonParser.parseString(queued(it, it.id)!!.data).asJsonObject["shop_table_position"].asInt }
        assertEquals(listOf(1, 2, 3, 4), sent)
    }

    @Test
    fun blankSectionNameOrZeroRowsIsRefused() {
        // A whitespace-only name and a zero row count each keep the add screen open, and no
        // section is saved.
        assertFalse(SettingsSteps.addSection("  ").isFinishing)
        assertFalse(SettingsSteps.addSection("Bar", rows = "0").isFinishing)
        assertTrue(TableApi.getShopTableSection().isEmpty())
    }

    @Test
    fun generatingTablesNeedsASectionAndACount() {
        SettingsSteps.open(TableNormalSettingsGenerateActivity::class.java).apply {
            type(R.id.settings_generate_table_normal_name_text, "2")
            press(R.id.settings_generate_table_normal_confirm)
            // Without a section, the generate screen stays open even with a valid count.
            assertFalse("no section yet", isFinishing)
        }
        SettingsSteps.addSection("Hall")
        SettingsSteps.open(TableNormalSettingsGenerateActivity::class.java).apply {
            type(R.id.settings_generate_table_normal_name_text, "0")
            press(R.id.settings_generate_table_normal_confirm)
            assertFalse("zero tables", isFinishing)
        }
        // Neither refused attempt created a table.
        assertTrue(floorOf(TableApi.getShopTableSection().single().id).isEmpty())
    }
}
