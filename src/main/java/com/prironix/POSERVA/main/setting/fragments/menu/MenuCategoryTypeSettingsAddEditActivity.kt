/*
 * Lets the user add a category type or rename an existing one, using the same flow as the other
 * add/edit screens. getIntentData chooses the mode from the "item_type_id" extra, sets
 * itemTypeData and labels the screen. setupViewWithData then shows the current name. On confirm,
 * the name is checked, written back and saved through MenuApi, and the activity finishes with
 * RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopItemType

class MenuCategoryTypeSettingsAddEditActivity: BaseActivity() {

    /**
     * getIntentData replaces this default with the loaded or newly created type before
     * setupViewWithData reads it.
     */
    var itemTypeData: ShopItemType = ShopItemType()

    override fun layoutId(): Int {
        return R.layout.activity_menu_category_type_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        findViewById<Button>(R.id.settings_menu_category_type_confirm).setOnClickListener {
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
        // An absent extra reads as 0 and means add mode; a non-zero value loads that type for
        // editing.
        val itemTypeId = intent.getIntExtra("item_type_id", 0)

        if (itemTypeId != 0) {
            itemTypeData = MenuApi.getItemTypeWithId(itemTypeId)
            findViewById<Button>(R.id.settings_menu_category_type_confirm).text = "Save"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Category Type"
        } else {
            itemTypeData = MenuApi.createNewShopItemType()
            findViewById<Button>(R.id.settings_menu_category_type_confirm).text = "Add"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Add Category Type"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_menu_category_type_name_text).setText(itemTypeData.name)
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_menu_category_type_name_text).text.toString()

        // Saving stops here on a blank or whitespace-only name, with focus and an error shown on
        // the field.
        if (name.isBlank()) {
            findViewById<EditText>(R.id.settings_menu_category_type_name_text).requestFocus()
            findViewById<EditText>(R.id.settings_menu_category_type_name_text).error = "Category type name cannot be blank."
            return
        }

        itemTypeData.name = name

        // The same call is used in both add and edit mode; itemTypeData already holds either the
        // loaded or the freshly created record.
        MenuApi.addOrUpdateShopItemType(itemTypeData)

        setResult(RESULT_OK)
        finish()
    }
}
