/*
 * Connects Gson to the org.json parser: the Gson tree is turned back into text, parsed as a
 * JSONObject and handed to QAItem.parseQAItem.
 */
package com.yy.evnelor.search.result.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

object QAItemDeserializer : JsonDeserializer<QAItem?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): QAItem? {
        // A null element throws here through !!, while parse failures inside parseQAItem come back
        // as null.
        return QAItem.parseQAItem(JSONObject(jsonElement!!.asJsonObject.toString()))
    }
}
