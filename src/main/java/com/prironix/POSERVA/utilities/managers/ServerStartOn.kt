/*
 * Application callback that marks the embedded server as started in ServerManager.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.Application

object ServerStartOn : (Application) -> Unit {
    override fun invoke(it: Application) {
        ServerManager.serverStart = true
    }
}
