/*
 * Reads the request body as text, parses it into a JSON object, passes it to
 * ServerManager.getTableOrder and sends back what it returns; an exception inside the try is
 * printed and answered with an error object.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.getTableOrderRoute(unit: Unit) {
    call.apply {
        val preData = receive<String>()
        try {
            val data = JsonParser().parse(preData).asJsonObject
            val result = ServerManager.getTableOrder(data)
            response.pipeline.execute(this, result)
        } catch (e: Exception) {
            e.printStackTrace()
            val result = JsonObject().apply {
                // The status is the string "0", not a number, and the message stays the same
                // whatever the cause.
                addProperty("status", "0")
                addProperty("message", "Error.")
            }
            response.pipeline.execute(this, result)
        }
    }
}
