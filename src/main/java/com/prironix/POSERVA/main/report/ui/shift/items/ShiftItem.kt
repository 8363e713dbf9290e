/*
 * Renders one ShopShift as a FastAdapter list row for the end-of-shift report. bindView formats
 * the shift's start and end times. It looks up the staff member and cash drawer by their ids
 * through StaffApi and HardwareApi. It then derives the status label and colour from the sign of
 * cash_short, and unbindView clears the text views when the row is recycled. The data field must
 * be assigned before the item is bound.
 */
package com.prironix.POSERVA.main.report.ui.shift.items

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

/**
 * Class definition for End of Shift Fast Adapter Cell
 *
 */
class ShiftItem : AbstractItem<ShiftItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.cell_report_shift
    }

    override val type: Int get() {
        return R.id.fastadapter_report_shift_item_id
    }

    /**
     * Must be set before binding; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ShopShift

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShiftItem>(view) {
        var timeDuration: TextView = view.findViewById(R.id.report_shift_time_duration)
        var employeeDrawer: TextView = view.findViewById(R.id.report_shift_employee_drawer)
        var opening: TextView = view.findViewById(R.id.report_shift_open)
        var closing: TextView = view.findViewById(R.id.report_shift_close)
        var statusAmt: TextView = view.findViewById(R.id.report_shift_status_amt)
        var delete: ImageButton = view.findViewById(R.id.report_shift_delete)

        /**
         * Operation to perform when Fast Adapter Cell is being visible
         *
         * @param item Item to express in Fast Adapter View
         * @param payloads Additional Parameter to pass
         */
        @SuppressLint("SetTextI18n")
        override fun bindView(item: ShiftItem, payloads: MutableList<Any>) {
            // A missing start or end time shows N/A. Present times are epoch milliseconds,
            // converted to the AccountObject.reg offset and shown with hours and minutes.
            val start_shift = item.data.start_shift?.let {
                DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("d-MMM-yyyy HH:mm")
            } ?: "N/A"

            val end_shift = item.data.end_shift?.let {
                DateTime.fromUnix(it.time).toOffset(AccountObject.reg).format("d-MMM-yyyy HH:mm")
            } ?: "N/A"

            // Joins both ends into one label, e.g. a shift with no end yet reads start ~ N/A.
            timeDuration.text = "%s ~ %s".format(start_shift, end_shift)

            // Both lookups run on every bind, while the row is being drawn. The label combines the
            // staff member's full name with the drawer name in parentheses.
            val staff = StaffApi.getStaffWith(item.data.staff_id)
            val drawer = HardwareApi.getCashDrawerWithId(item.data.cash_drawer_id)
            employeeDrawer.text = "%s (%s)".format(staff.fullname, drawer.name)

            opening.text = "Opening: %.2f".format(item.data.start_shift_bal)
            closing.text = "Closing: %.2f".format(item.data.end_shift_bal)

            // Only exactly 0.0 counts as TALLY, shown in black. A positive value is OVER in blue.
            // A negative value is SHORT in red with its sign kept, e.g. -2.5 gives SHORT (-2.50).
            if (item.data.cash_short == 0.0) {
                statusAmt.text = "TALLY"
                statusAmt.setTextColor(Color.BLACK)
            } else if (item.data.cash_short > 0) {
                statusAmt.text = "OVER (%.2f)".format(item.data.cash_short)
                statusAmt.setTextColor(Color.BLUE)
            } else {
                statusAmt.text = "SHORT (%.2f)".format(item.data.cash_short)
                statusAmt.setTextColor(Color.RED)
            }
        }

        /**
         * Operation to perform when Fast Adapter Cell is not visible anymore
         *
         * @param item Item to express in Fast Adapter View
         */
        override fun unbindView(item: ShiftItem) {
            // Only the text is cleared; the status colour stays until the next bindView sets it
            // again.
            timeDuration.text = null
            employeeDrawer.text = null
            opening.text = null
            closing.text = null
            statusAmt.text = null
        }

    }
}
