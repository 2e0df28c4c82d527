/*
 * Builds the onboarding feature's configuration from experiment variables and falls back to
 * built-in defaults. The _defaults instance holds four cards and two named conditions. The lazy
 * cards and conditions properties read the "cards" and "conditions" variables from _variables and
 * combine them with those defaults, or return the defaults unchanged when a variable is absent.
 * toJSONObject serializes the resolved values, so calling it forces both lazy properties to be
 * computed. Cards refer to conditions by key through their prerequisites and disqualifiers lists.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith
import org.mozilla.fenix.R

/**
 *  The Juno onboarding feature: the cards shown during the onboarding presentation and the
 *  conditions they refer to.
 */
class JunoOnboarding(
    val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Default cards, keyed by identifier. Each one uses prerequisites "ALWAYS" and disqualifiers
     * "NEVER", and both keys are defined in the conditions map below. The ordering values 1, 10,
     * 15 and 20 rank terms-of-service lowest and marketing highest. Only the terms-of-service and
     * marketing cards carry extraData.
     */
    val _defaults = Defaults(
        cards = mapOf(
            "terms-of-service" to OnboardingCardData(
                disqualifiers = listOf("NEVER"),
                title = Res.string(R.string.onboarding_welcome_to_firefox),
                body = StringHolder(null, ""),
                extraData = ExtraCardData(
                    termOfServiceData = TermsOfServiceData(
                        subheaderOneText = Res.string(R.string.nova_onboarding_tou_subtitle),
                        lineOneText = Res.string(R.string.nova_onboarding_tou_body_line_1),
                        lineOneLinkText = Res.string(R.string.nova_onboarding_tou_body_line_1_link_text),
                        lineTwoText = Res.string(R.string.nova_onboarding_tou_body_line_2),
                        lineTwoLinkText = Res.string(R.string.nova_onboarding_tou_body_line_2_link_text),
                        lineThreeText = Res.string(R.string.nova_onboarding_tou_body_line_3),
                        lineThreeLinkText = Res.string(R.string.nova_onboarding_tou_body_line_3_link_text),
                    ),
                ),
                imageRes = R.drawable.nova_onboarding_tou,
                cardType = OnboardingCardType.TERMS_OF_SERVICE,
                ordering = 1,
                prerequisites = listOf("ALWAYS"),
                primaryButtonLabel = Res.string(R.string.nova_onboarding_continue_button),
                secondaryButtonLabel = StringHolder(null, ""),
            ),
            "default-browser" to OnboardingCardData(
                disqualifiers = listOf("NEVER"),
                title = Res.string(R.string.nova_onboarding_set_to_default_title_2),
                body = Res.string(R.string.nova_onboarding_set_to_default_subtitle),
                imageRes = R.drawable.nova_onboarding_set_to_default,
                cardType = OnboardingCardType.DEFAULT_BROWSER,
                ordering = 10,
                prerequisites = listOf("ALWAYS"),
                primaryButtonLabel = Res.string(R.string.nova_onboarding_set_to_default_button),
                secondaryButtonLabel = Res.string(R.string.nova_onboarding_negative_button),
            ),
            "sync-sign-in" to OnboardingCardData(
                disqualifiers = listOf("NEVER"),
                title = Res.string(R.string.nova_onboarding_sync_title),
                body = Res.string(R.string.nova_onboarding_sync_subtitle),
                imageRes = R.drawable.nova_onboarding_sync,
                cardType = OnboardingCardType.SYNC_SIGN_IN,
                ordering = 15,
                prerequisites = listOf("ALWAYS"),
                primaryButtonLabel = Res.string(R.string.nova_onboarding_sync_button),
                secondaryButtonLabel = Res.string(R.string.nova_onboarding_negative_button),
            ),
            "marketing" to OnboardingCardData(
                disqualifiers = listOf("NEVER"),
                title = Res.string(R.string.nova_onboarding_marketing_title),
                body = StringHolder(null, ""),
                extraData = ExtraCardData(
                    marketingData = MarketingData(
                        bodyLineOneLinkText = Res.string(R.string.nova_onboarding_marketing_body_link_text),
                        bodyLineOneText = Res.string(R.string.nova_onboarding_marketing_body),
                    ),
                ),
                imageRes = R.drawable.nova_onboarding_marketing,
                cardType = OnboardingCardType.MARKETING_DATA,
                ordering = 20,
                prerequisites = listOf("ALWAYS"),
                primaryButtonLabel = Res.string(R.string.nova_onboarding_continue_button),
                secondaryButtonLabel = Res.string(R.string.nova_onboarding_marketing_secondary_button_text),
            ),
        ),
        conditions = mapOf(
            "ALWAYS" to "true",
            "NEVER" to "false",
        ),
    )
    /**
     * Holds the fallback values used when _variables supplies no "cards" or "conditions" entry.
     */
    data class Defaults(
        val cards: Map<String, OnboardingCardData>,
        val conditions: Map<String, String>,
    )

    /**
     * Computed once on first access and then cached by lazy. If getVariablesMap("cards") returns
     * null, the default map is returned as is. Otherwise each entry is converted with
     * OnboardingCardData.create and combined with the default cards, with
     * OnboardingCardData::mergeWith passed in to combine two cards.
     */
    val cards: Map<String, OnboardingCardData> by lazy {
        _variables.getVariablesMap("cards")?.let {
            it.mapValuesNotNull { value -> OnboardingCardData.create(value) }
                .mergeWith(_defaults.cards, OnboardingCardData::mergeWith)
        } ?: _defaults.cards
    }

    /**
     * Follows the same lookup pattern as cards, but for plain strings. A "conditions" string map
     * from _variables is combined with the defaults "ALWAYS" to "true" and "NEVER" to "false", and
     * a null lookup yields the defaults alone.
     */
    val conditions: Map<String, String> by lazy {
        _variables.getStringMap("conditions")?.let {
            it.mergeWith(_defaults.conditions)
        } ?: _defaults.conditions
    }

    /**
     * Builds the JSON from the resolved properties rather than from _defaults, so it reflects any
     * experiment overrides. Each card is converted through its own toJSONObject.
     */
    override fun toJSONObject(): JSONObject =
        JSONObject(
            mapOf(
                "cards" to cards.mapValuesNotNull { it.toJSONObject() },
                "conditions" to conditions,
            ),
        )

}
