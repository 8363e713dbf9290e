/*
 * Lists every printer from PrinterApi once, when the view loads, as ShopPrinterItem rows. The row
 * whose id equals the "printer_id" extra starts selected. A tap serializes that row's printer to
 * JSON, returns it with RESULT_OK and closes the screen.
 */
package com.prironix.POSERVA.main.selectprinter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.setting.fragments.printer.items.ShopPrinterItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import kotlinx.android.synthetic.main.activity_select_printer.*

/**
 * Picks one of the shop's printers. The printer of "printer_id" shows as selected; the one picked
 * goes back as JSON under "selected_printer".
 */
class SelectPrinterActivity : BaseActivity() {

    // Replaced in viewDidLoad by an adapter wired to printerItemAdapter.
    var printerAdapter = FastAdapter<ShopPrinterItem>()
    var printerItemAdapter = ItemAdapter<ShopPrinterItem>()

    override fun layoutId(): Int = R.layout.activity_select_printer

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.main_toolbar_title)?.setText(R.string.select_printer_title)

        // Must run before the list gets the adapter, so rows added to printerItemAdapter show up
        // in it.
        printerAdapter = FastAdapter.with(listOf(printerItemAdapter))
        // The printer goes through MainApp.appGson, so the caller has to parse it with compatible
        // Gson settings. Returning true marks the click as handled.
        printerAdapter.onClickListener = { _, _, item, _ ->
            val data = Intent()
            data.putExtra("selected_printer", MainApp.appGson.create().toJson(item.data))
            setResult(Activity.RESULT_OK, data)
            finish()
            true
        }
        select_printer_list.layoutManager = LinearLayoutManager(this)
        select_printer_list.adapter = printerAdapter

        // Without the extra the default is 0, so no row starts selected unless a printer has id 0.
        val current = intent.getIntExtra("printer_id", 0)
        PrinterApi.getAllPrinters().forEach {
            printerItemAdapter.add(ShopPrinterItem().apply {
                data = it
                isSelected = it.id == current
            })
        }
    }

    override fun viewWillAppear() {}

    override fun viewDidAppear() {}

    override fun viewDidDisappear() {}

    override fun viewWillDisappear() {}

    override fun deinit() {}
}
