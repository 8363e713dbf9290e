/*
 * List row for choosing a payment terminal, labelled with its bank name and bank account number.
 * FastAdapter tells it apart by its own view type id and inflates
 * cell_payment_choose_terminal_item for it.
 */
package com.prironix.POSERVA.main.payment.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class TerminalItem : AbstractItem<TerminalItem.ViewHolder>() {

    var data = ShopTerminal()

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_payment_choose_terminal_item
    }

    override val type: Int get() {
        return R.id.fastadapter_payment_terminal_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TerminalItem>(view) {
        var name: TextView = view.findViewById(R.id.payment_choose_terminal_name)

        override fun bindView(item: TerminalItem, payloads: MutableList<Any>) {
            // A terminal with bank_name "Bank A" and bank_account_no "1234" is labelled "Bank A
            // (1234)".
            name.text = item.data.bank_name+" ("+item.data.bank_account_no+")"
        }

        override fun unbindView(item: TerminalItem) {
        }
    }
}
