/*
 * Gson serializer for a String field that parses its text as JSON and emits the result as an
 * array.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class StringToIntSerializer: JsonSerializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonParser().parse(src)
        // Text that does not parse to an array throws IllegalStateException.
        return jsonObject.asJsonArray
    }
}
