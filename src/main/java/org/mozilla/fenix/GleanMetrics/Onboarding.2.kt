package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

// Event metrics of the "onboarding" category. Each metric is built lazily on first access
// by a private factory and exposed to Java under its plain name.
object Onboarding {
    /**
     * Every factory here follows one pattern. Category "onboarding" plus the snake_case name form
     * the metric's identity, so renaming either records under a new metric. Each event goes into
     * both the "events" and "onboarding" pings. Lifetime.PING clears the stored events once a ping
     * carrying them is sent.
     */
    private fun createPrivacyPreferencesModalCrashReportingEnabled(): EventMetricType<PrivacyPreferencesModalCrashReportingEnabledExtra> {
        // The trailing null and true are positional. Kotlin accepts positional arguments after
        // named ones only while every named argument sits in its declared position, so reordering
        // or dropping the named arguments above breaks this call. The key list holds the extras
        // the event may carry: "install_source" and "onboarding_reason" appear in every event
        // here, plus "value" for this toggle event, giving three keys.
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "privacy_preferences_modal_crash_reporting_enabled",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason", "value")
        )
    }

    /**
     * The learn-more events carry only the two common keys and no "value".
     */
    private fun createPrivacyPreferencesModalCrashReportingLearnMore(): EventMetricType<PrivacyPreferencesModalCrashReportingLearnMoreExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "privacy_preferences_modal_crash_reporting_learn_more",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * Uses the same three keys as the crash-reporting toggle, so both toggles record identical
     * extras under different names.
     */
    private fun createPrivacyPreferencesModalUsageDataEnabled(): EventMetricType<PrivacyPreferencesModalUsageDataEnabledExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "privacy_preferences_modal_usage_data_enabled",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason", "value")
        )
    }

    private fun createPrivacyPreferencesModalUsageDataLearnMore(): EventMetricType<PrivacyPreferencesModalUsageDataLearnMoreExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "privacy_preferences_modal_usage_data_learn_more",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * Card events carry six keys: the two common ones plus "action", "element_type", "sequence_id"
     * and "sequence_position". Keys are kept in alphabetical order.
     */
    private fun createSetToDefaultCard(): EventMetricType<SetToDefaultCardExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "set_to_default_card",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    /**
     * Has the same six keys as set_to_default_card but a separate name, so the two are counted as
     * distinct events. Factory order here does not need to match property order, because each
     * property calls its factory by name.
     */
    private fun createSetToDefault(): EventMetricType<SetToDefaultExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "set_to_default",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    /**
     * Adds "task_id" to the two common keys, three in all.
     */
    private fun createSetupChecklistTaskClicked(): EventMetricType<SetupChecklistTaskClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "setup_checklist_task_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason", "task_id")
        )
    }

    /**
     * Carries only the two common keys.
     */
    private fun createShown(): EventMetricType<ShownExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "shown",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * Same six-key layout as the other card events.
     */
    private fun createSignInCard(): EventMetricType<SignInCardExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sign_in_card",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    private fun createSignIn(): EventMetricType<SignInExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sign_in",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    /**
     * Skip events share the six-key card layout, so a skip and its matching card can be compared
     * by "sequence_id" and "sequence_position".
     */
    private fun createSkipDefault(): EventMetricType<SkipDefaultExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "skip_default",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    private fun createSkipSignIn(): EventMetricType<SkipSignInExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "skip_sign_in",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    private fun createSkipTurnOnNotifications(): EventMetricType<SkipTurnOnNotificationsExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "skip_turn_on_notifications",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    /**
     * Carries only the two common keys.
     */
    private fun createStarted(): EventMetricType<StartedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "started",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * The sync_* events all carry only the two common keys.
     */
    private fun createSyncCardImpression(): EventMetricType<SyncCardImpressionExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sync_card_impression",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createSyncCloseClicked(): EventMetricType<SyncCloseClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sync_close_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createSyncSignInClicked(): EventMetricType<SyncSignInClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sync_sign_in_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createSyncSkipClicked(): EventMetricType<SyncSkipClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "sync_skip_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * The terms_of_service_* click and accept events carry only the two common keys. The
     * terms_of_service_card event below uses the six-key layout.
     */
    private fun createTermsOfServiceAccepted(): EventMetricType<TermsOfServiceAcceptedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "terms_of_service_accepted",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * Six keys, matching the other card events.
     */
    private fun createTermsOfServiceCard(): EventMetricType<TermsOfServiceCardExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "terms_of_service_card",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    private fun createTermsOfServiceLinkClicked(): EventMetricType<TermsOfServiceLinkClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "terms_of_service_link_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createTermsOfServiceManageLinkClicked(): EventMetricType<TermsOfServiceManageLinkClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "terms_of_service_manage_link_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createTermsOfServicePrivacyNoticeLinkClicked(): EventMetricType<TermsOfServicePrivacyNoticeLinkClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "terms_of_service_privacy_notice_link_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    /**
     * Same six keys as its skip counterpart, skip_turn_on_notifications.
     */
    private fun createTurnOnNotificationsCard(): EventMetricType<TurnOnNotificationsCardExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "turn_on_notifications_card",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    private fun createTurnOnNotifications(): EventMetricType<TurnOnNotificationsExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "turn_on_notifications",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>(
                "action", "element_type", "install_source", "onboarding_reason",
                "sequence_id", "sequence_position"
            )
        )
    }

    /**
     * The welcome_* events carry only the two common keys.
     */
    private fun createWelcomeCardImpression(): EventMetricType<WelcomeCardImpressionExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "welcome_card_impression",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createWelcomeCloseClicked(): EventMetricType<WelcomeCloseClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "welcome_close_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    private fun createWelcomeGetStartedClicked(): EventMetricType<WelcomeGetStartedClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "welcome_get_started_clicked",
                sendInPings = listOf("events", "onboarding"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf<String>("install_source", "onboarding_reason")
        )
    }

    @get:JvmName("completed")
    val completed: EventMetricType<CompletedExtra> by lazy { createCompleted() }

    /**
     * NoExtras makes this event accept no extra keys at all, unlike the others in this object.
     */
    @get:JvmName("completionStateMigrationCompleted")
    val completionStateMigrationCompleted: EventMetricType<NoExtras> by lazy { createCompletionStateMigrationCompleted() }

    @get:JvmName("completionStateMigrationStarted")
    val completionStateMigrationStarted: EventMetricType<CompletionStateMigrationStartedExtra> by lazy { createCompletionStateMigrationStarted() }

    @get:JvmName("dismissed")
    val dismissed: EventMetricType<DismissedExtra> by lazy { createDismissed() }

    @get:JvmName("fxaAutoSignin")
    val fxaAutoSignin: EventMetricType<FxaAutoSigninExtra> by lazy { createFxaAutoSignin() }

    @get:JvmName("marketingDataCardViewed")
    val marketingDataCardViewed: EventMetricType<MarketingDataCardViewedExtra> by lazy { createMarketingDataCardViewed() }

    @get:JvmName("marketingDataContinueClicked")
    val marketingDataContinueClicked: EventMetricType<MarketingDataContinueClickedExtra> by lazy { createMarketingDataContinueClicked() }

    @get:JvmName("marketingDataLearnMore")
    val marketingDataLearnMore: EventMetricType<MarketingDataLearnMoreExtra> by lazy { createMarketingDataLearnMore() }

    @get:JvmName("marketingDataOptInToggled")
    val marketingDataOptInToggled: EventMetricType<MarketingDataOptInToggledExtra> by lazy { createMarketingDataOptInToggled() }

    @get:JvmName("marketingDataSkipClicked")
    val marketingDataSkipClicked: EventMetricType<MarketingDataSkipClickedExtra> by lazy { createMarketingDataSkipClicked() }

    /**
     * The property name is the camelCase form of the metric name given in its factory. The Java
     * getter name is set to match the property.
     */
    @get:JvmName("privacyPreferencesModalCrashReportingEnabled")
    val privacyPreferencesModalCrashReportingEnabled: EventMetricType<PrivacyPreferencesModalCrashReportingEnabledExtra> by lazy { createPrivacyPreferencesModalCrashReportingEnabled() }

    @get:JvmName("privacyPreferencesModalCrashReportingLearnMore")
    val privacyPreferencesModalCrashReportingLearnMore: EventMetricType<PrivacyPreferencesModalCrashReportingLearnMoreExtra> by lazy { createPrivacyPreferencesModalCrashReportingLearnMore() }

    @get:JvmName("privacyPreferencesModalUsageDataEnabled")
    val privacyPreferencesModalUsageDataEnabled: EventMetricType<PrivacyPreferencesModalUsageDataEnabledExtra> by lazy { createPrivacyPreferencesModalUsageDataEnabled() }

    @get:JvmName("privacyPreferencesModalUsageDataLearnMore")
    val privacyPreferencesModalUsageDataLearnMore: EventMetricType<PrivacyPreferencesModalUsageDataLearnMoreExtra> by lazy { createPrivacyPreferencesModalUsageDataLearnMore() }

    /**
     * setToDefault and setToDefaultCard are separate metrics despite sharing the six-key layout.
     * Recording into one never counts toward the other.
     */
    @get:JvmName("setToDefault")
    val setToDefault: EventMetricType<SetToDefaultExtra> by lazy { createSetToDefault() }

    @get:JvmName("setToDefaultCard")
    val setToDefaultCard: EventMetricType<SetToDefaultCardExtra> by lazy { createSetToDefaultCard() }

    @get:JvmName("setupChecklistTaskClicked")
    val setupChecklistTaskClicked: EventMetricType<SetupChecklistTaskClickedExtra> by lazy { createSetupChecklistTaskClicked() }

    /**
     * Nothing is built until first read, so an unused metric costs no construction.
     */
    @get:JvmName("shown")
    val shown: EventMetricType<ShownExtra> by lazy { createShown() }

    @get:JvmName("signIn")
    val signIn: EventMetricType<SignInExtra> by lazy { createSignIn() }

    @get:JvmName("signInCard")
    val signInCard: EventMetricType<SignInCardExtra> by lazy { createSignInCard() }

    @get:JvmName("skipDefault")
    val skipDefault: EventMetricType<SkipDefaultExtra> by lazy { createSkipDefault() }

    @get:JvmName("skipSignIn")
    val skipSignIn: EventMetricType<SkipSignInExtra> by lazy { createSkipSignIn() }

    @get:JvmName("skipTurnOnNotifications")
    val skipTurnOnNotifications: EventMetricType<SkipTurnOnNotificationsExtra> by lazy { createSkipTurnOnNotifications() }

    /**
     * The Extra type parameter must match the type the factory returns, or this declaration does
     * not compile.
     */
    @get:JvmName("started")
    val started: EventMetricType<StartedExtra> by lazy { createStarted() }

    @get:JvmName("syncCardImpression")
    val syncCardImpression: EventMetricType<SyncCardImpressionExtra> by lazy { createSyncCardImpression() }

    @get:JvmName("syncCloseClicked")
    val syncCloseClicked: EventMetricType<SyncCloseClickedExtra> by lazy { createSyncCloseClicked() }

    @get:JvmName("syncSignInClicked")
    val syncSignInClicked: EventMetricType<SyncSignInClickedExtra> by lazy { createSyncSignInClicked() }

    @get:JvmName("syncSkipClicked")
    val syncSkipClicked: EventMetricType<SyncSkipClickedExtra> by lazy { createSyncSkipClicked() }

    @get:JvmName("termsOfServiceAccepted")
    val termsOfServiceAccepted: EventMetricType<TermsOfServiceAcceptedExtra> by lazy { createTermsOfServiceAccepted() }

    /**
     * Six-key card event. The other terms-of-service properties use the two-key layout.
     */
    @get:JvmName("termsOfServiceCard")
    val termsOfServiceCard: EventMetricType<TermsOfServiceCardExtra> by lazy { createTermsOfServiceCard() }

    @get:JvmName("termsOfServiceLinkClicked")
    val termsOfServiceLinkClicked: EventMetricType<TermsOfServiceLinkClickedExtra> by lazy { createTermsOfServiceLinkClicked() }

    @get:JvmName("termsOfServiceManageLinkClicked")
    val termsOfServiceManageLinkClicked: EventMetricType<TermsOfServiceManageLinkClickedExtra> by lazy { createTermsOfServiceManageLinkClicked() }

    @get:JvmName("termsOfServicePrivacyNoticeLinkClicked")
    val termsOfServicePrivacyNoticeLinkClicked: EventMetricType<TermsOfServicePrivacyNoticeLinkClickedExtra> by lazy { createTermsOfServicePrivacyNoticeLinkClicked() }

    @get:JvmName("turnOnNotifications")
    val turnOnNotifications: EventMetricType<TurnOnNotificationsExtra> by lazy { createTurnOnNotifications() }

    @get:JvmName("turnOnNotificationsCard")
    val turnOnNotificationsCard: EventMetricType<TurnOnNotificationsCardExtra> by lazy { createTurnOnNotificationsCard() }

    @get:JvmName("welcomeCardImpression")
    val welcomeCardImpression: EventMetricType<WelcomeCardImpressionExtra> by lazy { createWelcomeCardImpression() }

    @get:JvmName("welcomeCloseClicked")
    val welcomeCloseClicked: EventMetricType<WelcomeCloseClickedExtra> by lazy { createWelcomeCloseClicked() }

    @get:JvmName("welcomeGetStartedClicked")
    val welcomeGetStartedClicked: EventMetricType<WelcomeGetStartedClickedExtra> by lazy { createWelcomeGetStartedClicked() }
}
