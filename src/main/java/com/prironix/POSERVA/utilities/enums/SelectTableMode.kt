/*
 * fromInt matches by ordinal, so reordering the entries changes which mode each integer selects.
 */
package com.prironix.POSERVA.utilities.enums

enum class SelectTableMode {
    EMPTY_TABLE_SELECTABLE,
    OCCUPIED_TABLE_SELECTABLE,
    EMPTY_OCCUPIED_TABLE_SELECTABLE;

    companion object {
        fun fromInt(value: Int) = values().first { it.ordinal == value }
    }
}
