package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

/**
 * Simple test handler to say hello world.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.helloWorldThirdHandler() {
    // Same fixed reply as the other hello handlers; no request data used.
    context.respondText("HELLO WORLD!")
}
