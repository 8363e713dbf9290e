/*
 * Chooses between the end-of-shift and end-of-day report views.
 */
package com.prironix.POSERVA.utilities.enums

enum class ReportShiftViewType {
    END_OF_SHIFT,
    END_OF_DAY,
}
