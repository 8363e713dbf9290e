/*
 * Plain mutable holder for one end-of-day summary row; every field defaults to null, empty text or
 * zero.
 */
package com.prironix.POSERVA.main.report.ui.shift.beans

import java.util.Date

data class EndOfDayShiftObject(
    var created_at: Date? = null,
    var duration: Date? = null,
    var employees: String = "",
    var drawers: String = "",
    var opening: Double = 0.0,
    var closing: Double = 0.0,
    var status: String = "",
    var amount: Double = 0.0
)
