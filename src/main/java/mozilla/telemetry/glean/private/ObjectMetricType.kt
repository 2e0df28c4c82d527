/*
 * Stores object metrics as JSON strings. Payloads implement intoSerializedObject, String and
 * Boolean get extensions for plain values, and testGetValue parses the stored string back with
 * kotlinx.serialization.
 */
package mozilla.telemetry.glean.private

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.MetricStore

/**
 * A payload an object metric can hold, written as JSON.
 */
interface ObjectSerialize {
    fun intoSerializedObject(): String
}

/** This string as a JSON string. */
fun String.intoSerializedObject(): String = JsonPrimitive(this).toString()

/** This boolean as a JSON boolean. */
fun Boolean.intoSerializedObject(): String = toString()

/**
 * An object: [set] keeps the payload's JSON, which reads back as a JSON element.
 */
class ObjectMetricType<K : ObjectSerialize>(private val meta: CommonMetricData) {
    // The string is stored as given and parsed only when read, so invalid JSON fails in
    // testGetValue, not here.
    fun set(obj: K) = MetricStore.set(meta, obj.intoSerializedObject())

    fun testGetValue(ping: String? = null): JsonElement? =
        (MetricStore.get(meta, ping) as String?)?.let { Json.parseToJsonElement(it) }
}
