package ar.com.valrorel.core.common.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The Json that the core libraries share: lenient, and unknown keys are skipped. */
private val sharedJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = false
    coerceInputValues = true
}

val json: Json get() = sharedJson

@JvmName("sharedJson")
fun getJson(): Json = sharedJson

/** substring that clamps both ends to the string, so a short value never throws. */
fun String.safeSubstring(start: Int, end: Int): String {
    val from = start.coerceIn(0, length)
    return substring(from, end.coerceIn(from, length))
}

/** A request's headers as a map (the last value of a repeated name wins). */
fun okhttp3.Headers.toMap(): Map<String, String> = names().associateWith { get(it).orEmpty() }

/** A JSON object's members as text; any other element gives an empty map. */
fun toMap(element: JsonElement): Map<String, String> = (element as? JsonObject)?.mapValues { (_, value) ->
    when (value) {
        is JsonNull -> ""
        is JsonPrimitive -> value.content
        is JsonArray, is JsonObject -> value.toString()
    }
}.orEmpty()
