/*
 * Spreads a Material TabLayout's tabs evenly across the screen width. Before each measure pass it
 * sets a minimum width on every tab view, then lets TabLayout measure as usual.
 */
package com.prironix.POSERVA.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

class AdjustableTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabs = getChildAt(0) as ViewGroup
        val tabCount = tabs.childCount
        if(tabCount!=0) {
            val metrics = context.resources.displayMetrics
            // The screen width is split, not this view's own width; e.g. 1080 px over 4 tabs gives
            // each tab 270 px, and any remainder of the integer division is dropped.
            val tabWidth = metrics.widthPixels / tabCount
            for (i in 0 until tabCount) {
                val childTab: View = tabs.getChildAt(i)
                childTab.setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
