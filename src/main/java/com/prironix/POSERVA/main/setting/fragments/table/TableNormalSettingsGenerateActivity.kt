/*
 * Lets the user create a batch of tables in one step. The form starts with a capacity of 4, the
 * third shape option checked, and a spinner of section names from TableApi. The confirm button
 * checks the count, capacity, shape and section, then passes them to TableApi.generateTables. It
 * returns RESULT_OK and closes on success, or shows a toast and stays open on the first failed
 * check. Sections are fetched once to fill the spinner and again on confirm. The spinner position
 * indexes that second list, so both lists must keep the same order.
 */
package com.prironix.POSERVA.main.setting.fragments.table

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity

import java.util.Locale

class TableNormalSettingsGenerateActivity: BaseActivity() {
    // MARK: - View Life Cycle

    override fun layoutId(): Int {
        return R.layout.activity_table_normal_settings_generate
    }

    /**
     * setupViewData runs before the listener is attached, so the defaults are already in place
     * before any tap can reach confirmPressed.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupViewData()
        findViewById<Button>(R.id.settings_generate_table_normal_confirm).setOnClickListener { confirmPressed() }
    }

    override fun viewDidAppear() {}

    override fun viewDidDisappear() {}

    override fun viewWillAppear() {}

    override fun viewWillDisappear() {}

    override fun deinit() {}

    // MARK: - Helper

    private fun setupViewData() {
        findViewById<EditText>(R.id.settings_generate_table_normal_capacity_text).setText("4")
        (findViewById<RadioGroup>(R.id.settings_generate_table_normal_shape_text).getChildAt(2) as RadioButton).isChecked = true
        val sections = TableApi.getShopTableSection()
        // The adapter shows only each section's name; spinner position i stands for sections[i],
        // which confirmPressed relies on when it indexes its own fetch.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sections.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.settings_generate_table_normal_section_text).adapter = adapter
    }

    private fun confirmPressed() {
        // Empty or non-numeric input becomes 0, e.g. "abc" gives 0, which the num <= 0 check
        // rejects.
        val num = findViewById<EditText>(R.id.settings_generate_table_normal_name_text).text.toString().toIntOrNull() ?: 0
        val seat = findViewById<EditText>(R.id.settings_generate_table_normal_capacity_text).text.toString().toIntOrNull() ?: 0
        val shapeRadioGroup = findViewById<RadioGroup>(R.id.settings_generate_table_normal_shape_text)
        val shapeCheck = shapeRadioGroup.findViewById<RadioButton>(shapeRadioGroup.checkedRadioButtonId)
        // The shape sent to generateTables is the checked button's label lowercased with the
        // device locale, e.g. "Round" becomes "round".
        val shape = shapeCheck.text.toString().lowercase(Locale.getDefault())
        val sections = TableApi.getShopTableSection()
        // Checks run in order and return at the first failure, so one tap shows at most one toast.
        if (num <= 0) {
            toast("Failed to generate 0 table.")
            return
        } else if (seat == 0) {
            toast("Table capacity must more than 0.")
            return
        } else if (shape.isBlank()) {
            toast("Table shape cannot be blank, please select a shape.")
            return
        } else if (sections.size <= 0) {
            toast("Please add a section before generate table.")
            return
        }

        val sectionSpinner = findViewById<Spinner>(R.id.settings_generate_table_normal_section_text)
        val section = sections[sectionSpinner.selectedItemPosition]

        TableApi.generateTables(num, section, shape, seat)
        // RESULT_OK tells the caller that tables were generated, while every failed check returns
        // without setting a result.
        setResult(RESULT_OK)
        finish()
    }
}
