// Stand-in for FastAdapter's drag extension (4.1.2 not served): an item that says whether it
// may be dragged. Items not implementing it are draggable.
package com.mikepenz.fastadapter.drag

interface IDraggable {
    fun isDraggable(): Boolean
}
