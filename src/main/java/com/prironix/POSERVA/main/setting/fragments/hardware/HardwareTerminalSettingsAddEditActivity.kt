/*
 * Creates or edits a payment terminal record and stores it through HardwareApi; the record holds
 * bank details, terminal identifiers, network address, display position and table-section
 * location. viewDidLoad gets the record from the intent, copies every field into its view and
 * wires the confirm button. confirmPressed reads the views back and checks the IP and port. It
 * then writes all fields onto the same terminalData object before saving. getIntentData must run
 * first, since both later steps read terminalData.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopTerminal

class HardwareTerminalSettingsAddEditActivity : BaseActivity() {
    /**
     * Placeholder replaced by getIntentData before any read.
     */
    var terminalData: ShopTerminal = ShopTerminal()

    override fun layoutId(): Int {
        return R.layout.activity_hardware_terminal_settings_add_edit
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        findViewById<Button>(R.id.settings_terminal_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}
    override fun deinit() {}

    private fun getIntentData() {
        // A missing extra defaults to 0, which selects add mode; a nonzero id such as 3 loads that
        // terminal.
        val intentTerminalId = intent.getIntExtra("terminal_id", 0)
        if (intentTerminalId != 0) {
            terminalData = HardwareApi.getTerminalWithId(intentTerminalId)
            findViewById<Button>(R.id.settings_terminal_confirm).text = "Save"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Terminal"
        } else {
            terminalData = HardwareApi.createNewShopTerminal()
            findViewById<Button>(R.id.settings_terminal_confirm).text = "Add"
            findViewById<TextView>(R.id.main_toolbar_title).text = "Add Terminal"
        }
    }

    private fun setupViewWithData() {
        findViewById<EditText>(R.id.settings_terminal_bank_name_text).setText(
            terminalData.bank_name
        )
        findViewById<EditText>(R.id.settings_terminal_bank_acc_name_text).setText(
            terminalData.bank_account_name
        )
        findViewById<EditText>(R.id.settings_terminal_bank_acc_no_text).setText(
            terminalData.bank_account_no
        )
        findViewById<EditText>(R.id.settings_terminal_mid_text).setText(
            terminalData.terminal_mid
        )
        findViewById<EditText>(R.id.settings_terminal_tid_text).setText(
            terminalData.terminal_tid
        )
        findViewById<EditText>(R.id.settings_terminal_ip_text).setText(
            terminalData.terminal_ip
        )
        // Port is held as text in the record, while confirmPressed parses and range-checks it as
        // an Int before writing it back as a string.
        findViewById<EditText>(R.id.settings_terminal_port_text).setText(
            terminalData.terminal_port
        )
        findViewById<EditText>(R.id.settings_terminal_position_text).setText(
            terminalData.position.toString()
        )

        val locationList = TableApi.getShopTableSection().map { it.name }
        val arrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            locationList
        )

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.settings_terminal_location_text).adapter = arrayAdapter

        // -1 when the stored location is not a current section name; the spinner then stays on its
        // first entry, which a save would store.
        val savedLocationIndex = locationList.indexOf(terminalData.location)
        if (savedLocationIndex != -1) {
            findViewById<Spinner>(R.id.settings_terminal_location_text).setSelection(
                savedLocationIndex
            )
        }
    }

    private fun confirmPressed() {
        val bankName = findViewById<EditText>(R.id.settings_terminal_bank_name_text).text.toString()
        val bankAccountName =
            findViewById<EditText>(R.id.settings_terminal_bank_acc_name_text).text.toString()
        val bankAccountNo =
            findViewById<EditText>(R.id.settings_terminal_bank_acc_no_text).text.toString()
        val terminalMid = findViewById<EditText>(R.id.settings_terminal_mid_text).text.toString()
        val terminalTid = findViewById<EditText>(R.id.settings_terminal_tid_text).text.toString()
        val terminalIp = findViewById<EditText>(R.id.settings_terminal_ip_text).text.toString()
        // Empty or non-numeric text, or a number too large for Int such as 99999999999, becomes 0
        // and is then rejected by the range check below.
        val terminalPort = findViewById<EditText>(
            R.id.settings_terminal_port_text
        ).text.toString().toIntOrNull() ?: 0
        // Position falls back to 1 on unparsable input and is not range-checked.
        val position = findViewById<EditText>(
            R.id.settings_terminal_position_text
        ).text.toString().toIntOrNull() ?: 1
        // With no table sections selectedItem is null, so the terminal keeps its current location.
        val location =
            findViewById<Spinner>(R.id.settings_terminal_location_text).selectedItem as? String
                ?: terminalData.location

        if (terminalIp.split(".").size != 4) {
            findViewById<EditText>(R.id.settings_terminal_ip_text).requestFocus()
            findViewById<EditText>(R.id.settings_terminal_ip_text).error =
                "Please enter valid ip address Ex: 192.168.1.2"
            return
        }

        // Checks run in order, IP then port, so each press focuses and marks only the first
        // failing field.
        if (terminalPort !in 1..65535) {
            findViewById<EditText>(R.id.settings_terminal_port_text).requestFocus()
            findViewById<EditText>(R.id.settings_terminal_port_text).error =
                "Port must between 1 - 65535"
            return
        }

        // Nothing is written to terminalData until both checks pass, so a rejected press leaves
        // the record unchanged.
        terminalData.bank_name = bankName
        terminalData.bank_account_name = bankAccountName
        terminalData.bank_account_no = bankAccountNo
        terminalData.terminal_mid = terminalMid
        terminalData.terminal_tid = terminalTid
        terminalData.terminal_ip = terminalIp
        terminalData.terminal_port = terminalPort.toString()
        terminalData.position = position
        terminalData.location = location

        HardwareApi.addOrUpdateShopTerminal(terminalData)
        // RESULT_OK only follows a save; a back press returns the default cancelled result.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
