/*
 * Decides whether a row of the sales report list matches the search text. Hourly rows match on any
 * of eight fields, single sales rows match on their receipt number, and any other item type never
 * matches.
 */
package com.prironix.POSERVA.main.report.ui.sales

import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.main.report.ui.sales.items.ByHourSalesItem
import com.prironix.POSERVA.main.report.ui.sales.items.SalesItem
import com.mikepenz.fastadapter.IItem

internal object ReportSalesSearchPredicate : Function2<IItem<out RecyclerView.ViewHolder>, CharSequence?, Boolean> {
    override fun invoke(gItem: IItem<out RecyclerView.ViewHolder>, sequence: CharSequence?): Boolean {
        return if(gItem is ByHourSalesItem){
            // Each field is turned into its string form and matched as a case-insensitive
            // substring, so the query "12" keeps a row whose grossSales prints as 120.5. An empty
            // query matches every field, and a null query becomes the text "null".
            gItem.data.dstart.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.dend.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.grossSales.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.discount.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.netSales.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.serviceCharge.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.tips.toString().contains(sequence.toString(), ignoreCase = true) ||
                    gItem.data.revenue.toString().contains(sequence.toString(), ignoreCase = true)
        }
        else if(gItem is SalesItem){
            gItem.data.receipt_no.contains(sequence.toString(), ignoreCase = true)
        }else{
            false
        }
    }
}
