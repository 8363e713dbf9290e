/*
 * Replies with the text held in ServerManager.menu; the request body and its parameters are never
 * read.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

internal suspend inline fun PipelineContext<Unit, ApplicationCall>.handleGetMenu(unit: Unit) {
    call.respondText(ServerManager.menu)
}
