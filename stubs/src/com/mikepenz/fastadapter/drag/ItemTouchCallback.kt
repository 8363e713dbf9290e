// Stand-in for FastAdapter's drag extension (4.1.2 not served): told of each move while an item
// is dragged and of the drop, with positions in the FastAdapter.
package com.mikepenz.fastadapter.drag

interface ItemTouchCallback {
    fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean

    fun itemTouchDropped(oldPosition: Int, newPosition: Int)
}
