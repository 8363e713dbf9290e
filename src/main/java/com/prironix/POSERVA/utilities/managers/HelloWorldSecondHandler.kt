package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

/**
 * Simple test handler to say hello world.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.helloWorldSecondHandler() {
    // Same fixed reply as helloWorldHandler; nothing is read from the request.
    context.respondText("HELLO WORLD!")
}
