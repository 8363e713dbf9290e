/*
 * Switches the home menu list with the search box's focus: gaining focus loads the search menu
 * data, and losing it reloads the menu for the category held in selectedCategoryData.
 */
package com.prironix.POSERVA.main.home.retail

import android.view.View

internal class SearchFocusListener(private val activity: RetailHomeActivity)
    : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.setupSearchMenuData()
        } else {
            activity.setupMenuData(activity.selectedCategoryData.id)
        }
    }
}
