/*
 * Gson serializer that emits a String field holding JSON object text as a nested object rather
 * than as a quoted string.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class ObjectFromStringSerializer: JsonSerializer<String> {
    override fun serialize(
        src: String?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Text that parses to anything but an object throws IllegalStateException.
        return JsonParser().parse(src).asJsonObject
    }
}
