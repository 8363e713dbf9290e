/*
 * Defines an expandable header row for FastAdapter lists of table orders, showing a title and a
 * timestamp parsed from the time string. While it has sub-items it is not selectable, and clicks
 * on it rotate an arrow icon to match its expansion. Every click passes through an internal
 * wrapper that runs the arrow animation and then calls the listener assigned through
 * onItemClickListener.
 */
package com.prironix.POSERVA.main.home.items

import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.soywiz.klock.DateTime

class TableOrderHeaderExpandableItem : AbstractExpandableItem<TableOrderHeaderExpandableItem.ViewHolder>(), IClickable<TableOrderHeaderExpandableItem>, ISubItem<TableOrderHeaderExpandableItem.ViewHolder> {
    var title: String = ""
    /**
     * Must hold a string that DateTime.fromString can parse before the item is bound, since
     * bindView parses it on every bind.
     */
    var time: String = ""

    /**
     * Selectability comes from the sub-items, so only a header without children can be selected. A
     * value passed to the setter goes to super, but this getter never reads it back.
     */
    override var isSelectable: Boolean
        get() = subItems.isEmpty()
        set(selectable) { super.isSelectable = selectable }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = title
        // The parsed time is shifted by the AccountObject.reg offset and formatted with the shared
        // defaultDateTimeFormat.
        holder.timestamp.text = DateTime.fromString(time).toOffset(AccountObject.reg).format(defaultDateTimeFormat)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.title.text = null
        holder.timestamp.text = null

    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Runs only when the item has sub-items and the view is non-null, and the arrow is looked up
     * inside the clicked view. It rotates the arrow to 180 degrees if the item is collapsed and
     * back to 0 if expanded. It returns the assigned listener's result, or true when none is set.
     */
    private var onItemClickWrapper: ((v: View?, adapter: IAdapter<TableOrderHeaderExpandableItem>, item: TableOrderHeaderExpandableItem, position: Int) -> Boolean) = { v: View?, adapter: IAdapter<TableOrderHeaderExpandableItem>, item: TableOrderHeaderExpandableItem, position: Int ->
        //handle expand on the main item as we want
        if (item.subItems.isNotEmpty() && v != null) {
            val arrow = v.findViewById<View>(R.id.material_drawer_icon)
            if (arrow != null) {
                if (!item.isExpanded) {
                    ViewCompat.animate(arrow).rotation(180f).start()
                } else {

                    ViewCompat.animate(arrow).rotation(0f).start()
                }
            }
        }
        //call the onItemClickListener which got set while initializing this item
        mOnClickListener?.invoke(v, adapter, item, position) ?: true
    }

    /**
     * Holds the caller's listener, which the wrapper invokes after animating.
     */
    private var mOnClickListener: ((v: View?, adapter: IAdapter<TableOrderHeaderExpandableItem>, item: TableOrderHeaderExpandableItem, position: Int) -> Boolean)? = null

    /**
     * The getter always returns the wrapper, not the stored listener, so FastAdapter always gets
     * the arrow handling; the setter replaces only the inner callback.
     */
    override var onItemClickListener: ((v: View?, adapter: IAdapter<TableOrderHeaderExpandableItem>, item: TableOrderHeaderExpandableItem, position: Int) -> Boolean)?
        get() = onItemClickWrapper
        set(onClickListener) {
        this.mOnClickListener = onClickListener
    }

    /**
     * Always reports no pre-click listener, and any value assigned is discarded.
     */
    override var onPreItemClickListener: ((v: View?, adapter: IAdapter<TableOrderHeaderExpandableItem>, item: TableOrderHeaderExpandableItem, position: Int) -> Boolean)?
        get() = null
        set(onPreClickListener) {
        // not implemented
    }

    override val layoutRes: Int
        get() = R.layout.cell_table_order_header_expandable
    override val type: Int
        get() = R.id.fastadapter_table_order_header_item_id

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.table_order_header_title)
        var timestamp: TextView = view.findViewById(R.id.table_order_header_timestamp)
    }

}
