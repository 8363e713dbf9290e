/*
 * Renders one card terminal record as a list row for FastAdapter, following the same pattern as
 * the cash drawer row. bindView fills in the bank, account, location, address and port, mid, tid
 * and position from the record, then sets the status switch and the selection highlight.
 * unbindView clears the text and the switch tag when the view is recycled. The switch tag holds
 * the record, so a listener can find which terminal was toggled.
 */
package com.prironix.POSERVA.main.setting.fragments.hardware.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TerminalItem: AbstractItem<TerminalItem.ViewHolder>() {
    /**
     * Must be assigned before binding, or reading it in bindView throws an uninitialised property
     * error.
     */
    lateinit var data: ShopTerminal

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(
            v
        )
    }

    override val layoutRes: Int get() {
        return R.layout.cell_terminal_item
    }

    override val type: Int get() {
        return R.id.fastadapter_terminal_item_id;
    }

    class ViewHolder(view: View): FastAdapter.ViewHolder<TerminalItem>(view) {
        var bankName: TextView = view.findViewById(R.id.cell_terminal_bank_name)
        var bankAccNameNo: TextView = view.findViewById(R.id.cell_terminal_bank_acc_name_no)
        var location: TextView = view.findViewById(R.id.cell_terminal_location)
        var ipPort: TextView = view.findViewById(R.id.cell_terminal_ip_port)
        var mid: TextView = view.findViewById(R.id.cell_terminal_mid)
        var tid: TextView = view.findViewById(R.id.cell_terminal_tid)
        var position: TextView = view.findViewById(R.id.cell_terminal_position)
        var status: Switch = view.findViewById(R.id.cell_terminal_status)
        var edit: ImageButton = view.findViewById(R.id.cell_terminal_edit)
        var delete: ImageButton = view.findViewById(R.id.cell_terminal_delete)

        override fun bindView(item: TerminalItem, payloads: MutableList<Any>) {
            bankName.text = item.data.bank_name
            // Joins the account name and number with one space, and String.format prints a null
            // field as the word null.
            bankAccNameNo.text = String.format("%s %s", item.data.bank_account_name, item.data.bank_account_no)
            location.text = item.data.location
            ipPort.text = String.format("%s:%s", item.data.terminal_ip, item.data.terminal_port)
            mid.text = item.data.terminal_mid
            tid.text = item.data.terminal_tid
            // Converted to a string because the text property takes a CharSequence, not an Int.
            position.text = item.data.position.toString()
            // the tag is cleared while setting the state so listeners can ignore this change
            status.tag = null
            // Unlike the cash drawer row, only a status of exactly 1 shows as on, while 0, 2 or
            // any other value shows as off.
            status.isChecked = item.data.status == 1
            status.tag = item.data
            if (item.isSelected) itemView.setBackgroundResource(R.color.green)
            else itemView.background = null
        }

        /**
         * Clears the text and the switch tag so a recycled view carries no stale record into a
         * status listener.
         */
        override fun unbindView(item: TerminalItem) {
            bankName.text = null
            bankAccNameNo.text = null
            location.text = null
            ipPort.text = null
            mid.text = null
            tid.text = null
            position.text = null
            status.text = null
            status.tag = null
        }
    }
}
