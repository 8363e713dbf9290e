/*
 * Renders one EndOfDayShiftObject as a FastAdapter list row. The adapter builds a ViewHolder from
 * the cell_report_shift_day layout through getViewHolder. It then calls bindView to copy the
 * item's data into six text views, and unbindView to clear them when the row is recycled. The data
 * field must be assigned before the item is bound, because bindView reads it directly. The status
 * label's text and colour are chosen from the status string alone.
 */
package com.prironix.POSERVA.main.report.ui.shift.items

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.report.ui.shift.beans.EndOfDayShiftObject
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

/**
 * Class definition for End of Day Fast Adapter Cell
 *
 */
class DayItem : AbstractItem<DayItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_report_shift_day
    }

    override val type: Int get() {
        // Resource id returned as the item's view type, so the adapter keeps these rows apart from
        // other item kinds.
        return R.id.fastadapter_report_shift_day_item_id
    }

    /**
     * Must be set before binding; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: EndOfDayShiftObject

    class ViewHolder(view: View) : FastAdapter.ViewHolder<DayItem>(view) {
        var time: TextView = view.findViewById(R.id.report_shift_day_time)
        var employee: TextView = view.findViewById(R.id.report_shift_day_employee)
        var drawer: TextView = view.findViewById(R.id.report_shift_day_drawer)
        var opening: TextView = view.findViewById(R.id.report_shift_day_open)
        var closing: TextView = view.findViewById(R.id.report_shift_day_close)
        var statusAmt: TextView = view.findViewById(R.id.report_shift_day_status_amt)

        /**
         * Operation to perform when Fast Adapter Cell is being visible
         *
         * @param item Item to express in Fast Adapter View
         * @param payloads Additional Parameter to pass
         */
        @SuppressLint("SetTextI18n")
        override fun bindView(item: DayItem, payloads: MutableList<Any>) {
            // A null created_at skips this step, so the time view keeps whatever unbindView left,
            // which is empty text. Date.time is epoch milliseconds, as fromUnix expects, and the
            // day is shown in the AccountObject.reg offset.
            item.data.created_at?.let {
                time.text = DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("d-MMM-yyyy")
            }
            employee.text = item.data.employees
            drawer.text = item.data.drawers
            // Formats to two decimals in the default locale, e.g. 12.5 becomes Opening: 12.50.
            opening.text = "Opening: %.2f".format(item.data.opening)
            closing.text = "Closing: %.2f".format(item.data.closing)
            // Only exactly TALLY shows the bare word in black. OVER adds the amount in blue. Any
            // other status, including an empty string, shows status and amount in red, e.g. SHORT
            // with 3.0 gives SHORT (3.00).
            if (item.data.status == "TALLY") {
                statusAmt.text = item.data.status
                statusAmt.setTextColor(Color.BLACK)
            } else if (item.data.status == "OVER"){
                statusAmt.text = "%s (%.2f)".format(item.data.status, item.data.amount)
                statusAmt.setTextColor(Color.BLUE)
            } else {
                statusAmt.text = "%s (%.2f)".format(item.data.status, item.data.amount)
                statusAmt.setTextColor(Color.RED)
            }
        }

        /**
         * Operation to perform when Fast Adapter Cell is not visible anymore
         *
         * @param item Item to express in Fast Adapter View
         */
        override fun unbindView(item: DayItem) {
            // Only the text is cleared; the status colour stays until the next bindView sets it
            // again.
            time.text = null
            employee.text = null
            drawer.text = null
            opening.text = null
            closing.text = null
            statusAmt.text = null
        }

    }
}
