/*
 * Names the qty, name and price sections of a simple receipt.
 */
package com.prironix.POSERVA.utilities.enums

enum class SimpleReceiptSection {
    QTY,
    NAME,
    PRICE
}
