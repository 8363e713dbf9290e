/*
 * Shows one text value in a calendar year cell for FastAdapter. The adapter inflates layoutRes,
 * tells item kinds apart by type, and wraps the view in ViewHolder, whose bindView copies data
 * into the text view.
 */
package com.prironix.POSERVA.main.calendar.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class YearItem : AbstractItem<YearItem.ViewHolder>() {

    /**
     * Must be assigned before binding, because bindView reads it and an unset lateinit throws.
     */
    lateinit var data : String

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_calendar_year_item
    }

    override val type: Int get() {
        return R.id.fastadapter_year_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<YearItem>(view) {

        var year: TextView = view.findViewById(R.id.booking_no)

        override fun bindView(item: YearItem, payloads: MutableList<Any>) {
            year.text = item.data
        }

        /**
         * Clears the text so a recycled cell never keeps the previous year's value.
         */
        override fun unbindView(item: YearItem) {
            year.text = null
        }
    }
}
