package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras

// Event-extra data classes that carry onboarding telemetry fields and convert them into
// extra records for Glean.
class Onboarding {

    /**
     * The snake_case keys below are the names the extras are recorded under; renaming a Kotlin
     * property does not change them, but editing a key string does.
     */
    data class CompletedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Null fields are left out of the record entirely, so an all-null extra yields an empty
         * map rather than empty or "null" values.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            sequenceId?.let { map["sequence_id"] = it }
            sequencePosition?.let { map["sequence_position"] = it }
            return map
        }
    }

    data class CompletionStateMigrationStartedExtra(
        val lastCompletedStage: Int? = null,
        val migrationReason: String? = null,
        val progressPredatesCutoff: Boolean? = null
    ) : EventExtras {
        /**
         * Non-string fields must be turned into strings first, because the extra record maps only
         * strings to strings.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Numbers are recorded as decimal text, e.g. stage 3 becomes "3".
            lastCompletedStage?.let { map["last_completed_stage"] = it.toString() }
            migrationReason?.let { map["migration_reason"] = it }
            // Booleans are recorded as "true" or "false"; a null leaves the key out rather than
            // recording "false".
            progressPredatesCutoff?.let { map["progress_predates_cutoff"] = it.toString() }
            return map
        }
    }

    data class DismissedExtra(
        val installSource: String? = null,
        val method: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            method?.let { map["method"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class FxaAutoSigninExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class MarketingDataCardViewedExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            action?.let { map["action"] = it }
            elementType?.let { map["element_type"] = it }
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            sequenceId?.let { map["sequence_id"] = it }
            sequencePosition?.let { map["sequence_position"] = it }
            return map
        }
    }
}
