/*
 * Gson deserializer that reads a JSON string or number as a Double through BigDecimal, so "12.50"
 * becomes 12.5.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.math.BigDecimal

class StringToDoubleDeserializer: JsonDeserializer<Double> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double {
        // Text that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        return BigDecimal(json?.asString).toDouble()
    }
}
