/*
 * Runs as a Timer task off the main thread and treats the search text as a barcode. It looks up
 * matching menus and stores them on the activity. When exactly one menu matches, a plain item goes
 * straight into the order, while items with options, preferences or a set open a selection screen,
 * and then the search box is cleared. Any other match count just filters the visible menu list by
 * the text.
 */
package com.prironix.POSERVA.main.home.retail

import android.content.Intent

import androidx.appcompat.widget.SearchView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.select.opt_pref.SelectMenuOptionPreferenceActivity
import com.prironix.POSERVA.main.home.select.set.SelectMenuSetActivity

import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BarcodeQueryTimerTask(private val listener: SearchQueryListener, private val newText: String?) :
     TimerTask() {
     override fun run() {
         // The match list is kept on the activity so the size check below and the activity's own
         // code read the same result.
         listener.activity.inventoryList = MenuApi.getMenuUsingBarcode(newText.toString())
         listener.activity.inputTextTimer.removeCallbacksAndMessages(null)
         if (listener.activity.inventoryList.size == 1) {
             val menu = MenuApi.getMenuWithId(listener.activity.inventoryList.first().menu_id)
             val menuOptions = MenuApi.getMenuOptions(menu.id)
             val menuPreferences = MenuApi.getMenuPreferences(menu.id)
             // Only a menu with no options, no preferences and is_set 0 skips the selection
             // screens; the order and list updates are posted to the main thread because run() is
             // not on it.
             if (menuOptions.size == 0 && menuPreferences.size == 0 && menu.is_set == 0) {
                 GlobalScope.launch(Dispatchers.Main) {
                     listener.activity.addMenuQtyToOrder(menu)
                     listener.activity.menuAdapter.notifyDataSetChanged()
                 }
             } else {
                 if (menu.is_set == 0){
                     val intent = Intent(listener.activity, SelectMenuOptionPreferenceActivity::class.java)
                     intent.putExtra("selected_menu", menu.id)
                     // The current order is sent as a JSON string, and the result comes back
                     // through the request code below.
                     intent.putExtra("current_order", MainApp.appGson.create().toJson(listener.activity.selectedOrder))
                     listener.activity.startActivityForResult(intent, listener.activity.OPTION_PREFERENCE_PAGE)
                 } else {
                     val intent = Intent(listener.activity, SelectMenuSetActivity::class.java)
                     intent.putExtra("selected_menu", menu.id)
                     intent.putExtra("current_order", MainApp.appGson.create().toJson(listener.activity.selectedOrder))
                     listener.activity.startActivityForResult(intent, listener.activity.SET_PAGE)
                 }
             }
             // Clearing the query on the main thread after a single match leaves the field empty
             // for the next scan.
             GlobalScope.launch(Dispatchers.Main) {
                 val queryTextView = listener.activity.findViewById<SearchView>(R.id.select_menu_order_search)
                 queryTextView.setQuery("", false)
             }
         } else {
             // With zero or several matches the list is filtered by the raw text instead; this
             // call runs on the timer thread.
             listener.activity.menuItemAdapter.filter(newText)
         }

     }
}
