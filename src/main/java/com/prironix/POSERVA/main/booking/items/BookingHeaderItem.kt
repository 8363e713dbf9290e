/*
 * Supplies the header row of a FastAdapter booking list. It reuses the booking cell layout but
 * binds fixed column titles instead of booking fields. Its type id differs from the booking row's,
 * so the adapter keeps header and data view holders apart even though both inflate cell_booking.
 */
package com.prironix.POSERVA.main.booking.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BookingHeaderItem: AbstractItem<BookingHeaderItem.ViewHolder>() {
    lateinit var data: ShopBooking
    class ViewHolder(view: View) : FastAdapter.ViewHolder<BookingHeaderItem>(view) {
        var number: TextView = view.findViewById(R.id.booking_no)
        var customer: TextView = view.findViewById(R.id.booking_customer)
        var pax: TextView = view.findViewById(R.id.booking_pax)
        var time: TextView = view.findViewById(R.id.booking_time)

        override fun bindView(item: BookingHeaderItem, payloads: MutableList<Any>) {
            number.text = "Code"

            pax.text="Pax"
            time.text="Book Time"

            customer.text = "Customer"
        }

        /**
         * Clears every label so a recycled view shows no old text before it is bound again.
         */
        override fun unbindView(item: BookingHeaderItem) {
            number.text = null
            pax.text = null
            time.text = null

            customer.text = null
        }
    }

    override val layoutRes: Int get() = R.layout.cell_booking
    override val type: Int get() = R.id.fastadapter_booking_header_item_id
    override fun getViewHolder(v: View): ViewHolder {return ViewHolder(v)}
}
