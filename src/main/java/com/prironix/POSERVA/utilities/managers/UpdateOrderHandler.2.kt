/*
 * Reads the request body as text, parses it as a JSON object and hands it to
 * ServerManager.updateOrder, then sends back the result; any exception after the body is read is
 * answered with status "0" and message "Error." instead.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.ApplicationCall
import io.ktor.request.receive
import io.ktor.util.pipeline.PipelineContext

/**
 * Handle the request and update the purchase order.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.updateOrderHandler() {
    val call = context
    // This read happens before the try block, so a failure while receiving the body is not turned
    // into the error object.
    val requestJson = call.receive<String>()

    // Parse the JSON body into a JsonObject
    try {
        // Valid JSON that is not an object, such as [1], throws here as well and takes the error
        // path.
        val jsonObject =  JsonParser().parse(requestJson).asJsonObject
        val response = ServerManager.updateOrder(jsonObject)

        call.response.pipeline.execute(call, response)
    } catch (exception: Exception) {
        exception.printStackTrace()
        val outputObject = JsonObject()
        outputObject.addProperty("status", "0")
        outputObject.addProperty("message", "Error.")
        call.response.pipeline.execute(call, outputObject)
    }

}
