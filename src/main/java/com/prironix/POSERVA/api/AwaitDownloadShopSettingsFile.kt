/*
 * Suspends on the Fuel request and yields the request, the response and the deserialized body; a
 * failure is thrown, not returned.
 */
package com.prironix.POSERVA.api

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResponse

suspend fun <T : Any> Request.awaitDownloadShopSettingsFile(
    deserializable: Deserializable<T>
)= awaitResponse(deserializable)
