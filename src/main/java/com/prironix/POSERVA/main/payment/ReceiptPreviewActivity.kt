/*
 * Shows a receipt before the payment is finalised and lets the cashier confirm, print, email, undo
 * or void it from a bottom sheet. The receipt arrives as JSON in the launching intent, is parsed
 * in viewDidLoad and drawn into a ReceiptView when the screen appears, and the bottom sheet calls
 * back through ReceiptPreviewCallback. Print, done, void and a non-blank email result each confirm
 * the payment through ReceiptApi first. Some paths then finish with RESULT_OK at once; others wait
 * for a child screen's reply in onActivityResult or for a terminal reply over KBus. Voids build
 * refundReceipt in voidPayment and complete it on those reply paths before ReceiptApi.voidSales
 * records it.
 */
package com.prironix.POSERVA.main.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.payment.CCTerminalVoidSalesRespondEvent
import com.prironix.POSERVA.main.payment.inputs.PaymentInputCardRecordActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEWalletRecordActivity
import com.prironix.POSERVA.main.payment.inputs.PaymentInputEmailActivity
import com.prironix.POSERVA.main.payment.interfaces.ReceiptPreviewCallback
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.AccessAndAuthType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.sockets.TerminalVoidSalesObject
import com.prironix.POSERVA.widgets.receipt.ReceiptView
import com.google.gson.JsonArray
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReceiptPreviewActivity : BaseActivity(), ReceiptPreviewCallback {

    /**
     * Replaced by the parsed receipt in getIntentData; it stays a blank ShopReceipt if the intent
     * carried no receipt_data.
     */
    var receiptToPay = ShopReceipt()
    /**
     * Resolved from the receipt's method, type and name; voidPayment and startToVoid branch on its
     * pay_method.
     */
    var pm = ShopPaymentMethod()

    /**
     * A single refund record for this screen: voidPayment fills the common fields, and the card,
     * e-wallet or terminal result paths add the rest before voidSales.
     */
    val refundReceipt = ShopReceiptRefundDetail()
    /**
     * Stays null unless an AUTH_PAGE result names a staff member with a non-zero id; it is passed
     * to every voidSales call.
     */
    var staffToApproveVoid: CompanyStaff? = null

    /**
     * The three request codes are matched in onActivityResult to tell which child screen returned.
     */
    val EMAIL_INPUT_PAGE = 9440

    val VOID_CARD_INPUT_PAGE: Int = 3333
    val VOID_EWALLET_INPUT_PAGE: Int = 4444

    override fun layoutId(): Int = R.layout.activity_receipt_preview

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        this.getIntentData()

    }

    /**
     * Without receipt_data, a dialog sets RESULT_CANCELED and closes the screen once Ok is
     * pressed. Otherwise the receipt is parsed with the app Gson and its payment method is looked
     * up.
     */
    private fun getIntentData() {
        val dataJSON = intent.getStringExtra("receipt_data")
        if (dataJSON == null) {
            AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Table not found, please try to select a table and make payment")
                .setPositiveButton("Ok") { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .show()
        } else {
            receiptToPay = MainApp.appGson.create().fromJson(dataJSON, ShopReceipt::class.java)
            pm = PaymentMethodApi.getPaymentMethodWithInfo(
                receiptToPay.payment_method,
                receiptToPay.payment_type,
                receiptToPay.payment_name
            )
        }
    }

    private fun emailReceipt() {
        val intent = Intent(this, PaymentInputEmailActivity::class.java)
        startActivityForResult(intent, EMAIL_INPUT_PAGE)
    }

    /**
     * Only navigates back; no payment is confirmed here.
     */
    private fun undoPayment() {
        onBackPressed()
    }

    private fun makePayment() {
        ReceiptApi.confirmMakePayment(receiptToPay)
    }

    /**
     * Fills the refund with the receipt's refund_amount, the current shift, timestamps and payment
     * method, then branches on pay_method. Cash is voided at once, card and e-wallet open an input
     * screen, and integrated card waits for a terminal reply.
     */
    private fun voidPayment() {
        refundReceipt.id = ShopReceiptRefundDetail.incrementID()
        refundReceipt.order_receipt_id = receiptToPay.id
        refundReceipt.order_receipt_cid = receiptToPay.cid
        refundReceipt.amount = receiptToPay.refund_amount
        refundReceipt.shift_id = AccountObject.currentShift().id
        refundReceipt.shift_cid = AccountObject.currentShift().cid
        refundReceipt.created_at = DateTime.now().toDate()
        refundReceipt.updated_at = DateTime.now().toDate()
        refundReceipt.payment_method = pm.pay_method
        refundReceipt.payment_type = pm.pay_type
        refundReceipt.payment_name = pm.name

        if (pm.pay_method == PaymentMethodType.CASH.v) {
            ReceiptApi.voidSales(receiptToPay, refundReceipt, pm, staffToApproveVoid)

        } else if (pm.pay_method == PaymentMethodType.CARD.v) {
            val intent = Intent(this, PaymentInputCardRecordActivity::class.java)
            intent.putExtra("card", receiptToPay.credit_card_no)
            startActivityForResult(intent, VOID_CARD_INPUT_PAGE)
        } else if (pm.pay_method == PaymentMethodType.CARD_INTEGRATED.v) {
            val bus = KBus
            // The listener is registered before the void request is sent. A failed event only
            // shows a toast and leaves the screen open.
            bus.subscribe<CCTerminalVoidSalesRespondEvent>(this) {
                stopLoading()

                if (it.isSuccess) {
                    processTerminalResponse(it.bean)
                } else {
                    toast("Invalid data received from terminal! Please contact support!")
                }
            }
            // The terminal is chosen by the receipt's tdc parsed to Int, so a non-numeric tdc
            // throws NumberFormatException. The request carries a freshly generated order id and
            // names the receipt_no as the original sale.
            val terminal = PaymentMethodApi.getTerminalWith(receiptToPay.tdc.toInt())
            val voidObject = TerminalVoidSalesObject()
            voidObject.appType = "00"
            voidObject.appId = packageName
            voidObject.transType = "09"
            voidObject.orderId = Methods.generateTimeId()
            voidObject.oriOrderId = receiptToPay.receipt_no
            CCTerminalManager.connectVoidSalesTerminal(this, terminal, voidObject)
        } else if (pm.pay_method == PaymentMethodType.EWALLET_INTEGRATED.v) {

        } else if (pm.pay_method == PaymentMethodType.EWALLET.v) {
            val intent = Intent(this, PaymentInputEWalletRecordActivity::class.java)
            startActivityForResult(intent, VOID_EWALLET_INPUT_PAGE)


        }
    }

    /**
     * Only result code T00 completes the void. The refund takes the card suffix, the approval
     * number and the receipt's terminal and bank fields, is recorded, and the screen closes with
     * RESULT_OK. Any other code shows the terminal's message and keeps the screen open.
     */
    private fun processTerminalResponse(r: ShopTerminalResponse) {
        if (r.resultCode == "T00") {
            toast("Void Payment Success")
            // For cardNum 1234567890 the stored value is 7890.
            val cardNum = r.cardNum
            if (cardNum != null) {
                // Keep the last four digits; numbers of four digits or fewer are stored empty
                refundReceipt.credit_card_no =
                    cardNum.substring(if (cardNum.length > 4) cardNum.length - 4 else cardNum.length)
            }
            refundReceipt.cc_approval_no = r.authNum ?: ""
            refundReceipt.tdc = receiptToPay.tdc
            refundReceipt.tdn = receiptToPay.tdn
            refundReceipt.rb_name = receiptToPay.rb_name
            refundReceipt.rb_no = receiptToPay.rb_no

            ReceiptApi.voidSales(receiptToPay, refundReceipt, pm, staffToApproveVoid)
            setResult(Activity.RESULT_OK)
            finish()

        } else {
            toast(r.resultMsg ?: "Unable to read terminal response, please contact support!")
        }
    }

    /**
     * Draws receiptToPay into the ReceiptView; printReceipt later takes a bitmap of its first
     * child.
     */
    override fun viewWillAppear() {
        val receiptView = this.findViewById<ReceiptView>(R.id.receipt_preview_main_content_wrapper)
        receiptView.build(receiptToPay)
    }


    /**
     * Only the confirm item is wired; tapping it opens the bottom sheet whose buttons call back
     * into this activity.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.receipt_preview_menu, menu)
        menu?.findItem(R.id.action_confirm_payment)
            ?.setOnMenuItemClickListener {
                confirmPayment()
                true
            }
        return super.onCreateOptionsMenu(menu)
    }

    private fun confirmPayment() {
        val paymentFragment = ReceiptPreviewBottomSheetFragment()
        paymentFragment.buttonCallback = this
        paymentFragment.show(supportFragmentManager, paymentFragment.tag)

    }

    /**
     * SIMPLE mode prints from the receipt data. Any other mode prints a bitmap of the rendered
     * preview and falls back to the receipt data when no bitmap can be taken.
     */
    private fun printReceipt() {
        if (AccountObject.cShop().receipt_setting_selection == PrintReceiptMode.SIMPLE.v) {
            PrinterManager.printReceipt(receiptToPay)
        } else {
            val rootView =
                this.findViewById<ReceiptView>(R.id.receipt_preview_main_content_wrapper).getChildAt(
                    0
                )
            val receiptSnap = Methods.getBitmapFromView(rootView)
            if (receiptSnap != null) {
                PrinterManager.printReceipt(receiptSnap)

            } else {
                PrinterManager.printReceipt(receiptToPay)
            }
        }
    }

    /**
     * Confirms the payment, prints, then closes with RESULT_OK.
     */
    override fun printPressed() {
        this.makePayment()
        this.printReceipt()

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The e-mail result confirms the payment, sends the receipt and finishes this screen.
     */
    override fun emailPressed() {
        this.emailReceipt()
    }

    /**
     * startToVoid runs only from the permission check's callback here; it is also reached from the
     * AUTH_PAGE branch of onActivityResult.
     */
    override fun voidPressed() {
        Methods.checkUserRolePermission(this, AccessAndAuthType.VoidSales) {
            startToVoid()

        }
    }

    /**
     * Confirms the payment before the void is built. Card, integrated card and e-wallet leave the
     * screen open so that their result paths can finish it; other methods close at once.
     */
    private fun startToVoid(){
        this.makePayment()
        this.voidPayment()

        // Card, e-wallet and integrated card finish once their void has been recorded.
        if (pm.pay_method != PaymentMethodType.CARD.v &&
            pm.pay_method != PaymentMethodType.CARD_INTEGRATED.v &&
            pm.pay_method != PaymentMethodType.EWALLET.v
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun undoPressed() {
        this.undoPayment()
    }

    /**
     * Confirms the payment and closes without printing or emailing.
     */
    override fun donePressed() {
        this.makePayment()

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deinit() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    /**
     * Every branch requires RESULT_OK and non-null data, so a cancelled child screen leaves this
     * one open with nothing changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMAIL_INPUT_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            val email = data.getStringExtra("email")
            // A blank address returns before makePayment, so the payment stays unconfirmed and the
            // screen stays open.
            if (email.isNullOrBlank()) {
                return
            }
            this.makePayment()
            // The receipt JSON gains an orders array. Each order holds a menus array, and each
            // menu holds an options array with its single option and a preferences array. For
            // example, two orders of three menus each give orders with two entries, each holding
            // three menus. Without an open realm, the receipt is sent without orders.
            val json = MainApp.appGson.create().toJsonTree(receiptToPay)
            val jsonObject = json.asJsonObject
            RealmManager.realm?.let {
                val orders = OrderApi.getOrderWithReceiptId(receiptToPay.id)
                val jsonOrders = JsonArray()
                orders.forEach { order ->
                    val menus = OrderApi.getMenus(order.id)
                    val jsonMenus = JsonArray()
                    menus.forEach { menu ->
                        val option = OrderApi.getMenuOption(menu.id)
                        val preferences = OrderApi.getMenuPreferences(menu.id)

                        val jsonMenu = MainApp.appGson.create().toJsonTree(menu).asJsonObject

                        val optionArray = JsonArray()
                        optionArray.add(MainApp.appGson.create().toJsonTree(option))

                        val prefArray = JsonArray()
                        preferences.forEach { pre ->
                            prefArray.add(MainApp.appGson.create().toJsonTree(pre))
                        }


                        jsonMenu.add("options", optionArray)
                        jsonMenu.add("preferences", prefArray)
                        jsonMenus.add(jsonMenu)
                    }

                    var jsonOrder = MainApp.appGson.create().toJsonTree(order).asJsonObject
                    jsonOrder.add("menus", jsonMenus)
                    jsonOrders.add(jsonOrder)


                }

                jsonObject.add("orders", jsonOrders)
            }

            loading()
            // The request runs in GlobalScope. Status 1 closes the screen with RESULT_OK; any
            // other status shows the server message and keeps it open.
            GlobalScope.launch {
                val result = ReceiptApi.emailReceiptWith(email!!, jsonObject)
                stopLoading()

                toast(result.message)
                if (result.status == "1") {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        } else if (requestCode == VOID_CARD_INPUT_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras become empty strings. The card number is stored as entered, not cut
            // to four digits as on the terminal path.
            val cardNo = data.getStringExtra("card_no") ?: ""
            val approvalCode = data.getStringExtra("approval_code") ?: ""

            refundReceipt.credit_card_no = cardNo
            refundReceipt.cc_approval_no = approvalCode
            refundReceipt.tdc = receiptToPay.tdc
            refundReceipt.tdn = receiptToPay.tdn
            refundReceipt.rb_name = receiptToPay.rb_name
            refundReceipt.rb_no = receiptToPay.rb_no

            ReceiptApi.voidSales(receiptToPay, refundReceipt, pm, staffToApproveVoid)
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == VOID_EWALLET_INPUT_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // An e-wallet void records only the wallet id returned as result; the terminal and
            // bank fields are not set on this path.
            val input = data.getStringExtra("result") ?: ""


            refundReceipt.wallet_uid = input
            ReceiptApi.voidSales(receiptToPay, refundReceipt, pm, staffToApproveVoid)
            setResult(Activity.RESULT_OK)
            finish()

        } else if (requestCode == AccessAndAuthType.AUTH_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // A staff record with id 0 is not kept as approver; startToVoid runs either way.
            val staffID = data.getIntExtra("ss", 0)
            val staff = StaffApi.getStaffWith(staffID)
            if (staff.id != 0) {
                this.staffToApproveVoid = staff
            }
            this.startToVoid()
        }
    }
}
