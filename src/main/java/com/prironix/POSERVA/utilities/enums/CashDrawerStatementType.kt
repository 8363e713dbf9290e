/*
 * Names the kinds of entry a cash drawer statement can record.
 */
package com.prironix.POSERVA.utilities.enums

enum class CashDrawerStatementType {
    SALES,
    ADJUSTMENT,
    PETTY_CASH,
    BANK_IN,
    CASH_FLOAT,
    MAKE_PAYMENT,
    END_SHIFT,
    START_SHIFT,
    VOID_SALES,
}
