/*
 * Declares the cookie banner telemetry: nine lazily built metrics, eight of them events in the
 * events ping and one URL metric sent in its own report ping. Only settingChangedPmb carries an
 * extra key; its data class turns the optional setting into the string map the event records,
 * while the other events take NoExtras. All use ping lifetime, so values are cleared after their
 * ping is sent. Each lazy property builds its metric once, on first read, and returns that
 * instance afterwards.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.UrlMetric
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics related to cookie banners.
 */
object CookieBanners {
    /**
     * Extra keys (dimensions) for [settingChangedPmb]
     */
    data class SettingChangedPmbExtra(
        val cookieBannerSetting: String? = null
    ) : EventExtras {
        /**
         * Builds the extras map from the one optional field: SettingChangedPmbExtra("x") gives
         * {cookie_banner_setting=x}, while a null setting leaves the map empty.
         */
        override fun toExtraRecord(): MutableMap<String, String> {
            // This key matches the string listed as the allowed extra key in settingChangedPmb
            // below.
            return mutableMapOf<String, String>().also { map ->
                cookieBannerSetting?.let { map["cookie_banner_setting"] = it.toString() }
            }
        }
    }
    /**
     * The user dismissed the CFR.
     */
    val cfrDismissal: EventMetricType<NoExtras> by lazy {
        // Kotlin's lazy synchronizes initialization by default, so concurrent first reads still
        // share one instance.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "cfr_dismissal",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * CFR was shown.
     */
    val cfrShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "cfr_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * A cookie banner exception was added for a site.
     */
    val exceptionAdded: EventMetricType<NoExtras> by lazy {
        // Adding and removing an exception are separate events without extras, so the site
        // involved is not recorded with either.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "exception_added",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * A cookie banner exception was removed for a site.
     */
    val exceptionRemoved: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "exception_removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Report_domain_site_button pressed.
     */
    val reportDomainSiteButton: EventMetricType<NoExtras> by lazy {
        // Both report button events carry no extras; each press becomes one event record.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "report_domain_site_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Report_site_cancel_button pressed.
     */
    val reportSiteCancelButton: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "report_site_cancel_button",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The domain of the site where the user submitted a broken site report for cookie banner
     * handling.
     */
    val reportSiteDomain: UrlMetric by lazy {
        // Unlike the events, this URL goes only to the cookie-banner-report-site ping, and with
        // ping lifetime it is kept only until that ping is sent.
        UrlMetric(
            CommonMetricData(
                category = "cookie_banners",
                name = "report_site_domain",
                sendInPings = listOf("cookie-banner-report-site"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The user changed a setting related to cookie banners.
     */
    val settingChangedPmb: EventMetricType<SettingChangedPmbExtra> by lazy {
        // The type argument is inferred from the declared property type, and the second argument
        // lists the allowed extra keys, which here is the single key produced by
        // SettingChangedPmbExtra.
        EventMetricType(
            CommonMetricData(
                category = "cookie_banners",
                name = "setting_changed_pmb",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("cookie_banner_setting")
        )
    }
    /**
     * The user visited the cookie banners panel.
     */
    val visitedPanel: EventMetricType<NoExtras> by lazy {
        // Records only that the panel was visited, with no extras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "cookie_banners",
                name = "visited_panel",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
