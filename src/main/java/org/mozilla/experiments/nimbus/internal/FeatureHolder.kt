/*
 * Caches each feature's configuration: FeatureHolder.value asks the engine for the feature's
 * variables on first read, builds the configuration with the factory, caches it and runs the
 * initializer, while withSdk and withCachedValue(null) clear the cache so the next read builds
 * again. The holder's methods are synchronized on the holder, so reads and resets never
 * interleave.
 */
package org.mozilla.experiments.nimbus.internal

import android.content.SharedPreferences
import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables

/**
 * A configuration object that writes its resolved values back as JSON.
 */
interface FMLObjectInterface {
    fun toJSONObject(): JSONObject
}

/**
 * The configuration of one feature.
 */
interface FMLFeatureInterface : FMLObjectInterface {
    /**
     * If any of the configuration values has been changed from defaults.
     */
    fun isModified(): Boolean = false
}

/**
 * Holds one feature: builds its configuration from the variables the engine has for [featureId]
 * (or from none while there is no engine), and keeps it until the cache is cleared.
 */
class FeatureHolder<T>(
    private var getSdk: () -> FeaturesInterface?,
    val featureId: String,
    private val create: (Variables, SharedPreferences?) -> T?,
) {
    /**
     * Null means no configuration has been built since the last reset.
     */
    private var cachedValue: T? = null
    private var initializer: ((T) -> Unit)? = null

    /**
     * Adapts a factory that needs no preferences by dropping the prefs argument.
     */
    constructor(getSdk: () -> FeaturesInterface?, featureId: String, create: (Variables) -> T?) :
        this(getSdk, featureId, { variables: Variables, _: SharedPreferences? -> create(variables) })

    /**
     * The feature's configuration; the first read after a reset asks the engine again.
     */
    @Synchronized
    fun value(): T {
        cachedValue?.let { return it }
        val sdk = getSdk()
        // Without an engine the configuration comes from NullVariables, which leaves the factory
        // only its defaults.
        val variables = sdk?.getVariables(featureId, false) ?: NullVariables.instance
        // A factory that returns null makes this throw IllegalStateException, and nothing is
        // cached.
        val value = checkNotNull(create(variables, sdk?.prefs)) { "No configuration for $featureId" }
        cachedValue = value
        // The initializer runs only when a value is built here, after caching and while the lock
        // is held; cached reads and withCachedValue skip it.
        initializer?.invoke(value)
        return value
    }

    @Synchronized
    fun withSdk(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        // Dropping the cache makes the next read build from the new engine.
        cachedValue = null
    }

    /**
     * Replaces the cached configuration; null makes the next read go back to the engine.
     */
    @Synchronized
    fun withCachedValue(value: T?) {
        cachedValue = value
    }

    /**
     * Runs [block] on each configuration this holder builds from now on.
     */
    @Synchronized
    fun withInitializer(block: (T) -> Unit) {
        // Replaces any earlier block and does not run on a value already cached.
        initializer = block
    }
}

/**
 * The registry of an app's or a module's features.
 */
interface FeatureManifestInterface<F> {
    val features: F

    /**
     * Hands the engine to every feature holder.
     */
    fun initialize(getSdk: () -> FeaturesInterface?)

    fun invalidateCachedValues()

    fun getFeature(featureId: String): FeatureHolder<*>?

    val coenrollingFeatureIds: List<String>
        get() = listOf()

    fun geckoPrefsMap(): Map<String, Map<String, GeckoPref>> = mapOf()
}

enum class PrefBranch { DEFAULT, USER }

/**
 * The browser-engine preference, and its branch, that a feature variable drives.
 */
data class GeckoPref(val pref: String, val branch: PrefBranch)
