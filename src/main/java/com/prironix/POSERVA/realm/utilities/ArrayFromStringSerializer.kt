/*
 * Gson serializer that writes a String field as raw JSON: the text is parsed and emitted as an
 * array, not as a quoted string.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class ArrayFromStringSerializer: JsonSerializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonParser().parse(src)
        // Throws IllegalStateException if the parsed text is not an array; malformed text fails
        // earlier, in parse.
        return jsonObject.asJsonArray
    }
}
