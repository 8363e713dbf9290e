/*
 * Binds one ShopReceipt to a transactions report row. It shows the receipt number, the creation
 * time in the shop's offset, the payment name and the total to two decimals.
 */
package com.prironix.POSERVA.main.report.ui.transactions.items

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

/**
 * One receipt in the transactions report, with its reprint and void/delete buttons.
 */
class TransactionItem : AbstractItem<TransactionItem.ViewHolder>() {

    /**
     * Must be set before binding; bindView reads it without a check.
     */
    lateinit var data : ShopReceipt

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_report_transaction

    override val type: Int
        get() = R.id.fastadapter_report_transaction_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TransactionItem>(view) {

        var receiptNo : TextView = view.findViewById(R.id.report_transactions_no)
        var time : TextView = view.findViewById(R.id.report_transactions_time)
        var payment : TextView = view.findViewById(R.id.report_transactions_payment)
        var total : TextView = view.findViewById(R.id.report_transactions_total)
        var print : ImageButton = view.findViewById(R.id.report_transactions_print)
        var delete : ImageButton = view.findViewById(R.id.report_transactions_delete)

        override fun bindView(item: TransactionItem, payloads: MutableList<Any>) {
            receiptNo.text = item.data.receipt_no
            // With no created_at the time text is left alone. After unbindView has cleared it,
            // that means an empty cell.
            item.data.created_at?.let {
                // Date.time is in milliseconds, and it is shifted to AccountObject.reg, the shop's
                // fixed offset, before formatting as day, short month, year, hours and minutes.
                time.text = DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("d-MMM-yyyy HH:mm")
            }
            payment.text = item.data.payment_name
            // Always two decimals, so 12.5 shows as "12.50".
            total.text = String.format("%.2f", item.data.total)
        }

        /**
         * Clears the texts so a recycled row shows nothing stale before the next bind.
         */
        override fun unbindView(item: TransactionItem) {
            receiptNo.text = null
            time.text = null
            payment.text = null
            total.text = null
        }
    }
}
