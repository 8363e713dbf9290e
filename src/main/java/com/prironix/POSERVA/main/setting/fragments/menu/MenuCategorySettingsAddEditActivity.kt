/*
 * Lets the user add a new menu category or edit an existing one, then saves it through MenuApi.
 * getIntentData sets the shared field cateData and the screen labels. setupViewWithData then
 * copies cateData into the name, code and position fields and the type and printer spinners.
 * viewDidLoad must call them in that order, because the setup reads cateData. On confirm, the
 * field values and the chosen spinner rows are written back into cateData, which is saved before
 * the activity closes with RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopMenuType

class MenuCategorySettingsAddEditActivity: BaseActivity() {

    /**
     * Category being edited; getIntentData replaces this default instance with either the stored
     * record or a newly created one before any view reads it.
     */
    var cateData: ShopMenuType = ShopMenuType()

    override fun layoutId(): Int {
        return R.layout.activity_menu_category_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        findViewById<Button>(R.id.settings_menu_category_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun deinit() {
    }


    private fun getIntentData() {
        // A missing extra yields 0, which selects add mode; any other value is treated as the id
        // of an existing category to load.
        val cateId = intent.getIntExtra("menu_category_id", 0)

        if (cateId != 0) {
            cateData = MenuApi.getMenuCategoryById(cateId)
            findViewById<Button>(R.id.settings_menu_category_confirm).text = "Save"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Menu Category"
        } else {
            cateData = MenuApi.createNewShopMenuType()
            findViewById<Button>(R.id.settings_menu_category_confirm).text = "Add"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Add Menu Category"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_menu_category_name_text).setText(cateData.name)
        findViewById<EditText>(R.id.settings_menu_category_code_text).setText(cateData.code)

        val shopItemTypes = MenuApi.getAllItemType()
        val itemNames = shopItemTypes.map { it.name }

        val typeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, itemNames)
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.settings_menu_category_type_text).adapter = typeAdapter

        // indexOfFirst gives -1 when no listed type has the category's type id, and the spinner
        // then keeps its default selection.
        val currentTypeIndex = shopItemTypes.indexOfFirst { it.id == cateData.shop_item_type_id }
        if (currentTypeIndex != -1) {
            findViewById<Spinner>(R.id.settings_menu_category_type_text).setSelection(currentTypeIndex)
        }


        val printers = PrinterApi.getAllPrinters()
        // Each label is the printer name followed by its IP address in parentheses, and the labels
        // follow the order of printers, so a spinner index maps back to one printer.
        val names = printers.map { "%s (%s)".format(it.printer_name, it.ip_address) }

        val printerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        printerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.settings_menu_category_printer_text).adapter = printerAdapter

        val currentPrinterIndex = printers.indexOfFirst { it.id == cateData.printer_id }
        if (currentPrinterIndex != -1) {
            findViewById<Spinner>(R.id.settings_menu_category_printer_text).setSelection(currentPrinterIndex)
        }

        // Position is an Int, so it is shown as its decimal text.
        findViewById<EditText>(R.id.settings_menu_category_position_text).setText(cateData.position.toString())
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_menu_category_name_text).text.toString()
        val code = findViewById<EditText>(R.id.settings_menu_category_code_text).text.toString()
        // A Spinner reports -1 when nothing is selected, for example when its list is empty; the
        // checks below return before such an index is used.
        val typePosition = findViewById<Spinner>(R.id.settings_menu_category_type_text).selectedItemPosition.toString().toIntOrNull() ?: 0
        val printerPosition = findViewById<Spinner>(R.id.settings_menu_category_printer_text).selectedItemPosition.toString().toIntOrNull() ?: 0
        // A blank or non-numeric position falls back to 1, so typing "abc" saves position 1.
        val position = findViewById<EditText>(R.id.settings_menu_category_position_text).text.toString().toIntOrNull() ?: 1

        // A blank name puts an error on the field and keeps the screen open without saving.
        if (name.isBlank()) {
            findViewById<EditText>(R.id.settings_menu_category_name_text).requestFocus()
            findViewById<EditText>(R.id.settings_menu_category_name_text).error = "Category name cannot be blank."
            return
        }

        if (typePosition < 0) {
            toast("Please select category type.")
            return
        }

        if (printerPosition < 0) {
            toast("Please select a printer.")
            return
        }

        // Both lists are fetched again and indexed by spinner position, so the chosen record is
        // correct only while both APIs return the same items in the same order as when the
        // spinners were filled.
        val shopItemTypes = MenuApi.getAllItemType()
        val printers = PrinterApi.getAllPrinters()

        cateData.name = name
        cateData.position = position
        cateData.code = code
        // Both the id and the cid of the chosen type and printer are copied onto the category.
        cateData.shop_item_type_id = shopItemTypes[typePosition].id
        cateData.shop_item_type_cid = shopItemTypes[typePosition].cid
        cateData.printer_id = printers[printerPosition].id
        cateData.printer_cid = printers[printerPosition].cid

        MenuApi.addOrUpdateShopMenuType(cateData)

        // RESULT_OK tells the launching screen that a record was saved; leaving by back press
        // returns RESULT_CANCELED instead.
        setResult(RESULT_OK)
        finish()
    }
}
