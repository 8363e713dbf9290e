/*
 * Replies to a Ktor call with the fixed text HELLO WORLD!, ignoring the Unit argument.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.sendHelloWorld(unit: Unit) {
    call.respondText("HELLO WORLD!")
}
