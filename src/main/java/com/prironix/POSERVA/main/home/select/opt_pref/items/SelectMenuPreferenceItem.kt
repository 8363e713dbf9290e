/*
 * A FastAdapter list row for one menu preference with a chosen quantity. The data field identifies
 * the preference, and PreferenceApi supplies its name and price. The liveData field carries the
 * order-side quantity. On bind, a positive quantity shows the count, the minus control and the
 * selected background; otherwise the count and minus control are hidden and the deselected
 * background is used.
 */
package com.prironix.POSERVA.main.home.select.opt_pref.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SelectMenuPreferenceItem : AbstractItem<SelectMenuPreferenceItem.ViewHolder>() {

    var data: ShopMenuPreference = ShopMenuPreference()
    /**
     * Should be assigned alongside data; its quantity alone decides whether the row renders as
     * selected.
     */
    var liveData: ShopOrderMenuPreference = ShopOrderMenuPreference()

    override val type: Int get() {
        return R.id.fastadapter_select_menu_option_item_id
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_option_preference_set
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuPreferenceItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_option_preference_set_name)
        var price: TextView = view.findViewById(R.id.select_menu_option_preference_set_price)

        var qty: TextView = view.findViewById(R.id.select_menu_option_preference_set_qty)
        var minus: ImageView = view.findViewById(R.id.select_menu_option_preference_set_minus_qty)

        override fun bindView(item: SelectMenuPreferenceItem, payloads: MutableList<Any>) {
            // Name and price are both read from the looked-up preference record on every bind, not
            // from the menu link record.
            val pref = PreferenceApi.getPreferenceWithId(item.data.shop_preference_id)
            name.text = pref.name
            price.text = String.format("RM %.2f", pref.price)

            // The minus control's tag is set to -1 on every bind, whatever row or quantity is
            // shown.
            minus.tag = -1

            // Zero and negative quantities both take the deselected branch; for example, quantity
            // 2 shows "2" with minus visible, while quantity 0 hides both.
            if ( item.liveData.quantity > 0 ) {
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
         * Only the two texts are cleared here; the count's visibility, the minus control and the
         * background stay as last bound until the next bind sets them again.
         */
        override fun unbindView(item: SelectMenuPreferenceItem) {
            name.text = null
            price.text = null
        }

    }

}
