/*
 * A FastAdapter item that shows one preference of a set menu, with its name and price taken from
 * PreferenceApi and the chosen quantity from liveData. It renders selected or unselected state
 * only and adds no click handling of its own.
 */
package com.prironix.POSERVA.main.home.select.set.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class SelectSetMenuPreferenceItem() : AbstractItem<SelectSetMenuPreferenceItem.ViewHolder>() {

    var data: ShopMenuPreference = ShopMenuPreference()
    var liveData: ShopOrderSetMenuPreference = ShopOrderSetMenuPreference()

    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_option_preference_set
    }

    override val type: Int get() {
        return R.id.fastadapter_select_menu_option_item_id
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectSetMenuPreferenceItem>(view) {

        var name: TextView
        var price: TextView
        var qty: TextView
        var minus: ImageView

        init {
            this.name = view.findViewById(R.id.select_menu_option_preference_set_name)
            this.price = view.findViewById(R.id.select_menu_option_preference_set_price)
            this.qty = view.findViewById(R.id.select_menu_option_preference_set_qty)
            this.minus = view.findViewById(R.id.select_menu_option_preference_set_minus_qty)
        }

        override fun bindView(item: SelectSetMenuPreferenceItem, payloads: MutableList<Any>) {
            // data holds only the preference id, so name and price are looked up again on every
            // bind.
            val preferenceData = PreferenceApi.getPreferenceWithId(item.data.shop_preference_id)
            name.text = preferenceData.name
            // Two decimals after the currency prefix, e.g. price 3.5 gives "RM 3.50";
            // String.format uses the default locale, so the decimal separator can differ.
            price.text = String.format("RM %.2f", preferenceData.price)

            minus.tag = -1

            // A quantity above zero shows the count and minus button on the selected background;
            // zero or less hides both and uses the unselected background.
            if (item.liveData.quantity > 0) {

                qty.text = item.liveData.quantity.toString()

                qty.visibility = View.VISIBLE
                minus.visibility = View.VISIBLE

                itemView.setBackgroundResource(R.drawable.option_preference_background_selected)

            } else {

                qty.visibility = View.GONE
                minus.visibility = View.GONE

                itemView.setBackgroundResource(R.drawable.option_preference_background_deselected)

            }
        }

        /**
         * Only the text fields are cleared; qty, minus and the background are set again by the
         * next bindView.
         */
        override fun unbindView(item: SelectSetMenuPreferenceItem) {
            name.text = null
            price.text = null
        }

    }

}
