/*
 * A FastAdapter list row for one menu option. The item holds a ShopMenuOption record. On bind, its
 * view holder looks up the option's name through OptionApi by shop_option_id and shows
 * menu_option_price as a formatted amount. Unbinding clears both texts so a recycled row keeps
 * nothing from its previous item.
 */
package com.prironix.POSERVA.main.home.select.opt_pref.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SelectMenuOptionItem : AbstractItem<SelectMenuOptionItem.ViewHolder>() {

    /**
     * Defaults to an empty record so the property is non-null until the caller assigns the real
     * one before binding.
     */
    var data: ShopMenuOption = ShopMenuOption()

    override val type: Int get() {
        return R.id.fastadapter_select_menu_option_item_id
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_option_preference_set
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuOptionItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_option_preference_set_name)
        var price: TextView = view.findViewById(R.id.select_menu_option_preference_set_price)

        override fun bindView(item: SelectMenuOptionItem, payloads: MutableList<Any>) {
            // The name is fetched at bind time rather than stored in the item, so each bind
            // performs a lookup.
            val opt = OptionApi.getOptionWithId(item.data.shop_option_id)
            name.text = opt.name
            // The price comes from the menu-option link record, not the option itself; for
            // example, 3.5 renders as "RM 3.50" under a locale using a decimal point.
            price.text = String.format("RM %.2f", item.data.menu_option_price)
        }

        override fun unbindView(item: SelectMenuOptionItem) {
            name.text = null
            price.text = null
        }

    }

}
