/*
 * Integer filter codes for settings data: 0 to 2, and 99 for DELETED.
 */
package com.prironix.POSERVA.utilities.enums

enum class SettingsDataFilterStatus(val v: Int) {
    ALL(0),
    ACTIVE(1),
    INACTIVE(2),
    DELETED(99)
}
