package com.prironix.POSERVA.main.home.select.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Section header row naming a menu type together with the address of the printer its printer_id
 * refers to.
 */
class SelectMenuHeaderItem : AbstractItem<SelectMenuHeaderItem.ViewHolder>() {
    var data: ShopMenuType = ShopMenuType()

    /**
     * The unique ID for this type of item
     */
    override val type: Int get() {
        return R.id.fastadapter_select_menu_menu_header_item_id
    }

    /**
     * The layout to be used for this type of item
     */
    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_header_item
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
    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuHeaderItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_header_name)

        /**
         * bindView
         * Binds the data of this item onto the viewHolder
         *
         * @param item     the menu type header item
         * @param payloads the payloads of this update
         */
        override fun bindView(item: SelectMenuHeaderItem, payloads: MutableList<Any>) {
            // The printer is looked up on every bind. The result is used without a null check, so
            // this relies on getPrinterWithId always returning an object.
            val printer = PrinterApi.getPrinterWithId(item.data.printer_id)
            name.text = String.format("%s(%s)", item.data.name, printer.ip_address)
        }

        /**
         * Resets all data from this viewHolder to prevent recycling issues
         *
         * @param item
         */
        override fun unbindView(item: SelectMenuHeaderItem) {
            name.text = null
        }
    }
}
