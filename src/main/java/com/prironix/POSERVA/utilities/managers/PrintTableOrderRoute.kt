/*
 * Reads the request body as text, parses it into a JSON object, passes it to
 * ServerManager.printTableOrder and sends back the result; any exception inside the try is printed
 * and replaced by an error object.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.printTableOrderRoute(unit: Unit) {
    call.apply {
        val preData = receive<String>()
        try {
            val data = JsonParser().parse(preData).asJsonObject
            val result = ServerManager.printTableOrder(data)
            response.pipeline.execute(this, result)
        } catch (e: Exception) {
            e.printStackTrace()
            val result = JsonObject().apply {
                addProperty("status", "0")
                addProperty("message", "Error.")
            }
            // The error object goes through the same response pipeline as a successful result.
            response.pipeline.execute(this, result)
        }
    }
}
