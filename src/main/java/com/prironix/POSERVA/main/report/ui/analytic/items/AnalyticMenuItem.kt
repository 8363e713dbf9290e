/*
 * A FastAdapter row for one menu entry in an analytic sales report, laid out like the category row
 * but with an extra line. That line combines unit price and quantity. The item's fields are read
 * only in bindView, and unbindView blanks every TextView again.
 */
package com.prironix.POSERVA.main.report.ui.analytic.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AnalyticMenuItem : AbstractItem<AnalyticMenuItem.ViewHolder>() {

    var name: String = ""
    var position: Int = 0
    var sales: Float = 0f
    /**
     * Displayed only; sales is set separately and is never derived here from unitPrice times qty.
     */
    var unitPrice : Float = 0f

    var qty: Int = 0

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_report_analytic_table_menu_item_id

    override val layoutRes: Int
        get() = R.layout.cell_report_analytic_menu

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<AnalyticMenuItem>(view) {

        var name: TextView = itemView.findViewById(R.id.report_analytic_menu_name)
        var position: TextView = itemView.findViewById(R.id.report_analytic_menu_position)
        var priceQty: TextView = itemView.findViewById(R.id.report_analytic_menu_price_qty)
        var totalSales: TextView = itemView.findViewById(R.id.report_analytic_menu_sales)

        override fun bindView(item: AnalyticMenuItem, payloads: MutableList<Any>) {
            name.text = item.name
            position.text = item.position.toString()
            // One line holds both values with a bullet between them, e.g. unitPrice 4.5f and qty 3
            // give "Price: 4.50 • Qty: 3".
            priceQty.text = String.format("Price: %.2f \u2022 Qty: %d", item.unitPrice, item.qty)
            // Uses the same "RM" two-decimal format as the category row, so both tables display
            // totals alike.
            totalSales.text = String.format("RM %.2f", item.sales)
        }

        override fun unbindView(item: AnalyticMenuItem) {
            // Every view set in bindView is cleared here, so a recycled holder starts empty.
            name.text = null
            position.text = null
            priceQty.text = null
            totalSales.text = null
        }
    }
}
