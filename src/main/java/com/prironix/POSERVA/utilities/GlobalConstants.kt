/*
 * Default date and time patterns, with the combined pattern fixed once at initialization.
 */
package com.prironix.POSERVA.utilities

val defaultDateFormat get() = "yyyy-MM-dd"
val defaultTimeFormat get() = "HH:mm:ss"
var defaultDateTimeFormat = defaultDateFormat + " " + defaultTimeFormat
    private set
