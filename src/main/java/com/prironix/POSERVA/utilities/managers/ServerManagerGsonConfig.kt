package com.prironix.POSERVA.utilities.managers

import io.ktor.features.ContentNegotiation
import io.ktor.gson.gson

// Registers Gson for the default JSON content type.
internal object ServerManagerGsonConfig : (ContentNegotiation.Configuration) -> Unit {
    /**
     * Passes the shared setup block to gson so every install uses identical serializer settings.
     */
    override fun invoke(configuration: ContentNegotiation.Configuration) {
        configuration.gson(block = GsonBuilderConfig)
    }
}
