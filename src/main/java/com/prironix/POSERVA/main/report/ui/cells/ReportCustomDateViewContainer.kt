/*
 * Wraps one calendar day cell, keeping its text view and the day it shows, and forwards taps on
 * the whole cell to a callback that can be replaced after construction.
 */
package com.prironix.POSERVA.main.report.ui.cells

import android.view.View
import android.widget.TextView
import com.prironix.POSERVA.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class ReportCustomDateViewContainer(view: View, clickEvent: (CalendarDay) -> Unit) : ViewContainer(view){
    val textView: TextView = view.findViewById(R.id.calendar_day_text)
    /**
     * Must be set before the cell is tapped, because the click listener reads it.
     */
    lateinit var day: CalendarDay
    var callbackEvent: (CalendarDay) -> Unit = clickEvent

    init {
        view.setOnClickListener {
            // Only days belonging to the displayed month react to clicks
            if (day.owner == DayOwner.THIS_MONTH){
                callbackEvent (day)
            }
        }
    }
}
