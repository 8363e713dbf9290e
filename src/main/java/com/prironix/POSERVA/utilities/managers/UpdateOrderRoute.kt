/*
 * Ktor route handler that reads the request body as form parameters, passes them to
 * ServerManager.updateOrder, and returns its text result.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.http.Parameters
import io.ktor.request.receive
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.handleUpdateOrder(unit: Unit) {
    context.respondText(ServerManager.updateOrder(context.receive<Parameters>()))
}
