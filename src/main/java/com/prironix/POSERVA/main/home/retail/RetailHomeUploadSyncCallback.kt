/*
 * Singleton no-argument callback whose invoke takes no action when called.
 */
package com.prironix.POSERVA.main.home.retail

internal object RetailHomeUploadSyncCallback : () -> Unit {
    override fun invoke() {

    }
}
