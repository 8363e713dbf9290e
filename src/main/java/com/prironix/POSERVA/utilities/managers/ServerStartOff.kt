/*
 * Application callback that marks the embedded server as stopped in ServerManager.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.Application

object ServerStartOff : (Application) -> Unit {
    override fun invoke(it: Application) {
        ServerManager.serverStart = false
    }
}
