/*
 * Parses the request body as a JSON object, hands it to ServerManager.updateMenuNote and sends
 * back its result; any exception after reading is printed and answered with a status "0" error
 * object.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

class UpdateMenuNoteHandler {

    suspend fun PipelineContext<Unit, ApplicationCall>.handle() {
        // Read before the try, so a failure here skips the status "0" answer.
        val json = call.receive<String>()

        try {
            val parser = JsonParser().parse(json)
            val group = parser.asJsonObject
            val result = ServerManager.updateMenuNote(group)
            call.response.pipeline.execute(call, result)
        } catch (e: Exception) {
            e.printStackTrace()
            val result = JsonObject()
            result.addProperty("status", "0")
            result.addProperty("message", "Error.")
            call.response.pipeline.execute(call, result)
        }
    }
}
