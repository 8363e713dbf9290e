package com.prironix.POSERVA.main.queue.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Column header row for the queue list; reuses the queue cell layout with fixed titles. It is not
 * selectable, so the action bar only ever acts on queue entries.
 */
class QueueHeaderItem : AbstractItem<QueueHeaderItem.ViewHolder>() {

    init {
        isSelectable = false
    }

    /**
     * Looks up the same views as QueueItem because both use cell_queue.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<QueueHeaderItem>(view) {
        var number: TextView = view.findViewById(R.id.queue_no)
        var customer: TextView = view.findViewById(R.id.queue_customer)
        var pax: TextView = view.findViewById(R.id.queue_pax)
        var waiting: TextView = view.findViewById(R.id.queue_waiting)

        /**
         * The titles are fixed because the header carries no data.
         */
        override fun bindView(item: QueueHeaderItem, payloads: MutableList<Any>) {
            number.text = "Queue No"
            customer.text = "Customer"
            pax.text = "Pax"
            waiting.text = "Waiting"
        }

        /**
         * Clears the titles when the view is released, the same as entry rows do.
         */
        override fun unbindView(item: QueueHeaderItem) {
            number.text = null
            customer.text = null
            pax.text = null
            waiting.text = null
        }
    }

    override val layoutRes: Int get() = R.layout.cell_queue
    // A type of its own keeps header views from being recycled as entry rows.
    override val type: Int get() = R.id.fastadapter_queue_header_item_id
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
}
