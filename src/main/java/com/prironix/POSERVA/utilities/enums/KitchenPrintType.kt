/*
 * Maps kitchen print layouts to integer codes; fromInt throws NoSuchElementException for any
 * unmatched code.
 */
package com.prironix.POSERVA.utilities.enums

enum class KitchenPrintType(val v: Int) {
    SEPARATE_PRINT_WITHOUT_CATEGORY(0),
    SEPARATE_PRINT_WITH_CATEGORY(1),
    CHECKLIST_STYLE(2);

    companion object {
        fun fromInt(value: Int) = values().first { it.v == value }
    }
}
