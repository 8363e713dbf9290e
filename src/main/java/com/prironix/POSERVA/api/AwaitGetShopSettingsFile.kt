/*
 * Suspends on the Fuel request and returns the request, the response and a Result holding either
 * the deserialized body or the error, without throwing.
 */
package com.prironix.POSERVA.api

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResponseResult

suspend fun <T : Any> Request.awaitGetShopSettingsFile(
    deserializable: Deserializable<T>
)= awaitResponseResult(deserializable)
