/*
 * Fills one row of the queue list from its ShopQueue. The row shows the number, customer, pax and
 * time waited, and turns gray when the item is selected.
 */
package com.prironix.POSERVA.main.queue.items

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One queue entry row; data must be assigned before the item is bound. The waiting time is worked
 * out on each bind, so the screen's one-second redraw keeps it current.
 */
class QueueItem : AbstractItem<QueueItem.ViewHolder>() {

    /**
     * Reading this before it is assigned throws, so it must be set before the adapter binds the
     * item.
     */
    lateinit var data: ShopQueue

    class ViewHolder(view: View) : FastAdapter.ViewHolder<QueueItem>(view) {
        var number: TextView = view.findViewById(R.id.queue_no)
        var customer: TextView = view.findViewById(R.id.queue_customer)
        var pax: TextView = view.findViewById(R.id.queue_pax)
        var waiting: TextView = view.findViewById(R.id.queue_waiting)

        override fun bindView(item: QueueItem, payloads: MutableList<Any>) {
            number.text = item.data.seq_no
            customer.text = item.data.customer_name
            pax.text = item.data.pax.toString()

            val created = item.data.created_at
            waiting.text = if (created != null) {
                // Elapsed whole seconds since creation, shown as minutes and seconds: 125 s gives
                // "02:05". Minutes do not wrap into hours, so 3700 s gives "61:40".
                val seconds = (System.currentTimeMillis() - created.time) / 1000
                String.format("%02d:%02d", seconds / 60, seconds % 60)
            } else {
                "N/A"
            }

            // Both colours are set explicitly because recycled views keep the last background they
            // were given.
            if (item.isSelected) {
                itemView.setBackgroundColor(Color.GRAY)
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
        }

        override fun unbindView(item: QueueItem) {
            number.text = null
            customer.text = null
            pax.text = null
            waiting.text = null
        }
    }

    override val layoutRes: Int get() = R.layout.cell_queue
    override val type: Int get() = R.id.fastadapter_queue_item_id
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
}
