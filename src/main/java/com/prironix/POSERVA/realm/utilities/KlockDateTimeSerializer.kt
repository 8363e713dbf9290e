/*
 * Gson serializer that writes a klock DateTime as a JSON string in defaultDateTimeFormat, the
 * pattern KlockDateTimeDeserializer parses.
 */
package com.prironix.POSERVA.realm.utilities

import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.soywiz.klock.DateTime

import java.lang.reflect.Type

class KlockDateTimeSerializer: JsonSerializer<DateTime> {
    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The primitive wraps the formatted text, so the output is a quoted string rather than a
        // number.
        return JsonPrimitive(src?.format(defaultDateTimeFormat));
    }
}
