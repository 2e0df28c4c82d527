/*
 * Reads feature variables from a JSONObject: each getter looks the key up with opt, which gives
 * null for a missing key, and casts with as?, so a value of another type also reads as null;
 * nested objects become JSONVariables sharing this context.
 */
package org.mozilla.experiments.nimbus

import android.content.Context
import android.graphics.drawable.Drawable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Variables read from a feature's JSON configuration. A key holding a value of another type reads
 * as absent; so do lists and maps with an element of another type.
 */
class JSONVariables(
    override val context: Context,
    private val json: JSONObject = JSONObject(),
) : Variables {
    override fun getBool(key: String) = json.opt(key) as? Boolean

    /**
     * Only a number org.json holds as an Int passes the cast; one it parsed as a Long or Double
     * reads as null.
     */
    override fun getInt(key: String) = json.opt(key) as? Int

    override fun getString(key: String) = json.opt(key) as? String

    override fun getText(key: String) = getString(key)?.let { value ->
        resourceId(value, "string")?.let { context.getString(it) } ?: value
    }

    /**
     * Unlike getText there is no fallback here: a name with no drawable resource gives null.
     */
    override fun getImage(key: String): Res<Drawable>? = getString(key)?.let { value ->
        resourceId(value, "drawable")?.let { DrawableRes(context, it) }
    }

    override fun getStringList(key: String) = (json.opt(key) as? JSONArray)?.let { typedList<String>(it) }

    override fun getStringMap(key: String) = (json.opt(key) as? JSONObject)?.let { typedMap<String>(it) }

    override fun getBoolMap(key: String) = (json.opt(key) as? JSONObject)?.let { typedMap<Boolean>(it) }

    override fun getVariables(key: String) = (json.opt(key) as? JSONObject)?.let { JSONVariables(context, it) }

    override fun getVariablesMap(key: String) = (json.opt(key) as? JSONObject)?.let { obj ->
        typedMap<JSONObject>(obj)?.mapValues { JSONVariables(context, it.value) }
    }

    override fun getVariablesList(key: String) = (json.opt(key) as? JSONArray)?.let { array ->
        typedList<JSONObject>(array)?.map { JSONVariables(context, it) }
    }

    /**
     * getIdentifier answers 0 when no resource of that name and type exists, and takeIf turns that
     * 0 into null.
     */
    private fun resourceId(name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName).takeIf { it != 0 }

    /**
     * Both this function and map are inline, so return null leaves typedList itself: one element
     * of another type nulls the whole list, e.g. ["a", 1] read as String gives null.
     */
    private inline fun <reified T> typedList(array: JSONArray): List<T>? =
        (0 until array.length()).map { array.opt(it) as? T ?: return null }

    private inline fun <reified T> typedMap(obj: JSONObject): Map<String, T>? =
        obj.keys().asSequence().associateWith { obj.opt(it) as? T ?: return null }
}
