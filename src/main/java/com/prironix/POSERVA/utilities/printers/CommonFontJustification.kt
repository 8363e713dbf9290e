/*
 * Names the three alignments that generalSetJustification maps onto each printer.
 */
package com.prironix.POSERVA.utilities.printers

enum class CommonFontJustification {
    LEFT,
    CENTER,
    RIGHT
}
