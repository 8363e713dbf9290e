/*
 * Answers a Ktor call with a fixed not-found message as plain text; only the body says 404, since
 * no status code is passed to respondText.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.ContentType
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.sendNotFound(unit: Unit) {
    call.respondText("404 Not Found!", ContentType.Text.Plain)
}
