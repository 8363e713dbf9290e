/*
 * Keeps the activity's selected order in step with the chosen order-type tab. Selecting a tab only
 * swaps selectedOrder, while tapping the tab that is already selected also rebuilds the menu for
 * the current category.
 */
package com.prironix.POSERVA.main.home.retail

import com.google.android.material.tabs.TabLayout

class RetailHomeTabListener(private val activity: RetailHomeActivity) : TabLayout.OnTabSelectedListener{
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // Tab text must match one of these labels exactly, and any other text leaves
            // selectedOrder as it was.
            when(tab.text){
                "Dine-In" -> activity.selectedOrder = activity.currentDineInOrder
                "Takeaway" -> activity.selectedOrder = activity.currentTakeawayOrder
                "Drive-Thru" -> activity.selectedOrder = activity.currentDriveThruOrder
                "Delivery" -> activity.selectedOrder = activity.currentDeliveryOrder
            }
            // Reloads the menu items for the category already shown, now against the newly chosen
            // order.
            activity.setupMenuData(activity.selectedCategoryData.id)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when(tab?.text){
            "Dine-In" -> activity.selectedOrder = activity.currentDineInOrder
            "Takeaway" -> activity.selectedOrder = activity.currentTakeawayOrder
            "Drive-Thru" -> activity.selectedOrder = activity.currentDriveThruOrder
            "Delivery" -> activity.selectedOrder = activity.currentDeliveryOrder
        }
    }
}
