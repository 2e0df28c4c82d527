package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras

/**
 * Holds only the nested extras types and has no state of its own.
 */
class Onboarding {
    /**
     * Extras for the marketing data continue event: install source, onboarding reason and opt-in state.
     */
    data class MarketingDataContinueClickedExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val optIn: Boolean? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries, so an all-null extra gives an empty map rather than
         * keys with empty values. A new map is built on each call.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The snake_case keys are written out by hand, so renaming a Kotlin property leaves
            // the recorded key unchanged.
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
            // The record maps strings to strings, so the Boolean is sent as "true" or "false".
            optIn?.let { this["opt_in"] = optIn.toString() }
        }
    }

    /**
     * Extras for the marketing data learn more event: install source and onboarding reason.
     */
    data class MarketingDataLearnMoreExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        /**
         * Same null-skipping as the other extras; this event has no Boolean field.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
        }
    }

    /**
     * Extras for the marketing data opt-in toggle event: install source, onboarding reason and opt-in state.
     */
    data class MarketingDataOptInToggledExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val optIn: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
            optIn?.let { this["opt_in"] = optIn.toString() }
        }
    }

    /**
     * Extras for the marketing data skip event: install source and onboarding reason.
     */
    data class MarketingDataSkipClickedExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
        }
    }

    /**
     * Extras for the crash reporting enabled event: install source, onboarding reason and the new value.
     */
    data class PrivacyPreferencesModalCrashReportingEnabledExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val value: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
            // The Boolean is sent as "true" or "false", and the key is left out when unset.
            value?.let { this["value"] = value.toString() }
        }
    }

    /**
     * Extras for the crash reporting learn more event: install source and onboarding reason.
     */
    data class PrivacyPreferencesModalCrashReportingLearnMoreExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
        }
    }


}
