/*
 * Shows one ShopSection as a selectable settings row with its name, row and column size, the
 * number of its tables, their total seats and an active switch. bindView queries Realm for every
 * ShopTable whose shop_section_id equals the section id. It counts those tables and sums their
 * shop_table_capacity. The edit and delete buttons are found but get no listeners here. unbindView
 * clears the texts.
 */
package com.prironix.POSERVA.main.setting.fragments.table.items

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class TableSectionItem : AbstractItem<TableSectionItem.ViewHolder>() {

    var data: ShopSection? = null

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_settings_table_section
    }

    override val type: Int get() {
        return R.id.fastadapter_table_section
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TableSectionItem>(view) {
        var name: TextView
        var xySize: TextView
        var tableCount: TextView
        var seatCount: TextView
        var status: Switch
        var edit: ImageButton
        var delete: ImageButton

        init {
            name = view.findViewById(R.id.table_section_name) as TextView
            xySize = view.findViewById(R.id.table_section_size) as TextView
            tableCount = view.findViewById(R.id.table_section_total_tables) as TextView
            seatCount = view.findViewById(R.id.table_section_total_seats) as TextView
            status = view.findViewById(R.id.table_section_status) as Switch
            edit = view.findViewById(R.id.table_section_cell_edit) as ImageButton
            delete = view.findViewById(R.id.table_section_cell_delete) as ImageButton
        }

        override fun bindView(item: TableSectionItem, payloads: MutableList<Any>) {
            name.text = item.data?.name
            // x is printed as the row count and y as the column count, so x=3 and y=4 give "Row:3,
            // Column:4". With a null section, both %d values print as "null".
            xySize.text = String.format("Row:%d, Column:%d", item.data?.x, item.data?.y)

            var realm = RealmManager.getRealm()
            realm?.let {
                // Example: three tables with capacities 2, 4 and 6 give "Total Tables:3" and
                // "Total Seats:12". If no Realm is available, both labels keep their previous
                // text.
                var tables = it.where(ShopTable::class.java).equalTo("shop_section_id", item.data?.id).findAll()
                tableCount.text = String.format("Total Tables:%d", tables.size)
                seatCount.text = String.format("Total Seats:%d", tables.sum("shop_table_capacity"))
            }

            // This uses the same rule as the table row: status 3 unchecks the switch, and any
            // other status or a null section checks it. The tag is null during the change, then
            // set to the section.
            status.tag = null
            status.isChecked = (item.data == null || item.data!!.status != 3)
            status.tag = item.data

            // The background shows selection: green when selected, and cleared otherwise, so a
            // recycled row does not keep the highlight.
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.green)
            } else {
                itemView.background = null
            }
        }

        override fun unbindView(item: TableSectionItem) {
            name.text = null
            xySize.text = null
            tableCount.text = null
            seatCount.text = null
            status.text = null
        }
    }
}
