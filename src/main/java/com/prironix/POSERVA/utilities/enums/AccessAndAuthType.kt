package com.prironix.POSERVA.utilities.enums

/**
 * Actions that need a role privilege. v is the code kept in the shop's role privilege lists and
 * passed to StaffAuthActivity as the "priv" extra; "0" is UNKNOWN.
 */
enum class AccessAndAuthType(val v: String) {
    /**
     * Codes are stored in role privilege lists, so changing a v breaks lists already saved.
     */
    UNKNOWN("0"),
    DeleteSales("1"),
    VoidSales("2"),
    CashInAdjustment("3"),
    CashOutAdjustment("4"),
    EndShiftApproval("5"),
    Members("6");

    /**
     * Unknown codes map to UNKNOWN rather than failing, so an old or foreign code never throws
     * here.
     */
    companion object {
        /**
         * Request code of the supervisor approval screen; its result carries the approving staff
         * id under "ss".
         */
        const val AUTH_PAGE = 20

        /**
         * A code with no entry gives UNKNOWN.
         */
        fun fromString(value: String) = values().firstOrNull { it.v == value } ?: UNKNOWN
    }
}
