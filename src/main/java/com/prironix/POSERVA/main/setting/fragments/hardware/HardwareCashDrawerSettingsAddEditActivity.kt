/*
 * Lets the user create a new cash drawer or edit an existing one, then stores it through
 * HardwareApi and closes. viewDidLoad first works out which record to use from the intent. It then
 * fills the name field and a location spinner built from table section names, and finally wires
 * the confirm button. confirmPressed reads the fields back into the same cashDrawerData object, so
 * getIntentData must run before setupViewWithData and before any press.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopCashDrawer

class HardwareCashDrawerSettingsAddEditActivity : BaseActivity() {
    /**
     * Placeholder only; getIntentData replaces it before setupViewWithData or confirmPressed read
     * it.
     */
    var cashDrawerData: ShopCashDrawer = ShopCashDrawer()

    override fun layoutId(): Int {
        return R.layout.activity_hardware_cash_drawer_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        findViewById<Button>(R.id.settings_cash_drawer_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}
    override fun deinit() {}

    private fun getIntentData() {
        // A missing extra yields 0, so 0 means add mode; any other id, for example 7, loads that
        // drawer for editing.
        val intentCashDrawerId = intent.getIntExtra("cash_drawer_id", 0)
        if (intentCashDrawerId != 0) {
            cashDrawerData = HardwareApi.getCashDrawerWithId(intentCashDrawerId)
            findViewById<Button>(R.id.settings_cash_drawer_confirm).text = "Save"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Cash Drawer"
        } else {
            cashDrawerData = HardwareApi.createNewShopCashDrawer()
            findViewById<Button>(R.id.settings_cash_drawer_confirm).text = "Add"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Add Cash Drawer"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_cash_drawer_name_text).setText(
            cashDrawerData.name
        )

        val locationList = TableApi.getShopTableSection().map { it.name }
        val arrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            locationList
        )

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.settings_cash_drawer_location_text).adapter = arrayAdapter

        // indexOf gives -1 when the stored location is not among the section names, as with a new
        // drawer or a renamed section; the spinner then keeps its first entry, which
        // confirmPressed would save.
        val savedLocationIndex = locationList.indexOf(cashDrawerData.location)
        if (savedLocationIndex != -1) {
            findViewById<Spinner>(R.id.settings_cash_drawer_location_text).setSelection(
                savedLocationIndex
            )
        }
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_cash_drawer_name_text).text.toString()
        // With no table sections selectedItem is null, so the drawer keeps its current location.
        val location = findViewById<Spinner>(R.id.settings_cash_drawer_location_text).selectedItem as? String
            ?: cashDrawerData.location

        // Only the name is validated; the location comes from the spinner list when it has entries.
        if (name.isBlank()) {
            findViewById<EditText>(R.id.settings_cash_drawer_name_text).requestFocus()
            findViewById<EditText>(R.id.settings_cash_drawer_name_text).setError(
                "Cash drawer name cannot be blank.",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            return
        }

        // Fields are written only after validation passes, so a blank name leaves cashDrawerData
        // untouched.
        cashDrawerData.name = name
        cashDrawerData.location = location

        HardwareApi.addOrUpdateShopCashDrawer(cashDrawerData)
        // RESULT_OK is set only on a successful save; leaving with the back button instead returns
        // the default cancelled result.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
