/*
 * Holds the view for one day cell of the calendar view library and looks up its day label once,
 * when the container is created.
 */
package com.prironix.POSERVA.main.booking.cells

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view: View) : ViewContainer(view) {
    // Access the day TextView
    val textView = view.findViewById<TextView>(R.id.calendar_day_text)
}
