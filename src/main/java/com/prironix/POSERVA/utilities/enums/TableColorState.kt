/*
 * Names the four table states, from empty to customer call.
 */
package com.prironix.POSERVA.utilities.enums

enum class TableColorState {
    EMPTY,
    OCCUPIED_NO_MENUS,
    OCCUPIED_HAVE_MENUS,
    CUSTOMER_CALL
}
