package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras

// Nested event-extra data classes that carry install source, onboarding reason
// and related fields into recorded telemetry events.
class Onboarding {

    /**
     * Extras for the usage-data toggle in the privacy preferences modal. It carries the two shared
     * onboarding fields plus the toggle state.
     */
    data class PrivacyPreferencesModalUsageDataEnabledExtra(
        /**
         * Represents the method by which the application being onboarded was installed
         */
        val installSource: String? = null,
        /**
         * Represents the reason identified for why the user has engaged with the app
         */
        val onboardingReason: String? = null,
        /**
         * True if usage data is enabled, false otherwise.
         */
        val value: Boolean? = null,
    ) : EventExtras {
        /**
         * Only non-null fields become entries, so an instance built with all defaults gives an
         * empty map. The keys are snake_case names, not the Kotlin property names, so renaming a
         * property does not change what is recorded.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            // The Boolean becomes its text form, "true" or "false", because the extra record holds
            // only strings. A null value leaves the key out rather than sending "false".
            this.value?.let { map["value"] = it.toString() }
            return map
        }
    }

    /**
     * Same shared fields as the toggle extra, but with no value entry.
     */
    data class PrivacyPreferencesModalUsageDataLearnMoreExtra(
        /**
         * Represents the method by which the application being onboarded was installed
         */
        val installSource: String? = null,
        /**
         * Represents the reason identified for why the user has engaged with the app
         */
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    /**
     * Its fields and keys match SetToDefaultExtra one for one, so a key change in one leaves the
     * two events recording different names.
     */
    data class SetToDefaultCardExtra(
        /**
         * Records an action that happened.
         */
        val action: String? = null,
        /**
         * The type of the element in this event.
         */
        val elementType: String? = null,
        /**
         * Represents the method by which the application being onboarded was installed
         */
        val installSource: String? = null,
        /**
         * Represents the reason identified for why the user has engaged with the app
         */
        val onboardingReason: String? = null,
        /**
         * The unique identifier for the sequence of onboarding events this event is a part of
         */
        val sequenceId: String? = null,
        /**
         * Represents the position of this event in the sequence
         */
        val sequencePosition: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.action?.let { map["action"] = it }
            this.elementType?.let { map["element_type"] = it }
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            this.sequenceId?.let { map["sequence_id"] = it }
            // sequencePosition is already a String and is passed through unchanged; nothing here
            // checks that it holds a number.
            this.sequencePosition?.let { map["sequence_position"] = it }
            return map
        }
    }

    data class SetToDefaultExtra(
        /**
         * Records an action that happened.
         */
        val action: String? = null,
        /**
         * The type of the element in this event.
         */
        val elementType: String? = null,
        /**
         * Represents the method by which the application being onboarded was installed
         */
        val installSource: String? = null,
        /**
         * Represents the reason identified for why the user has engaged with the app
         */
        val onboardingReason: String? = null,
        /**
         * The unique identifier for the sequence of onboarding events this event is a part of
         */
        val sequenceId: String? = null,
        /**
         * Represents the position of this event in the sequence
         */
        val sequencePosition: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.action?.let { map["action"] = it }
            this.elementType?.let { map["element_type"] = it }
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            this.sequenceId?.let { map["sequence_id"] = it }
            this.sequencePosition?.let { map["sequence_position"] = it }
            return map
        }
    }

    data class SetupChecklistTaskClickedExtra(
        /**
         * Represents the method by which the application being onboarded was installed
         */
        val installSource: String? = null,
        /**
         * Represents the reason identified for why the user has engaged with the app
         */
        val onboardingReason: String? = null,
        /**
         * The unique identifier for the checklist task
         */
        val taskId: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            // An empty taskId is still recorded, as an empty string; only null leaves the key out.
            this.taskId?.let { map["task_id"] = it }
            return map
        }
    }
}
