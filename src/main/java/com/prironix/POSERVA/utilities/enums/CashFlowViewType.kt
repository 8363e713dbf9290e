/*
 * Names three cash flow views: drawer, bank and petty cash.
 */
package com.prironix.POSERVA.utilities.enums

enum class CashFlowViewType {
    DRAWER,
    BANK,
    PETTY,
}
