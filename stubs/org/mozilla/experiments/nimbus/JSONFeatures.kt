// Stand-in for the experiment engine (the maker's native library): it fetches, enrols and evaluates
// nothing, but holds the JSON configuration of each feature that it is given and hands it out as
// Variables.
package org.mozilla.experiments.nimbus

import android.content.Context
import org.json.JSONObject

/**
 * The engine: [configurations] maps feature ids to their JSON configuration.
 */
class JSONFeatures(
    context: Context,
    configurations: JSONObject = JSONObject(),
) : FeaturesInterface {
    override val context: Context = context.applicationContext ?: context
    private val configurations = configurations.keys().asSequence()
        .associateWith { configurations.getJSONObject(it) }.toMutableMap()

    init {
        NullVariables.instance.setContext(this.context)
    }

    /**
     * Sets (or, with null, removes) the configuration of [featureId]; holders see it once their
     * cache is cleared.
     */
    @Synchronized
    fun setConfiguration(featureId: String, configuration: JSONObject?) {
        if (configuration == null) configurations.remove(featureId) else configurations[featureId] = configuration
    }

    /**
     * recordExposureEvent is ignored, so no exposure is recorded; the real engine records one when
     * it is true.
     */
    @Synchronized
    override fun getVariables(featureId: String, recordExposureEvent: Boolean): Variables =
        configurations[featureId]?.let { JSONVariables(context, it) } ?: NullVariables.instance
}
