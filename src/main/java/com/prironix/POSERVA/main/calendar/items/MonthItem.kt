/*
 * Shows one text value in a calendar month cell for FastAdapter. The adapter inflates layoutRes,
 * tells item kinds apart by type, and wraps the view in ViewHolder, whose bindView copies data
 * into the text view.
 */
package com.prironix.POSERVA.main.calendar.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class MonthItem : AbstractItem<MonthItem.ViewHolder>() {

    /**
     * Must be assigned before binding, because bindView reads it and an unset lateinit throws.
     */
    lateinit var data : String

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_calendar_month_item
    }

    override val type: Int get() {
        return R.id.fastadapter_month_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<MonthItem>(view) {

        var month: TextView = view.findViewById(R.id.booking_no)

        override fun bindView(item: MonthItem, payloads: MutableList<Any>) {
            month.text = item.data
        }

        /**
         * Clears the text so a recycled cell never keeps the previous month's value.
         */
        override fun unbindView(item: MonthItem) {
            month.text = null
        }
    }
}
