// Stand-in for the CalendarView library's CalendarView (not served, 0.3.x API on threetenbp): a
// RecyclerView of months from setup(start, end, firstDayOfWeek). Each month shows its header
// (layout cv_monthHeaderResource, filled by monthHeaderBinder) and its weeks of day views (layout
// cv_dayViewResource, filled by dayBinder), with days of the neighbouring months as in/out dates
// per inDateStyle/outDateStyle. monthScrollListener is told the month shown after each scroll.
// The two layout attributes are read from the view's XML by name.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * hasBoundaries is stored but never read in this stub, so each month always keeps its dates in its
 * own section. In the library, false lets the dates flow on as one continuous run of weeks across
 * month ends.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; generateMonths() }
    var outDateStyle = OutDateStyle.END_OF_ROW
        set(value) { field = value; generateMonths() }
    var scrollMode = ScrollMode.CONTINUOUS
        set(value) { field = value; snapHelper.attachToRecyclerView(if (value == ScrollMode.PAGED) this else null) }
    var orientation = VERTICAL
        set(value) { field = value; (layoutManager as LinearLayoutManager).orientation = value }
    var maxRowCount = 6
        set(value) { field = value.coerceIn(1, 6); generateMonths() }
    var hasBoundaries = true

    private val snapHelper = PagerSnapHelper()
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var visibleMonth: CalendarMonth? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, orientation, false)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        generateMonths()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        notifyMonth(months[index])
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    private fun notifyMonthScrolled() {
        val lm = layoutManager as LinearLayoutManager
        var index = lm.findFirstCompletelyVisibleItemPosition()
        if (index == NO_POSITION) index = lm.findFirstVisibleItemPosition()
        months.getOrNull(index)?.let { notifyMonth(it) }
    }

    private fun notifyMonth(month: CalendarMonth) {
        if (month != visibleMonth) {
            visibleMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun generateMonths() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val list = ArrayList<CalendarMonth>()
        var month = start
        while (!month.isAfter(end)) {
            list.add(buildMonth(month, month == start))
            month = month.plusMonths(1)
        }
        months = list
        visibleMonth = null
        adapter?.notifyDataSetChanged()
    }

    /** The weeks of one month, each a row of days starting on firstDayOfWeek. */
    private fun buildMonth(month: YearMonth, isFirst: Boolean): CalendarMonth {
        val days = ArrayList<CalendarDay>()
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val withInDates = inDateStyle == InDateStyle.ALL_MONTHS || (inDateStyle == InDateStyle.FIRST_MONTH && isFirst)
        if (withInDates) {
            for (i in lead downTo 1) days.add(CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
        }
        for (d in 1..month.lengthOfMonth()) days.add(CalendarDay(month.atDay(d), DayOwner.THIS_MONTH))
        val weeks = ArrayList<List<CalendarDay>>()
        if (!withInDates && lead > 0) {
            weeks.add(days.take(7 - lead))
            days.subList(0, 7 - lead).clear()
        }
        weeks.addAll(days.chunked(7))
        if (outDateStyle != OutDateStyle.NONE) {
            var next = month.atEndOfMonth().plusDays(1)
            val last = weeks.last().toMutableList()
            while (last.size < 7) { last.add(CalendarDay(next, DayOwner.NEXT_MONTH)); next = next.plusDays(1) }
            weeks[weeks.size - 1] = last
            while (outDateStyle == OutDateStyle.END_OF_GRID && weeks.size < maxRowCount) {
                weeks.add((0 until 7).map { CalendarDay(next.plusDays(it.toLong()), DayOwner.NEXT_MONTH) })
                next = next.plusDays(7)
            }
        }
        // Weeks past maxRowCount are dropped here. With maxRowCount 4, a month spanning five weeks
        // loses its last week. The library instead shows the remaining rows in a further
        // CalendarMonth of the same month.
        return CalendarMonth(month, weeks.take(maxRowCount))
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var header: ViewContainer? = null
        val rows = ArrayList<LinearLayout>()
        val cells = ArrayList<ViewContainer?>()
        val cellViews = ArrayList<View>()
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val holder = MonthHolder(root)
            val inflater = LayoutInflater.from(parent.context)
            if (monthHeaderResource != 0 && monthHeaderBinder != null) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                holder.header = monthHeaderBinder!!.create(view)
            }
            for (r in 0 until maxRowCount) {
                val row = LinearLayout(parent.context)
                row.orientation = LinearLayout.HORIZONTAL
                root.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                holder.rows.add(row)
                for (c in 0 until 7) {
                    val view = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(parent.context)
                    val height = view.layoutParams?.height ?: LinearLayout.LayoutParams.WRAP_CONTENT
                    row.addView(view, LinearLayout.LayoutParams(0, height, 1f))
                    holder.cellViews.add(view)
                    holder.cells.add(if (dayViewResource != 0) dayBinder?.create(view) else null)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            for (r in holder.rows.indices) {
                val week = month.weekDays.getOrNull(r)
                holder.rows[r].visibility = if (week == null) View.GONE else View.VISIBLE
                if (week == null) continue
                // a short first week sits at the end of its row, a short last week at the start
                val offset = if (r == 0) 7 - week.size else 0
                for (c in 0 until 7) {
                    val index = r * 7 + c
                    val day = week.getOrNull(c - offset)
                    holder.cellViews[index].visibility = if (day == null) View.INVISIBLE else View.VISIBLE
                    val container = holder.cells[index]
                    if (day != null && container != null) (dayBinder as DayBinder<ViewContainer>?)?.bind(container, day)
                }
            }
        }
    }
}
