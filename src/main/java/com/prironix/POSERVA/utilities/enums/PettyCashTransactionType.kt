package com.prironix.POSERVA.utilities.enums

// Enumerations for petty cash transaction type
enum class PettyCashTransactionType {
    NORMAL_TRANSACTION,
    DRAWER_OPERATION
}
