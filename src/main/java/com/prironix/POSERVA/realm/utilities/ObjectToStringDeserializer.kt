/*
 * Gson deserializer that keeps a JSON object as its compact text in a String field.
 */
package com.prironix.POSERVA.realm.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ObjectToStringDeserializer: JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // A null element gives the text "null"; a non-object element throws from asJsonObject.
        return json?.asJsonObject.toString()
    }
}
