/*
 * Stops the server on a new global coroutine whenever an OnBackgroundEvent arrives, returning
 * without waiting for the stop.
 */
package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.events.app.OnBackgroundEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BackgroundHandler : Function1<OnBackgroundEvent, Unit> {
    override fun invoke(it: OnBackgroundEvent) {
        // GlobalScope ties the job to no lifecycle, so the stop can still run after the caller has
        // gone.
        GlobalScope.launch {
            ServerManager.stop()
        }
    }
}
