package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType

// Event metrics of the "onboarding" category; each one is created on first use.
@Suppress("ClassNaming")
object Onboarding {

    /**
     * The default lazy mode is synchronized, so concurrent first reads from several threads still
     * build a single instance. Category plus the snake_case name identify the metric in the ping.
     * Renaming the Kotlin property leaves the reported name as it is, while editing the string
     * changes it. The list of strings below is the set of extra keys an event may carry.
     */
    val completed: EventMetricType<*> by lazy {
        // With PING lifetime, recorded values are kept only until the ping carrying them is sent.
        // Because two pings are listed, each recorded event is sent in both of them.
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason",
                "sequence_id",
                "sequence_position"
            )
        )
    }
    /**
     * Sent only in the "events" ping, not in "onboarding". Its extra-key list is empty, so this
     * event takes no extras.
     */
    val completionStateMigrationCompleted: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_completed",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf()
        )
    }
    /**
     * Also sent only in the "events" ping. Its keys describe the migration, not the install_source
     * and onboarding_reason pair that the onboarding-ping metrics here share.
     */
    val completionStateMigrationStarted: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_started",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "last_completed_stage",
                "migration_reason",
                "progress_predates_cutoff"
            )
        )
    }
    /**
     * containsPii is true here, as on every metric built directly in this object.
     */
    val dismissed: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "dismissed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "method",
                "onboarding_reason"
            )
        )
    }
    val fxaAutoSignin: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "fxa_auto_signin",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }
    val marketingDataCardViewed: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_card_viewed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "action",
                "element_type",
                "install_source",
                "onboarding_reason",
                "sequence_id",
                "sequence_position"
            )
        )
    }
    /**
     * This and the opt-in toggle event below are the only metrics here with an "opt_in" extra key.
     * Keep the key spelled the same in both so they can be compared.
     */
    val marketingDataContinueClicked: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_continue_clicked",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason",
                "opt_in"
            )
        )
    }
    val marketingDataLearnMore: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_learn_more",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }
    val marketingDataOptInToggled: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_opt_in_toggled",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason",
                "opt_in"
            )
        )
    }
    val marketingDataSkipClicked: EventMetricType<*> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_skip_clicked",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                containsPii = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }
    /**
     * Unlike the metrics above, these are built by a separate function. The lazy wrapper still
     * runs that function at most once, on the first read, and every later read returns the same
     * object.
     */
    val privacyPreferencesModalCrashReportingEnabled: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy {
        privacyPreferencesModalCrashReportingEnabledDelegate()
    }
    val privacyPreferencesModalCrashReportingLearnMore: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy {
        privacyPreferencesModalCrashReportingLearnMoreDelegate()
    }
    val privacyPreferencesModalUsageDataEnabled: EventMetricType<*> by lazy {
        privacyPreferencesModalUsageDataEnabledDelegate()
    }
    val privacyPreferencesModalUsageDataLearnMore: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy {
        privacyPreferencesModalUsageDataLearnMoreDelegate()
    }

    /**
     * Each delegate function below runs only when its property is first read, so a metric nobody
     * reads is never constructed.
     */
    val setToDefault: EventMetricType<*> by lazy { setToDefaultDelegate() }

    val setToDefaultCard: EventMetricType<*> by lazy { setToDefaultCardDelegate() }

    val setupChecklistTaskClicked: EventMetricType<*> by lazy { setupChecklistTaskClickedDelegate() }

    val shown: EventMetricType<*> by lazy { shownDelegate() }

    val signIn: EventMetricType<*> by lazy { signInDelegate() }

    val signInCard: EventMetricType<*> by lazy { signInCardDelegate() }

    val skipDefault: EventMetricType<*> by lazy { skipDefaultDelegate() }

    val skipSignIn: EventMetricType<*> by lazy { skipSignInDelegate() }

    val skipTurnOnNotifications: EventMetricType<*> by lazy { skipTurnOnNotificationsDelegate() }

    val started: EventMetricType<*> by lazy { startedDelegate() }

    val syncCardImpression: EventMetricType<*> by lazy { syncCardImpressionDelegate() }

    val syncCloseClicked: EventMetricType<*> by lazy { syncCloseClickedDelegate() }

    val syncSignInClicked: EventMetricType<*> by lazy { syncSignInClickedDelegate() }

    val syncSkipClicked: EventMetricType<*> by lazy { syncSkipClickedDelegate() }

    val termsOfServiceAccepted: EventMetricType<*> by lazy { termsOfServiceAcceptedDelegate() }

    val termsOfServiceCard: EventMetricType<*> by lazy { termsOfServiceCardDelegate() }

    val termsOfServiceLinkClicked: EventMetricType<*> by lazy { termsOfServiceLinkClickedDelegate() }

    val termsOfServiceManageLinkClicked: EventMetricType<*> by lazy { termsOfServiceManageLinkClickedDelegate() }

    val termsOfServicePrivacyNoticeLinkClicked: EventMetricType<*> /* ktlint-disable max-line-length */ by lazy { termsOfServicePrivacyNoticeLinkClickedDelegate() }

    val turnOnNotifications: EventMetricType<*> by lazy { turnOnNotificationsDelegate() }

    val turnOnNotificationsCard: EventMetricType<*> by lazy { turnOnNotificationsCardDelegate() }

    val welcomeCardImpression: EventMetricType<*> by lazy { welcomeCardImpressionDelegate() }

    val welcomeCloseClicked: EventMetricType<*> by lazy { welcomeCloseClickedDelegate() }

    val welcomeGetStartedClicked: EventMetricType<*> by lazy { welcomeGetStartedClickedDelegate() }
}
