/*
 * Lets the user add or edit a shop option's name, position and printer display name, and saves it
 * through OptionApi. getIntentData picks add or edit mode from the "option_id" extra and sets
 * optionData. setupViewWithData, called after it, fills the three text fields from optionData.
 * confirmPressed validates the name, copies the fields back into optionData, saves it and closes
 * with RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopOption

class MenuOptionSettingsAddEditActivity: BaseActivity() {

    /**
     * Holds a default instance only until getIntentData assigns the loaded or newly created
     * option.
     */
    var optionData: ShopOption = ShopOption()

    override fun layoutId(): Int {
        return R.layout.activity_menu_option_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        findViewById<Button>(R.id.settings_shop_option_confirm).setOnClickListener {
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
        // A value of 0, which is also what a missing extra gives, means a new option; any other id
        // is loaded for editing.
        val optionId = intent.getIntExtra("option_id", 0)

        if (optionId != 0) {
            optionData = OptionApi.getOptionWithId(optionId)
            findViewById<Button>(R.id.settings_shop_option_confirm).text = "Save"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Option"
        } else {
            optionData = OptionApi.createNewShopOption()
            findViewById<Button>(R.id.settings_shop_option_confirm).text = "Add"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Add Option"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_shop_option_name_text).setText(optionData.name)
        findViewById<EditText>(R.id.settings_shop_option_position_text).setText(optionData.position.toString())
        // The printer display name is free text here, not a choice from the printer list.
        findViewById<EditText>(R.id.settings_shop_option_printer_name_text).setText(optionData.printer_display_name)
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_shop_option_name_text).text.toString()
        // Non-numeric or empty position text becomes 1, so clearing the field saves position 1.
        val position = findViewById<EditText>(R.id.settings_shop_option_position_text).text.toString().toIntOrNull() ?: 1
        val printerName = findViewById<EditText>(R.id.settings_shop_option_printer_name_text).text.toString()

        // Only the name is validated; an empty printer display name is saved as an empty string.
        if (name.isBlank()) {
            findViewById<EditText>(R.id.settings_shop_option_name_text).requestFocus()
            findViewById<EditText>(R.id.settings_shop_option_name_text).error = "Option name cannot be blank."
            return
        }

        optionData.name = name
        optionData.position = position
        optionData.printer_display_name = printerName

        OptionApi.addOrUpdateShopOption(optionData)

        // RESULT_OK is set only on this save path, so the caller can tell a save from a cancel.
        setResult(RESULT_OK)
        finish()
    }
}
