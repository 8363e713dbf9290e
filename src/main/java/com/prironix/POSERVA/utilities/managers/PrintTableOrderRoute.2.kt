/*
 * Parses the text body into a Gson JSON object, forwards it to ServerManager.printTableOrder and
 * responds with the returned JsonObject.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.printTableOrderRoute() {
    var jo: JsonObject
    // The body is read before the try, so only parsing and the print call lead to the error reply
    // below.
    val preData = call.receive<String>()
    try {
        val jp = JsonParser()
        val je = jp.parse(preData)
        val data = je.asJsonObject
        jo = ServerManager.printTableOrder(data)
        call.respond(jo)
    } catch (e: Exception) {
        e.printStackTrace()
        jo = JsonObject()
        jo.addProperty("status", "0")
        jo.addProperty("message", "Error.")
        call.respond(jo)
    }
}
