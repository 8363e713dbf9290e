/*
 * Hub screen for the current shift's cash drawer, with buttons for pay in, pay out, opening the
 * drawer, viewing transactions and ending the shift. The drawer balance and shop currency are read
 * in viewWillAppear rather than viewDidLoad. Child screens start for a result, and only a
 * confirmed end of shift is passed back to this screen's caller, which then closes.
 */
package com.prironix.POSERVA.main.drawer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.report.ReportMainActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager

class DrawerActivity : BaseActivity() {

    val IN_DRAWER_PAGE = 21
    val OUT_DRAWER_PAGE = 21
    /**
     * The only request code that onActivityResult checks, so in and out drawer results trigger
     * nothing here.
     */
    val END_SHIFT_INPUT_PAGE = 333

    override fun layoutId(): Int {
        return R.layout.activity_drawer
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {

        val button1 = findViewById(R.id.drawer_in) as Button
        button1.setOnClickListener {
            val intent = Intent(this, InDrawerActivity::class.java)
            startActivityForResult(intent, IN_DRAWER_PAGE)
        }

        val button2 = findViewById(R.id.drawer_out) as Button
        button2.setOnClickListener {
            val intent = Intent(this, OutDrawerActivity::class.java)
            startActivityForResult(intent, OUT_DRAWER_PAGE)
        }

        val button3 = findViewById(R.id.drawer_open) as Button
        button3.setOnClickListener {
            // Opens the drawer directly, with no screen and no result to wait for.
            PrinterManager.openCashDrawer()
        }

        val button4 = findViewById(R.id.drawer_view_trx) as Button
        button4.setOnClickListener {
            val intent = Intent(this, ReportMainActivity::class.java)
            startActivity(intent)
            // Finishing right after launching the report means going back from the report skips
            // this screen.
            finish()
        }

        val button5 = findViewById(R.id.drawer_end) as Button
        button5.setOnClickListener {
            val intent = Intent(this, EndShiftDrawerActivity::class.java)
            startActivityForResult(intent, END_SHIFT_INPUT_PAGE)
        }

    }

    override fun viewWillAppear() {
        // Looks up the drawer tied to the current shift and fills in both labels from it and the
        // current shop.
        val cd = HardwareApi.getCashDrawerWithId(AccountObject.currentShift().cash_drawer_id)

        val t1 = findViewById(R.id.drawer_balance) as TextView
        // Shows two decimals, so a balance of 12.5 appears as 12.50.
        t1.text = String.format("%.2f", cd.cash_balance)

        val t2 = findViewById(R.id.drawer_balance_currency) as TextView
        t2.text = AccountObject.cShop().currency
    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled end of shift, or any other request, leaves this screen open; only a
        // successful end of shift finishes it and reports RESULT_OK upward.
        if (requestCode == END_SHIFT_INPUT_PAGE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun deinit() {

    }
}
