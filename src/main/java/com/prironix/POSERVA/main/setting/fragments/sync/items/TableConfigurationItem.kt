/*
 * A list row that holds one table name as a string. When bound, it shows that name and paints the
 * row green if FastAdapter marks it selected, or white if not. The ViewHolder looks up its text
 * view once, when it is created.
 */
package com.prironix.POSERVA.main.setting.fragments.sync.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class TableConfigurationItem : AbstractItem<TableConfigurationItem.ViewHolder>() {
    var data: String = ""

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_sync_table_configuration_item
    }

    override val type: Int get() {
        // FastAdapter uses this id as the view type to tell this row kind apart from others.
        return R.id.fastadapter_sync_table_configuration_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TableConfigurationItem>(view) {
        var name: TextView = view.findViewById(R.id.cell_sync_table_configuration_text)

        override fun bindView(item: TableConfigurationItem, payloads: MutableList<Any>) {
            // selectWithItemUpdate in the settings screen rebinds the row, so the colour follows
            // each tap.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.setBackgroundResource(R.color.white)
            }
            name.text = item.data
        }

        override fun unbindView(item: TableConfigurationItem) {
        }
    }
}
