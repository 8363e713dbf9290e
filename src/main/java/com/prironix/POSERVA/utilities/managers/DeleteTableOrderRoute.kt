/*
 * Reads the request body as text, parses it into a JSON object, hands it to
 * ServerManager.deleteTableOrder and sends the result back; if parsing or that call throws, the
 * stack trace is printed and an error object is sent.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteTableOrderRoute(unit: Unit) {
    call.apply {
        val preData = receive<String>()
        try {
            // asJsonObject throws when the body is valid JSON but not an object, such as "[]", and
            // that case also ends in the catch.
            val data = JsonParser().parse(preData).asJsonObject
            val result = ServerManager.deleteTableOrder(data)
            response.pipeline.execute(this, result)
        } catch (e: Exception) {
            e.printStackTrace()
            val result = JsonObject().apply {
                addProperty("status", "0")
                addProperty("message", "Error.")
            }
            response.pipeline.execute(this, result)
        }
    }
}
