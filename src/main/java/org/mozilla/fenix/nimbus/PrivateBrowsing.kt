package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * A simple data model backing the Nimbus FML feature defining
 * private browsing.
 *
 * This class is simply data model that the FML understands. No business rules or logic belongs here.
 */
class PrivateBrowsing(private val _variables: Variables) : FMLFeatureInterface {
    private val _defaults = Defaults()

    data class Defaults(
        val feltPrivacyEnabled: Boolean = false,
    )

    /**
     * Read once on first access; later changes to the variables don't reach this instance.
     */
    val feltPrivacyEnabled: Boolean by lazy {
        _variables.getBool("felt-privacy-enabled") ?: _defaults.feltPrivacyEnabled
    }

    override fun isModified(): Boolean {
        return false
    }

    /**
     * The key must stay identical to the one read above, or the two will disagree.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf("felt-privacy-enabled" to feltPrivacyEnabled))
}
