/*
 * Fetches the shop settings from ServerManager and sends them through the call's response
 * pipeline, which decides how that object is written out.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.sendShopSettings(unit: Unit) {
    val settings = ServerManager.getShopSettings()
    call.response.pipeline.execute(call, settings)
}
