/*
 * Responds with ServerManager.note the same way sendNote does, and exceptions are not caught here.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

internal suspend fun PipelineContext<Unit, ApplicationCall>.sendNoteRoute(it: Unit) {
    val note = ServerManager.note
    call.respond(note)
}
