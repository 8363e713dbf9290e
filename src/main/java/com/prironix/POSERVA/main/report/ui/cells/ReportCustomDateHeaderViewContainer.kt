/*
 * Holds the views of a calendar month header and routes their clicks: the next and previous
 * buttons pass this container's current month to the supplied callbacks, and the year and month
 * labels use the given click listeners directly. The month is read only when a button is tapped,
 * so it reflects the latest assignment.
 */
package com.prironix.POSERVA.main.report.ui.cells

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.prironix.POSERVA.R
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.YearMonth

class ReportCustomDateHeaderViewContainer(
    view: View,
    nextPressed: (YearMonth) -> Unit,
    prevPressed: (YearMonth) -> Unit,
    yearSelected: (YearMonth) -> Unit,
    val yearClickEvent: View.OnClickListener,
    val monthClickEvent: View.OnClickListener,
    ) :
    ViewContainer(view) {

    val yearText: TextView = view.findViewById(R.id.calendar_year_text)
    val monthText: TextView = view.findViewById(R.id.calendar_month_text)
    val next: ImageButton = view.findViewById(R.id.calendar_next_month)
    val prev: ImageButton = view.findViewById(R.id.calendar_last_month)

    /**
     * Must be assigned before next or prev is tapped, since their listeners read it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var month: YearMonth

    val nextEvent: (YearMonth) -> Unit = nextPressed
    val prevEvent: (YearMonth) -> Unit = prevPressed
    val yearEvent: (YearMonth) -> Unit = yearSelected

    init {
        next.setOnClickListener { nextEvent(month) }
        prev.setOnClickListener { prevEvent(month) }
        yearText.setOnClickListener(yearClickEvent)
        monthText.setOnClickListener(monthClickEvent)
    }
}
