/*
 * Looks up a table order by passing the request's form parameters to ServerManager.getTableOrder
 * and sending its string result back as text.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.Parameters
import io.ktor.request.receive
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleGetTableOrder(unit: Unit) {
    val parameters: Parameters = call.receive()
    call.respondText(ServerManager.getTableOrder(parameters))
}
