package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras

// Event-extra data classes for onboarding events. Each holds optional fields and maps
// the ones that are set to a record of telemetry key/value pairs.
@Suppress("LargeClass")
class Onboarding {

    data class SyncSkipClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Keys are the telemetry names, not the Kotlin property names, so renaming a property must
         * leave its key string unchanged.
         */
        override fun toExtraRecord(): Map<String, String> {
            // A fresh map is built on every call, so callers never share or mutate an earlier
            // record.
            val map = mutableMapOf<String, String>()
            // A null field is left out of the map rather than stored as an empty string, so an
            // absent value stays distinguishable from a blank one.
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

    data class TermsOfServiceAcceptedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

    /**
     * sequencePosition is carried as a String, so callers convert numeric positions before passing
     * them.
     */
    data class TermsOfServiceCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Each non-null field adds one entry under its fixed snake_case key, and a null field adds
         * none. For example, setting only action and sequenceId gives a two-entry map. With all
         * six null the map is empty.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            action?.let { map["action"] = action }
            elementType?.let { map["element_type"] = elementType }
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            sequenceId?.let { map["sequence_id"] = sequenceId }
            sequencePosition?.let { map["sequence_position"] = sequencePosition }
            return map
        }
    }

    data class TermsOfServiceLinkClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

    data class TermsOfServiceManageLinkClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

    data class TermsOfServicePrivacyNoticeLinkClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }
}
