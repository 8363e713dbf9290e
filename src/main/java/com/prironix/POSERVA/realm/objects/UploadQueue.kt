/*
 * Realm record for one pending upload: the table name, the row id, a payload string, a flag and a
 * creation time. Its Gson adapters delegate straight to the shared Methods.gson instance, with no
 * field remapping. The class has no primary key.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.utilities.Methods
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import io.realm.RealmObject

import java.lang.reflect.Type
import java.util.Date

open class UploadQueue(
    var table: String = "",
    var data_id: Int = 0,
    var data: String = "",
    var flag: Int = 0,
    var created_at: Date? = null
): RealmObject() {

    override fun toString(): String {
        // Prints the whole data payload, which may be long.
        return "UploadQueue(table='$table', data_id=$data_id, data='$data', flag=$flag, created_at=$created_at)"
    }

    class UploadQueueDeserializer : JsonDeserializer<UploadQueue> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UploadQueue {
            // Fields map one to one from the JSON object.
            return Methods.gson.fromJson(json?.asJsonObject, UploadQueue::class.java)
        }
    }

    class UploadQueueSerializer : JsonSerializer<UploadQueue> {
        override fun serialize(src: UploadQueue?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
