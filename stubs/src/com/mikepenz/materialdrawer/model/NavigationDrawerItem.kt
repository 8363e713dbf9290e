// Stand-in for materialdrawer-nav's NavigationDrawerItem (7.0.0 not served): a drawer item that
// stands for a navigation destination; it behaves as the item it wraps.
package com.mikepenz.materialdrawer.model

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class NavigationDrawerItem<VH : RecyclerView.ViewHolder>(
    val resId: Int,
    val item: IDrawerItem<VH>,
    val args: Bundle? = null,
    val options: NavOptions? = null
) : IDrawerItem<VH> by item
