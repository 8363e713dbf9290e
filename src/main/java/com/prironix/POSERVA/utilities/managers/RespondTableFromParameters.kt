/*
 * Reads the request body as form parameters, passes them to ServerManager.getTable and replies
 * with its text.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.Parameters
import io.ktor.request.receive
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondTableFromParameters() {
    // The body is received before getTable runs, so getTable always gets the parsed parameters.
    call.respondText(ServerManager.getTable(call.receive<Parameters>()))
}
