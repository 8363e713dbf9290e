/*
 * Drives the home screen's search box as a barcode lookup with text filtering. Typing is debounced
 * through the activity's inputTextTimer handler: each change cancels the pending lookup and
 * schedules a new one 100 ms later. A lookup that finds exactly one inventory row adds that menu
 * straight to the order when it has no options, no preferences and is not a set; otherwise it
 * opens the option/preference or set picker for a result. In both cases the query is then cleared.
 * Any other result count only filters the menu adapter.
 */
package com.prironix.POSERVA.main.home.retail

import android.content.Intent

import androidx.appcompat.widget.SearchView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchQueryListener(val activity: RetailHomeActivity): SearchView.OnQueryTextListener {

     override fun onQueryTextSubmit(query: String?): Boolean {
        // Cancelling here stops a delayed lookup from typing from running after the submit's own
        // lookup and filter.
        activity.inputTextTimer.removeCallbacksAndMessages(null)
        activity.inventoryList = MenuApi.getMenuUsingBarcode(query.toString())
         activity.menuItemAdapter.filter(query)
         return false
    }

     override fun onQueryTextChange(newText: String?): Boolean {
// Reset the timer if the user is typing
         activity.inputTextTimer.removeCallbacksAndMessages(null)

// Schedule the lookup after a short delay
        val delay: Long = 100
         activity.inputTextTimer.postDelayed({
            activity.inventoryList = MenuApi.getMenuUsingBarcode(newText.toString())
             // Only a single exact match is acted on. For example, a barcode that matches two rows
             // falls through to filtering.
             if (activity.inventoryList.size == 1){
                 val menu = MenuApi.getMenuWithId(activity.inventoryList.first().menu_id)
                 val menuOptions = MenuApi.getMenuOptions(menu.id)
                 val menuPreferences = MenuApi.getMenuPreferences(menu.id)
                 if (menuOptions.size == 0 && menuPreferences.size == 0 && menu.is_set == 0) {
                     GlobalScope.launch(Dispatchers.Main) {
                         activity.addMenuQtyToOrder(menu)
                     }
                 } else {
                     if (menu.is_set == 0) {
                         val intent = Intent(activity, SelectMenuOptionPreferenceActivity::class.java)
                         intent.putExtra("selected_menu", menu.id)
                         // The picker receives the menu id and the current order as Gson JSON, and
                         // its result comes back under OPTION_PREFERENCE_PAGE or SET_PAGE.
                         intent.putExtra("current_order", MainApp.appGson.create().toJson(activity.selectedOrder))
                         activity.startActivityForResult(intent, activity.OPTION_PREFERENCE_PAGE)
                     } else {
                         val intent = Intent(activity, SelectMenuSetActivity::class.java)
                         intent.putExtra("selected_menu", menu.id)
                         intent.putExtra("current_order", MainApp.appGson.create().toJson(activity.selectedOrder))
                         activity.startActivityForResult(intent, activity.SET_PAGE)
                     }
                 }
                 // Clearing the query with submit set to false makes SearchView call
                 // onQueryTextChange again with an empty string, which schedules another delayed
                 // lookup.
                 GlobalScope.launch(Dispatchers.Main) {
                     val queryTextView = activity.findViewById<SearchView>(R.id.select_menu_order_search)
                     queryTextView.setQuery("", false)
                 }
             } else {
                 activity.menuItemAdapter.filter(newText)
             }
         }, delay)

         // Returning true tells SearchView that this listener handled the text change.
         return true
    }
}
