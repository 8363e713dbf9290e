/*
 * Forwards a request to delete a table order to ServerManager and replies with the string it
 * returns.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.Parameters
import io.ktor.request.receive
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleDeleteTableOrder(unit: Unit) {
    // Receiving as Parameters reads the request body as form fields, which are passed on
    // unchanged.
    val parameters: Parameters = call.receive()
    val data = ServerManager.deleteTableOrder(parameters)
    call.respondText(data)
}
