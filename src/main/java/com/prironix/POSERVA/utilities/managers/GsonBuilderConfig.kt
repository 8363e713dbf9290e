package com.prironix.POSERVA.utilities.managers

import com.google.gson.GsonBuilder

/**
 * Leaves the builder unchanged, so Gson uses its default settings.
 */
object GsonBuilderConfig : (GsonBuilder) -> Unit {
    override fun invoke(it: GsonBuilder) {
        // Default Gson settings are used
    }
}
