/*
 * Turns tag maps and breadcrumb lists into JSON text and back with org.json; a null passes
 * unchanged through the list methods.
 */
package mozilla.components.lib.crash.db

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores the runtime tags and breadcrumbs of a crash as JSON text.
 */
class Converter {
    fun mapToString(map: Map<String, String>): String = JSONObject(map).toString()

    fun stringToMap(text: String): Map<String, String> {
        val json = JSONObject(text)
        // One entry per JSON key; an empty object gives an empty map.
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    fun listToString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    fun stringToList(text: String?): List<String>? = text?.let {
        val json = JSONArray(it)
        // Reads index by index, so order is kept: ["a","b"] becomes listOf("a", "b").
        List(json.length()) { i -> json.getString(i) }
    }
}
