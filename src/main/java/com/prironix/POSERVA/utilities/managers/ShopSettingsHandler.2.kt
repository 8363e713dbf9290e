/*
 * Fetches the shop settings from ServerManager and sends them unchanged through the response
 * pipeline, with no error handling of its own.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.util.pipeline.PipelineContext

/**
 * Return the shop settings in JSON.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.shopSettingsHandler() {
    val settings = ServerManager.getShopSettings()

    context.response.pipeline.execute(context, settings)
}
