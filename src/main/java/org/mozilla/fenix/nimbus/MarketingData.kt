package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
     * An object wrapping the variables of the marketing card.
     */
    class MarketingData(
        val _variables: Variables,
        val _defaults: Defaults,
    ) : FMLObjectInterface {

        /**
         * The body text linked with a cta link for the marketing card.
        */
        val bodyLineOneLinkText: String by lazy {
            // Read once on first access and cached; a missing variable falls back to the default
            // string resolved against the variables' context.
            _variables.getText("body-line-one-link-text")
                ?: _defaults.bodyLineOneLinkText.toString(_variables.context)
            }

        /**
         * The body text leading up to a cta link for the marketing card.
        */
        val bodyLineOneText: String by lazy {
            _variables.getText("body-line-one-text")
                ?: _defaults.bodyLineOneText.toString(_variables.context)
            }

        /**
         * Same rule as the lines above: the experiment value wins, otherwise the default text.
         */
        val bodyLineThreeText: String by lazy {
            _variables.getText("body-line-three-text")
                ?: _defaults.bodyLineThreeText.toString(_variables.context)
            }

        val bodyLineTwoText: String by lazy {
            _variables.getText("body-line-two-text")
                ?: _defaults.bodyLineTwoText.toString(_variables.context)
            }

        /**
         * Identification for the treatment
        */
        val marketingCardVariant: MarketingCardVariant by lazy {
            // An unrecognised variant name maps to no enum entry, so it falls back to the default
            // variant just as an absent one does.
            val string = _variables.getString("marketing-card-variant")
            string?.let {
                MarketingCardVariant.enumMap[string]
            } ?: _defaults.marketingCardVariant
            }

        /**
         * Serialises the resolved values, so a default appears here exactly as an overridden value
         * would.
         */
        override fun toJSONObject(): JSONObject {
            return JSONObject(
                mapOf(
                    "body-line-one-link-text" to bodyLineOneLinkText,
                    "body-line-one-text" to bodyLineOneText,
                    "body-line-three-text" to bodyLineThreeText,
                    "body-line-two-text" to bodyLineTwoText,
                    "marketing-card-variant" to when (marketingCardVariant) {

                        // This when is used as a value and must stay exhaustive: a new variant
                        // needs its own name here or the file fails to compile.
                        MarketingCardVariant.DEFAULT -> "default"
                        MarketingCardVariant.TREATMENT_C -> "treatment-c"

                    },
                )
            )
        }

        /**
         * Fallback values used whenever the variables lack a key or hold an unknown variant.
         */
        data class Defaults(
            val bodyLineOneLinkText: StringHolder,
            val bodyLineOneText: StringHolder,
            val bodyLineThreeText: StringHolder,
            val bodyLineTwoText: StringHolder,
            val marketingCardVariant: MarketingCardVariant,
        )

        /**
         * Constructor to instantiate the feature interface class with default values needed for the DSL.
         * @param variables The variables source to access variables from an experiment or rollout recipe.
         */
        @Suppress("UNUSED_PARAMETER", "LongParameterList")
        constructor(
            variables: Variables = NullVariables.instance,
            bodyLineOneLinkText: StringHolder = StringHolder(null, ""),
            bodyLineOneText: StringHolder = StringHolder(null, ""),
        ) : this(
            variables,
            Defaults(
                bodyLineOneLinkText = bodyLineOneLinkText,
                bodyLineOneText = bodyLineOneText,
                bodyLineThreeText = StringHolder(null, ""),
                bodyLineTwoText = StringHolder(null, ""),
                marketingCardVariant = MarketingCardVariant.DEFAULT,
            )
        )}
