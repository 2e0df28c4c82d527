package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * Urlbar Query Parameter Stripping Nimbus configuration
 */
class QueryParameterStripping(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Indicate the enabled status of query parameter stripping in all sections
     */
    val sectionsEnabled: Map<QueryParameterStrippingSection, String> by lazy {
        // Keys that match no section are dropped and the rest are merged with the defaults; with
        // no map at all, the defaults are used whole.
        _variables.getStringMap(
            "sections-enabled",
        )?.mapKeysNotNull { QueryParameterStrippingSection.enumValue(it) }
            ?.mergeWith(_defaults.sectionsEnabled)
            ?: _defaults.sectionsEnabled
    }

    /**
     * Always false for this feature.
     */
    override fun isModified() = false

    /**
     * Default values for feature fields.
     */
    @Suppress("ktlint:standard:class-naming")
    data class Defaults(
        val sectionsEnabled: Map<QueryParameterStrippingSection, String>,
    )

    /**
     * Both flags default to "0" and both lists to an empty string, so every section has a value.
     */
    val _defaults = Defaults(
        mapOf(
            QueryParameterStrippingSection.QUERY_PARAMETER_STRIPPING to 0.toString(10),
            QueryParameterStrippingSection.QUERY_PARAMETER_STRIPPING_PMB to 0.toString(10),
            QueryParameterStrippingSection.QUERY_PARAMETER_STRIPPING_ALLOW_LIST to "",
            QueryParameterStrippingSection.QUERY_PARAMETER_STRIPPING_STRIP_LIST to "",
        ),
    )

    /**
     * Returns the feature's values as a JSON object.
     */
    override fun toJSONObject(): JSONObject {
        /**
         * Keys are written as the enum constant names.
         */
        return JSONObject(
            mapOf(
                "sections-enabled" to sectionsEnabled.mapKeysNotNull { it.name },
            ),
        )
    }
}
