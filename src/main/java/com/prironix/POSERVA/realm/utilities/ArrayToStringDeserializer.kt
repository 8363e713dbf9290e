/*
 * Gson deserializer that turns a JSON array back into its compact text, so it can be kept in a
 * String field.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ArrayToStringDeserializer: JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // A null element gives the four-letter text "null" rather than a null String.
        return json?.asJsonArray.toString()
    }

}
