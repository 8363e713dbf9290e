/*
 * Reads the request body as text, parses it into a JSON object and passes it to
 * ServerManager.deleteTableOrderMenu, then sends that result through the response pipeline; any
 * exception inside the try sends a fixed error object instead.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteTableOrderMenuRoute(unit: Unit) {
    call.apply {
        // The body is read before the try, so a failure while reading it does not produce the
        // error reply.
        val preData = receive<String>()
        try {
            val data = JsonParser().parse(preData).asJsonObject
            val result = ServerManager.deleteTableOrderMenu(data)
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
