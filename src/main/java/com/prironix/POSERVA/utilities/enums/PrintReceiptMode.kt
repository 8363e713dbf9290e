/*
 * Two receipt print modes with integer codes: ADVANCE is 0, SIMPLE is 1.
 */
package com.prironix.POSERVA.utilities.enums

enum class PrintReceiptMode(val v: Int) {

    ADVANCE(0),
    SIMPLE(1)

}
