/*
 * Maps payment methods to integer codes, with UNKNOWN as 0; fromInt throws NoSuchElementException
 * for codes outside 0 to 5.
 */
package com.prironix.POSERVA.utilities.enums

// Enumerations for payment method type
enum class PaymentMethodType(val v: Int) {
    UNKNOWN(0),
    CASH(1),
    CARD(2),
    EWALLET(3),
    CARD_INTEGRATED(4),
    EWALLET_INTEGRATED(5);

    companion object {
        fun fromInt(value: Int) = values().first { it.v == value }
    }
}
