/*
 * Adds or edits one ShopTable. viewDidLoad loads or creates the record with getIntentData, fills
 * the form with setupViewData and hooks the confirm button. On confirm the form is checked, copied
 * into tableData, saved with TableApi.addOrUpdateTableData, and the screen finishes with
 * RESULT_OK. If no sections exist, the user is offered the section add screen, and a successful
 * return from it runs setupViewData again.
 */
package com.prironix.POSERVA.main.setting.fragments.table

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopTable

class TableNormalSettingsAddEditActivity : BaseActivity() {
    var tableData: ShopTable = ShopTable()
    /**
     * Request code that marks results coming back from the section add screen in onActivityResult.
     */
    val ADD_SECTION_PAGE: Int = 2

    override fun layoutId(): Int = R.layout.activity_table_normal_settings_add_edit

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewData()
        findViewById<Button>(R.id.settings_table_normal_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
    }

    override fun deinit() {
    }

    private fun getIntentData() {
        // A missing extra reads as 0, which selects add mode.
        val tableId = intent.getIntExtra("table_id", 0)
        if (tableId != 0) {
            tableData = TableApi.getShopTable(tableId)
            findViewById<Button>(R.id.settings_table_normal_confirm).apply {
                text = "Save"
            }
            findViewById<TextView>(R.id.main_toolbar_title).apply {
                text = "Edit Table"
            }
        } else {
            // If createNewTable returns null, the dialog ends the screen with RESULT_CANCELED.
            // show() does not block, so setupViewData still runs with the default ShopTable.
            val newTable = TableApi.createNewTable()
            if (newTable != null) {
                tableData = newTable
                findViewById<Button>(R.id.settings_table_normal_confirm).apply {
                    text = "Add"
                }
                findViewById<TextView>(R.id.main_toolbar_title).apply {
                    text = "Add Table"
                }
            } else {
                AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name).setMessage("Something went wrong, please try to add table again.").setPositiveButton("Ok") { dialog, which ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }.show()
            }
        }
    }

    private fun setupViewData() {
        findViewById<EditText>(R.id.settings_table_normal_name_text).setText(tableData.name)
        findViewById<EditText>(R.id.settings_table_normal_capacity_text).setText(tableData.shop_table_capacity.toString())
        // Unknown shapes fall back to the square option
        findViewById<RadioGroup>(R.id.settings_table_normal_shape_text).getChildAt(if (tableData.shop_table_shape.contains("round", true)) {
            0
        } else if (tableData.shop_table_shape.contains("rectangle", true)) {
            1
        } else if (tableData.shop_table_shape.contains("square", true)) {
            2
        } else if (tableData.shop_table_shape.contains("triangle", true)) {
            3
        } else if (tableData.shop_table_shape.contains("oval", true)) {
            4
        } else {
            2
        }).let {
            (it as RadioButton).isChecked = true
        }

        val tableSections = TableApi.getShopTableSection()
        // Returning here skips the spinner and position setup, so those fields keep their layout
        // defaults.
        if (tableSections.isEmpty()) {
            AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name).setMessage("No section detected, please add section.").setPositiveButton("Add Section") { dialog, which ->
                val intent = Intent(this, TableSectionSettingsAddEditActivity::class.java)
                startActivityForResult(intent, ADD_SECTION_PAGE)
            }.setNegativeButton("Later", null).show()
            return
        } else {
            // When no section matches, as with a new table, indexOfFirst gives -1 and it is
            // clamped to 0 so the first section is shown.
            val initSelection = tableSections.indexOfFirst {
                it.id == tableData.shop_section_id
            }.let {
                if (it < 0) {
                    0
                } else {
                    it
                }
            }

            // Spinner positions follow the order of tableSections, and confirmPressed relies on
            // that when it fetches the list again.
            ArrayAdapter(this, android.R.layout.simple_spinner_item, tableSections.map { it.name }).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                findViewById<Spinner>(R.id.settings_table_normal_section_text).adapter = this
                findViewById<Spinner>(R.id.settings_table_normal_section_text).setSelection(initSelection)
            }

            findViewById<EditText>(R.id.settings_table_normal_position_text).setText(tableData.shop_table_position.toString())
        }
    }

    private fun confirmPressed() {
        val name = findViewById<EditText>(R.id.settings_table_normal_name_text).text.toString()
        // Empty or non-numeric input becomes 0, which the capacity check below rejects.
        val capacity = findViewById<EditText>(R.id.settings_table_normal_capacity_text).text.toString().toIntOrNull()
                ?: 0
        // The shape is saved as the lowercased label of the checked button, so setupViewData can
        // match it again with its contains checks.
        val shape = findViewById<RadioGroup>(R.id.settings_table_normal_shape_text).findViewById<RadioButton>(findViewById<RadioGroup>(R.id.settings_table_normal_shape_text).checkedRadioButtonId).text.toString().toLowerCase()
        // getOrNull gives null when the list is empty or the spinner has no selection (position
        // -1), and that null is caught below.
        val section = TableApi.getShopTableSection().getOrNull(findViewById<Spinner>(R.id.settings_table_normal_section_text).selectedItemPosition)
        val position = findViewById<EditText>(R.id.settings_table_normal_position_text).text.toString()

        if (name.isBlank()) {
            toast("Table name cannot be blank!")
            return
        }
        // Only exactly 0 stops the save here, including input that did not parse.
        if (capacity == 0) {
            toast("Table capacity must more than 0")
            return
        }
        if (shape.isBlank()) {
            toast("Table shape cannot be blank, please select a shape")
            return
        }
        if (section == null) {
            toast("Table section cannot be blank, please add a section")
            return
        }

        // tableData changes only after every check passes, so a rejected confirm leaves it as it
        // was.
        this.tableData.apply {
            this.name = name
            this.shop_table_capacity = capacity
            this.shop_table_shape = shape
            this.shop_section_id = section.id
            this.shop_section_cid = section.cid
            // A blank or non-numeric position is stored as 0.
            this.shop_table_position = position.toIntOrNull() ?: 0
        }

        TableApi.addOrUpdateTableData(this.tableData)

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful section add refreshes the form. setupViewData refills every field from
        // tableData, so any edits not yet saved are replaced.
        if (requestCode == ADD_SECTION_PAGE && resultCode == Activity.RESULT_OK) {
            setupViewData()
        }
    }
}
