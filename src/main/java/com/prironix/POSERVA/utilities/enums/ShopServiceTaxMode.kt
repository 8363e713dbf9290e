/*
 * Service tax modes, with the same entry names as ShopServiceChargeMode.
 */
package com.prironix.POSERVA.utilities.enums

enum class ShopServiceTaxMode {
    UNKNOWN,
    ENABLED_SUBJECTED_TO_ST,
    ENABLED_NOT_SUCJECTED_TO_ST,
    NOT_ENABLE,
}
