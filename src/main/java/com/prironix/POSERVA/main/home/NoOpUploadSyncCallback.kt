/*
 * A callback object that does nothing, for places that require a no-argument callback.
 */
package com.prironix.POSERVA.main.home

internal object NoOpUploadSyncCallback : () -> Unit {
    override fun invoke() {
        /* intentionally empty */
    }
}
