/*
 * Shows one ShopOption record as a row in a FastAdapter list. The item keeps the record in data,
 * which is lateinit, so it must be set before the row is bound. FastAdapter inflates the layout,
 * makes a ViewHolder that looks up the row's views once, calls bindView to fill them from data,
 * and calls unbindView when the row is recycled. The status switch keeps the bound record in its
 * tag, so code listening on it can tell which option it belongs to.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopOption
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopMenuOptionItem : AbstractItem<ShopMenuOptionItem.ViewHolder>() {
    public lateinit var data: ShopOption

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_shop_menu_option_item
    }

    override val type: Int get() {
        return R.id.fastadapter_menu_option_item_id
    }


    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopMenuOptionItem>(view) {
        internal var name: TextView = view.findViewById(R.id.shop_menu_option_name)
        internal var position: TextView = view.findViewById(R.id.shop_menu_option_position)
        internal var status: Switch = view.findViewById(R.id.shop_menu_option_status)
        internal var edit: ImageButton = view.findViewById(R.id.shop_menu_option_edit)
        internal var delete: ImageButton = view.findViewById(R.id.shop_menu_option_delete)

        override fun bindView(item: ShopMenuOptionItem, payloads: MutableList<Any>) {
            // isNotBlank treats a printer name made only of spaces as empty. For example, name
            // "Large" with printer name "LG" shows "Large (LG)".
            if (item.data.printer_display_name.isNotBlank()) {
                name.text = String.format("%s (%s)", item.data.name, item.data.printer_display_name)
            } else {
                name.text = item.data.name
            }

            position.text = "${item.data.position}"

            // Tag is cleared while setting the checked state so listeners can ignore the change
            status.tag = null
            // Only a status of exactly 1 turns the switch on. Any other value turns it off.
            status.isChecked = item.data.status == 1
            // The tag is set back to the record after the checked state is set.
            status.tag = item.data

            // Both branches set the background because row views are reused, and a green
            // background from an earlier selected row would otherwise stay.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        override fun unbindView(item: ShopMenuOptionItem) {
            name.text = null
            position.text = null
            status.text = null
        }
    }
}
