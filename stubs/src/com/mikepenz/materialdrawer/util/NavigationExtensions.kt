// Stand-in for materialdrawer-nav's NavController helpers (7.0.0 not served): a tap on a
// NavigationDrawerItem navigates to its destination and closes the drawer; when the destination
// changes, the drawer selects the item for it. Other items go to the fallback listener.
package com.mikepenz.materialdrawer.util

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.NavigationDrawerItem
import androidx.navigation.NavController

annotation class ExperimentalNavController

@ExperimentalNavController
fun Drawer.setupWithNavController(
    navController: NavController,
    fallBackListener: Drawer.OnDrawerItemClickListener? = null
): Drawer {
    val drawer = this
    onDrawerItemClickListener = object : Drawer.OnDrawerItemClickListener {
        override fun onItemClick(view: android.view.View?, position: Int, drawerItem: com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<*>): Boolean {
            if (drawerItem is NavigationDrawerItem<*>) {
                if (navController.currentDestination?.id != drawerItem.resId) {
                    navController.navigate(drawerItem.resId, drawerItem.args, drawerItem.options)
                }
                drawer.closeDrawer()
                return true
            }
            return fallBackListener?.onItemClick(view, position, drawerItem) ?: false
        }
    }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        drawer.drawerItems.firstOrNull { it is NavigationDrawerItem<*> && it.resId == destination.id }
            ?.let { drawer.setSelection(it, false) }
    }
    return this
}
