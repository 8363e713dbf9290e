/*
 * Answers the current Ktor call with the string held in ServerManager.shopSettings, sent as plain
 * text.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondShopSettings() {
    call.respondText(ServerManager.shopSettings)
}
