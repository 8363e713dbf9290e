// Stand-in for FastAdapter's scroll extension (4.1.2 not served): calls onLoadMore(page) each
// time the list is scrolled to within visibleThreshold items of its end, once per growth of the
// list; items of the footer adapter (the progress row) are not counted.
package com.mikepenz.fastadapter.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter

abstract class EndlessRecyclerOnScrollListener(
    private val footerAdapter: IAdapter<*>? = null
) : RecyclerView.OnScrollListener() {

    /**
     * The threshold is always five items in this stub, whereas FastAdapter's listener takes the
     * threshold as a constructor argument.
     */
    private val visibleThreshold = 5
    var currentPage = 0
        private set
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val footerCount = footerAdapter?.adapterItemCount ?: 0
        val total = layoutManager.itemCount - footerCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && lastVisible + visibleThreshold >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    /** Starts counting pages again from the first, as for a list that is loaded anew. */
    fun resetPageCount() {
        currentPage = 0
        previousTotal = 0
        loading = true
    }

    abstract fun onLoadMore(currentPage: Int)
}
