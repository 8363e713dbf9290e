package com.prironix.POSERVA.main.report.ui.shift

/**
 * Type of Report UI View to display for shift reports
 *
 */
enum class ReportShiftViewType {
    /**
     * Each value selects which item type fills the shift report list, ShiftItem for END_OF_SHIFT
     * and DayItem for END_OF_DAY.
     */
    END_OF_SHIFT,
    END_OF_DAY
}
