/*
 * Lets the user pick one shop terminal from a list and hands it back to the calling screen as
 * JSON, together with the payment method id it was started with. viewDidLoad reads that id and
 * wires a single-select list whose row click ends the activity. viewWillAppear clears and refills
 * the list from PaymentMethodApi.getAllTerminals on each call. The result reuses the launching
 * intent, so any extras it arrived with are returned as well.
 */
package com.prironix.POSERVA.main.payment.terminals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.payment.items.TerminalItem
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

class PaymentChooseTerminalActivity : BaseActivity() {

    /**
     * Payment method id from the launching intent, or 0 when the extra is absent; it is copied
     * unchanged into the result.
     */
    var paymentMethodData: Int = 0

    override fun layoutId(): Int {
        return R.layout.activity_payment_choose_terminal
    }

    override fun viewDidLoad( savedInstanceState: Bundle?) {
        getIntentData()
        setupRecyclerView()
    }

    override fun viewDidAppear() {
    }

    override fun viewWillAppear() {
        setupTerminalData()
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun deinit() {
    }

    private fun getIntentData() {
        paymentMethodData = this.intent.getIntExtra("payment_method_id", 0)
    }

    private fun setupRecyclerView() {
        setupTerminalAdapter()
    }

    /**
     * Replaced in setupTerminalAdapter by an adapter bound to terminalItemAdapter, so that setup
     * must run before rows are shown.
     */
    var terminalAdapter = FastAdapter<TerminalItem>()
    var terminalItemAdapter = ItemAdapter<TerminalItem>()

    private fun setupTerminalAdapter() {
        terminalAdapter = FastAdapter.with(terminalItemAdapter)
        terminalAdapter.getSelectExtension().isSelectable = true
        terminalAdapter.getSelectExtension().multiSelect = false
        // A click on any row returns that terminal at once; returning false leaves the event
        // unconsumed for FastAdapter's other handling, such as selection.
        terminalAdapter.onClickListener = { v, adapter, item, position ->
            selectedTerminal(item.data)
            false
        }

        findViewById<RecyclerView>(R.id.payment_choose_terminal_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.payment_choose_terminal_list).adapter = terminalAdapter
        // With no item animator, clearing and refilling the list shows no change animations.
        findViewById<RecyclerView>(R.id.payment_choose_terminal_list).itemAnimator = null
    }

    private fun selectedTerminal(terminal: ShopTerminal) {
        // Reusing the launching intent keeps its original extras in the returned result.
        val intent = this.intent
        // Gson turns the terminal into a string extra, so the receiver must parse it back with a
        // matching Gson setup.
        val terminalJsonString = MainApp.appGson.create().toJson(terminal)
        intent.putExtra("terminal", terminalJsonString)
        intent.putExtra("payment_method_id", paymentMethodData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupTerminalData() {
        // Clearing first stops repeated calls from adding the same terminals twice.
        terminalItemAdapter.clear()
        for (terminal in PaymentMethodApi.getAllTerminals()) {
            val item = TerminalItem()
            item.data = terminal
            terminalItemAdapter.add(item)
        }
    }

}
