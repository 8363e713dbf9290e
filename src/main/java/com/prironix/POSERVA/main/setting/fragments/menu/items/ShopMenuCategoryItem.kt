/*
 * Shows one menu category as a row in a FastAdapter list, using the ShopMenuType held in data. The
 * ViewHolder finds its views once, and bindView fills them on each bind. The type name and printer
 * come from MenuApi and PrinterApi lookups keyed by ids stored on the category, and the item count
 * is the size of the menu list MenuApi returns for the category id. The status switch gets its tag
 * only after its checked state is set, and a selected row is shown with a green background.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopMenuCategoryItem : AbstractItem<ShopMenuCategoryItem.ViewHolder>() {

    /**
     * Must be assigned before the adapter binds this item, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ShopMenuType

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_shop_menu_category_item

    /**
     * FastAdapter uses this id to tell this row kind apart from other row kinds, such as the
     * category type row.
     */
    override val type: Int
        get() = R.id.fastadapter_menu_category_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopMenuCategoryItem>(view) {

        var nameCode: TextView = view.findViewById(R.id.cell_menu_category_name_and_code)
        var typeName: TextView = view.findViewById(R.id.cell_menu_category_type_name)
        var printerName: TextView = view.findViewById(R.id.cell_menu_category_printer)
        var itemCount: TextView = view.findViewById(R.id.cell_menu_category_item)
        var position: TextView = view.findViewById(R.id.cell_menu_category_position)
        var status: Switch = view.findViewById(R.id.cell_menu_category_status)
        var edit: ImageButton = view.findViewById(R.id.cell_menu_category_edit)
        var delete: ImageButton = view.findViewById(R.id.cell_menu_category_delete)

        override fun bindView(item: ShopMenuCategoryItem, payloads: MutableList<Any>) {

            // A blank code is shown as a dash, so a name "Drinks" with code "" reads "Drinks(-)",
            // and with code "D1" it reads "Drinks(D1)".
            if (item.data.code.isBlank()) {
                nameCode.text = String.format("%s(-)", item.data.name)
            } else {
                nameCode.text = String.format("%s(%s)", item.data.name, item.data.code)
            }
            nameCode.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.black
                )
            )

            // The type and printer are looked up again on every bind, so the row shows their
            // current values whenever it rebinds.
            val itemType = MenuApi.getItemTypeWithId(item.data.shop_item_type_id)
            typeName.text = itemType.name

            val printer = PrinterApi.getPrinterWithId(item.data.printer_id)
            printerName.text = String.format("%s (%s)", printer.printer_name, printer.ip_address)

            val menus =
                MenuApi.getAllMenusWith(item.data.id)
            itemCount.text = String.format("Items:%d", menus.size)
            position.text = item.data.position.toString()

            // Clear the tag while setting the checked state so listeners can ignore this change
            status.tag = null
            // Only a status of exactly 1 turns the switch on; 0 or any other value leaves it off.
            status.isChecked = item.data.status == 1
            status.tag = item.data

            // The else branch is needed because holders are recycled; without it a reused row
            // would keep the green from an earlier selected item.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        /**
         * Clears the text fields when the row is recycled; the switch's checked state and tag are
         * left for the next bindView to overwrite.
         */
        override fun unbindView(item: ShopMenuCategoryItem) {
            nameCode.text = null
            typeName.text = null
            printerName.text = null
            position.text = null
            status.text = null
        }

    }
}
