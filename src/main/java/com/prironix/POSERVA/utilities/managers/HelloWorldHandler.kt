package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

/**
 * Simple test handler to say hello world.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.helloWorldHandler() {
    // Fixed plain-text reply; the request body is never read.
    context.respondText("HELLO WORLD!")
}
