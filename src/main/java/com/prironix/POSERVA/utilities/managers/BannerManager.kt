package com.prironix.POSERVA.utilities.managers

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.MainApp

/**
 * Short banners over the current screen, for problems found off the screen's own flow (the
 * printer status checker, stock deduction). Safe to call from any thread. Each kind of banner
 * replaces the one of its kind still showing and goes away after DISPLAY_TIME.
 */
object BannerManager {
    private const val DISPLAY_TIME = 5000L
    /**
     * Bound to the main looper, so show can be called from any thread and views are still touched
     * only on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun showPrinterDisconnected(printerIps: List<String?>) {
        show("banner_printer", "Printer Disconnected : " + printerIps.joinToString(", "), R.color.red, Gravity.TOP)
    }

    fun showStockNotification(itemNames: List<String>) {
        show("banner_stock", "Low Stock : " + itemNames.joinToString(", "), R.color.orange, Gravity.BOTTOM)
    }

    private fun show(tag: String, text: String, colorId: Int, gravity: Int) {
        handler.post {
            // With no current activity the banner is dropped, not queued for later.
            val activity = MainApp.curActivity ?: return@post
            val container = activity.findViewById<FrameLayout>(android.R.id.content) ?: return@post
            // The tag finds a previous banner of the same kind, so at most one per kind is shown.
            container.findViewWithTag<View>(tag)?.let { container.removeView(it) }

            val textView = TextView(activity)
            textView.tag = tag
            // The gravity places the banner at the top or bottom, over the activity's content.
            textView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            textView.text = text
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textView.setBackgroundColor(ContextCompat.getColor(activity, colorId))
            container.addView(textView)
            // Removes this view only. An older timer still pending finds its own view already
            // gone, and removing a view that is no longer a child does nothing.
            handler.postDelayed({ container.removeView(textView) }, DISPLAY_TIME)
        }
    }
}
