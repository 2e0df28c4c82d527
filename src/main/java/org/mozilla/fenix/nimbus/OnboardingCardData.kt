/*
 * Holds one onboarding card's settings, reading each field from a Nimbus Variables object and
 * falling back to a Defaults record when a key is absent or has no usable value. Every property is
 * computed on first access through lazy and then cached, so each key is read at most once per
 * instance. Callers build cards through create or the secondary constructor, which fills Defaults
 * from named arguments. toJSONObject resolves every property into one object, and mergeWith pairs
 * this card's variables with another card's defaults.
 */
package org.mozilla.fenix.nimbus

import android.graphics.drawable.Drawable
import org.json.JSONObject
import org.mozilla.experiments.nimbus.DrawableRes
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
 * _variables is read by every property and also supplies the context used to resolve string and
 * drawable defaults, while _defaults answers any key the variables lack.
 */
@Suppress("RegExpRedundantEscape", "ReplaceJavaStaticMethodWithKotlinAnalog")
class OnboardingCardData(
    val _variables: Variables = NullVariables.instance,
    val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * Builds Defaults from named arguments with enabled fixed to true, so a card made this way is
     * enabled unless the variables set "enabled" to false.
     */
    constructor(
        _variables: Variables = NullVariables.instance,
        body: StringHolder = StringHolder(null, ""),
        cardType: OnboardingCardType? = null,
        disqualifiers: List<String> = listOf("NEVER"),
        extraData: ExtraCardData? = null,
        imageRes: Int = org.mozilla.fenix.R.drawable.ic_onboarding_welcome,
        ordering: Int = 0,
        prerequisites: List<String> = listOf("ALWAYS"),
        primaryButtonLabel: StringHolder = StringHolder(null, ""),
        secondaryButtonLabel: StringHolder = StringHolder(null, ""),
        title: StringHolder = StringHolder(null, ""),
    ) : this(
        _variables = _variables,
        _defaults = OnboardingCardData.Defaults(
            body = body,
            cardType = cardType,
            disqualifiers = disqualifiers,
            enabled = true,
            extraData = extraData,
            imageRes = imageRes,
            ordering = ordering,
            prerequisites = prerequisites,
            primaryButtonLabel = primaryButtonLabel,
            secondaryButtonLabel = secondaryButtonLabel,
            title = title,
        ),
    )

    /**
     * Fallback values for each property, compared by value since this is a data class.
     */
    data class Defaults(
        val body: StringHolder,
        val cardType: OnboardingCardType?,
        val disqualifiers: List<String>,
        val enabled: Boolean,
        val extraData: ExtraCardData?,
        val imageRes: Int,
        val ordering: Int,
        val prerequisites: List<String>,
        val primaryButtonLabel: StringHolder,
        val secondaryButtonLabel: StringHolder,
        val title: StringHolder,
    )
    val body: String by lazy {
        // A "body" text found in the variables wins; otherwise the default StringHolder is turned
        // into a string using the variables' context.
        _variables.getText("body") ?: _defaults.body.toString(_variables.context)
    }
    val cardType: OnboardingCardType? by lazy {
        // Matching is exact, so only the eight listed strings map to an enum value; an absent key
        // or any other string, such as "Theme-Selection", yields _defaults.cardType.
        when (_variables.getString("card-type")) {
            "add-search-widget" -> OnboardingCardType.ADD_SEARCH_WIDGET
            "default-browser" -> OnboardingCardType.DEFAULT_BROWSER
            "marketing-data" -> OnboardingCardType.MARKETING_DATA
            "notification-permission" -> OnboardingCardType.NOTIFICATION_PERMISSION
            "sync-sign-in" -> OnboardingCardType.SYNC_SIGN_IN
            "terms-of-service" -> OnboardingCardType.TERMS_OF_SERVICE
            "theme-selection" -> OnboardingCardType.THEME_SELECTION
            "toolbar-placement" -> OnboardingCardType.TOOLBAR_PLACEMENT
            else -> _defaults.cardType
        }
    }
    val disqualifiers: List<String> by lazy {
        _variables.getStringList("disqualifiers") ?: _defaults.disqualifiers
    }
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    // Values from the variables, falling back to the default extra data's defaults when present.
    val extraData: ExtraCardData? by lazy {
        // When "extra-data" exists and the defaults also carry extra data, the card is rebuilt
        // over the defaults' own Defaults, so nested keys missing from the variables take the
        // parent's default values; with no default extra data the wrapped variables are used as
        // they are.
        _variables.getVariables("extra-data")
                ?.let { ExtraCardData(variables = it) }
                ?.let {
                    _defaults.extraData?.let { extraData -> ExtraCardData(_variables = it._variables, _defaults = extraData._defaults) } ?: it
                }
            ?: _defaults.extraData
    }
    val imageRes: Res<Drawable> by lazy {
        // The fallback wraps the default resource id with the context rather than the bare Int, so
        // both paths give a Res<Drawable>.
        _variables.getImage("image-res")
            ?: DrawableRes(_variables.context, _defaults.imageRes)
    }
    val ordering: Int by lazy {
        // With no "ordering" key, a card built by the secondary constructor without arguments gets
        // 0.
        _variables.getInt("ordering") ?: _defaults.ordering
    }
    val prerequisites: List<String> by lazy {
        _variables.getStringList("prerequisites") ?: _defaults.prerequisites
    }
    val primaryButtonLabel: String by lazy {
        _variables.getText("primary-button-label") ?: _defaults.primaryButtonLabel.toString(_variables.context)
    }
    val secondaryButtonLabel: String by lazy {
        _variables.getText("secondary-button-label") ?: _defaults.secondaryButtonLabel.toString(_variables.context)
    }
    val title: String by lazy {
        _variables.getText("title") ?: _defaults.title.toString(_variables.context)
    }
    override fun toJSONObject(): JSONObject {
        // Uses the same keys the properties read, so the card-type strings below are the reverse
        // of the mapping in cardType.
        return JSONObject(mapOf(
            "body" to this.body,
            "card-type" to when (this.cardType) {
                // A card with no type writes null under "card-type".
                null -> null;
                OnboardingCardType.ADD_SEARCH_WIDGET -> "add-search-widget";
                OnboardingCardType.DEFAULT_BROWSER -> "default-browser";
                OnboardingCardType.MARKETING_DATA -> "marketing-data";
                OnboardingCardType.NOTIFICATION_PERMISSION -> "notification-permission";
                OnboardingCardType.SYNC_SIGN_IN -> "sync-sign-in";
                OnboardingCardType.TERMS_OF_SERVICE -> "terms-of-service";
                OnboardingCardType.THEME_SELECTION -> "theme-selection";
                OnboardingCardType.TOOLBAR_PLACEMENT -> "toolbar-placement";
            },
            "disqualifiers" to this.disqualifiers,
            "enabled" to this.enabled,
            "extra-data" to this.extraData?.toJSONObject(),
            "image-res" to this.imageRes.resourceName,
            "ordering" to this.ordering,
            "prerequisites" to this.prerequisites,
            "primary-button-label" to this.primaryButtonLabel,
            "secondary-button-label" to this.secondaryButtonLabel,
            "title" to this.title
        ))
    }

    /**
     * A card with this card's variables that falls back to the values of [defaults].
     */
    fun mergeWith(defaults: OnboardingCardData) = OnboardingCardData(_variables, defaults._defaults)

    companion object {
        // Calls the secondary constructor, so every key missing from the variables falls back to
        // that constructor's argument defaults; the result is never null despite the nullable
        // return type.
        fun create(variables: Variables): OnboardingCardData? = OnboardingCardData(variables)
    }
}
