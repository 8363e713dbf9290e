/*
 * Reads the request body as text, parses it as a JSON object and passes it to
 * ServerManager.updateMenuNote, then sends back that result.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

internal suspend fun PipelineContext<Unit, ApplicationCall>.receiveMenuNote(it: Unit) {
    // The receive call is outside the try, so a failure while reading the body does not get the
    // error reply below.
    val data = call.receive<String>()
    try {
        val jsonElement: JsonElement = JsonParser().parse(data)
        // asJsonObject throws for arrays and primitives, so those bodies also end up in the catch.
        val jsonObject: JsonObject = jsonElement.asJsonObject
        val result: JsonObject = ServerManager.updateMenuNote(jsonObject)
        call.respond(result)
    } catch (e: Exception) {
        e.printStackTrace()
        // The error reply has status "0" and a fixed message, and the exception details go only to
        // the stack trace.
        val error = JsonObject()
        error.addProperty("status", "0")
        error.addProperty("message", "Error.")
        call.respond(error)
    }
}
