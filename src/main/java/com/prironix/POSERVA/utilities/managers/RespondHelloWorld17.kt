/*
 * Answers the current Ktor call with the fixed text HELLO WORLD! as a plain-text body.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondHelloWorld17() {
    call.respondText("HELLO WORLD!")
}
