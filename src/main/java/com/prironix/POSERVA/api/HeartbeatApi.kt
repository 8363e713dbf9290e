/*
 * Sends workstation requests to the server and returns the parsed JSON reply without throwing to
 * the caller. Each method builds a Fuel request from NetworkManager with the stored staff token
 * and the current shop's cid, awaits it on the IO dispatcher, and parses a successful body into a
 * JsonObject. On any failure the caller gets a fallback object with status "0" and a network error
 * message.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HeartbeatApi {

    /**
     * Posts the station's cid, uuid and name to the ping endpoint, so callers must check the
     * returned status rather than catch exceptions.
     */
    suspend fun sendHeartbeat(cid: Int, uuid: String, name: String): JsonObject {

        val token = Methods.SP.getString("staff_token", "")

        val fuel = NetworkManager.getFuel(
            "api/workstation/ping",
            listOf(
                "api_token" to token,
                "shop_id" to AccountObject.cShop().cid,
                "id" to cid,
                "station_uuid" to uuid,
                "station_name" to name
                )
        )

        val response = JsonObject().apply {
            addProperty("status", "0")
            addProperty("message", "Network error, please check your network connection!")
        }

        // A null request from NetworkManager counts as a network error, and nothing is sent.
        if (fuel == null) {
            return response
        }

        return try {

            // Only the network wait moves to Dispatchers.IO, and parsing happens back on the
            // caller's dispatcher.
            val (_, res, result) = withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(StringDeserializer(Charsets.UTF_8))
            }

            when (result) {
                is Result.Success -> {

                    // A body that is not valid JSON, or is valid JSON but not an object, throws
                    // here and is turned into the fallback by the catch below.
                    val jsonElement = JsonParser().parse(result.value)
                    jsonElement.asJsonObject
                }
                is Result.Failure -> {
                    // The failure is only printed, and the HTTP status is not passed to the
                    // caller.
                    val errorString = "HEARTBEAT: err1 - ${result.error.exception}, ${result.error.message}," +
                            " ${result.error.stackTrace}, ${res.responseMessage}"
                    println(errorString)
                    return response
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return response
        }
    }

    /**
     * Uses the same request and fallback handling as sendHeartbeat, but posts the station uuid and
     * a type to the primary endpoint unchanged.
     */
    suspend fun setPrimaryDecision(uuid: String, type: Int): JsonObject {

        val token = Methods.SP.getString("staff_token", "")

        val fuel = NetworkManager.getFuel(
            "api/workstation/primary",
            listOf(
                "api_token" to token,
                "shop_id" to AccountObject.cShop().cid,
                "uuid" to uuid,
                "type" to type
            )
        )

        val response = JsonObject().apply {
            addProperty("status", "0")
            addProperty("message", "Network error, please check your network connection!")
        }

        if (fuel == null) {
            return response
        }

        return try {

            val (_, res, result) = withContext(Dispatchers.IO) {
                fuel.awaitResponseResult(StringDeserializer(Charsets.UTF_8))
            }

            when (result) {
                is Result.Success -> {

                    val jsonElement = JsonParser().parse(result.value)
                    jsonElement.asJsonObject
                }
                is Result.Failure -> {
                    val errorString = "HEARTBEAT: err1 - ${result.error.exception}, ${result.error.message}," +
                            " ${result.error.stackTrace}, ${res.responseMessage}"
                    println(errorString)
                    return response
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return response
        }
    }
}
