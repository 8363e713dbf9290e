package com.prironix.POSERVA.main.home.select.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Plain header row in the order list that shows a single type name. Unlike SelectMenuHeaderItem,
 * it does no printer lookup.
 */
class SelectMenuOrderMenuHeaderItem : AbstractItem<SelectMenuOrderMenuHeaderItem.ViewHolder>() {
    /**
     * Defaults to an empty string, so a header bound before the name is set shows blank rather
     * than failing.
     */
    var typeName: String = ""

    /**
     * The unique ID for this type of item
     */
    override val type: Int get() {
        return R.id.fastadapter_select_menu_order_menu_header_item_id
    }

    /**
     * The layout to be used for this type of item
     */
    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_order_menu_header_item
    }

    /**
     * Creates the viewHolder for this item
     *
     * @param v the inflated view of this item
     */
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Our ViewHolder
     * Provides a reference for each of the views within one cell in the RecyclerView
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuOrderMenuHeaderItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_order_menu_header_name)

        /**
         * bindView
         * Binds the data of this item onto the viewHolder
         *
         * @param item     the order menu header item
         * @param payloads the payloads of this update
         */
        override fun bindView(item: SelectMenuOrderMenuHeaderItem, payloads: MutableList<Any>) {
            name.text = item.typeName
        }

        /**
         * Resets all data from this viewHolder to prevent recycling issues
         *
         * @param item
         */
        override fun unbindView(item: SelectMenuOrderMenuHeaderItem) {
            // Clears the text so a recycled view never shows a stale type name before its next
            // bind.
            name.text = null
        }
    }
}
