package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras

// Event-extra data classes used to record onboarding telemetry.
public object Onboarding {

    /**
     * Every field defaults to null, so callers set only the extras they have. For example,
     * TurnOnNotificationsCardExtra(action = "x") records just {"action": "x"}.
     */
    data class TurnOnNotificationsCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Generates an Map from a TurnOnNotificationsCardExtra object. All non-null
         * properties are added to the returned Map.
         *
         * @return A Map with all the non-null properties from this object
         */
        override fun toExtraRecord(): Map<String, String> {
            // A null property adds no key at all, so an all-null object yields an empty map, not
            // keys with empty values.
            val map = mutableMapOf<String, String>()
            
            action?.let {
                map["action"] = action
            }
            
            elementType?.let {
                // Record keys are snake_case and differ from the property names. Renaming a
                // property leaves the key unchanged, but editing this string changes what is
                // recorded.
                map["element_type"] = elementType
            }
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            sequenceId?.let {
                map["sequence_id"] = sequenceId
            }
            
            sequencePosition?.let {
                // sequencePosition is a String, so a numeric position has to be converted by the
                // caller before it is passed.
                map["sequence_position"] = sequencePosition
            }
            
            return map
        }
    }

    /**
     * This has the same fields and keys as TurnOnNotificationsCardExtra. Changing one mapping
     * without the other makes the two events carry different keys.
     */
    data class TurnOnNotificationsExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Generates an Map from a TurnOnNotificationsExtra object. All non-null
         * properties are added to the returned Map.
         *
         * @return A Map with all the non-null properties from this object
         */
        override fun toExtraRecord(): Map<String, String> {
            // mutableMapOf keeps insertion order, so the record lists keys in the order of these
            // blocks.
            val map = mutableMapOf<String, String>()
            
            action?.let {
                map["action"] = action
            }
            
            elementType?.let {
                map["element_type"] = elementType
            }
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            sequenceId?.let {
                map["sequence_id"] = sequenceId
            }
            
            sequencePosition?.let {
                map["sequence_position"] = sequencePosition
            }
            
            return map
        }
    }

    /**
     * The three Welcome* classes carry only install_source and onboarding_reason, built the same
     * way.
     */
    data class WelcomeCardImpressionExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Generates an Map from a WelcomeCardImpressionExtra object. All non-null
         * properties are added to the returned Map.
         *
         * @return A Map with all the non-null properties from this object
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            return map
        }
    }

    data class WelcomeCloseClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Generates an Map from a WelcomeCloseClickedExtra object. All non-null
         * properties are added to the returned Map.
         *
         * @return A Map with all the non-null properties from this object
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            return map
        }
    }

    data class WelcomeGetStartedClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Generates an Map from a WelcomeGetStartedClickedExtra object. All non-null
         * properties are added to the returned Map.
         *
         * @return A Map with all the non-null properties from this object
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            return map
        }
    }
}
