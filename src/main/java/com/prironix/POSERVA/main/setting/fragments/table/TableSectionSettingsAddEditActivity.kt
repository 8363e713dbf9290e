/*
 * Adds a new table section or edits an existing one, depending on the "section_id" intent extra. A
 * nonzero id loads that section from TableApi and labels the screen for editing. An id of 0 asks
 * TableApi.createNewSection for a fresh record. The chosen section is held in sectionData and
 * copied into the name and two number fields. On confirm, the checked values are written back into
 * it and passed to TableApi.addOrUpdateTableSection, and the activity returns RESULT_OK.
 * getIntentData must run before setupViewWithData so the fields show the chosen section rather
 * than the default ShopSection().
 */
package com.prironix.POSERVA.main.setting.fragments.table

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopSection

class TableSectionSettingsAddEditActivity: BaseActivity() {
    // MARK: - Property

    var sectionData = ShopSection()

    // MARK: - View Life Cycle

    override fun layoutId(): Int {
        return R.layout.activity_table_section_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()
        findViewById<Button>(R.id.settings_table_section_confirm).setOnClickListener { confirmAddSection() }
    }

    override fun viewDidAppear() {}

    override fun viewDidDisappear() {}

    override fun viewWillAppear() {}

    override fun viewWillDisappear() {}

    override fun deinit() {}

    // MARK: - Helper

    private fun getIntentData() {
        // getIntExtra yields 0 when the extra is absent, so a missing id and an explicit 0 both
        // lead to the add path.
        val sectionId = intent.getIntExtra("section_id", 0)
        if (sectionId != 0) {
            sectionData = TableApi.getShopSectionWithId(sectionId)
            findViewById<Button>(R.id.settings_table_section_confirm).setText("Save")
            findViewById<TextView>(R.id.main_toolbar_title).setText("Edit Section")
        } else {
            val newSection = TableApi.createNewSection()
            if (newSection != null) {
                sectionData = newSection
                findViewById<Button>(R.id.settings_table_section_confirm).setText("Add")
                findViewById<TextView>(R.id.main_toolbar_title).setText("Add Section")
            } else {
                // With no new section available, the dialog's only button cancels and closes;
                // show() does not block, so setupViewWithData still runs at once with the default
                // sectionData.
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Something went wrong, please try to add section again.")
                    .setPositiveButton("Ok") { _, _ ->
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    .show()
            }
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_table_section_name_text).setText(this.sectionData.name)
        // x is shown in the row field and y in the column field.
        findViewById<EditText>(R.id.settings_table_section_row_text).setText(this.sectionData.x.toString())
        findViewById<EditText>(R.id.settings_table_section_column_text).setText(this.sectionData.y.toString())
    }

    private fun confirmAddSection() {
        val name = findViewById<EditText>(R.id.settings_table_section_name_text).text.toString()
        // The row field's value is held in col and stored into x, the column field's value goes
        // through row into y, and empty or non-numeric text becomes 0, e.g. "" gives 0 and the
        // "Row must more than 0." toast.
        val col = findViewById<EditText>(R.id.settings_table_section_row_text).text.toString().toIntOrNull() ?: 0
        val row = findViewById<EditText>(R.id.settings_table_section_column_text).text.toString().toIntOrNull() ?: 0
        if (name.isBlank()) {
            toast("Name cannot be empty.")
            return
        } else if (col < 1) {
            toast("Row must more than 0.")
            return
        } else if (row < 1) {
            toast("Column must more than 0.")
            return
        }

        // sectionData changes only after every check passes, so a rejected tap leaves it as loaded
        // or created.
        this.sectionData.name = name
        this.sectionData.x = col
        this.sectionData.y = row

        TableApi.addOrUpdateTableSection(this.sectionData)
        setResult(RESULT_OK)
        finish()
    }
}
