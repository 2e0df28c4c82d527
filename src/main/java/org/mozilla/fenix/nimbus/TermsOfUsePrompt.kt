/*
 * Exposes the terms-of-use prompt settings read from Nimbus variables. Each property falls back to
 * its value in Defaults when the variable is absent. Each is resolved lazily on first access and
 * cached after that. toJSONObject serializes the resolved values back under the same keys that are
 * read.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class TermsOfUsePrompt(
    private val _variables: Variables,
) : FMLFeatureInterface {
    private val _defaults: Defaults = Defaults(
        contentOption = TermsOfUsePromptContentOption.VALUE_0,
    )

    data class Defaults(
        val contentOption: TermsOfUsePromptContentOption,
        val enableDragToDismiss: Boolean = true,
        val enabled: Boolean = false,
        val maxDisplayCount: Int = 2,
    )
    /**
     * A missing key and a string with no entry in enumMap both give null here, so either case
     * falls back to VALUE_0.
     */
    val contentOption: TermsOfUsePromptContentOption by lazy {
        _variables.getString("content-option")
            ?.let { value ->
                TermsOfUsePromptContentOption.enumMap[value]
            }
            ?: _defaults.contentOption
    }
    val enableDragToDismiss: Boolean by lazy {
        _variables.getBool("enable-drag-to-dismiss")
            ?: _defaults.enableDragToDismiss
    }
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    val maxDisplayCount: Int by lazy {
        _variables.getInt("max-display-count")
            ?: _defaults.maxDisplayCount
    }
    override fun toJSONObject(): JSONObject = JSONObject(
        mapOf(
            "content-option" to when (contentOption) {
                // Because this when is used as an expression, it must list every enum constant, so
                // any new constant needs its own string branch here.
                TermsOfUsePromptContentOption.VALUE_0 -> "value-0"
                TermsOfUsePromptContentOption.VALUE_1 -> "value-1"
                TermsOfUsePromptContentOption.VALUE_2 -> "value-2"
            },
            "enable-drag-to-dismiss" to enableDragToDismiss,
            "enabled" to enabled,
            "max-display-count" to maxDisplayCount,
        )
    )
}
