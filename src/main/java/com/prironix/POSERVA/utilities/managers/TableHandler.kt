/*
 * Parses the request body as a JSON object, passes it to ServerManager.getTable and sends the
 * result through the response pipeline.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.sendTable(unit: Unit) {
    val preData = call.receive<String>()
    try {
        val data = JsonParser().parse(preData).asJsonObject
        val table = ServerManager.getTable(data)
        call.response.pipeline.execute(call, table)
    } catch (e: Exception) {
        e.printStackTrace()
        val error = JsonObject()
        error.addProperty("status", "0")
        error.addProperty("message", "Error.")
        call.response.pipeline.execute(call, error)
    }
}
