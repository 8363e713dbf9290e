package com.prironix.POSERVA.main.home.select.items

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * List row for one menu category in the selection screen. The selected state comes from
 * FastAdapter's isSelected, and qty is a running count kept on the item itself.
 */
class SelectMenuCategoryItem : AbstractItem<SelectMenuCategoryItem.ViewHolder>() {
    var data: ShopMenuType = ShopMenuType()
    var qty: Int = 0

    /**
     * The unique ID for this type of item
     */
    override val type: Int get() {
        return R.id.fastadapter_select_menu_category_item_id
    }

    /**
     * The layout to be used for this type of item
     */
    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_category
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
    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuCategoryItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_category_name)
        var counter: TextView = view.findViewById(R.id.select_menu_category_counter)

        /**
         * bindView
         * Binds the data of this item onto the viewHolder
         *
         * @param item     the category item
         * @param payloads the payloads of this update
         */
        @SuppressLint("SetTextI18n")
        override fun bindView(item: SelectMenuCategoryItem, payloads: MutableList<Any>) {
            // Both branches set the background because the view is recycled. Setting only the
            // selected colour would leave it on rows reused for unselected categories.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.dividerWithBlackBgColor)
            } else {
                itemView.setBackgroundResource(R.color.black)
            }

            name.text = item.data.name
            counter.text = item.qty.toString()

            // A zero count hides the badge entirely instead of showing "0". The text is still set
            // first, so the badge is current whenever it turns visible.
            if (item.qty > 0)
                counter.visibility = View.VISIBLE
            else
                counter.visibility = View.GONE
        }

        /**
         * Resets all data from this viewHolder to prevent recycling issues
         *
         * @param item
         */
        override fun unbindView(item: SelectMenuCategoryItem) {
            name.text = null
            counter.text = null
        }
    }

    fun plusQty() {
        this.qty++
    }

    /**
     * Clamps at zero, so calling it on an empty count is harmless: 0 stays 0, never -1.
     */
    fun minusQty() {
        this.qty--
        if (this.qty < 0)
            this.qty = 0
    }
}
