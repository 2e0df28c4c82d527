/*
 * Declares the Glean event metrics of the "onboarding" category, together with a typed extras
 * class for each metric that carries extras. Each metric is built by a private factory that fills
 * a CommonMetricData (category, name, target pings, PING lifetime, enabled) and lists the extra
 * keys the event may carry. The factory runs inside a `lazy` delegate, so it runs at most once, on
 * the first read of the public property. The extras data classes turn their nullable typed fields
 * into the string-to-string map that EventExtras.toExtraRecord returns, using the same snake_case
 * keys the matching factory lists.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

// Event metrics of the "onboarding" category; each one is created on first use.
@Suppress("ClassNaming")
object Onboarding {

    /**
     * Sends to both the "events" and "onboarding" pings. The four keys listed here are exactly the
     * four that CompletedExtra.toExtraRecord can write. A key added to the data class must also be
     * added here, and the reverse holds too, so the two lists stay in step.
     */
    private fun createCompleted(): EventMetricType<CompletedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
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
     * This factory is the only one typed with NoExtras and given an empty key list, so the event
     * carries no extras. It is also sent only in the "events" ping, unlike most factories here,
     * which also target "onboarding".
     */
    private fun createCompletionStateMigrationCompleted(): EventMetricType<NoExtras> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_completed",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf()
        )
    }
    /**
     * Sent only in the "events" ping. Of its three keys, two are backed by non-String fields in
     * CompletionStateMigrationStartedExtra: an Int and a Boolean. Those fields reach the record as
     * their toString() text, so the key list itself stays untyped.
     */
    private fun createCompletionStateMigrationStarted(): EventMetricType<CompletionStateMigrationStartedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "completion_state_migration_started",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "last_completed_stage",
                "migration_reason",
                "progress_predates_cutoff"
            )
        )
    }
    /**
     * isEvent is true here, as on every metric built directly in this object.
     */
    private fun createDismissed(): EventMetricType<DismissedExtra> {
        // "method" appears in no other factory of this object. It pairs with the `method` field of
        // DismissedExtra, which sits between the two shared keys in the same alphabetical order
        // used here.
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "dismissed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "method",
                "onboarding_reason"
            )
        )
    }
    /**
     * Carries only the two keys that every keyed factory in this object includes, install_source
     * and onboarding_reason, and nothing more.
     */
    private fun createFxaAutoSignin(): EventMetricType<FxaAutoSigninExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "fxa_auto_signin",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }
    /**
     * Lists the six-key set: action, element_type, install_source, onboarding_reason, sequence_id
     * and sequence_position. The card-style factories further down repeat this exact list. Keeping
     * the order alphabetical matches the field order of the extras classes.
     */
    private fun createMarketingDataCardViewed(): EventMetricType<MarketingDataCardViewedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_card_viewed",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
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
     * opt_in is backed by a Boolean in MarketingDataContinueClickedExtra. The record therefore
     * holds "true" or "false", or nothing when optIn is null.
     */
    private fun createMarketingDataContinueClicked(): EventMetricType<MarketingDataContinueClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_continue_clicked",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "onboarding_reason",
                "opt_in"
            )
        )
    }
    /**
     * Same two-key shape as createFxaAutoSignin. Only the metric name differs.
     */
    private fun createMarketingDataLearnMore(): EventMetricType<MarketingDataLearnMoreExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_learn_more",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }
    /**
     * Shares its key list with createMarketingDataContinueClicked, including the Boolean-backed
     * opt_in. The two events stay distinct only through their name.
     */
    private fun createMarketingDataOptInToggled(): EventMetricType<MarketingDataOptInToggledExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_opt_in_toggled",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "onboarding_reason",
                "opt_in"
            )
        )
    }
    /**
     * Two-key shape again. The explicit `: EventMetricType<MarketingDataSkipClickedExtra>` return
     * type is what ties this metric to its extras class, so changing it changes what callers may
     * pass.
     */
    private fun createMarketingDataSkipClicked(): EventMetricType<MarketingDataSkipClickedExtra> {
        return EventMetricType(
            CommonMetricData(
                category = "onboarding",
                name = "marketing_data_skip_clicked",
                sendInPings = listOf(
                    "events",
                    "onboarding"
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true
            ),
            listOf(
                "install_source",
                "onboarding_reason"
            )
        )
    }

    /**
     * From here on, CommonMetricData gets its last two arguments positionally, after named ones.
     * Kotlin accepts that only while every named argument before them sits in its own declared
     * position. Reordering or renaming the earlier named arguments would make this call fail to
     * compile, or shift which parameters the trailing null and true fill.
     */
    private fun createPrivacyPreferencesModalCrashReportingEnabled(): EventMetricType<PrivacyPreferencesModalCrashReportingEnabledExtra> {
        // The key "value" is backed by a Boolean in
        // PrivacyPreferencesModalCrashReportingEnabledExtra, so it is recorded as "true" or
        // "false".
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
     * Two-key shape with no value key: the learn-more event only reports where the user came from.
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
     * Mirrors createPrivacyPreferencesModalCrashReportingEnabled, with the same three keys and a
     * Boolean-backed "value". Only the metric name differs.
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
     * Uses the six-key set on one wrapped line. The explicit `listOf<String>` only fixes the
     * element type, so the list is the same as the multi-line form used earlier.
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
     * Same keys and pings as createSetToDefaultCard. The two metrics differ only in name and in
     * the extras class each is typed with.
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
     * "task_id" is listed only in this factory. It is backed by
     * SetupChecklistTaskClickedExtra.taskId, a String that is written as given.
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
     * Two-key shape. ShownExtra produces an empty map when both of its fields are null.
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
     * Six-key set. It matches SignInCardExtra field for field.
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

    /**
     * Shares its key list with createSignInCard. Only name and extras type separate the two.
     */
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
     * Six-key set, paired with SkipDefaultExtra.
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

    /**
     * Six-key set, paired with SkipSignInExtra.
     */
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

    /**
     * Six-key set, paired with SkipTurnOnNotificationsExtra.
     */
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
     * Two-key shape, paired with StartedExtra.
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
     * The four sync_* factories that start here share the two-key list and the same pings. They
     * differ only by name.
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

    /**
     * Last of the sync_* group.
     */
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
     * The terms_of_service_* factories all target both pings. All use the two-key list except
     * createTermsOfServiceCard, which uses the six-key set.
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
     * This is the only terms_of_service_* metric that carries action, element_type and the
     * sequence keys.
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

    /**
     * Two-key shape, paired with TermsOfServicePrivacyNoticeLinkClickedExtra.
     */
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
     * Six-key set. The factory order places the card variant before createTurnOnNotifications.
     * Order has no effect on behaviour here, because each factory runs only when its own property
     * is read.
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

    /**
     * Same keys as createTurnOnNotificationsCard.
     */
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
     * The three welcome_* factories that start here share the two-key list and both pings.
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

    /**
     * Last factory. Like the others, it is private and called only from its `lazy` delegate below.
     */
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
     * Typed with NoExtras, so callers have no extras object of this object's own to pass for this
     * event.
     */
    @get:JvmName("completionStateMigrationCompleted")
    val completionStateMigrationCompleted: EventMetricType<NoExtras> by lazy { createCompletionStateMigrationCompleted() }

    /**
     * The first read builds the metric, and every read after it returns the cached instance.
     */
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
     * The property type repeats the factory's generic argument. If the extras type changes in one
     * place but not the other, the code stops compiling instead of running mismatched.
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
     * The properties are not declared in factory order: setToDefault comes before setToDefaultCard
     * here, the reverse of the factories. Order has no effect, because each delegate runs its
     * factory only when that property is first read.
     */
    @get:JvmName("setToDefault")
    val setToDefault: EventMetricType<SetToDefaultExtra> by lazy { createSetToDefault() }

    @get:JvmName("setToDefaultCard")
    val setToDefaultCard: EventMetricType<SetToDefaultCardExtra> by lazy { createSetToDefaultCard() }

    @get:JvmName("setupChecklistTaskClicked")
    val setupChecklistTaskClicked: EventMetricType<SetupChecklistTaskClickedExtra> by lazy { createSetupChecklistTaskClicked() }

    /**
     * The getter keeps the plain name shown() for Java, the same as every other property here.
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

    /**
     * Each property is a separate lazy delegate, so reading this one does not build any other
     * metric of the object.
     */
    @get:JvmName("termsOfServiceAccepted")
    val termsOfServiceAccepted: EventMetricType<TermsOfServiceAcceptedExtra> by lazy { createTermsOfServiceAccepted() }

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

    /**
     * Last metric property. Nothing in this object runs any factory on initialization, so loading
     * Onboarding builds no metrics.
     */
    @get:JvmName("welcomeGetStartedClicked")
    val welcomeGetStartedClicked: EventMetricType<WelcomeGetStartedClickedExtra> by lazy { createWelcomeGetStartedClicked() }

    /**
     * All four fields are optional Strings that default to null, so callers set only the ones they
     * know. Data-class equality compares all four fields.
     */
    data class CompletedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null
    ) : EventExtras {
        /**
         * Each non-null field adds one entry. For example, CompletedExtra(installSource = "a",
         * sequencePosition = "2") yields {install_source=a, sequence_position=2}, and
         * CompletedExtra() yields an empty map. mutableMapOf keeps insertion order, so the entries
         * appear in field order.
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
         * Non-String values become text through toString(). lastCompletedStage = 3 becomes "3",
         * lastCompletedStage = -1 becomes "-1", and progressPredatesCutoff = false becomes
         * "false", not an absent key. Only null skips an entry.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            lastCompletedStage?.let { map["last_completed_stage"] = it.toString() }
            migrationReason?.let { map["migration_reason"] = it }
            progressPredatesCutoff?.let { map["progress_predates_cutoff"] = it.toString() }
            return map
        }
    }

    data class DismissedExtra(
        val installSource: String? = null,
        val method: String? = null,
        val onboardingReason: String? = null
    ) : EventExtras {
        /**
         * An empty String is not null, so method = "" still adds a "method" entry with an empty
         * value.
         */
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
        /**
         * Writes at most two entries. With both fields null, the returned map is empty.
         */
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
        /**
         * Writes up to six entries in field order. A field left at its null default simply does
         * not appear in the map.
         */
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

    /**
     * Extras for the marketing data continue event: install source, onboarding reason and opt-in state.
     */
    data class MarketingDataContinueClickedExtra (
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val optIn: Boolean? = null
    ) : EventExtras {
        /**
         * The expression body returns the map built inside apply, so the inferred return type is
         * MutableMap<String, String>. That is a valid override of the Map return type. Inside
         * apply, unqualified names resolve to members of the map first. A field named size, keys,
         * values or entries would therefore read the map's member instead.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // Using the property rather than `it` compiles because a data class val in the same
            // module can be smart-cast to non-null after the ?. check.
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
            // optIn = true yields "true" and optIn = false yields "false". The Boolean is stored
            // as text because the record holds only Strings.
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
         * Same apply pattern as above. Both fields null gives an empty MutableMap.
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
        /**
         * Identical mapping to MarketingDataContinueClickedExtra. Only the class, and so the
         * metric it types, differs.
         */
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
        /**
         * Two optional entries. Any non-null String is stored unchanged, including an empty one.
         */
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
        /**
         * The field `value` is not a MutableMap member; the map has `values`, not `value`. So
         * inside apply it still refers to this data class's Boolean property.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
            // value = false still writes "false". Only a null value leaves the "value" key out.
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
        /**
         * Same two-entry mapping as the other learn-more extras.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            installSource?.let { this["install_source"] = installSource }
            onboardingReason?.let { this["onboarding_reason"] = onboardingReason }
        }
    }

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
         * The explicit `this.` targets the data class, and `it` is the non-null value, so this
         * variant does not rely on smart casts.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            // The Boolean becomes "true" or "false". A null value omits the key.
            this.value?.let { map["value"] = it.toString() }
            return map
        }
    }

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
        /**
         * Produces at most two entries, or an empty map when both fields are null.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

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
        /**
         * Up to six entries in field order. For example, SetToDefaultCardExtra(action = "click",
         * sequencePosition = "1") yields {action=click, sequence_position=1}.
         */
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
        /**
         * Same mapping as SetToDefaultCardExtra. The two classes stay separate types so that each
         * can only be passed to its own metric.
         */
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
        /**
         * task_id is written as given. A null taskId omits it, even when the other two fields are
         * set.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.installSource?.let { map["install_source"] = it }
            this.onboardingReason?.let { map["onboarding_reason"] = it }
            this.taskId?.let { map["task_id"] = it }
            return map
        }
    }

    /**
     * Extras for the `shown` event.
     *
     * @property installSource Recorded under the `install_source` key.
     * @property onboardingReason Recorded under the `onboarding_reason` key.
     */
    data class ShownExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Both entries are optional. ShownExtra() yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    /**
     * Extras for the `skip_default` event.
     */
    data class SkipDefaultExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Six optional String entries, mapped with the same keys as createSkipDefault lists.
         */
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

    /**
     * Extras for the `sign_in_card` event.
     */
    data class SignInCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Same field-to-key mapping as SkipDefaultExtra.
         */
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

    /**
     * Extras for the `sign_in` event.
     */
    data class SignInExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Same six-key mapping, matching createSignIn's key list.
         */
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

    data class StartedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Two optional entries, matching createStarted's keys.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class SkipSignInExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Each non-null field becomes one entry, keyed by its snake_case name.
         */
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

    data class SkipTurnOnNotificationsExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Six-key mapping matching createSkipTurnOnNotifications.
         */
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

    data class SyncCardImpressionExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Two optional entries.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class SyncSignInClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Two optional entries, with the same keys as the other sync_* extras.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class SyncCloseClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        /**
         * Two optional entries.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = it }
            onboardingReason?.let { map["onboarding_reason"] = it }
            return map
        }
    }

    data class SyncSkipClickedExtra(
        val installSource: String? = null,
        val onboardingReason: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // This assigns the smart-cast property rather than `it`. The result is the same,
            // because both refer to the same non-null String.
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
            // Same smart-cast style as SyncSkipClickedExtra. Both fields null gives an empty map.
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

    data class TermsOfServiceCardExtra(
        val action: String? = null,
        val elementType: String? = null,
        val installSource: String? = null,
        val onboardingReason: String? = null,
        val sequenceId: String? = null,
        val sequencePosition: String? = null,
    ) : EventExtras {
        /**
         * Six entries at most. Each value is the smart-cast property itself, so no conversion
         * happens and the Strings are stored unchanged.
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
        /**
         * Two optional entries for the terms-of-service link event.
         */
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
        /**
         * Two optional entries.
         */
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
        /**
         * Two optional entries.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            installSource?.let { map["install_source"] = installSource }
            onboardingReason?.let { map["onboarding_reason"] = onboardingReason }
            return map
        }
    }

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
            // A fresh map is built on every call, so calling the method twice yields separate maps
            // with equal contents.
            val map = mutableMapOf<String, String>()
            
            // The lambda ignores `it` and reads the smart-cast property. The entry is written only
            // when action is non-null.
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
            
            // sequenceId and sequencePosition are independent. Setting one without the other
            // writes only that one key.
            sequenceId?.let {
                map["sequence_id"] = sequenceId
            }
            
            sequencePosition?.let {
                map["sequence_position"] = sequencePosition
            }
            
            // The map is returned as its mutable object typed as Map. Entries appear in the order
            // they were put in above.
            return map
        }
    }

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
            // The same six-step mapping as TurnOnNotificationsCardExtra, built fresh on each call.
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
            
            // As in the card variant, a null sequenceId omits only the sequence_id key.
            sequenceId?.let {
                map["sequence_id"] = sequenceId
            }
            
            sequencePosition?.let {
                map["sequence_position"] = sequencePosition
            }
            
            // For example, TurnOnNotificationsExtra(action = "x", elementType = "button") returns
            // {action=x, element_type=button}.
            return map
        }
    }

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
            // Two optional entries. The result is empty when both fields are null.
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
            // Two optional entries, built the same way as for WelcomeCardImpressionExtra.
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
            // Two optional entries. An empty String is kept as a value, because only null is
            // skipped.
            val map = mutableMapOf<String, String>()
            
            installSource?.let {
                map["install_source"] = installSource
            }
            
            onboardingReason?.let {
                map["onboarding_reason"] = onboardingReason
            }
            
            // The returned map holds only the keys that createWelcomeGetStartedClicked lists, so
            // no key outside that list is produced.
            return map
        }
    }
}
