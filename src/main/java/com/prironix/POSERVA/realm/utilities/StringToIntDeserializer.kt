/*
 * Gson deserializer that reads a JSON string or number as an Int through BigDecimal.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.math.BigDecimal

class StringToIntDeserializer: JsonDeserializer<Int> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int {
        // toInt drops any fraction, so "12.9" gives 12; values beyond the Int range keep only
        // their low 32 bits.
        return BigDecimal(json?.asString).toInt()
    }
}
