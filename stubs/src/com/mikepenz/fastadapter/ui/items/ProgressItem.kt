// Stand-in for FastAdapter's UI extension ProgressItem (4.1.2 not served): a list row holding an
// indeterminate progress bar, shown while the next page loads. Its view is built in code.
package com.mikepenz.fastadapter.ui.items

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

open class ProgressItem : AbstractItem<ProgressItem.ViewHolder>() {

    override val type: Int
        get() = TYPE

    override val layoutRes: Int
        get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val frame = FrameLayout(ctx)
        frame.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val bar = ProgressBar(ctx)
        bar.isIndeterminate = true
        frame.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return frame
    }

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = (view as ViewGroup).getChildAt(0) as ProgressBar
    }

    companion object {
        // a view type of its own: package byte 0, so no resource id used as a type can equal it
        const val TYPE = 0x00f00001
    }
}
