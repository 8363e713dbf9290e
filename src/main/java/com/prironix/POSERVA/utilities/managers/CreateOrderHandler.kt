/*
 * Parses the request body as a JSON object, passes it to ServerManager.createOrder and sends back
 * that result unchanged. Any exception after the body is read is printed and answered with a
 * status "0" error object instead.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

class CreateOrderHandler {

    suspend fun PipelineContext<Unit, ApplicationCall>.handle() {
        // Read before the try, so a failure here is not answered with the status "0" object.
        val json = call.receive<String>()

        try {
            val parser = JsonParser().parse(json)
            // Throws when the body parses to a non-object such as an array, which lands in the
            // catch.
            val group = parser.asJsonObject
            val result = ServerManager.createOrder(group)
            call.response.pipeline.execute(call, result)
        } catch (e: Exception) {
            e.printStackTrace()
            // The write createOrder began is cancelled, so the next write can begin.
            RealmManager.realm?.use { if (it.isInTransaction) it.cancelTransaction() }
            val result = JsonObject()
            result.addProperty("status", "0")
            result.addProperty("message", "Error.")
            call.response.pipeline.execute(call, result)
        }
    }
}
