/*
 * Reads the request body as text, parses it with Gson and hands the resulting JSON object to
 * ServerManager.deleteTableOrderMenu, sending back the JsonObject it returns.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteTableOrderMenuRoute() {
    var jo: JsonObject
    val preData = call.receive<String>()
    try {
        val jp = JsonParser()
        val je = jp.parse(preData)
        // Throws if the body is valid JSON but not an object, which lands in the catch below.
        val data = je.asJsonObject
        jo = ServerManager.deleteTableOrderMenu(data)
        call.respond(jo)
    } catch (e: Exception) {
        e.printStackTrace()
        jo = JsonObject()
        jo.addProperty("status", "0")
        jo.addProperty("message", "Error.")
        call.respond(jo)
    }
}
