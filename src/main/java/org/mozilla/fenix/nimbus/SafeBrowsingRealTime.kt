/*
 * Exposes eight configuration values for a feature, each read from the supplied Variables under a
 * hyphenated key, with a fixed default used when the lookup returns null. Every value is computed
 * lazily on first access and then kept, so a property already read does not see later changes in
 * Variables. toJSONObject reads all eight properties, which forces every lookup not yet done, and
 * returns them under the keys used for reading.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SafeBrowsingRealTime(
    private val _variables: Variables
) : FMLFeatureInterface {
    /**
     * Fallback values for lookups that yield null: every flag defaults to false and both cache
     * lifetimes to 300 seconds.
     */
    private val _defaults: Defaults = Defaults(
        simulationNegativeCacheTtlSec = 300,
        simulationHitProbability = 5,
        globalCacheEnabled = false,
        featureEnabled = false,
        simulationCacheTtlSec = 300,
        realTimeEnabled = false,
        simulationNegativeCacheEnabled = false,
        simulationEnabled = false
    )

    /**
     * Enable/disable the feature.
     */
    val featureEnabled: Boolean by lazy {
        // The elvis operator takes the default only on null, so an explicit false from Variables
        // stays false.
        _variables.getBool("feature-enabled") ?: _defaults.featureEnabled
    }

    /**
     * Enable/disable the global cache.
     */
    val globalCacheEnabled: Boolean by lazy {
        _variables.getBool("global-cache-enabled") ?: _defaults.globalCacheEnabled
    }

    /**
     * Enable/disable real-time checking.
     */
    val realTimeEnabled: Boolean by lazy {
        _variables.getBool("real-time-enabled") ?: _defaults.realTimeEnabled
    }

    /**
     * ttl of a simulation cache entry in seconds
     */
    val simulationCacheTtlSec: Int by lazy {
        // The integer is returned without any range check, so a configured zero or negative
        // lifetime comes back as is.
        _variables.getInt("simulation-cache-ttl-sec") ?: _defaults.simulationCacheTtlSec
    }

    /**
     * Enable/disable simulation.
     */
    val simulationEnabled: Boolean by lazy {
        _variables.getBool("simulation-enabled") ?: _defaults.simulationEnabled
    }

    /**
     * Probability of a simulated hit.
     */
    val simulationHitProbability: Int by lazy {
        _variables.getInt("simulation-hit-probability") ?: _defaults.simulationHitProbability
    }

    /**
     * Enable/disable the simulation negative cache.
     */
    val simulationNegativeCacheEnabled: Boolean by lazy {
        _variables.getBool("simulation-negative-cache-enabled") ?: _defaults.simulationNegativeCacheEnabled
    }

    /**
     * ttl of a negative cache entry in seconds
     */
    val simulationNegativeCacheTtlSec: Int by lazy {
        _variables.getInt("simulation-negative-cache-ttl-sec") ?: _defaults.simulationNegativeCacheTtlSec
    }

    /**
     * The keys match those in the getters, so the output shows the values after defaults are
     * applied.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "feature-enabled" to this.featureEnabled,
            "global-cache-enabled" to this.globalCacheEnabled,
            "real-time-enabled" to this.realTimeEnabled,
            "simulation-cache-ttl-sec" to this.simulationCacheTtlSec,
            "simulation-enabled" to this.simulationEnabled,
            "simulation-hit-probability" to this.simulationHitProbability,
            "simulation-negative-cache-enabled" to this.simulationNegativeCacheEnabled,
            "simulation-negative-cache-ttl-sec" to this.simulationNegativeCacheTtlSec
        ))
    }

    data class Defaults(
        val featureEnabled: Boolean,
        val globalCacheEnabled: Boolean,
        val realTimeEnabled: Boolean,
        val simulationCacheTtlSec: Int,
        val simulationEnabled: Boolean,
        val simulationHitProbability: Int,
        val simulationNegativeCacheEnabled: Boolean,
        val simulationNegativeCacheTtlSec: Int
    )
}
