/*
 * Takes a receipt passed in as JSON and settles it by cash, card or e-wallet. It first adds
 * auto-applied discounts and recomputes totals. A tab is added for each payment type that has at
 * least one configured method, and picking a tab swaps between the cash keypad and the card or
 * e-wallet method grids. Non-cash paths go through child activities started for result (terminal
 * picker, card entry, QR scanner, e-wallet entry), and onActivityResult routes their results by
 * request code; an integrated card sale instead waits for a terminal event on KBus. Every path
 * writes payment fields into the shared mutable receiptToPay and opens ReceiptPreviewActivity,
 * whose OK result closes this screen with the receipt's order ids.
 */
package com.prironix.POSERVA.main.payment

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.recyclerview.widget.GridLayoutManager

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.api.PromotionApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.response.MemberInformationLayer1
import com.prironix.POSERVA.api.response.MemberInformationLayer2
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.payment.CCTerminalSalesRespondEvent
import com.prironix.POSERVA.main.payment.discounts.PaymentDiscountActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputCardRecordActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEWalletRecordActivity
import com.prironix.POSERVA.main.payment.items.PaymentMethodCardItem
import com.prironix.POSERVA.main.payment.items.PaymentMethodEWalletItem
import com.prironix.POSERVA.main.payment.memberships.PaymentMemberActivity
import com.prironix.POSERVA.main.payment.terminals.PaymentChooseTerminalActivity
import com.prironix.POSERVA.main.payment.vouchers.PaymentVoucherActivity
import com.prironix.POSERVA.main.scanner.QRCodeScannerActivity
import com.prironix.POSERVA.realm.objects.ShopMembership
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.PromotionHelper
import com.prironix.POSERVA.utilities.blink
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.sockets.TerminalSalesObject
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import io.reactivex.disposables.CompositeDisposable

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_payment_main.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every handler reads and writes the one receiptToPay instance, so the order in which child
 * screens return decides which fields end up on the receipt. The request-code constants must stay
 * distinct because onActivityResult dispatches on them alone.
 */
class PaymentMainActivity : BaseActivity() {
    //payload to method
    var receiptToPay = ShopReceipt()
    var memberDs = arrayListOf<ShopDiscount>()

    // payment vars
    var cashValue = ""
    /**
     * Request code for the receipt preview; an OK result from it is the only path that returns
     * RESULT_OK from this screen.
     */
    val RECEIPT_PREVIEW_CODE = 433

    //cash methods
    var cashMethodList = arrayListOf<ShopPaymentMethod>()

    //card methods
    var cardRecordMethodList = arrayListOf<ShopPaymentMethod>()
    var cardIntegratedMethodList = arrayListOf<ShopPaymentMethod>()
    /**
     * Holds the view id of the card filter button last tapped, not a PaymentMethodType value;
     * while it is still 0, setupCardMethodData shows the record list.
     */
    var selectedCardMethodType: Int = 0

    //e-wallet methods
    var eWalletRecordMethodList = arrayListOf<ShopPaymentMethod>()
    var eWalletIntegratedMethodList = arrayListOf<ShopPaymentMethod>()
    /**
     * Same rule as the card filter: a view id, with 0 falling through to the record e-wallet list.
     */
    var selectedEWalletMethodType: Int = 0

    // method list adapters
    var cardAdapter: FastAdapter<PaymentMethodCardItem> = FastAdapter()
    var ewalletAdapter: FastAdapter<PaymentMethodEWalletItem> = FastAdapter()
    /**
     * These ItemAdapters hold the grid items; the FastAdapter instances above are replaced in
     * setupCardAdapter and setupEWalletAdapter with ones that wrap these.
     */
    var cardItemAdapter: ItemAdapter<PaymentMethodCardItem> = ItemAdapter()
    var ewalletItemAdapter: ItemAdapter<PaymentMethodEWalletItem> = ItemAdapter()

    // intent ids
    val TERMINAL_PAGE = 11203
    val EWALLET_GET_TRX_NO = 11054
    val EWALLET_INTEGRATED_SCANNING = 9123
    val CARD_GET_INFO = 12031


    val SELECT_VOUCHER_PAGE = 193
    val SELECT_DISCOUNT_PAGE = 194
    val SELECT_MEMBER_PAGE = 195

    override fun layoutId(): Int {
        return R.layout.activity_payment_main
    }

    /**
     * getIntentData must run first because loadDiscounts and calculateReceiptValues both read
     * receiptToPay. Discounts are loaded before the calculation so auto-applied ones count in the
     * displayed total.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        loadDiscounts()
        calculateReceiptValues()

        // setup tab layout
        setupTabLayout()

        // setup Recycler View
        setupRecyclerViews()

        // keypad events
        keypad_auto.setOnClickListener {
            // Fills the keypad with the exact total in hundredths. roundToInt absorbs floating
            // error, for example 12.34 * 100 gives 1233.99… and rounds to 1234, stored as "1234"
            // and shown as 12.34.
            cashValue = ((receiptToPay.total) * 100).roundToInt().toString()
            updateKeypadValue()
        }
        keypad_remove_text.setOnClickListener {
            // An empty cashValue displays as 0.00 and counts as 0.0 at Tender.
            cashValue = ""
            updateKeypadValue()
        }

        payment_card_filter_record.setOnClickListener { view ->
            payment_card_filter_record.setBackgroundResource(R.color.black)
            payment_card_filter_integrated.setBackgroundResource(R.color.transparent)
            // The tapped view's id is stored so setupCardMethodData can compare it against
            // payment_card_filter_integrated.id.
            selectedCardMethodType = view.id
            setupCardMethodData()
        }
        payment_card_filter_integrated.setOnClickListener { view ->
            payment_card_filter_record.setBackgroundResource(R.color.transparent)
            payment_card_filter_integrated.setBackgroundResource(R.color.black)
            selectedCardMethodType = view.id
            setupCardMethodData()
        }
        payment_ewallet_filter_record.setOnClickListener { view ->
            payment_ewallet_filter_record.setBackgroundResource(R.color.black)
            payment_ewallet_filter_integrated.setBackgroundResource(R.color.transparent)
            // The e-wallet filters follow the same pattern, with the choice compared in
            // setupEWalletMethodData.
            selectedEWalletMethodType = view.id
            setupEWalletMethodData()
        }
        payment_ewallet_filter_integrated.setOnClickListener { view ->
            payment_ewallet_filter_record.setBackgroundResource(R.color.transparent)
            payment_ewallet_filter_integrated.setBackgroundResource(R.color.black)
            selectedEWalletMethodType = view.id
            setupEWalletMethodData()
        }

        //voucher
        payment_promotion_voucher.setOnClickListener {
            val intent =
                Intent(this@PaymentMainActivity, PaymentVoucherActivity::class.java).apply {
                    // The voucher screen gets the whole current receipt, including picked
                    // discounts; it answers with a single voucher id, handled under
                    // SELECT_VOUCHER_PAGE.
                    this.putExtra("receipt_string", MainApp.appGson.create().toJson(receiptToPay))
                }
            startActivityForResult(intent, SELECT_VOUCHER_PAGE)
        }

        //discount
        payment_promotion_discount.setOnClickListener {
            val intent =
                Intent(this@PaymentMainActivity, PaymentDiscountActivity::class.java).apply {
                    // The discount screen gets the receipt with its current picked discounts and
                    // answers with the full new selection, which replaces the list under
                    // SELECT_DISCOUNT_PAGE.
                    val s = (MainApp.appGson.create().toJson(receiptToPay))
                    Log.e("Payment_Discount", s)
                    this.putExtra("receipt_string", s)
                }
            startActivityForResult(intent, SELECT_DISCOUNT_PAGE)
        }

        //member
        payment_member_icon.setOnClickListener {
            // The member screen gets no receipt; its two JSON results are applied under
            // SELECT_MEMBER_PAGE.
            val intent = Intent(this, PaymentMemberActivity::class.java)
            startActivityForResult(intent, SELECT_MEMBER_PAGE)
        }
    }

    /**
     * Reads the receipt JSON under "receipt_data", the same key previewPayment uses to send it on.
     * When it is absent, the dialog's button cancels and closes the screen; until then
     * receiptToPay stays the default empty ShopReceipt, because the return leaves only this method
     * and viewDidLoad carries on.
     */
    private fun getIntentData() {
        val receiptString = intent.getStringExtra("receipt_data")
        if (receiptString == null) {
            AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Table not found, please try to select a table and make payment")
                .setPositiveButton("Ok") { dialog, which ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .show()
            return
        }
        receiptToPay = MainApp.appGson.create().fromJson(receiptString, ShopReceipt::class.java)
    }

    /**
     * Adds each discount from PromotionApi.allDiscounts that passes its condition check and has
     * auto_apply set to 1. A discount already picked with the same id is skipped. Once the list
     * holds anything, only stackable discounts are added. For example, with an empty list, a
     * passing non-stackable A followed by a stackable B adds both; in the order B then A, only B
     * is added.
     */
    private fun loadDiscounts() {
        for (discount in PromotionApi.allDiscounts) {
            val check = PromotionHelper.checkDiscountCondition(
                discount, receiptToPay, receiptToPay.selectedMember, null, receiptToPay.gross_sales
            )
            if (check.first) {
                if (discount.auto_apply == 1) {
                    // The id check keeps a receipt that arrives with discounts already picked from
                    // getting them twice.
                    if (receiptToPay.pickedDiscList.find { it.id == discount.id } != null) {
                        continue
                    }
                    if (receiptToPay.pickedDiscList.isNotEmpty()) {
                        if (discount.stackable == 1) {
                            receiptToPay.pickedDiscList.add(discount)
                        }
                    } else {
                        receiptToPay.pickedDiscList.add(discount)
                    }
                }
            }
        }
    }

    /**
     * Methods.calculateReceiptValues updates receiptToPay's totals in place, and the display is
     * then refreshed from it. This runs again after every voucher or discount change, which also
     * resets the change display to 0.00.
     */
    private fun calculateReceiptValues() {
        Methods.calculateReceiptValues(receiptToPay)
        payment_total_due_amt.text = "%.2f".format(receiptToPay.total)
        payment_payment_method_amt.text = ""
        payment_change_amt.text = "0.00"
    }

    /**
     * Loads the five method lists by type. The card tab appears when either the record or the
     * integrated card list is non-empty, and the e-wallet tab follows the same rule. The tab
     * labels double as keys in the listener below, so the strings must match exactly.
     */
    private fun setupTabLayout() {
        cashMethodList = PaymentMethodApi.getAllPaymentMethodsOfType(PaymentMethodType.CASH.v)
        val hasCash = cashMethodList.isNotEmpty()

        cardRecordMethodList = PaymentMethodApi.getAllPaymentMethodsOfType(PaymentMethodType.CARD.v)
        cardIntegratedMethodList =
            PaymentMethodApi.getAllPaymentMethodsOfType(PaymentMethodType.CARD_INTEGRATED.v)
        val hasCard = (cardRecordMethodList.isNotEmpty() || cardIntegratedMethodList.isNotEmpty())

        eWalletRecordMethodList = PaymentMethodApi.getAllPaymentMethodsOfType(PaymentMethodType.EWALLET.v)
        eWalletIntegratedMethodList =
            PaymentMethodApi.getAllPaymentMethodsOfType(PaymentMethodType.EWALLET_INTEGRATED.v)
        val hasEWallet =
            (eWalletRecordMethodList.isNotEmpty() || eWalletIntegratedMethodList.isNotEmpty())


        if (hasCash) {
            payment_method_type_tabs.addTab(payment_method_type_tabs.newTab().setText("Cash"))
        }
        if (hasCard) {
            payment_method_type_tabs.addTab(payment_method_type_tabs.newTab().setText("Card"))
        }
        if (hasEWallet) {
            payment_method_type_tabs.addTab(payment_method_type_tabs.newTab().setText("e-Wallet"))
        }

        // With no configured method of any type there is nothing to pay with, so the screen offers
        // only to cancel, and no listener is attached.
        if (payment_method_type_tabs.tabCount == 0) {
            AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Something went wrong, please select the table again.")
                .setPositiveButton("Ok") { dialog, which ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .show()
            return
        }

        // Initial selection follows the same priority the tabs were added in. The listener is
        // attached only afterwards, so the first panel is set up explicitly here.
        if (hasCash) {
            selectMethodButton(PaymentMethodType.CASH)
        } else if (hasCard) {
            selectMethodButton(PaymentMethodType.CARD)
        } else if (hasEWallet) {
            selectMethodButton(PaymentMethodType.EWALLET)
        }
        payment_method_type_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab reruns selectMethodButton, which clears terminal and wallet fields
            // and resets the cash display, so a cashier can restart a half-finished attempt.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.text == "Cash") {
                        selectMethodButton(PaymentMethodType.CASH)
                    } else if (tab.text == "Card") {
                        selectMethodButton(PaymentMethodType.CARD)
                    } else if (tab.text == "e-Wallet") {
                        selectMethodButton(PaymentMethodType.EWALLET)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.text == "Cash") {
                        selectMethodButton(PaymentMethodType.CASH)
                    } else if (tab.text == "Card") {
                        selectMethodButton(PaymentMethodType.CARD)
                    } else if (tab.text == "e-Wallet") {
                        selectMethodButton(PaymentMethodType.EWALLET)
                    }
                }
            }

        })
    }

    private fun setupRecyclerViews() {
        setupCardAdapter()
        setupEWalletAdapter()
    }

    /**
     * Builds a single-select, three-column grid. Returning false from the click listener leaves
     * the click unconsumed, so the select extension can still mark the tapped item, while
     * selectedPaymentMethod starts the payment flow for it.
     */
    private fun setupCardAdapter() {
        cardAdapter = FastAdapter.with(cardItemAdapter)
        cardAdapter.setHasStableIds(true)
        cardAdapter.getSelectExtension().isSelectable = true
        cardAdapter.getSelectExtension().multiSelect = false
        cardAdapter.onClickListener = { view: View?, adapter: IAdapter<PaymentMethodCardItem>, item: PaymentMethodCardItem, position: Int ->
            selectedPaymentMethod(item.data)
            false
        }
        // set layout
        this@PaymentMainActivity.payment_card_list.layoutManager = GridLayoutManager(this, 3)
        this@PaymentMainActivity.payment_card_list.adapter = cardAdapter
        // Without an item animator, the clear-and-refill in setupCardMethodData redraws without
        // change animations.
        this@PaymentMainActivity.payment_card_list.itemAnimator = null
    }

    private fun setupEWalletAdapter() {
        ewalletAdapter = FastAdapter.with(ewalletItemAdapter)
        ewalletAdapter.setHasStableIds(true)
        ewalletAdapter.getSelectExtension().isSelectable = true
        ewalletAdapter.getSelectExtension().multiSelect = false
        ewalletAdapter.onClickListener =
            { view: View?, adapter: IAdapter<PaymentMethodEWalletItem>, item: PaymentMethodEWalletItem, position: Int ->
                selectedPaymentMethod(item.data)
                false
            }
        // set layout
        this@PaymentMainActivity.payment_ewallet_list.layoutManager = GridLayoutManager(this, 3)
        this@PaymentMainActivity.payment_ewallet_list.adapter = ewalletAdapter
        // The e-wallet grid has the same single-select, three-column setup as the card grid.
        this@PaymentMainActivity.payment_ewallet_list.itemAnimator = null
    }

    /**
     * Copies the chosen method's fields onto the receipt, then routes by pay_method. Both card
     * kinds go to the terminal picker with the method id, integrated e-wallet goes to the scanner,
     * and record e-wallet goes to the manual-or-scan dialog. Any other pay_method only sets the
     * fields.
     */
    private fun selectedPaymentMethod(method: ShopPaymentMethod) {
        receiptToPay.payment_method = method.pay_method
        receiptToPay.payment_name = method.name
        receiptToPay.payment_type = method.pay_type
        when (method.pay_method) {
            PaymentMethodType.CARD_INTEGRATED.v, PaymentMethodType.CARD.v -> {
                val intent = Intent(this@PaymentMainActivity, PaymentChooseTerminalActivity::class.java).apply {
                    putExtra("payment_method_id", method.id)
                }
                startActivityForResult(intent, TERMINAL_PAGE)
            }
            PaymentMethodType.EWALLET_INTEGRATED.v -> {
                showScannerToGetEWalletId(method.id)
            }
            PaymentMethodType.EWALLET.v -> {
                showUserToInputEWalletRecordInfo()
            }
        }
    }

    /**
     * payment_method is set to the tab's type here and later overwritten by selectedPaymentMethod
     * or payWithCash. The terminal and wallet fields are cleared so nothing from an earlier
     * attempt stays on the receipt. clearAnimation stops the blink started by an earlier cash
     * selection. Only CASH, CARD and EWALLET change the panels.
     */
    private fun selectMethodButton(paymentType: PaymentMethodType) {
        receiptToPay.payment_method = paymentType.v
        payment_payment_method_amt.clearAnimation()

        // reset data
        receiptToPay.rb_no = ""
        receiptToPay.rb_name = ""
        receiptToPay.tdc = ""
        receiptToPay.tdn = ""
        receiptToPay.wallet_uid = ""
        receiptToPay.wallet_transaction_cid = 0

        if (paymentType == PaymentMethodType.CASH) {
            payment_payment_method_title.text = "Cash"
            // The underscore blinks as a placeholder, because the cash amount is only known after
            // the cashier types it.
            payment_payment_method_amt.text = "_"
            payment_payment_method_amt.blink()
            payment_change_wrapper.visibility = View.VISIBLE
            payment_divider.visibility = View.VISIBLE
            keypad_group.visibility = View.VISIBLE
            card_list_group.visibility = View.GONE
            ewallet_list_group.visibility = View.GONE
        } else if (paymentType == PaymentMethodType.CARD) {
            payment_payment_method_title.text = "Card"
            payment_payment_method_amt.text = "%.2f".format(receiptToPay.total)
            payment_change_wrapper.visibility = View.GONE
            payment_divider.visibility = View.GONE
            keypad_group.visibility = View.GONE
            card_list_group.visibility = View.VISIBLE
            ewallet_list_group.visibility = View.GONE
        } else if (paymentType == PaymentMethodType.EWALLET) {
            payment_payment_method_title.text = "e-Wallet"
            payment_payment_method_amt.text = "%.2f".format(receiptToPay.total)
            payment_change_wrapper.visibility = View.GONE
            payment_divider.visibility = View.GONE
            keypad_group.visibility = View.GONE
            card_list_group.visibility = View.GONE
            ewallet_list_group.visibility = View.VISIBLE
        }
    }

    /**
     * The button's label decides the action: "Tender" settles, and any other label is appended to
     * cashValue as typed. At Tender, cashValue is read as hundredths. For example, with a total of
     * 12.34, "1200" (12.00) shakes the display and "2000" (20.00) pays; an empty or non-numeric
     * value counts as 0.0.
     */
    fun keypadButtonPressed(v: View) {
        val text = (v as Button).text.toString()
        if (text == "Tender") {
            if (receiptToPay.total > ((cashValue.toDoubleOrNull() ?: 0.0) / 100)) {
                val shake = AnimationUtils.loadAnimation(this, R.anim.shake_pf)
                keypad_text_value.startAnimation(shake)
            } else {
                // pay with cash
                payWithCash()
            }
        } else {
            cashValue += text
            updateKeypadValue()
        }
    }

    /**
     * Always shows two decimals, so "5" shows 0.05 and "" shows 0.00.
     */
    private fun updateKeypadValue() {
        keypad_text_value.text =
            "%.2f".format(((cashValue.toDoubleOrNull() ?: 0.0) / 100)) // cash value is kept in hundredths
    }

    /**
     * Every payment path ends here. The receipt is sent under "receipt_data", the same key this
     * screen reads, and the result comes back as RECEIPT_PREVIEW_CODE.
     */
    private fun previewPayment() {
        val intent = Intent(this@PaymentMainActivity, ReceiptPreviewActivity::class.java).apply {
            // pass object
            putExtra("receipt_data", MainApp.appGson.create().toJson(receiptToPay))
        }
        startActivityForResult(intent, RECEIPT_PREVIEW_CODE)
    }

    /**
     * Rebuilds both grids under the current filter choice from the lists loaded in setupTabLayout.
     */
    override fun viewWillAppear() {
        setupCardMethodData()
        setupEWalletMethodData()
    }

    /**
     * Clears and refills the grid. Only when the integrated filter was last tapped are integrated
     * methods listed; otherwise, including the initial 0, record methods are listed. Each item
     * gets this activity as its context.
     */
    private fun setupCardMethodData() {
        cardItemAdapter.clear()
        if (selectedCardMethodType == payment_card_filter_integrated.id) {
            for (method in cardIntegratedMethodList) {
                val item = PaymentMethodCardItem()
                item.data = method
                item.context = this@PaymentMainActivity
                cardItemAdapter.add(item)
            }
        } else {
            for (method in cardRecordMethodList) {
                val item = PaymentMethodCardItem()
                item.data = method
                item.context = this@PaymentMainActivity
                cardItemAdapter.add(item)
            }
        }
    }

    /**
     * Mirrors setupCardMethodData for the e-wallet lists and filters.
     */
    private fun setupEWalletMethodData() {
        ewalletItemAdapter.clear()
        if (selectedEWalletMethodType == payment_ewallet_filter_integrated.id) {
            for (method in eWalletIntegratedMethodList) {
                val item = PaymentMethodEWalletItem()
                item.data = method
                item.context = this@PaymentMainActivity
                ewalletItemAdapter.add(item)
            }
        } else {
            for (method in eWalletRecordMethodList) {
                val item = PaymentMethodEWalletItem()
                item.data = method
                item.context = this@PaymentMainActivity
                ewalletItemAdapter.add(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TERMINAL_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The method id round-trips through the terminal picker and falls back to 0
                    // when missing; the terminal comes back as JSON.
                    val methodId = data.getIntExtra("payment_method_id", 0)
                    val terminalStr = data.getStringExtra("terminal")
                    val terminal = MainApp.appGson.create().fromJson(terminalStr, ShopTerminal::class.java)
                    val method = PaymentMethodApi.getPaymentMethodWithId(methodId)

                    // set data
                    receiptToPay.rb_no = terminal.bank_account_no
                    receiptToPay.rb_name = terminal.bank_account_name
                    // tdc holds the terminal's id, as the voids read it back to find the terminal
                    receiptToPay.tdc = terminal.id.toString()
                    receiptToPay.tdn = terminal.bank_name

                    // An integrated method runs a sale on the terminal; a record method asks the
                    // cashier to type card details, which return under CARD_GET_INFO.
                    if (method.pay_method == PaymentMethodType.CARD_INTEGRATED.v) {
                        makeCardIntegratedPayment(terminal)
                    } else if (method.pay_method == PaymentMethodType.CARD.v) {
                        showUserToInputCardRecordInfo()
                    }
                }
            }
            EWALLET_GET_TRX_NO -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Both the scanner and the manual entry screen return the transaction number
                    // under "result"; a missing value becomes an empty number.
                    val content = data.getStringExtra("result") ?: ""
                    payWithEWallet(content)
                }
            }
            CARD_GET_INFO -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cardNo = data.getStringExtra("card_no") ?: ""
                    val approvalCode = data.getStringExtra("approval_code") ?: ""
                    // Missing card fields become empty strings before being stored on the receipt.
                    payWithCard(cardNo, approvalCode)
                }
            }
            EWALLET_INTEGRATED_SCANNING -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val id = data.getStringExtra("result") ?: ""
                    val methodId = data.getIntExtra("payment_method_id", 0)
                    // A blank scanned id only shows a toast and does not call the API.
                    if (id.isNotBlank()) {
                        loading()
                        // The payment API call runs in a coroutine. Its transId and
                        // ewallet_transaction_id become the receipt's wallet fields before
                        // preview.
                        GlobalScope.launch {
                            val response = ReceiptApi.makeEWalletIntegratedPayment(id, receiptToPay, methodId)
                            stopLoading()
                            payWithEWallet(response.transId, response.ewallet_transaction_id)
                        }
                    } else {
                        toast("Empty e-Wallet Id, please try again.")
                    }
                }
            }
            RECEIPT_PREVIEW_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The order ids are returned on this activity's own launching intent, the same
                    // shape onBackPressed returns with RESULT_CANCELED.
                    val ids = receiptToPay.orders.map{it.id}.toIntArray()
                    intent.putExtra("order_ids", ids)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            SELECT_VOUCHER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val voucherId = data.getIntExtra("voucher_id", 0)
                    // An id of 0 means nothing was chosen. Each chosen voucher is appended without
                    // a duplicate check, so picking twice adds it twice.
                    if (voucherId != 0) {
                        val v = PromotionApi.getVoucher(voucherId)
                        receiptToPay.pickedVoucList.add(v)
                        calculateReceiptValues()
                    }

                }
            }
            SELECT_DISCOUNT_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val ids = data.getIntArrayExtra("selected_discounts") ?: intArrayOf()
                    // The returned array is the full selection, so the list is replaced, including
                    // discounts added by loadDiscounts; an empty array removes every discount.
                    receiptToPay.pickedDiscList.clear()
                    for (id in ids) {
                        val v = PromotionApi.getDiscount(id)
                        receiptToPay.pickedDiscList.add(v)
                    }
                    calculateReceiptValues()
                }
            }
            //select member
            SELECT_MEMBER_PAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val userString = data.getStringExtra("result")
                    val memberString = data.getStringExtra("s_member")
                    val user = Methods.gson.fromJson(userString, MemberInformationLayer1::class.java)
                    val member = Methods.gson.fromJson(memberString, MemberInformationLayer2::class.java)
                    // Both results are assigned as parsed, but the ids below are copied only when
                    // both parse to non-null objects.
                    receiptToPay.selectedMember = user
                    receiptToPay.selectedMembershipOfMember = member
                    if (user != null && member != null) {
                        receiptToPay.user_cid = user.id
                        receiptToPay.shop_membership_cid = member.id
                        // Both membership fields come from the user's first membership entry,
                        // which must exist here.
                        receiptToPay.shop_user_membership_id = user.member[0].shop_user_membership_id
                        receiptToPay.shop_user_membership_cid = user.member[0].shop_user_membership_id
                        // shop_membership_id is taken from the local Realm record matched by the
                        // first entry's id; it stays unchanged when Realm is unavailable or no
                        // record matches.
                        RealmManager.getRealm()?.let {
                            val membership = ShopMembership.getObjectWith(it, user.member[0].id)
                            if (membership != null) {
                                receiptToPay.shop_membership_id = membership.id
                            }
                        }
                    }
                    updateMemberInformation()
                }
            }
        }
    }

    /**
     * An empty img string shows the default shop icon; any other value is loaded through Glide
     * from the backend storage path, with the same icon as placeholder.
     */
    private fun updateMemberInformation() {
        payment_member_name.text = receiptToPay.selectedMember?.name
        if (receiptToPay.selectedMember?.img == "") {
            payment_member_icon.setImageResource(R.drawable.shop_icon)
        } else {
            Glide.with(this)
                .asBitmap()
                .load("${NetworkManager.backendUrl}storage/vs/icon/" + "${receiptToPay.selectedMember?.img}")
                .placeholder(R.drawable.shop_icon)
                .centerCrop()
                .into(payment_member_icon)
        }

    }


    /**
     * Subscribes to terminal events before connecting, so the response to this sale has a
     * listener. The amount is the two-decimal total with the point removed, for example 12.34
     * becomes "1234" and 5.00 becomes "500". The receipt number is the order id.
     */
    private fun makeCardIntegratedPayment(terminal: ShopTerminal) {
        listenTerminalResponse()
        // prepare terminal data
        val sales = TerminalSalesObject().apply {
            appType = "00"
            appId = this@PaymentMainActivity.packageName
            transType = "00"
            orderId = receiptToPay.receipt_no
            amount = "%.2f".format(receiptToPay.total).replace(".", "")
        }
        CCTerminalManager.connectSalesTerminal(this, terminal, sales)
    }

    private fun showUserToInputCardRecordInfo() {
        val intent = Intent(this@PaymentMainActivity, PaymentInputCardRecordActivity::class.java)
        startActivityForResult(intent, CARD_GET_INFO)
    }

    /**
     * The dialog cannot be dismissed, so the cashier must pick Manual or Scan; both return to
     * EWALLET_GET_TRX_NO with the number under "result".
     */
    private fun showUserToInputEWalletRecordInfo() {
        AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
            .setTitle("e-Wallet Payment")
            .setCancelable(false)
            .setMessage("Please Choose to Input e-Wallet Transaction No.")
            .setPositiveButton("Manual") { dialog, _ ->
                showEditTextToGetEWalletTransactionNo()
            }
            .setNegativeButton("Scan") { dialog, _ ->
                showScannerToGetEWalletTransactionNo()
            }
            .show()
    }

    private fun showScannerToGetEWalletId(methodId: Int) {
        val intent = Intent(this@PaymentMainActivity, QRCodeScannerActivity::class.java).apply {
            // The method id is passed to the scanner and read back from its result under the same
            // key for the integrated e-wallet call.
            putExtra("payment_method_id", methodId)
        }
        startActivityForResult(intent, EWALLET_INTEGRATED_SCANNING)
    }

    private fun showScannerToGetEWalletTransactionNo() {
        val intent = Intent(this@PaymentMainActivity, QRCodeScannerActivity::class.java)
        startActivityForResult(intent, EWALLET_GET_TRX_NO)
    }

    private fun showEditTextToGetEWalletTransactionNo() {
        val intent = Intent(this@PaymentMainActivity, PaymentInputEWalletRecordActivity::class.java)
        startActivityForResult(intent, EWALLET_GET_TRX_NO)
    }

    // pay with cash method
    private fun payWithCash() {
        // set payment info to receipt
        val method = cashMethodList.first()
        receiptToPay.payment_method = method.pay_method
        receiptToPay.payment_name = method.name
        receiptToPay.payment_type = method.pay_type
        // paid is parsed back from the displayed keypad text, so it equals cashValue / 100 at two
        // decimals: "2000" shows 20.00 and becomes 20.0.
        receiptToPay.paid = keypad_text_value.text.toString().toDoubleOrNull() ?: 0.0
        // Change is paid minus total, for example 20.00 - 12.34 = 7.66, as the receipt view and
        // the printed receipt read it (they show it when above 0).
        receiptToPay.change = (receiptToPay.paid - receiptToPay.total)
        payment_change_amt.text = "%.2f".format(receiptToPay.change)

        previewPayment()
    }

    /**
     * For e-wallet and card, paid is set to exactly the total. The record e-wallet path keeps the
     * default transaction id of 0, and the integrated path supplies the one returned by the API.
     */
    private fun payWithEWallet(transNo: String, ewalletTransId: Int = 0) {
        // set payment info to receipt
        receiptToPay.paid = receiptToPay.total
        receiptToPay.wallet_uid = transNo
        receiptToPay.wallet_transaction_cid = ewalletTransId
        previewPayment()
    }

    private fun payWithCard(cardNo: String, approvalCode: String) {
        // set payment info to receipt
        receiptToPay.paid = receiptToPay.total
        receiptToPay.credit_card_no = cardNo
        receiptToPay.cc_approval_no = approvalCode
        previewPayment()
    }

    private fun listenTerminalResponse() {
        // Each integrated card attempt replaces the earlier attempt's subscription, so one
        // terminal event reaches one listener.
        KBus.unsubscribe(this)
        var disposable = KBus.publishSubject.ofType(CCTerminalSalesRespondEvent::class.java).subscribe { event ->
            stopLoading()
            val r = event.bean
            val t = event.terminal
            if (event.isSuccess) {
                processTerminalResponse(r, t)
            } else {
                toast("Invalid data received from terminal! Please contact support!")
            }
        }
        // The disposable is kept under this activity as key, the same key passed to
        // KBus.unsubscribe here and in deinit. The CompositeDisposable is created on first use.
        if (KBus.disposables[this] == null) {
            KBus.disposables[this] = CompositeDisposable()
        }
        KBus.disposables[this]?.add(disposable)
    }

    private fun processTerminalResponse(r: ShopTerminalResponse, t: ShopTerminal) {
        // Only the result code "T00" is taken as an approved sale. The terminal response is then
        // linked to this receipt and terminal by id and cid. A missing card or auth number is
        // recorded as "-".
        if (r.resultCode == "T00") {
            toast("Payment Success")

            r.order_receipt_id = receiptToPay.id
            r.order_receipt_cid = receiptToPay.cid
            r.shop_terminal_id = t.id
            r.shop_terminal_cid = t.cid
            payWithCard(r.cardNum ?: "-", r.authNum ?: "-")
        } else {
            // For any other result code, the terminal's own message is shown, with a fixed text
            // when it has none; the receipt is not marked paid.
            toast(r.resultMsg ?: "Unable to read terminal response, please contact support!")
        }
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
    }

    /**
     * Going back returns the same order ids as a finished payment, but with RESULT_CANCELED, so
     * the caller can tell which orders were left unpaid.
     */
    override fun onBackPressed() {
        val ids = receiptToPay.orders.map{it.id}.toIntArray()
        intent.putExtra("order_ids", ids)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Dropping the KBus subscription here keeps a terminal event from reaching a finished
     * activity.
     */
    override fun deinit() {
        KBus.unsubscribe(this)
    }
}
