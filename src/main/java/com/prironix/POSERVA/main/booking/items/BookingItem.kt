/*
 * Renders one booking as a FastAdapter row in the shared booking cell layout, filling in code,
 * pax, booking time and customer name from the ShopBooking in data. The view holder reads data on
 * every bind, so data must be set before the item reaches an adapter, or the lateinit access
 * throws. Selection is shown by repainting the row background on each bind.
 */
package com.prironix.POSERVA.main.booking.items

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.soywiz.klock.DateTime

class BookingItem : AbstractItem<BookingItem.ViewHolder>() {

    lateinit var data: ShopBooking

    class ViewHolder(view: View) : FastAdapter.ViewHolder<BookingItem>(view) {
        var number: TextView = view.findViewById(R.id.booking_no)
        var customer: TextView = view.findViewById(R.id.booking_customer)
        var pax: TextView = view.findViewById(R.id.booking_pax)
        var time: TextView = view.findViewById(R.id.booking_time)

        override fun bindView(item: BookingItem, payloads: MutableList<Any>) {
            number.text = item.data.code

            pax.text = item.data.pax.toString()

            // book_time may be null. Its time value goes to DateTime.fromUnix, is shifted to the
            // offset in AccountObject.reg, and is shown in a form like 05/03/2021 14:30. When it
            // is null the row shows N/A.
            val date = item.data.book_time
            if (date != null) {
                time.text = DateTime.fromUnix(date.time).toOffset(AccountObject.reg).format("dd/MM/yyyy HH:mm")
            } else {
                time.text = "N/A"
            }

            customer.text = item.data.customer_name

            // Both branches set a colour because a recycled row would otherwise keep the grey of a
            // row that was selected earlier.
            if (item.isSelected) {
                itemView.setBackgroundColor(Color.GRAY)
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
        }

        override fun unbindView(item: BookingItem) {
            number.text = null
            pax.text = null
            time.text = null

            customer.text = null
        }
    }

    override val layoutRes: Int get() = R.layout.cell_booking
    override val type: Int get() = R.id.fastadapter_booking_item_id
    override fun getViewHolder(v: View): ViewHolder {return ViewHolder(v)}
}
