/*
 * Shows one ShopPreference record as a FastAdapter list row. It works like the option row and also
 * shows a regular price and an optional extra price for sets. data is lateinit and must be set
 * before FastAdapter calls bindView. bindView fills the views from data, and unbindView clears
 * text when the row is recycled. The status switch's tag holds the bound record, so a listener can
 * reach the preference behind the row.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopMenuPreferenceItem : AbstractItem<ShopMenuPreferenceItem.ViewHolder>() {
    public lateinit var data: ShopPreference

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_shop_menu_preference_item
    }

    override val type: Int get() {
        // Returns the same type id that ShopMenuOptionItem uses.
        return R.id.fastadapter_menu_option_item_id
    }


    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopMenuPreferenceItem>(view) {
        internal var name: TextView = view.findViewById(R.id.cell_menu_preference_name)
        internal var price: TextView = view.findViewById(R.id.cell_menu_preference_price)
        internal var setPrice: TextView = view.findViewById(R.id.cell_menu_preference_set_price)
        internal var position: TextView = view.findViewById(R.id.cell_menu_preference_position)
        internal var status: Switch = view.findViewById(R.id.cell_menu_preference_status)
        internal var edit: ImageButton = view.findViewById(R.id.cell_menu_preference_edit)
        internal var delete: ImageButton = view.findViewById(R.id.cell_menu_preference_delete)

        override fun bindView(item: ShopMenuPreferenceItem, payloads: MutableList<Any>) {
            if (item.data.printer_display_name.isNotBlank()) {
                name.text = String.format("%s (%s)", item.data.name, item.data.printer_display_name)
            } else {
                name.text = item.data.name
            }

            // String.format uses the default locale, so the decimal separator can differ by
            // device. For example, 3.5 becomes "Regular Price: 3.50".
            this.price.text = String.format("Regular Price: %.2f", item.data.price)

            // Only a strictly positive extra price is shown. Zero or a negative value sets the
            // view to GONE, which removes it from the layout. Both branches set visibility because
            // a reused row may still show the previous record's state.
            if (item.data.additional_price_in_set > 0.0) {
                this.setPrice.visibility = View.VISIBLE
                this.setPrice.text = String.format("Addtional Price(Set Only): %.2f", item.data.additional_price_in_set)
            } else {
                this.setPrice.visibility = View.GONE
            }

            position.text = "${item.data.position}"

            // Tag is cleared while setting the checked state so listeners can ignore the change
            status.tag = null
            // Only a status of exactly 1 turns the switch on.
            status.isChecked = item.data.status == 1
            // The tag is restored to the record after the checked state is set.
            status.tag = item.data

            // Both branches set the background because row views are reused.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        override fun unbindView(item: ShopMenuPreferenceItem) {
            name.text = null
            position.text = null
            status.text = null
        }
    }
}
