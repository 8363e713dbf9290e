/*
 * Sends the shop settings held by ServerManager as the response to the current Ktor call.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

private suspend fun PipelineContext<Unit, ApplicationCall>.sendShopSettings() {
    call.respond(ServerManager.shopSettings)
}
