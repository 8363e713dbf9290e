/*
 * Shows one menu category type as a FastAdapter row, using the ShopItemType held in data. bindView
 * shows the type's name and the number of categories MenuApi returns for the type id. It builds a
 * total item count by asking MenuApi for the menus of each of those categories. The status switch
 * and the selection background follow the same tag and recycling pattern as the category row.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.realm.objects.ShopItemType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShopMenuCategoryTypeItem : AbstractItem<ShopMenuCategoryTypeItem.ViewHolder>() {

    /**
     * Must be set before binding, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var data: ShopItemType

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_shop_menu_category_type_item

    override val type: Int
        get() = R.id.fastadapter_menu_category_type_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopMenuCategoryTypeItem>(view) {

        var name: TextView = view.findViewById(R.id.cell_menu_category_type_name)
        var categoryCount: TextView = view.findViewById(R.id.cell_menu_category_type_category_count)
        var itemCount: TextView = view.findViewById(R.id.cell_menu_category_type_item_count)
        var status: Switch = view.findViewById(R.id.cell_menu_category_type_status)
        var edit: ImageButton = view.findViewById(R.id.cell_menu_category_type_edit)
        var delete: ImageButton = view.findViewById(R.id.cell_menu_category_type_delete)

        override fun bindView(item: ShopMenuCategoryTypeItem, payloads: MutableList<Any>) {

            name.text = item.data.name

            val categories =
                MenuApi.getAllMenuCategoriesWith(item.data.id)
            categoryCount.text = String.format("Categories:%d", categories.size)

            // Total number of menu items across all categories of this type
            var itemCountInt = 0
            // Runs one MenuApi query per category on every bind. Categories with 3 and 4 menus
            // give "Items:7", and a type with no categories skips the loop and shows "Items:0".
            for (category in categories) {
                val items =
                    MenuApi.getAllMenusWith(category.id)
                itemCountInt += items.size
            }
            itemCount.text = String.format("Items:%d", itemCountInt)

            // Clear the tag while setting the checked state so listeners can ignore this change
            status.tag = null
            // Only a status of exactly 1 checks the switch; any other value leaves it off.
            status.isChecked = item.data.status == 1
            status.tag = item.data

            // Clearing the background in the else branch stops a recycled holder from keeping the
            // green of an earlier selected row.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        /**
         * Resets the texts when the holder is recycled; the switch's checked state and tag are
         * left for the next bind to set.
         */
        override fun unbindView(item: ShopMenuCategoryTypeItem) {
            name.text = null
            categoryCount.text = null
            itemCount.text = null
            status.text = null
        }


    }
}
