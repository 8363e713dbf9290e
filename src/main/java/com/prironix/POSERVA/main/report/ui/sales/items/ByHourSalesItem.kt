/*
 * Shows one row of a sales report, grouped by time period, in a FastAdapter list. The caller sets
 * data, and optionally timeType, before the item is bound. timeType picks both the period label
 * and how the period bounds are formatted; any other value gives an empty label and the current
 * time. bindView fills the seven text views from data, and unbindView blanks them when the view is
 * released.
 */
package com.prironix.POSERVA.main.report.ui.sales.items

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.report.ui.sales.beans.ByHourReportObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime
import com.soywiz.klock.weekOfYear1

class ByHourSalesItem:AbstractItem<ByHourSalesItem.ViewHolder>() {

    /**
     * Must be assigned before binding, because bindView reads it and reading an unassigned
     * lateinit throws.
     */
    lateinit var data:ByHourReportObject
    /**
     * bindView recognises Hourly, Daily, Weekly, Monthly, Quarterly and Yearly, compared
     * case-sensitively.
     */
    var timeType:String = "Hourly"


    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() {
            return R.id.fastadapter_report_by_hour_sales_item_id
        }
    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() {
            return R.layout.cell_report_by_hour_sales
        }

    override fun getViewHolder(v: View) =ViewHolder(v)

    /**
     * Each TextView is looked up once, when the holder is created, so binding only sets text.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<ByHourSalesItem>(view) {
        var time:TextView = view.findViewById(R.id.report_sales_by_time)
        var gross:TextView = view.findViewById(R.id.report_sales_by_gross_sales)
        var discount:TextView = view.findViewById(R.id.report_sales_by_discount)
        var net:TextView = view.findViewById(R.id.report_sales_by_net_sales)
        var serviceCharge:TextView = view.findViewById(R.id.report_sales_by_service_charge)
        var tips:TextView = view.findViewById(R.id.report_sales_by_tips)
        var revenue:TextView = view.findViewById(R.id.report_sales_by_revenue)

        override fun bindView(item: ByHourSalesItem, payloads: MutableList<Any>) {
            // An unrecognised timeType gives an empty label, so the row reads ":" followed by the
            // current time.
            val title = if(item.timeType=="Hourly"){
                "Time"
            }else if(item.timeType=="Daily"){
                "Date"
            }else if(item.timeType=="Weekly"){
                "Week"
            }else if(item.timeType=="Monthly"){
                "Month"
            }else if(item.timeType=="Quarterly"){
                "Quarter"
            }else if(item.timeType=="Yearly"){
                "Year"
            }else{
                ""
            }

            val timeString = if(item.timeType=="Hourly"){
                // Every known type needs both bounds set, even though only this hourly branch
                // reads dend; either being null gives "N/A".
                if(item.data.dstart!=null&&item.data.dend!=null){
                    // Date.time is in milliseconds, which is what DateTime.fromUnix takes; the
                    // bounds hold the shop's wall-clock times, so these strings show the shop's clock.
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                    // The date comes from the start only, followed by the start and end clock
                    // times, e.g. "9:00AM ~ 10:00AM".
                    val dend = DateTime.fromUnix(item.data.dend!!.time)
                    "${dstart.format("dd-MMM-yyyy")} ${dstart.format("h:mma")} ~ ${dend.format("h:mma")}"
                }else{
                    "N/A"
                }
            }else if(item.timeType=="Daily"){
                if(item.data.dstart!=null&&item.data.dend!=null) {
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                    dstart.format("dd-MMM-yyyy")

                }else{
                    "N/A"
                }
            }else if(item.timeType=="Weekly"){
                if(item.data.dstart!=null&&item.data.dend!=null) {
                    // The text is the start's year and its weekOfYear1 number, so week 5 prints as
                    // the year followed by " Week 5".
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                    "%d Week %d".format(dstart.yearInt, dstart.weekOfYear1)

                }else{
                    "N/A"
                }
            }else if(item.timeType=="Monthly"){
                if(item.data.dstart!=null&&item.data.dend!=null) {
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                    dstart.format("MMM-yyyy")

                }else{
                    "N/A"
                }
            }else if(item.timeType=="Quarterly"){
                if(item.data.dstart!=null&&item.data.dend!=null) {
                    // The quarter comes from the start, so a start in August prints the year
                    // followed by "Q3".
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                    "%d Q%d".format(dstart.yearInt, dstart.quarter)

                }else{
                    "N/A"
                }
            }else if(item.timeType=="Yearly"){
                if(item.data.dstart!=null&&item.data.dend!=null) {
                    val dstart = DateTime.fromUnix(item.data.dstart!!.time)
                   "${dstart.yearInt}"

                }else{
                    "N/A"
                }
            }else{
                // unknown time type: show the current time
                DateTime.now().format("yyyy-MM-dd h:mma")
            }


            time.text = "$title:$timeString"
            // Each amount is formatted to two decimals in the default locale, e.g. 12.5 shows as
            // "Gross Sales:12.50", or "12,50" where the locale uses a decimal comma.
            gross.text = "Gross Sales:%.2f".format(item.data.grossSales)
            discount.text = "Discount:%.2f".format(item.data.discount)
            net.text = "Net Sales:%.2f".format(item.data.netSales)
            serviceCharge.text = "Service Charge:%.2f".format(item.data.serviceCharge)
            tips.text = "Tips:%.2f".format(item.data.tips)
            // Unlike the other amounts, revenue puts its value on a second line.
            revenue.text = "Revenue\n%.2f".format(item.data.revenue)


        }

        override fun unbindView(item: ByHourSalesItem) {
            // Clearing every field keeps a reused view from showing the previous row's figures.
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
