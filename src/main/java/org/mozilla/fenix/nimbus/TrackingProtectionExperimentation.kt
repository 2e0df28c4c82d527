/*
 * Reads one optional flag from Nimbus variables. The flag is resolved lazily on first access, and
 * toJSONObject exposes it under the same key.
 */
package org.mozilla.fenix.nimbus

import java.util.Collections
import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TrackingProtectionExperimentation(
    private val _variables: Variables,
) : FMLFeatureInterface {
    private val _defaults: Defaults = Defaults(
    )

    data class Defaults(
        val deferAnnotationEnabled: Boolean? = null,
    )
    /**
     * The default is null, so an unset variable leaves this null rather than false, and callers
     * see three states.
     */
    val deferAnnotationEnabled: Boolean? by lazy {
        _variables.getBool("defer-annotation-enabled")
            ?: _defaults.deferAnnotationEnabled
    }
    override fun toJSONObject(): JSONObject = JSONObject(Collections.singletonMap(
        "defer-annotation-enabled",
        deferAnnotationEnabled
    ))
}
