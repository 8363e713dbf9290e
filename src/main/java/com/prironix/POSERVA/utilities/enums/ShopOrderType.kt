/*
 * Maps order types to codes 1 to 5; fromInt throws NoSuchElementException for any other code.
 */
package com.prironix.POSERVA.utilities.enums

// shop order type
enum class ShopOrderType(val v: Int) {
    DELIVERY(1),
    DINE_IN(2),
    TAKEAWAY(3),
    DRIVE_THRU(4),
    RETAIL(5);

    companion object {
        fun fromInt(value: Int) = values().first { it.v == value }
    }
}
