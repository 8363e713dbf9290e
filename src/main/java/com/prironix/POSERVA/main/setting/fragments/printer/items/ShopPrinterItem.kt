/*
 * Turns one ShopPrinter record into a FastAdapter list row. The record lives in the lateinit data
 * field, so it must be set before the adapter binds the row. The adapter inflates
 * cell_shop_printer_item and wraps it in a ViewHolder, which looks up its child views once. It
 * then calls bindView to fill those views and unbindView to clear them when the row is recycled.
 * After binding, the status switch also carries the bound record in its tag.
 */
package com.prironix.POSERVA.main.setting.fragments.printer.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopPrinterItem : AbstractItem<ShopPrinterItem.ViewHolder>() {

    lateinit var data : ShopPrinter

    override val type: Int get() {
        return R.id.fastadapter_printer_item_id
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_shop_printer_item
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopPrinterItem>(view) {

        var name = view.findViewById<TextView>(R.id.cell_shop_printer_name)
        var ip = view.findViewById<TextView>(R.id.cell_shop_printer_ip)
        var type = view.findViewById<TextView>(R.id.cell_shop_printer_type)
        var connType = view.findViewById<TextView>(R.id.cell_shop_printer_connection)

        var printCount = view.findViewById<TextView>(R.id.cell_shop_printer_print_count)

        var status = view.findViewById<Switch>(R.id.cell_shop_printer_status)
        var edit = view.findViewById<ImageButton>(R.id.cell_shop_printer_edit)
        var delete = view.findViewById<ImageButton>(R.id.cell_shop_printer_delete)

        override fun bindView(item: ShopPrinterItem, payloads: MutableList<Any>) {
            name.text = item.data.printer_name
            ip.text = item.data.ip_address
            type.text = item.data.printer_type
            connType.text = item.data.connectivity_type
            // The count is formatted straight after the colon, so a print_count of 12 shows as
            // "Print Count:12".
            printCount.text = String.format("Print Count:%d", item.data.print_count)

            // The tag is null while isChecked changes and is set to the record only afterwards, so
            // during the programmatic check update the switch carries no record.
            status.tag = null
            // Only a status of exactly 1 turns the switch on; 0, 2 or any other value leaves it
            // off.
            status.isChecked = if (item.data.status == 1) true else false
            status.tag = item.data

            // The background is set in both branches, so a recycled view never keeps another row's
            // green selection highlight.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        /**
         * Only the texts are cleared here; the switch's checked state, its tag and the row
         * background stay until the next bindView overwrites them.
         */
        override fun unbindView(item: ShopPrinterItem) {
            name.text = null
            ip.text = null
            type.text = null
            connType.text = null
            printCount. text = null

            status.text = null
        }

    }

}
