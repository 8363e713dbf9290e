/*
 * A FastAdapter row for one category in an analytic sales report. The item carries the category's
 * rank, name and sales figure. Its ViewHolder writes them into the category cell layout on bind
 * and blanks them on unbind.
 */
package com.prironix.POSERVA.main.report.ui.analytic.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AnalyticCategoryItem : AbstractItem<AnalyticCategoryItem.ViewHolder>() {

    var name: String = ""
    var position: Int = 0
    var sales: Float = 0f
    var qty: Int = 0

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_report_analytic_table_category_item_id

    override val layoutRes: Int
        get() = R.layout.cell_report_analytic_category

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<AnalyticCategoryItem>(view) {

        /**
         * Views are looked up once when the holder is created, so each bind only sets text.
         */
        var name: TextView = itemView.findViewById(R.id.report_analytic_category_name)
        var position: TextView = itemView.findViewById(R.id.report_analytic_category_position)
        var totalSales: TextView = itemView.findViewById(R.id.report_analytic_category_sales)

        override fun bindView(item: AnalyticCategoryItem, payloads: MutableList<Any>) {
            name.text = item.name
            position.text = item.position.toString()
            // Two decimals after a fixed "RM " prefix, e.g. 12.5f becomes "RM 12.50"; the default
            // locale decides the decimal separator.
            totalSales.text = String.format("RM %.2f", item.sales)
        }

        override fun unbindView(item: AnalyticCategoryItem) {
            // Clearing on unbind keeps a recycled row from briefly showing the previous category's
            // values before its next bind.
            name.text = null
            position.text = null
            totalSales.text = null
        }
    }
}
