package com.prironix.POSERVA.main.home.retail

import androidx.appcompat.widget.SearchView

class SearchQueryListener internal constructor(private val activity: RetailHomeActivity)
    : SearchView.OnQueryTextListener {
    /**
     * Submitting filters the same way as typing; returning false lets the SearchView apply its
     * default submit handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        activity.menuItemAdapter.filter(query)
        return false
    }

    /**
     * Filters on every keystroke, so an empty string reaches filter too.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        activity.menuItemAdapter.filter(newText)
        return true
    }
}
