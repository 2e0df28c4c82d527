/*
 * Supplies the text lines, link labels, link URLs and optional subheaders of a terms-of-service
 * screen. Each value is read lazily from the Nimbus variables under a hyphenated key, and if that
 * key is absent it falls back to a Defaults entry resolved against the variables' context. The
 * secondary constructor builds Defaults from plain holders, and toJSONObject serializes the
 * resolved values under the same keys. Non-null fields always yield a string, while the subheaders
 * can stay null.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
 * Each property is resolved once, on first access, and then cached, so later changes to _variables
 * are not reflected in an instance that has already been read.
 */
class TermsOfServiceData(
    val _variables: Variables,
    val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * The variable wins whenever it is present; for example, if "line-one-link-text" is missing,
     * the result is the default holder's string for the variables' context.
     */
    val lineOneLinkText: String by lazy {
        _variables.getText("line-one-link-text")
            ?: _defaults.lineOneLinkText.toString(_variables.context)
    }
    val lineOneLinkUrl: String by lazy {
        _variables.getText("line-one-link-url")
            ?: _defaults.lineOneLinkUrl.toString(_variables.context)
    }
    val lineOneText: String by lazy {
        _variables.getText("line-one-text")
            ?: _defaults.lineOneText.toString(_variables.context)
    }
    val lineThreeLinkText: String by lazy {
        _variables.getText("line-three-link-text")
            ?: _defaults.lineThreeLinkText.toString(_variables.context)
    }
    val lineThreeText: String by lazy {
        _variables.getText("line-three-text")
            ?: _defaults.lineThreeText.toString(_variables.context)
    }
    val lineTwoLinkText: String by lazy {
        _variables.getText("line-two-link-text")
            ?: _defaults.lineTwoLinkText.toString(_variables.context)
    }
    val lineTwoLinkUrl: String by lazy {
        _variables.getText("line-two-link-url")
            ?: _defaults.lineTwoLinkUrl.toString(_variables.context)
    }
    val lineTwoText: String by lazy {
        _variables.getText("line-two-text")
            ?: _defaults.lineTwoText.toString(_variables.context)
    }
    /**
     * The result is null only when the variable is absent and the default holder is also null.
     */
    val subheaderOneText: String? by lazy {
        _variables.getText("subheader-one-text")
            ?: _defaults.subheaderOneText?.toString(_variables.context)
    }
    val subheaderThreeText: String? by lazy {
        _variables.getText("subheader-three-text")
            ?: _defaults.subheaderThreeText?.toString(_variables.context)
    }
    val subheaderTwoText: String? by lazy {
        _variables.getText("subheader-two-text")
            ?: _defaults.subheaderTwoText?.toString(_variables.context)
    }

    /**
     * Only the last two subheaders have null defaults, so callers of the primary constructor must
     * still pass subheaderOneText explicitly, even if it is null.
     */
    data class Defaults(
        val lineOneLinkText: StringHolder,
        val lineOneLinkUrl: StringHolder,
        val lineOneText: StringHolder,
        val lineThreeLinkText: StringHolder,
        val lineThreeText: StringHolder,
        val lineTwoLinkText: StringHolder,
        val lineTwoLinkUrl: StringHolder,
        val lineTwoText: StringHolder,
        val subheaderOneText: StringHolder?,
        val subheaderThreeText: StringHolder? = null,
        val subheaderTwoText: StringHolder? = null,
    )
    /**
     * Both URL defaults are fixed to empty holders, and the three-line and two-line subheaders
     * keep their null defaults, because this constructor has no parameters for them.
     */
    constructor(
        variables: Variables = NullVariables.instance,
        lineOneLinkText: StringHolder = StringHolder(null, ""),
        lineOneText: StringHolder = StringHolder(null, ""),
        lineThreeLinkText: StringHolder = StringHolder(null, ""),
        lineThreeText: StringHolder = StringHolder(null, ""),
        lineTwoLinkText: StringHolder = StringHolder(null, ""),
        lineTwoText: StringHolder = StringHolder(null, ""),
        subheaderOneText: StringHolder? = null,
    ) : this(
        variables,
        Defaults(
            lineOneLinkText,
            StringHolder(null, ""),
            lineOneText,
            lineThreeLinkText,
            lineThreeText,
            lineTwoLinkText,
            StringHolder(null, ""),
            lineTwoText,
            subheaderOneText,
        ),
    )

    /**
     * Reading every property here forces and caches all the lazy values, so the JSON holds the
     * values in effect at that moment.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "line-one-link-text" to lineOneLinkText,
                "line-one-link-url" to lineOneLinkUrl,
                "line-one-text" to lineOneText,
                "line-three-link-text" to lineThreeLinkText,
                "line-three-text" to lineThreeText,
                "line-two-link-text" to lineTwoLinkText,
                "line-two-link-url" to lineTwoLinkUrl,
                "line-two-text" to lineTwoText,
                "subheader-one-text" to subheaderOneText,
                "subheader-three-text" to subheaderThreeText,
                "subheader-two-text" to subheaderTwoText,
            ),
        )
    }
}
