/*
 * Lets the user add a new shop preference or edit an existing one, chosen by the "preference_id"
 * extra. On load, getIntentData picks the record and labels the button and toolbar, and
 * setupViewWithData copies the record's fields into the text boxes. That order matters, because
 * setupViewWithData reads preferenceData, which getIntentData replaces. The confirm button reads
 * the boxes back, writes them onto the same record, saves it through PreferenceApi and closes with
 * RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopPreference
import java.util.Locale

class MenuPreferenceSettingsAddEditActivity: BaseActivity() {
    /**
     * Placeholder that getIntentData always replaces before anything is shown; confirmPressed
     * changes and saves whichever instance is held here.
     */
    var preferenceData = ShopPreference()

    override fun layoutId(): Int {
        return R.layout.activity_menu_preference_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()
        findViewById<Button>(R.id.settings_shop_preference_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }

    private fun getIntentData() {
        // 0 is the fallback when the extra is missing, so a missing extra or an id of 0 both take
        // the add branch.
        val presetId = intent.getIntExtra("preference_id", 0)
        if (presetId != 0) {
            preferenceData = PreferenceApi.getPreferenceWithId(presetId)
            val preferenceButton = findViewById<Button>(R.id.settings_shop_preference_confirm)
            preferenceButton.text = "Save"
            val toolbarTitle = findViewById<TextView>(R.id.main_toolbar_title)
            toolbarTitle.text = "Edit Preference"
        }
        else {
            preferenceData = PreferenceApi.createNewShopPreference()
            val preferenceButton = findViewById<Button>(R.id.settings_shop_preference_confirm)
            preferenceButton.text = "Add"
            val toolbarTitle = findViewById<TextView>(R.id.main_toolbar_title)
            toolbarTitle.text = "Add Preference"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_shop_preference_name_text).setText(preferenceData.name)
        findViewById<EditText>(R.id.settings_shop_preference_printer_name_text).setText(preferenceData.printer_display_name)
        findViewById<EditText>(R.id.settings_shop_preference_price_text).setText(String.format(Locale.US, "%.2f", preferenceData.price))
        findViewById<EditText>(R.id.settings_shop_preference_set_price_text).setText(String.format(Locale.US, "%.2f", preferenceData.additional_price_in_set))
        findViewById<EditText>(R.id.settings_shop_preference_position_text).setText(preferenceData.position.toString())
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_shop_preference_name_text).text.toString()
        val printerDisplayName = findViewById<EditText>(R.id.settings_shop_preference_printer_name_text).text.toString()
        // Empty or unparseable input does not stop saving: prices fall back to 0.0 and position to
        // 1, so "abc" in the price box saves 0.0.
        val price = findViewById<EditText>(R.id.settings_shop_preference_price_text).text.toString().toDoubleOrNull() ?: 0.0
        val setPrice = findViewById<EditText>(R.id.settings_shop_preference_set_price_text).text.toString().toDoubleOrNull() ?: 0.0
        val position = findViewById<EditText>(R.id.settings_shop_preference_position_text).text.toString().toIntOrNull() ?: 1

        // Only the name is checked. A name that is empty or only whitespace gets focus and an
        // error message, and the method returns without saving, so the screen stays open.
        if (name.isBlank()) {
            findViewById<EditText>(R.id.settings_shop_preference_name_text).requestFocus()
            findViewById<EditText>(R.id.settings_shop_preference_name_text).error = "Preference name cannot be blank."
            return
        }

        // The record is changed only after the name check passes, so a rejected attempt leaves
        // preferenceData untouched.
        preferenceData.name = name
        preferenceData.position = position
        preferenceData.printer_display_name = printerDisplayName
        preferenceData.price = price
        preferenceData.additional_price_in_set = setPrice

        PreferenceApi.addOrUpdateShopPreference(preferenceData)
        // Only this path sets RESULT_OK, so the caller can tell a saved record apart from leaving
        // the screen without confirming.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
