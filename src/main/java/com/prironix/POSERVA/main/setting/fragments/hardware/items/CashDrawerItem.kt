/*
 * Renders one cash drawer record as a list row for FastAdapter. FastAdapter inflates the row
 * layout and builds the ViewHolder. bindView then copies the record's name, location, balances,
 * status and selection into the row, and unbindView clears the text and tag before the view is
 * reused. The status switch carries the record as its tag, so a toggle listener can tell which
 * drawer changed.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CashDrawerItem: AbstractItem<CashDrawerItem.ViewHolder>() {
    /**
     * Must be assigned before the item is bound, or bindView throws because the lateinit property
     * is still uninitialised.
     */
    lateinit var data: ShopCashDrawer

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(
            v
        )
    }

    override val layoutRes: Int get() {
        return R.layout.cell_cash_drawer_item
    }

    override val type: Int get() {
        // Identifies this row kind to FastAdapter, separate from the id used by the terminal row.
        return R.id.fastadapter_cash_drawer_item_id;
    }

    class ViewHolder(view: View): FastAdapter.ViewHolder<CashDrawerItem>(view) {
        var name: TextView = view.findViewById(R.id.cell_cash_drawer_name)
        var location: TextView = view.findViewById(R.id.cell_cash_drawer_location)
        var cash: TextView = view.findViewById(R.id.cell_cash_drawer_cash_balance)
        var card: TextView = view.findViewById(R.id.cell_cash_drawer_card_balance)
        var ewallet: TextView = view.findViewById(R.id.cell_cash_drawer_ewallet_balance)
        var total: TextView = view.findViewById(R.id.cell_cash_drawer_total_balance)
        var status: Switch = view.findViewById(R.id.cell_cash_drawer_status)
        var edit: ImageButton = view.findViewById(R.id.cell_cash_drawer_edit)
        var delete: ImageButton = view.findViewById(R.id.cell_cash_drawer_delete)

        override fun bindView(item: CashDrawerItem, payloads: MutableList<Any>) {
            name.text = item.data.name
            location.text = item.data.location
            cash.text = String.format("Cash:%.2f", item.data.cash_balance)
            card.text = String.format("Card:%.2f", item.data.credit_balance)
            ewallet.text = String.format("e-Wallet:%.2f", item.data.wallet_balance)

            // Sums the three balances, e.g. 10.5 cash, 4 card and 0.25 e-wallet show as
            // Total:14.75 in a locale that uses a dot for decimals.
            total.text = String.format("Total:%.2f", item.data.cash_balance + item.data.credit_balance + item.data.wallet_balance)

            // the tag is cleared while setting the state so listeners can ignore this change
            status.tag = null
            // Any status below 2 turns the switch on, so 0 and 1 both show as on and 2 or higher
            // shows as off.
            status.isChecked = item.data.status < 2
            status.tag = item.data
            // Highlights rows FastAdapter marks as selected, and the else branch removes a
            // highlight left over from an earlier bind of a reused view.
            if (item.isSelected) itemView.setBackgroundResource(R.color.green)
            else itemView.background = null
        }

        override fun unbindView(item: CashDrawerItem) {
            name.text = null
            location.text = null
            cash.text = null
            card.text = null
            ewallet.text = null
            total.text = null
            status.text = null
            status.tag = null
        }
    }
}
