/*
 * Responds with ServerManager.menu, or with a JSON error object carrying status "0" when reading
 * or sending it throws.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

internal suspend fun PipelineContext<Unit, ApplicationCall>.sendMenu(it: Unit) {
    try {
        val menu = ServerManager.menu
        // A failure while sending the response is caught here as well.
        call.respond(menu)
    } catch (e: Exception) {
        e.printStackTrace()
        val error = JsonObject()
        error.addProperty("status", "0")
        error.addProperty("message", "Error.")
        call.respond(error)
    }
}
