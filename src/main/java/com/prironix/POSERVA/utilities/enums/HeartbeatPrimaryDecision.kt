package com.prironix.POSERVA.utilities.enums

// ============================================================
// IPAD PRIMARY MECHANISM ENUMS
// ============================================================

/** Primary/Secondary role decision */
enum class HeartbeatPrimaryDecision {
    PRIMARY,
    SECONDARY
}
