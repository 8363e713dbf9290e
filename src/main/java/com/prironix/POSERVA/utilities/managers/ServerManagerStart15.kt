/*
 * Answers the current Ktor request with the fixed plain text HELLO WORLD! via the call's
 * respondText.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

private suspend fun PipelineContext<Unit, ApplicationCall>.respondHelloWorld15() {
    call.respondText("HELLO WORLD!")
}
