/*
 * Names the two text sizes that generalSetFontSize maps onto each printer.
 */
package com.prironix.POSERVA.utilities.printers

enum class CommonFontSize {
    SIZE_1,
    SIZE_2
}
