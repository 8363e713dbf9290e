// Stand-in for FastAdapter's drag extension (4.1.2 not served): an ItemTouchHelper callback that
// lets items be dragged (unless an IDraggable says no), passes each move to the ItemTouchCallback
// and, when the item is let go, reports where the drag started and where it ended.
package com.mikepenz.fastadapter.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

open class SimpleDragCallback(private val callback: ItemTouchCallback) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
) {
    private var from = RecyclerView.NO_POSITION
    private var to = RecyclerView.NO_POSITION

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = FastAdapter.getHolderAdapterItem<IItem<*>>(viewHolder)
        return if (item is IDraggable && !item.isDraggable()) 0 else super.getDragDirs(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val oldPosition = viewHolder.adapterPosition
        val newPosition = target.adapterPosition
        if (oldPosition == RecyclerView.NO_POSITION || newPosition == RecyclerView.NO_POSITION) return false
        if (from == RecyclerView.NO_POSITION) from = oldPosition
        to = newPosition
        return callback.itemTouchOnMove(oldPosition, newPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION) callback.itemTouchDropped(from, to)
        from = RecyclerView.NO_POSITION
        to = RecyclerView.NO_POSITION
    }
}
