/*
 * Declares the Glean telemetry metrics for the privacy notice banner as lazily built singletons,
 * so each metric object is constructed on first access only. Four are events with no extras, sent
 * in the "events" ping with ping lifetime. One is a datetime sent in the "metrics" ping with
 * application lifetime. Callers record through these objects, and each definition's category and
 * name fix its identity in reported data.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * The JvmName getter annotations give Java callers getters named exactly like the Kotlin
 * properties, instead of the default get-prefixed names.
 */
@Suppress("ClassNaming")
internal object PrivacyNoticeBanner {

    /**
     * Indicates that user closed privacy_notice_banner
     */
    @get:JvmName("closeClicked")
    val closeClicked: EventMetricType<NoExtras> by lazy {
        // The empty list passed last declares no extra keys, which matches the NoExtras type
        // parameter.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "close_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Indicates that privacy_notice_banner was displayed
     */
    @get:JvmName("displayed")
    val displayed: EventMetricType<NoExtras> by lazy {
        // With ping lifetime, the recorded events are cleared once the events ping is sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Privacy_notice_banner Display Date
     */
    @get:JvmName("displayedDate")
    val displayedDate: DatetimeMetricType by lazy {
        // Unlike the events, this value uses application lifetime, so it stays until the
        // application restarts; MILLISECOND sets the precision kept when a date is stored.
        DatetimeMetricType(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "displayed_date",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * Indicates that user clicked on privacy_notice_banner Learn More button
     */
    @get:JvmName("learnMoreLinkClicked")
    val learnMoreLinkClicked: EventMetricType<NoExtras> by lazy {
        // Built the same way as closeClicked and differs only in its metric name.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "learn_more_link_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Indicates that user clicked on privacy_notice_banner Privacy Notice button
     */
    @get:JvmName("privacyNoticeLinkClicked")
    val privacyNoticeLinkClicked: EventMetricType<NoExtras> by lazy {
        // Also differs from closeClicked only in its name, which must stay unchanged to keep
        // reported data continuous.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "privacy_notice_banner",
                name = "privacy_notice_link_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }
}
