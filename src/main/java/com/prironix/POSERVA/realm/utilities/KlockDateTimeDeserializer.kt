/*
 * Gson deserializer that reads a date-time string written in defaultDateTimeFormat and returns it
 * as a klock DateTime.
 */
package com.prironix.POSERVA.realm.utilities

import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parse

import java.lang.reflect.Type

class KlockDateTimeDeserializer: JsonDeserializer<DateTime> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): DateTime {
        // The pattern is the same one KlockDateTimeSerializer formats with, so values written by
        // it read back here.
        val dateFormat = DateFormat(defaultDateTimeFormat)
        // A null element becomes an empty string before parsing; a non-primitive element throws
        // from asJsonPrimitive.
        val dateTxt = json?.asJsonPrimitive?.asString ?: ""
        // parse yields a zoned value, and utc turns it into a plain DateTime for the same instant.
        return dateFormat.parse(dateTxt).utc
    }
}
