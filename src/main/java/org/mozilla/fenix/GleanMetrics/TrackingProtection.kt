/*
 * Declares the tracking_protection category's Glean metrics as lazily built singletons, each
 * wrapping a CommonMetricData that fixes its category, name, target pings and lifetime. Every
 * event metric uses PING lifetime and is sent in the events ping, and some are also sent in the
 * privacy-report-notification ping. The string, datetime, counter and boolean metrics are stored
 * with APPLICATION or USER lifetime instead. Three events accept typed extras classes whose
 * toExtraRecord turns non-null fields into a string map, keyed by the same names the event lists
 * as allowed extra keys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.StringMetricType

/**
 * This category captures data related to the Enhanced Tracking Protection feature.
 */
object TrackingProtection {
    /**
     * JvmName makes Java callers see a getter named etpSettingChanged() rather than
     * getEtpSettingChanged(), so Kotlin and Java call sites use the same name; every metric below
     * repeats this pattern.
     */
    @get:JvmName("etpSettingChanged")
    val etpSettingChanged: EventMetricType<EtpSettingChangedExtra> by lazy {
            // Built on first access by the lazy delegate, which is synchronized by default, so
            // concurrent first reads still share one instance; the single allowed extra key
            // etp_setting is the exact string EtpSettingChangedExtra writes into its record.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "etp_setting_changed",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf("etp_setting"))
    }
    @get:JvmName("etpSettings")
    val etpSettings: EventMetricType<NoExtras> by lazy {
            // The empty allowed-keys list pairs with NoExtras, so this event carries no extra
            // data, only the fact and time it happened.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "etp_settings",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("etpShield")
    val etpShield: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "etp_shield",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("etpTrackerList")
    val etpTrackerList: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "etp_tracker_list",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("exceptionAdded")
    val exceptionAdded: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "exception_added",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("panelSettings")
    val panelSettings: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "panel_settings",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportFingerprintsTapped")
    val privacyReportFingerprintsTapped: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_fingerprints_tapped",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportNotificationAvailability")
    val privacyReportNotificationAvailability: StringMetricType by lazy {
            // isEvent is false and the ping is metrics, so this holds the latest string set rather
            // than a list of occurrences; APPLICATION lifetime keeps it only for the current run
            // of the app.
            StringMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_availability",
                    isEvent = false,
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.APPLICATION,
                    disabled = false
                )
            )
    }
    @get:JvmName("privacyReportNotificationDismissed")
    val privacyReportNotificationDismissed: EventMetricType<NoExtras> by lazy {
            // Listing two pings means each recorded dismissal is reported in the general events
            // ping and in the dedicated privacy-report-notification ping.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_dismissed",
                    isEvent = true,
                    sendInPings = listOf("events", "privacy-report-notification"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportNotificationNotSent")
    val privacyReportNotificationNotSent: EventMetricType<PrivacyReportNotificationNotSentExtra> by lazy {
            // reason is the only allowed extra key and matches the map key produced by
            // PrivacyReportNotificationNotSentExtra.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_not_sent",
                    isEvent = true,
                    sendInPings = listOf("events", "privacy-report-notification"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf("reason"))
    }
    @get:JvmName("privacyReportNotificationScheduledAt")
    val privacyReportNotificationScheduledAt: DatetimeMetricType by lazy {
            // TimeUnit.DAY truncates the stored datetime to day precision, so two schedulings on
            // the same calendar day record the same value; USER lifetime keeps it across app
            // restarts.
            DatetimeMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_scheduled_at",
                    isEvent = false,
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.USER,
                    disabled = false
                ), TimeUnit.DAY
            )
    }
    @get:JvmName("privacyReportNotificationSent")
    val privacyReportNotificationSent: EventMetricType<NoExtras> by lazy {
            // Shares the same two pings as the dismissed, not-sent and worker-ran events, so the
            // privacy-report-notification ping can show every outcome together.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_sent",
                    isEvent = true,
                    sendInPings = listOf("events", "privacy-report-notification"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportNotificationWorkerRan")
    val privacyReportNotificationWorkerRan: EventMetricType<NoExtras> by lazy {
            // Each run is recorded as a separate event, while the run-count counter below keeps a
            // running total.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_worker_ran",
                    isEvent = true,
                    sendInPings = listOf("events", "privacy-report-notification"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportNotificationWorkerRunCount")
    val privacyReportNotificationWorkerRunCount: CounterMetricType by lazy {
            // Unlike the events in this object, this counter goes only to the
            // privacy-report-notification ping, and USER lifetime means its total is kept across
            // pings and restarts instead of being cleared when a ping is sent.
            CounterMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_worker_run_count",
                    isEvent = false,
                    sendInPings = listOf("privacy-report-notification"),
                    lifetime = Lifetime.USER,
                    disabled = false
                )
            )
    }
    @get:JvmName("privacyReportNotificationWorkerScheduled")
    val privacyReportNotificationWorkerScheduled: BooleanMetricType by lazy {
            // A boolean with USER lifetime keeps its last set value across restarts, so it records
            // the most recent state rather than a history of changes.
            BooleanMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_notification_worker_scheduled",
                    isEvent = false,
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.USER,
                    disabled = false
                )
            )
    }
    @get:JvmName("privacyReportSocialTapped")
    val privacyReportSocialTapped: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_social_tapped",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportTapped")
    val privacyReportTapped: EventMetricType<PrivacyReportTappedExtra> by lazy {
            // The one allowed extra key, source, matches what PrivacyReportTappedExtra writes;
            // records made without a source simply omit the key.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_tapped",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf("source"))
    }
    @get:JvmName("privacyReportTrackingContentTapped")
    val privacyReportTrackingContentTapped: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_tracking_content_tapped",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("privacyReportTrackingCookiesTapped")
    val privacyReportTrackingCookiesTapped: EventMetricType<NoExtras> by lazy {
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "privacy_report_tracking_cookies_tapped",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("tcpCfrExplicitDismissal")
    val tcpCfrExplicitDismissal: EventMetricType<NoExtras> by lazy {
            // Recorded separately from tcpCfrImplicitDismissal so the two dismissal kinds stay
            // distinguishable in the events ping.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "tcp_cfr_explicit_dismissal",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }
    @get:JvmName("tcpCfrImplicitDismissal")
    val tcpCfrImplicitDismissal: EventMetricType<NoExtras> by lazy {
            // Same shape as the explicit-dismissal event: no extras, events ping only, PING
            // lifetime.
            EventMetricType(
                CommonMetricData(
                    category = "tracking_protection",
                    name = "tcp_cfr_implicit_dismissal",
                    isEvent = true,
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ), listOf())
    }

    /**
     * Describes the dynamic `extra_keys` allowed for use with [etpSettingChanged].
     */
    data class EtpSettingChangedExtra (
        /**
         * `etp_setting`: The new setting of Enhanced Tracking Protection.
         */
        val etpSetting: String? = null
    ) : EventExtras {
        /**
         * Called when the event is recorded to turn the typed extras into the string map the
         * metric sends.
         */
        override fun toExtraRecord(): Map<String, String> {
            // A fresh map per call keeps records independent, so later calls cannot alter a map
            // that was already returned.
            val map = mutableMapOf<String, String>()
            // Null fields are left out rather than stored as the text null;
            // EtpSettingChangedExtra(etpSetting = "A") yields {etp_setting=A}, while
            // EtpSettingChangedExtra() yields an empty map.
            etpSetting?.let { map["etp_setting"] = it }
            // Returned as the read-only Map type, although the object underneath is the mutable
            // map built above.
            return map
        }
    }

    /**
     * Describes the dynamic `extra_keys` allowed for use with [privacyReportNotificationNotSent].
     */
    data class PrivacyReportNotificationNotSentExtra (
        /**
         * `reason`: Reason why a Privacy Report notification wasn't sent.
         */
        val reason: String? = null
    ) : EventExtras {
        /**
         * Converts the optional reason into the extras map for the not-sent event, using the key
         * listed in that metric's allowed extras.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // With reason = null the result is empty and the event records no extras; with reason
            // = "B" it holds one entry, reason=B.
            reason?.let { map["reason"] = it }
            return map
        }
    }

    /**
     * Describes the dynamic `extra_keys` allowed for use with [privacyReportTapped].
     */
    data class PrivacyReportTappedExtra (
        /**
         * `source`: The source the event originated from
         */
        val source: String? = null
    ) : EventExtras {
        /**
         * Same conversion as the other two extras classes, for the privacy report tapped event's
         * source key.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // The key string here must stay identical to the source entry in privacyReportTapped's
            // allowed-keys list, since both name the same extra.
            source?.let { map["source"] = it }
            return map
        }
    }
}
