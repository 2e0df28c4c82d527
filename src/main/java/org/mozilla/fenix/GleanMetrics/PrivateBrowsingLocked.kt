/*
 * Declares eight Glean event metrics in the category "private_browsing_locked", each built lazily
 * the first time its property is read. All eight share one setup: sent in the "events" ping, with
 * ping lifetime, not disabled and no extra keys, so callers only pick which property to record on.
 * The properties are independent of each other, and none needs to be read in any order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * A singleton, so each metric instance is created once and shared by every caller that records
 * through it.
 */
object PrivateBrowsingLocked {

    /**
     * JvmName keeps the Java getter named authFailure instead of getAuthFailure, matching the
     * Kotlin property name.
     */
    @get:JvmName("authFailure")
    val authFailure: EventMetricType<NoExtras> by lazy {
        // lazy defers building the metric until first use, and its default synchronized mode gives
        // concurrent first reads one shared instance.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "auth_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("authSuccess")
    val authSuccess: EventMetricType<NoExtras> by lazy {
        // The category and name strings together identify the metric in submitted pings, so
        // renaming either one reports it as a different metric.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "auth_success",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("bannerNegativeClicked")
    val bannerNegativeClicked: EventMetricType<NoExtras> by lazy {
        // Lifetime.PING keeps recorded events only until the "events" ping carrying them is sent;
        // after that they are cleared.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "banner_negative_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("bannerPositiveClicked")
    val bannerPositiveClicked: EventMetricType<NoExtras> by lazy {
        // The trailing emptyList() matches NoExtras: no extra keys are allowed, so recordings of
        // this event carry no extra data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "banner_positive_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("featureDisabled")
    val featureDisabled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "feature_disabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("featureEnabled")
    val featureEnabled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "feature_enabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    @get:JvmName("promptShown")
    val promptShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "prompt_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    /**
     * A new metric in this category would copy this block with a new name, keeping the same
     * category, ping and lifetime so it reports with the others.
     */
    @get:JvmName("seeOtherTabsClicked")
    val seeOtherTabsClicked: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_locked",
                name = "see_other_tabs_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }
}
