/*
 * Shows one cash drawer statement as a row of the cash flow report list, through FastAdapter.
 * CashFlowItem holds the statement in data, and its ViewHolder looks up the row's views once.
 * bindView then fills them in order: the time, the staff name and receipt links read from the JSON
 * remark, a description and method label picked by statement type, the signed amount split into in
 * and out columns, and a balance summed from three stored balances. unbindView clears the texts
 * before the row is reused for another statement.
 */
package com.prironix.POSERVA.main.report.ui.cashflow.items

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ReceiptApi
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.CashDrawerStatementType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.google.gson.JsonParser
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

class CashFlowItem : AbstractItem<CashFlowItem.ViewHolder>() {
    /**
     * Must be assigned before the item is bound, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var data: ShopCashDrawerStatement
    override val layoutRes: Int
        get() = R.layout.cell_report_cash_flow
    /**
     * FastAdapter uses this id to tell this kind of row apart from other item kinds in the same
     * adapter.
     */
    override val type: Int
        get() = R.id.fastadapter_report_cash_flow_item_id

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<CashFlowItem>(view){

        lateinit var time : TextView
        lateinit var employee : TextView
        lateinit var desc : TextView
        lateinit var methodCode : TextView
        lateinit var cashIn : TextView
        lateinit var cashOut : TextView
        lateinit var balance : TextView
        lateinit var delete : ImageButton

        /**
         * The lookups run once per holder, and the same view references are reused for every
         * statement bound to this row.
         */
        init{
            time = view.findViewById(R.id.report_cash_time)
            employee = view.findViewById(R.id.report_cash_employee)
            desc = view.findViewById(R.id.report_cash_description)
            methodCode = view.findViewById(R.id.report_cash_method_and_code)
            cashIn = view.findViewById(R.id.report_cash_in)
            cashOut = view.findViewById(R.id.report_cash_out)
            balance = view.findViewById(R.id.report_cash_balance)
            delete = view.findViewById(R.id.report_cash_delete)
        }

        /**
         * Each branch below sets desc and methodCode only when it finds the data it needs.
         * Otherwise they keep the null text left by unbindView.
         */
        override fun bindView(item: CashFlowItem, payloads: MutableList<Any>) {
            item.data?.created_at?.also {
                // The timestamp is moved into the account's offset, AccountObject.reg. The pattern
                // gives an unpadded day, a short month name, a four-digit year and 24-hour time.
                time.text = DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("d-MMM-yyyy HH:mm")
            }

            // The remark must hold a JSON object; any other JSON makes asJsonObject throw and the
            // bind fails.
            var element = JsonParser().parse(item.data?.remark).asJsonObject

            // A remark without staff_name shows a dash instead of a name.
            if(element.has("staff_name")) {
                employee.text = element.get("staff_name").asString
            }
            else
            {
                employee.text = "-"
            }

            // The stored type is matched against enum ordinals, so its values depend on the
            // declaration order of CashDrawerStatementType.
            if(item.data?.type == CashDrawerStatementType.SALES.ordinal)
            {
                var receipt: ShopReceipt? = null
                if (element.has("order_receipt_id")) {
                    // If order_receipt_id is absent or the lookup finds nothing, receipt stays
                    // null and no description is written for this sale.
                    receipt = ReceiptApi.getReceiptWithId(element.get("order_receipt_id").asInt)
                }

                if(receipt != null)
                {
                    // Only receipt type 1 is described by its payment method; every other receipt
                    // type is shown as a cash booking deposit.
                    if(receipt.type == 1) {
                        // Plain and integrated variants share a label, and the code in brackets is
                        // the card approval number or the wallet uid. Methods not listed leave the
                        // texts untouched.
                        when (PaymentMethodType.fromInt(receipt.payment_method)) {
                            PaymentMethodType.UNKNOWN -> {
                                desc.text = "-"
                                methodCode.text = "-"
                            }
                            PaymentMethodType.CASH -> {
                                desc.text = "Cash Sales"
                                methodCode.text = "Cash"
                            }
                            PaymentMethodType.CARD -> {
                                desc.text = "Card Sales"
                                methodCode.text = String.format("Card (%s)", receipt.cc_approval_no)
                            }
                            PaymentMethodType.EWALLET -> {
                                desc.text = "e-Wallet Sales"
                                methodCode.text = String.format("e-Wallet (%s)", receipt.wallet_uid)
                            }
                            PaymentMethodType.CARD_INTEGRATED -> {
                                desc.text = "Card Sales"
                                methodCode.text = String.format("Card (%s)", receipt.cc_approval_no)
                            }
                            PaymentMethodType.EWALLET_INTEGRATED -> {
                                desc.text = "e-Wallet Sales"
                                methodCode.text = String.format("e-Wallet (%s)", receipt.wallet_uid)
                            }
                            else -> {
                            }
                        }
                    }
                    else
                    {
                        desc.text = "Booking Deposit"
                        methodCode.text = "Cash"
                    }
                }
            }
            else if(item.data?.type == CashDrawerStatementType.VOID_SALES.ordinal)
            {
                // A voided sale needs both records: the refund detail supplies the payment method
                // and codes, while the original receipt supplies the type.
                var refundReceipt: ShopReceiptRefundDetail? = null
                if (element.has("order_receipt_refund_detail_id")) {
                    refundReceipt = ReceiptApi.getRefundReceiptWithId(element.get("order_receipt_refund_detail_id").asInt)
                }

                var receipt: ShopReceipt? = null
                if (element.has("order_receipt_id")) {
                    receipt = ReceiptApi.getReceiptWithId(element.get("order_receipt_id").asInt)
                }

                if(receipt != null && refundReceipt != null)
                {
                    if(receipt.type == 1) {
                        // Uses the same labels as sales, but reads the method from the refund
                        // detail rather than the original receipt.
                        when (PaymentMethodType.fromInt(refundReceipt.payment_method)) {
                            PaymentMethodType.UNKNOWN -> {
                                desc.text = "-"
                                methodCode.text = "-"
                            }
                            PaymentMethodType.CASH -> {
                                desc.text = "Cash Sales"
                                methodCode.text = "Cash"
                            }
                            PaymentMethodType.CARD -> {
                                desc.text = "Card Sales"
                                methodCode.text = String.format("Card (%s)", refundReceipt.cc_approval_no)
                            }
                            PaymentMethodType.EWALLET -> {
                                desc.text = "e-Wallet Sales"
                                methodCode.text = String.format("e-Wallet (%s)", refundReceipt.wallet_uid)
                            }
                            PaymentMethodType.CARD_INTEGRATED -> {
                                desc.text = "Card Sales"
                                methodCode.text = String.format("Card (%s)", refundReceipt.cc_approval_no)
                            }
                            PaymentMethodType.EWALLET_INTEGRATED -> {
                                desc.text = "e-Wallet Sales"
                                methodCode.text = String.format("e-Wallet (%s)", refundReceipt.wallet_uid)
                            }
                            else -> {
                            }
                        }
                    }
                    else
                    {
                        desc.text = "Booking Deposit"
                        methodCode.text = "Cash"
                    }
                }
            }
            else if(item.data?.type == CashDrawerStatementType.ADJUSTMENT.ordinal){
                methodCode.text = "Cash"

                // The sign sets the direction, and zero counts as a cash in. The !! throws if data
                // is null.
                if(item.data?.amount!! < 0)
                {
                    desc.text = "Cash Out Adjustment"
                }
                else
                {
                    desc.text = "Cash In Adjustment"
                }
            }
            else if(item.data?.type == CashDrawerStatementType.PETTY_CASH.ordinal)
            {
                methodCode.text = "Cash"
                // A negative amount means cash left the drawer for petty cash; zero or positive
                // means it came back.
                if(item.data?.amount!! < 0)
                {
                    desc.text = "Transfer to Petty Cash"
                }
                else
                {
                    desc.text = "Transfer from Petty Cash"
                }
            }
            else if(item.data?.type == CashDrawerStatementType.BANK_IN.ordinal)
            {
                methodCode.text = "Cash"
                desc.text = "Transfer to Bank"
            }
            else if(item.data?.type == CashDrawerStatementType.CASH_FLOAT.ordinal)
            {
                methodCode.text = "Cash"
                desc.text = "Cash Float"
            }
            else if(item.data?.type == CashDrawerStatementType.MAKE_PAYMENT.ordinal)
            {
                methodCode.text = "Cash"
                desc.text = "Make Payment"
            }
            else if(item.data?.type == CashDrawerStatementType.END_SHIFT.ordinal)
            {
                methodCode.text = "Cash"
                desc.text = "End Shift"
            }
            else if(item.data?.type == CashDrawerStatementType.START_SHIFT.ordinal)
            {
                methodCode.text = "Cash"
                desc.text = "Start Shift"
            }

            // The elvis binds tighter than the comparison, so a null amount counts as 0.0 and both
            // columns show a dash. The colour is reset to black here because a reused row may
            // still be red from an earlier outflow.
            if(item.data?.amount ?: 0.0 > 0){
                cashIn.text = String.format("%.2f",  item.data?.amount)
                cashOut.text = "-"
                cashOut.setTextColor(Color.BLACK)
            } else if (item.data?.amount ?: 0.0 < 0) {
                // The minus sign is kept, so an amount of -12.5 shows as -12.50 in red, and the
                // cash in column shows a dash.
                cashOut.text = String.format("%.2f",  item.data?.amount)
                cashOut.setTextColor(Color.RED)
                cashIn.text = "-"
            } else {
                cashIn.text = "-"
                cashOut.text = "-"
                cashOut.setTextColor(Color.BLACK)
            }

            // Adds the three balances, each null taken as zero. For example, 10 + 5 + 100.25 shows
            // as 115.25.
            balance.text = String.format("%.2f",(item.data?.current_wallet_balance ?: 0.0) + (item.data?.current_credit_balance ?: 0.0) + (item.data?.current_balance ?: 0.0))
        }

        /**
         * Only the texts are cleared here. The cash out colour is set again by every path through
         * bindView.
         */
        override fun unbindView(item: CashFlowItem) {
            time.text = null
            employee.text = null
            desc.text = null
            methodCode.text = null
            cashIn.text = null
            cashOut.text = null
            balance.text = null
        }
    }
}
