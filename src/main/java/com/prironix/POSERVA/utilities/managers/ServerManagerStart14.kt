/*
 * Replies to a Ktor pipeline call with the fixed plain-text body HELLO WORLD!
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

private suspend fun PipelineContext<Unit, ApplicationCall>.respondHelloWorld14() {
    call.respondText("HELLO WORLD!")
}
