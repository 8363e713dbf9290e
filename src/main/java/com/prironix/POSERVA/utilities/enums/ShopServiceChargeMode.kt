/*
 * Service charge modes, with UNKNOWN first so that it holds ordinal 0.
 */
package com.prironix.POSERVA.utilities.enums

enum class ShopServiceChargeMode {
    UNKNOWN,
    ENABLED_SUBJECTED_TO_ST,
    ENABLED_NOT_SUCJECTED_TO_ST,
    NOT_ENABLE,
}
