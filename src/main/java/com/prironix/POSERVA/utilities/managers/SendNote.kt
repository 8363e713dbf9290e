/*
 * Responds with the current ServerManager.note and does not catch exceptions, so they go to the
 * caller.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

internal suspend fun PipelineContext<Unit, ApplicationCall>.sendNote(it: Unit) {
    val note = ServerManager.note
    call.respond(note)
}
