/*
 * Responds with the JsonObject from ServerManager.getMenu and reads no request body.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.getMenuRoute() {
    var jo: JsonObject
    try {
        jo = ServerManager.getMenu()
        call.respond(jo)
    } catch (e: Exception) {
        e.printStackTrace()
        // If getMenu throws, a new object with status "0" and a generic message is sent instead.
        jo = JsonObject()
        jo.addProperty("status", "0")
        jo.addProperty("message", "Error.")
        call.respond(jo)
    }
}
