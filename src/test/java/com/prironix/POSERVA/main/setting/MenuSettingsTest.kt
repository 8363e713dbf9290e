/*
 * Drives the menu settings screens under Robolectric and checks what they save, read back through
 * MenuApi, OptionApi, PreferenceApi and PrinterApi. Each test starts from a shop with one section
 * and one printer set up before it runs. It then opens add/edit activities through SettingsSteps,
 * types into fields and presses confirm, using isFinishing to tell accepted input from refused
 * input. Reopening MenuItemSettingsAddEditActivity with a "menu_id" extra loads an existing menu
 * for editing. Order matters: a category type and a category are added before a menu item is
 * saved, and the edit test runs the whole create test as its setup.
 */
package com.prironix.POSERVA.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.main.setting.SettingsSteps.press
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.type
import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategorySettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuCategoryTypeSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuItemSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuOptionSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.menu.MenuPreferenceSettingsAddEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** A menu item's image and stock; a category type, category (with its printer), option, preference and menu item added in settings. */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsTest {

    /**
     * The single printer added here is the one the category test later expects the new category to
     * carry.
     */
    @Before
    fun shopWithPrinter() {
        SettingsSteps.shop()
        SettingsSteps.addSection("Hall")
        SettingsSteps.addPrinter("Kitchen", "127.0.0.1")
    }

    /**
     * Adds one "Food" category type, then one "Noodles" category; each confirm must finish its
     * screen. Tests that call this expect exactly one item type to exist afterwards.
     */
    private fun addCategoryTypeAndCategory() {
        SettingsSteps.open(MenuCategoryTypeSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_type_name_text, "Food")
            press(R.id.settings_menu_category_type_confirm)
            assertTrue(isFinishing)
        }
        SettingsSteps.open(MenuCategorySettingsAddEditActivity::class.java).apply {
            type(R.id.settings_menu_category_name_text, "Noodles")
            press(R.id.settings_menu_category_confirm)
            assertTrue(isFinishing)
        }
    }

    @Test
    fun menuWithOptionAndPreferenceIsOfferedForOrdering() {
        addCategoryTypeAndCategory()
        // single with a name predicate fails if the category was saved zero times or more than
        // once.
        val category = MenuApi.getAllMenuCategories().single { it.name == "Noodles" }
        // No type or printer was picked on the screen, so these two checks show that the saved
        // category carries the only item type's id and the only printer's id.
        assertEquals(MenuApi.getAllItemType().single().id, category.shop_item_type_id)
        assertEquals(PrinterApi.getAllPrinters().single().id, category.printer_id)
        assertNotNull(queued(category, category.id))

        SettingsSteps.open(MenuOptionSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_option_name_text, "Large")
            press(R.id.settings_shop_option_confirm)
            assertTrue(isFinishing)
        }
        SettingsSteps.open(MenuPreferenceSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_preference_name_text, "Extra egg")
            type(R.id.settings_shop_preference_price_text, "1.50")
            press(R.id.settings_shop_preference_confirm)
            assertTrue(isFinishing)
        }
        val option = OptionApi.getAllOptions().single { it.name == "Large" }
        val preference = PreferenceApi.getAllPreference().single { it.name == "Extra egg" }
        // The text "1.50" must come back as exactly 1.5, since the delta is 0.0.
        assertEquals(1.5, preference.price, 0.0)

        SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java).apply {
            type(R.id.menu_item_name, "Laksa")
            type(R.id.menu_item_price, "12.90")
            // Turning on both switches is expected to add an option row and a preference row.
            // Idling the main looper lets posted UI work run before the first option row is read.
            findViewById<Switch>(R.id.menu_item_option_checkbox).isChecked = true
            findViewById<Switch>(R.id.menu_item_pref_checkbox).isChecked = true
            ShadowLooper.idleMainLooper()
            val optionRow = findViewById<LinearLayout>(R.id.menu_item_option_content).getChildAt(0)
            // The option row gets its own price, 15.90, separate from the menu's 12.90; the check
            // on menu_option_price below expects 15.9.
            optionRow.findViewById<EditText>(R.id.menu_item_option_price).setText("15.90")
            press(R.id.settings_menu_item_confirm)
            assertTrue(isFinishing)
        }

        // What the order screen lists for the category (SelectMenuActivity.setupMenuData).
        val menu = MenuApi.getAllMenusWith(category.id).single()
        assertEquals("Laksa", menu.name)
        // The typed "12.90" is stored as 12.9.
        assertEquals(12.9, menu.price, 0.0)
        assertNotNull(queued(menu, menu.id))
        // single also proves the menu got exactly one option link and, below, exactly one
        // preference link.
        val menuOption = MenuApi.getMenuOptions(menu.id).single()
        assertEquals(option.id, menuOption.shop_option_id)
        assertEquals(15.9, menuOption.menu_option_price, 0.0)
        assertEquals(preference.id, MenuApi.getMenuPreferences(menu.id).single().shop_preference_id)
    }

    // Editing a menu: another option type and another preference picked on their rows are saved with the menu.
    @Test
    fun optionTypeAndPreferenceChangedOnEditAreSaved() {
        // Runs the whole first test, so "Laksa" with "Large" and "Extra egg" already exists when
        // "Small" and "Less spicy" are added.
        menuWithOptionAndPreferenceIsOfferedForOrdering()
        SettingsSteps.open(MenuOptionSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_option_name_text, "Small")
            press(R.id.settings_shop_option_confirm)
        }
        SettingsSteps.open(MenuPreferenceSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_shop_preference_name_text, "Less spicy")
            type(R.id.settings_shop_preference_price_text, "0.50")
            press(R.id.settings_shop_preference_confirm)
        }
        val small = OptionApi.getAllOptions().single { it.name == "Small" }
        val lessSpicy = PreferenceApi.getAllPreference().single { it.name == "Less spicy" }
        val menu = MenuApi.getAllMenus().single { it.name == "Laksa" }
        // The lambda adds "menu_id" to the launch intent so the screen opens the saved menu with
        // its existing option and preference rows.
        SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java) { putExtra("menu_id", menu.id) }.apply {
            val optionRow = findViewById<LinearLayout>(R.id.menu_item_option_content).getChildAt(0)
            // setSelection takes a position, and it is computed from OptionApi.getAllOptions(), so
            // the spinner must list options in that same order. If that order is Large then Small,
            // Small is position 1.
            optionRow.findViewById<Spinner>(R.id.menu_item_option_type).setSelection(OptionApi.getAllOptions().indexOfFirst { it.id == small.id })
            val prefRow = findViewById<LinearLayout>(R.id.menu_item_pref_content).getChildAt(0)
            prefRow.findViewById<Spinner>(R.id.menu_item_pref_type).setSelection(PreferenceApi.getAllPreference().indexOfFirst { it.id == lessSpicy.id })
            // Idling lets the spinners' selection callbacks run before confirm reads them.
            ShadowLooper.idleMainLooper()
            press(R.id.settings_menu_item_confirm)
            assertTrue(isFinishing)
        }
        // single here also shows that the edit changed the existing link rather than adding a
        // second one.
        assertEquals(small.id, MenuApi.getMenuOptions(menu.id).single().shop_option_id)
        assertEquals(lessSpicy.id, MenuApi.getMenuPreferences(menu.id).single().shop_preference_id)
    }

    @Test
    fun blankNamesAndZeroPriceAreRefused() {
        // With no name typed, confirm must leave the screen open.
        SettingsSteps.open(MenuCategoryTypeSettingsAddEditActivity::class.java).apply {
            press(R.id.settings_menu_category_type_confirm)
            assertFalse(isFinishing)
        }
        SettingsSteps.open(MenuOptionSettingsAddEditActivity::class.java).apply {
            press(R.id.settings_shop_option_confirm)
            assertFalse(isFinishing)
        }
        // Adds a category so the menu screen has one to save under; the test then expects the zero
        // price alone to stop the save, with the quoted error on the price field.
        addCategoryTypeAndCategory()
        SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java).apply {
            type(R.id.menu_item_name, "Free water")
            type(R.id.menu_item_price, "0")
            press(R.id.settings_menu_item_confirm)
            assertFalse(isFinishing)
            assertEquals("Menu price cannot be 0.", findViewById<EditText>(R.id.menu_item_price).error?.toString())
        }
        // None of the refused screens saved anything. The one item type is the "Food" type from
        // addCategoryTypeAndCategory, so the blank type save added none.
        assertTrue(MenuApi.getAllMenus().isEmpty())
        assertTrue(OptionApi.getAllOptions().isEmpty())
        assertEquals(1, MenuApi.getAllItemType().size)
    }

    @Test
    fun pickedImageAndStockWithBarcodeAreSavedWithTheMenu() {
        addCategoryTypeAndCategory()
        // Registering this URI on the shadow content resolver makes any open of it return the PNG
        // bytes below.
        val photo = Uri.parse("content://gallery.test/images/7")
        // A 64×48 all-red bitmap compressed to PNG gives a non-empty image for the screen to
        // store.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }

        val screen = SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java).apply {
            type(R.id.menu_item_name, "Laksa")
            type(R.id.menu_item_price, "12.90")
            // The image asks the system for a picture; the gallery hands one back.
            findViewById<ImageView>(R.id.menu_item_image).performClick()
            // The click is expected to start an activity for result. The shadow records that
            // start, and receiveResult sends RESULT_OK with the photo URI back as the answer.
            val pick = shadowOf(this).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

            // Both switches are turned on before the quantity, reorder point and barcode are typed
            // in.
            findViewById<Switch>(R.id.menu_item_stock_checkbox).isChecked = true
            findViewById<Switch>(R.id.menu_item_barcode_checkbox).isChecked = true
            type(R.id.menu_item_open_qty, "20")
            type(R.id.menu_item_reorder_point, "5")
            type(R.id.menu_item_barcode, "9555000012345")
            press(R.id.settings_menu_item_confirm)
            assertTrue(isFinishing)
        }
        val menu = MenuApi.getAllMenus().single()
        // attach_link_local is used as a file name inside the app's private "images" directory.
        val image = File(screen.getDir("images", Context.MODE_PRIVATE), menu.attach_link_local)
        // Both a non-empty stored name and a non-empty file are required; the message shows the
        // path that was checked.
        assertTrue("image kept at ${image.path}", menu.attach_link_local.isNotEmpty() && image.length() > 0)

        // What a barcode scan on the retail screen looks up, and the stock an order deducts from.
        val stock = MenuApi.getMenuUsingBarcode("9555000012345").single()
        assertEquals(menu.id, stock.menu_id)
        // Open quantity 20 becomes stock, and reorder point 5 becomes restock_threshold.
        assertEquals(listOf(20, 5), listOf(stock.stock, stock.restock_threshold))
        assertNotNull(queued(stock, stock.id))

        SettingsSteps.open(MenuItemSettingsAddEditActivity::class.java) { putExtra("menu_id", menu.id) }.apply {
            // Reopening with the menu id must restore the stock switch, the quantity and the
            // barcode from the saved record.
            assertTrue(findViewById<Switch>(R.id.menu_item_stock_checkbox).isChecked)
            assertEquals("20", findViewById<EditText>(R.id.menu_item_open_qty).text.toString())
            assertEquals("9555000012345", findViewById<EditText>(R.id.menu_item_barcode).text.toString())
            // Saving the edited menu updates its stock record rather than adding another.
            type(R.id.menu_item_open_qty, "25")
            press(R.id.settings_menu_item_confirm)
        }
        // Exactly one pair, with the original stock id and 25, proves an update in place; a second
        // record would add a second pair.
        assertEquals(listOf(stock.id to 25), MenuApi.getMenuInventories(menu.id).map { it.id to it.stock })
    }
}
