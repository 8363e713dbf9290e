/*
 * Suspends on the Fuel request; the deserialized body or the error comes back inside the returned
 * Result rather than being thrown.
 */
package com.prironix.POSERVA.api

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResponseResult

suspend fun <T: Any> Request.awaitSetupNewShop(
    deserializable: Deserializable<T>
) = awaitResponseResult(deserializable)
