/*
 * Shows one ShopTable as a selectable, always-draggable settings row with its name, section name,
 * capacity, an active switch and a shape icon. bindView reads the table from data and looks up the
 * section name in Realm by shop_section_id. It also paints the row green when the item is
 * selected. The edit and delete buttons are found, but this item attaches no listeners to them.
 * unbindView clears the texts and resets the icon to the square image, so a recycled holder shows
 * nothing of the previous table.
 */
package com.prironix.POSERVA.main.setting.fragments.table.items

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem

open class TableNormalExpandableItem : AbstractItem<TableNormalExpandableItem.ViewHolder>(), IDraggable {

    /**
     * A null table is tolerated. bindView then shows an empty name, "Capacity: null", the switch
     * on and the square icon.
     */
    var data: ShopTable? = null

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_settings_table_normal
    }

    override val type: Int get() {
        return R.id.fastadapter_table_normal_item_id
    }

    override fun isDraggable(): Boolean {
        return true
    }

    /**
     * Always reports selectable, and the setter ignores assignments, so selection cannot be turned
     * off for this item.
     */
    override var isSelectable: Boolean
        get() = true
        set(selectable) {}

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TableNormalExpandableItem>(view) {
        var name: TextView
        var section: TextView
        var capacity: TextView
        var status: Switch
        var shape: ImageView
        var edit: ImageButton
        var delete: ImageButton

        init {
            name = view.findViewById(R.id.table_normal_cell_name) as TextView
            section = view.findViewById(R.id.table_normal_cell_section) as TextView
            capacity = view.findViewById(R.id.table_normal_cell_capacity) as TextView
            status = view.findViewById(R.id.table_normal_cell_status) as Switch
            shape = view.findViewById(R.id.table_normal_cell_shape) as ImageView
            edit = view.findViewById(R.id.table_normal_cell_edit) as ImageButton
            delete = view.findViewById(R.id.table_normal_cell_delete) as ImageButton
        }

        override fun bindView(item: TableNormalExpandableItem, payloads: MutableList<Any>) {
            name.text = item.data?.name
            capacity.text = "Capacity: " + item.data?.shop_table_capacity.toString()

            // If no Realm is available, or no ShopSection matches the id, the section label is
            // left as it was. After unbindView that means it is empty.
            val realm = RealmManager.getRealm()
            realm?.let {
                var section = it.where(ShopSection::class.java).equalTo("id", item.data?.shop_section_id).findFirst()
                section?.let {
                    this.section.text = it.name
                }
            }

            // The tag is null while isChecked is set, so any checked-change listener that reads
            // the tag sees null during this update. The tag is then set back to the table.
            status.tag = null
            // The switch is on unless status is 3. For example, status 1 gives checked, status 3
            // gives unchecked, and a null table gives checked.
            status.isChecked = (item.data == null || item.data!!.status != 3)
            status.tag = item.data

            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }

            // A null shape falls back to "square". Any unlisted value, such as "hexagon", also
            // reaches the else branch and shows the square icon.
            val shape = item.data?.shop_table_shape ?: "square"
            when (shape) {
                "round" -> {
                    this.shape.setImageResource(R.drawable.normal_table_round)
                }
                "square" -> {
                    this.shape.setImageResource(R.drawable.normal_table_square)
                }
                "rectangle" -> {
                    this.shape.setImageResource(R.drawable.normal_table_rectangle)
                }
                "triangle" -> {
                    this.shape.setImageResource(R.drawable.normal_table_triangle)
                }
                "oval" -> {
                    this.shape.setImageResource(R.drawable.normal_table_oval)
                }
                else -> {
                    this.shape.setImageResource(R.drawable.normal_table_square)
                }
            }
        }

        override fun unbindView(item: TableNormalExpandableItem) {
            name.text = null
            section.text = null
            capacity.text = null
            status.text = null
            shape.setImageResource(R.drawable.normal_table_square)
        }
    }
}
