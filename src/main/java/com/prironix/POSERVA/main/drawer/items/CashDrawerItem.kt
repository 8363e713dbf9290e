/*
 * Binds a ShopCashDrawer into a FastAdapter row for picking a drawer. The adapter builds a
 * ViewHolder from the row layout, and bindView shows the name, a numbered image for drawers 1 to 6
 * or a generic one otherwise, and a background that depends on whether the row is selectable.
 */
package com.prironix.POSERVA.main.drawer.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CashDrawerItem : AbstractItem<CashDrawerItem.ViewHolder>() {
    /**
     * Must be set before the item is bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data : ShopCashDrawer
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_select_drawer_item

    /**
     * FastAdapter uses this id to tell this row type apart from others.
     */
    override val type: Int
        get() = R.id.fastadapter_select_drawer_item_id

    class ViewHolder(view : View) : FastAdapter.ViewHolder<CashDrawerItem>(view) {

        // Views
        var name : TextView = view.findViewById(R.id.select_drawer_name)
        var image : ImageView = view.findViewById(R.id.select_drawer_image)

        override fun bindView(item: CashDrawerItem, payloads: MutableList<Any>) {
            name.text = item.data.name
            // A non-numeric drawer number counts as 1 for the range check below.
            var number = item.data.number.toIntOrNull()
            if (number == null) {
                number = 1
            }
            if (number!! <= 6 && number!! >= 1) {
                val res = itemView.context.resources
                val mDrawableName = "cash_drawer_no_" + item.data.number
                // The image is looked up by name at runtime, so number "3" gives drawable
                // cash_drawer_no_3.
                val resId = res.getIdentifier(mDrawableName, "drawable", itemView.context.packageName)
                image.setImageResource(resId)
            }
            else {
                image.setImageResource(R.drawable.cash_drawer_normal)
            }

            if (item.isSelectable) {
                itemView.setBackgroundResource(R.color.white)
            }
            else {
                itemView.setBackgroundResource(R.color.dividerWithBlackBgColor)
            }

        }
        override fun unbindView(item: CashDrawerItem) {}
    }
}
