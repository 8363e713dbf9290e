package com.prironix.POSERVA.main.home

/**
 * Callback that does nothing, for callers that need a no-argument function.
 */
private object NoOpUploadSyncCallback : () -> Unit {
    override fun invoke() {
        /* intentionally empty */
    }
}
