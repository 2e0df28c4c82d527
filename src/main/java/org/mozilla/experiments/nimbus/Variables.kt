/*
 * Defines the typed getters a feature reads its variables through, and NullVariables, the empty
 * implementation whose every getter keeps the interface's null default.
 */
package org.mozilla.experiments.nimbus

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The variables of one feature (or of one object nested in it), as the experiment engine hands
 * them out. Each getter returns null when the key is absent or holds a value of another type, so
 * the caller falls back to its default.
 */
interface Variables {
    /**
     * Resolves localized text and images.
     */
    val context: Context

    /**
     * Each getter defaults to null, so an implementation overrides only the types it can hold and
     * the rest read as absent.
     */
    fun getBool(key: String): Boolean? = null
    fun getInt(key: String): Int? = null
    fun getString(key: String): String? = null

    /**
     * A string resource named by the value, or the value itself when no such resource exists.
     */
    fun getText(key: String): String? = null

    /**
     * A drawable resource named by the value.
     */
    fun getImage(key: String): Res<Drawable>? = null
    fun getStringList(key: String): List<String>? = null
    fun getStringMap(key: String): Map<String, String>? = null
    fun getBoolMap(key: String): Map<String, Boolean>? = null
    fun getVariables(key: String): Variables? = null
    fun getVariablesMap(key: String): Map<String, Variables>? = null
    fun getVariablesList(key: String): List<Variables>? = null
}

/**
 * Variables that hold nothing: every feature read through them gives its defaults.
 */
class NullVariables : Variables {
    private var applicationContext: Context? = null

    /**
     * Reading before setContext throws IllegalStateException from checkNotNull.
     */
    override val context: Context
        get() = checkNotNull(applicationContext) { "NullVariables has no context yet: call setContext first" }

    /**
     * Sets the context the defaults' text and images resolve through.
     */
    fun setContext(context: Context) {
        // Keeps the application context rather than the one passed, and falls back to the passed
        // one when it has none.
        applicationContext = context.applicationContext ?: context
    }

    companion object {
        /**
         * The shared instance FeatureHolder.value uses when there is no engine, so its context
         * must be set before a default reads text or images.
         */
        val instance = NullVariables()
    }
}
