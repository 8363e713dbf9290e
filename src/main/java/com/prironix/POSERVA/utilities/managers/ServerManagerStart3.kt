/*
 * Reads the request body as text, parses it as a JSON object and replies with whatever
 * ServerManager.getTable returns for it.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

private suspend fun PipelineContext<Unit, ApplicationCall>.receiveAndRespond() {
    val body = call.receive<String>()
    try {
        val json: JsonObject = JsonParser().parse(body).asJsonObject
        call.respond(ServerManager.getTable(json))
    } catch (e: Exception) {
        e.printStackTrace()
        val json = JsonObject()
        json.addProperty("status", "0")
        json.addProperty("message", "Error.")
        call.respond(json)
    }
}
