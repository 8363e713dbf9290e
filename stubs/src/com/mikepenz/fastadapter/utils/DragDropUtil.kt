// Stand-in for FastAdapter's drag extension (4.1.2 not served): moves an item within an
// ItemAdapter, positions being those of its FastAdapter; moves leaving the adapter are ignored.
package com.mikepenz.fastadapter.utils

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemAdapter

object DragDropUtil {
    @JvmStatic
    fun onMove(itemAdapter: IItemAdapter<*, *>, oldPosition: Int, newPosition: Int) {
        val first = itemAdapter.fastAdapter?.getPreItemCountByOrder(itemAdapter.order) ?: 0
        val range = first until first + itemAdapter.adapterItemCount
        if (oldPosition in range && newPosition in range) itemAdapter.move(oldPosition, newPosition)
    }
}
