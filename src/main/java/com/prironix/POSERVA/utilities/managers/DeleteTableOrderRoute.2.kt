/*
 * Parses the text body into a Gson JSON object, passes it to ServerManager.deleteTableOrder and
 * responds with the JsonObject that call returns.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteTableOrderRoute() {
    var jo: JsonObject
    val preData = call.receive<String>()
    try {
        val jp = JsonParser()
        val je = jp.parse(preData)
        val data = je.asJsonObject
        jo = ServerManager.deleteTableOrder(data)
        call.respond(jo)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception inside the try produces this reply, with status "0" and a fixed message.
        jo = JsonObject()
        jo.addProperty("status", "0")
        jo.addProperty("message", "Error.")
        call.respond(jo)
    }
}
