/*
 * Starts the server on a new global coroutine whenever an OnForegroundEvent arrives, returning
 * before the start completes.
 */
package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.events.app.OnForegroundEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ForegroundHandler : Function1<OnForegroundEvent, Unit> {
    override fun invoke(it: OnForegroundEvent) {
        GlobalScope.launch {
            ServerManager.start()
        }
    }
}
