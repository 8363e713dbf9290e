/*
 * Adds or edits one ShopPrinter record. The "printer_id" intent extra chooses the mode: a non-zero
 * id loads that printer, and 0 or a missing extra creates a new one. viewDidLoad must run
 * getIntentData before setupViewWithData, because the form is filled from printerData. The three
 * spinners preselect the entry whose text equals the stored string. confirmPressed validates the
 * form, copies it into the same printerData, saves it through PrinterApi, and finishes with
 * RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.printer

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopPrinter

class PrinterPrinterSettingsAddEditActivity : BaseActivity() {
    override fun deinit() {}
    override fun layoutId(): Int {
        return R.layout.activity_printer_printer_settings_add_edit
    }
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()
        // The listener is attached only after the form holds the record's values.
        this.findViewById<Button>(R.id.settings_shop_printer_confirm).setOnClickListener { confirmPressed() }
    }
    override fun viewWillAppear() {
    }
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}

    /**
     * Placeholder instance; getIntentData always replaces it before the form reads it.
     */
    var printerData = ShopPrinter()
    private fun getIntentData() {
        // getIntExtra returns 0 when the extra is absent, so 0 selects add mode.
        val id = intent.getIntExtra("printer_id", 0)
        if (id != 0){
            printerData = PrinterApi.getPrinterWithId(id)
            this.findViewById<Button>(R.id.settings_shop_printer_confirm).text = "Save"
            this.findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Printer"
        }
        else{
            printerData = PrinterApi.createNewShopPrinter()
            this.findViewById<Button>(R.id.settings_shop_printer_confirm).text = "Add"
            this.findViewById<TextView>(R.id.main_toolbar_title).text = "Add Printer"
        }
    }
    private fun setupViewWithData(){
        this.findViewById<EditText>(R.id.settings_shop_printer_name_text).setText(printerData.printer_name)
        this.findViewById<EditText>(R.id.settings_shop_printer_ip_text).setText(printerData.ip_address)
        // Stored types are matched by exact string, so a stored value not in this list leaves no
        // preselection.
        val printerTypes = arrayOf("80mm Thermal Receipt Printer", "58mm Thermal Receipt Printer", "58mm Thermal Label Printer", "Sunmi Receipt Printer")
        val dataAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_item, printerTypes)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.findViewById<Spinner>(R.id.settings_shop_printer_printer_type_text).adapter = dataAdapter
        // -1 means no match. The spinner then keeps its first entry, and saving writes that entry
        // in place of the stored value.
        var index = -1
        for (i in printerTypes.indices){
            if (printerTypes[i] == printerData.printer_type){
                index = i
                break
            }
        }
        if (index != -1){
            this.findViewById<Spinner>(R.id.settings_shop_printer_printer_type_text).setSelection(index)
        }
        // For example, a stored connectivity_type of "Bluetooth" gives index2 = 1.
        val connections = arrayOf("Network", "Bluetooth", "Sunmi")
        val connectionAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_item, connections)
        connectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.findViewById<Spinner>(R.id.settings_shop_printer_connection_text).adapter = connectionAdapter
        var index2 = -1
        for (i in connections.indices){
            if (connections[i] == printerData.connectivity_type){
                index2 = i
                break
            }
        }
        if (index2 != -1){
            this.findViewById<Spinner>(R.id.settings_shop_printer_connection_text).setSelection(index2)
        }
        // Location options are the table section names; if two sections share a name, the first
        // one is preselected.
        val sections = TableApi.getShopTableSection()
        val sectionNames = mutableListOf<String>()
        for (section in sections){ sectionNames.add(section.name) }
        val sectionAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_item, sectionNames)
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.findViewById<Spinner>(R.id.settings_shop_printer_location_text).adapter = sectionAdapter
        var index3 = -1
        for (i in sectionNames.indices){
            if (sectionNames[i] == printerData.location){
                index3 = i
                break
            }
        }
        if (index3 != -1){
            this.findViewById<Spinner>(R.id.settings_shop_printer_location_text).setSelection(index3)
        }
        this.findViewById<EditText>(R.id.settings_shop_printer_count_text).setText(printerData.print_count.toString())
    }
    private fun confirmPressed(){
        val name = this.findViewById<EditText>(R.id.settings_shop_printer_name_text).text.toString()
        val ip = this.findViewById<EditText>(R.id.settings_shop_printer_ip_text).text.toString()
        // The spinners are filled with String arrays, so the cast holds; with no table sections,
        // selectedItem on the location spinner is null and the stored location is kept.
        val type = this.findViewById<Spinner>(R.id.settings_shop_printer_printer_type_text).selectedItem as String
        val connection = this.findViewById<Spinner>(R.id.settings_shop_printer_connection_text).selectedItem as String
        val location = this.findViewById<Spinner>(R.id.settings_shop_printer_location_text).selectedItem as? String ?: printerData.location
        // Empty or non-numeric text becomes 1, for example "abc" gives 1. Numeric text is kept as
        // parsed, so "0" or "-2" stays 0 or -2.
        var count = this.findViewById<EditText>(R.id.settings_shop_printer_count_text).text.toString().toIntOrNull()
        if (count == null){ count = 1 }
        // isBlank also rejects whitespace-only names. Each check returns early, so only the first
        // failing field shows an error and printerData is left unchanged.
        if (name.isBlank()){
            this.findViewById<EditText>(R.id.settings_shop_printer_name_text).requestFocus()
            this.findViewById<EditText>(R.id.settings_shop_printer_name_text).error = "Printer name cannot be blank."
            return
        }
        if (ip.isBlank()){
            this.findViewById<EditText>(R.id.settings_shop_printer_ip_text).requestFocus()
            this.findViewById<EditText>(R.id.settings_shop_printer_ip_text).error = "Printer ip cannot be blank."
            return
        }
        // Fields are copied only after both checks pass, so a failed confirm writes nothing to the
        // record.
        printerData.printer_name = name
        printerData.ip_address = ip
        printerData.printer_type = type
        printerData.connectivity_type = connection
        printerData.location = location
        printerData.print_count = count
        PrinterApi.addOrUpdateShopPrinter(printerData)
        // Reports success to the starting activity, then closes this screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
