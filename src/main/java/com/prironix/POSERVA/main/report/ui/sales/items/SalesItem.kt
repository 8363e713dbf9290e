/*
 * Shows one ShopReceipt as a row of a FastAdapter list. The item gives FastAdapter its layout and
 * view type, and wraps each inflated row in a ViewHolder. The ViewHolder looks up the row's views
 * once, fills them from the item's data in bindView and clears the texts in unbindView when the
 * row is recycled.
 */
package com.prironix.POSERVA.main.report.ui.sales.items

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

class SalesItem : AbstractItem<SalesItem.ViewHolder>() {

    /**
     * The receipt shown by this row; it must be assigned before the adapter binds the item, or
     * bindView throws UninitializedPropertyAccessException.
     */
    lateinit var data : ShopReceipt

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_report_sales
    /**
     * FastAdapter uses this id to tell this kind of row apart from other item types.
     */
    override val type: Int
        get() = R.id.fastadapter_report_sales_item_id


    class ViewHolder(view: View) : FastAdapter.ViewHolder<SalesItem>(view) {

        var invoiceNo : TextView
        var time : TextView
        var gross : TextView
        var discount : TextView
        var net : TextView
        var serviceCharge : TextView
        var tips : TextView
        var revenue : TextView
        var print : ImageButton
        var delete : ImageButton

        /**
         * The lookups run once per holder, and recycled rows reuse these references.
         */
        init {
            invoiceNo = view.findViewById(R.id.report_sales_no)
            time = view.findViewById(R.id.report_sales_time)
            gross = view.findViewById(R.id.report_sales_gross_sales)
            discount = view.findViewById(R.id.report_sales_discount)
            net = view.findViewById(R.id.report_sales_net_sales)
            serviceCharge = view.findViewById(R.id.report_sales_service_charge)
            tips = view.findViewById(R.id.report_sales_tips)
            revenue = view.findViewById(R.id.report_sales_revenue)
            print = view.findViewById(R.id.report_sales_print)
            delete = view.findViewById(R.id.report_sales_delete)
        }

        override fun bindView(item: SalesItem, payloads: MutableList<Any>) {
            invoiceNo.text = item.data.receipt_no

            // When created_at is null the time view is left as it is; after unbindView that is
            // empty.
            if (item.data.created_at != null) {
                // Klock's fromUnix takes milliseconds since the epoch.
                val timeDate: DateTime = DateTime.fromUnix((item.data.created_at)!!.getTime())
                time.text = timeDate.format("d-MMM-yyyy HH:mm")
            }

            // %.2f rounds to two decimals (12.5 becomes "12.50") and formats with the default
            // locale.
            gross.text = String.format("Gross Sales: %.2f", item.data.gross_sales)
            discount.text = String.format("Discount: %.2f", item.data.discount)

            net.text = String.format("Net Sales: %.2f", item.data.net_sales)
            serviceCharge.text = String.format("Service Charge: %.2f", item.data.service_charges)
            tips.text = String.format("Tips: %.2f", item.data.tips)
            // The newline puts the label and the amount on separate lines.
            revenue.text = String.format("Revenue\n%.2f", item.data.total_sales)
        }

        override fun unbindView(item: SalesItem) {
            invoiceNo.text = null
            time.text = null
            gross.text = null
            discount.text = null
            net.text = null
            serviceCharge.text = null
            tips.text = null
            revenue.text = null
        }

    }
}
