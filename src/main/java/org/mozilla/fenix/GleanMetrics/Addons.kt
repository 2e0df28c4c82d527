package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.StringListMetricType

/**
 * Metrics related to Add-ons
 */
internal object Addons {

    /**
     * The "addon_id" key written here must match the allowed extra key list given to
     * openAddonInToolbarMenu below; rename both together.
     */
    data class OpenAddonInToolbarMenuExtra(
        val addonId: String? = null
    ) : EventExtras {
        /**
         * A null field is left out of the map rather than sent as an empty value. With every field
         * null the record is empty.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            if (addonId != null) {
                this["addon_id"] = addonId
            }
        }
    }

    /**
     * The "reason" key must match the extra key list given to rtamoFailed.
     */
    data class RtamoFailedExtra(
        val reason: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            if (reason != null) {
                this["reason"] = reason
            }
        }
    }

    /**
     * The "addon_download_url" key must match the extra key list given to rtamoIdentified.
     */
    data class RtamoIdentifiedExtra(
        val addonDownloadUrl: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            if (addonDownloadUrl != null) {
                this["addon_download_url"] = addonDownloadUrl
            }
        }
    }



    /**
     * A list of currently enabled add-ons
     *
     * This metric corresponds to the Glean metric
     * `addons.enabled_addons`.
     */
    @get:JvmName("enabledAddons")
    val enabledAddons: StringListMetricType by lazy {
        // APPLICATION lifetime clears the list when the app restarts, so it has to be recorded
        // again in each run for the metrics ping to carry it.
        StringListMetricType(CommonMetricData(
            category = "addons",
            name = "enabled_addons",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * Number of times the participant chose to turn off a slow extension.
     *
     * This metric corresponds to the Glean metric
     * `addons.extensions_process_ui_disable`.
     */
    @get:JvmName("extensionsProcessUiDisable")
    val extensionsProcessUiDisable: CounterMetricType by lazy {
        // The count builds up within one run and starts over after a restart because of
        // APPLICATION lifetime.
        CounterMetricType(CommonMetricData(
            category = "addons",
            name = "extensions_process_ui_disable",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * Number of times the participant chose to retry the extension after an extension warning.
     *
     * This metric corresponds to the Glean metric
     * `addons.extensions_process_ui_retry`.
     */
    @get:JvmName("extensionsProcessUiRetry")
    val extensionsProcessUiRetry: CounterMetricType by lazy {
        CounterMetricType(CommonMetricData(
            category = "addons",
            name = "extensions_process_ui_retry",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * Whether the user has any enabled add-ons
     *
     * This metric corresponds to the Glean metric
     * `addons.has_enabled_addons`.
     */
    @get:JvmName("hasEnabledAddons")
    val hasEnabledAddons: BooleanMetricType by lazy {
        // Nothing here derives this from enabledAddons, so callers keep the flag and the list in
        // step.
        BooleanMetricType(CommonMetricData(
            category = "addons",
            name = "has_enabled_addons",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * Whether the user has any installed add-ons
     *
     * This metric corresponds to the Glean metric
     * `addons.has_installed_addons`.
     */
    @get:JvmName("hasInstalledAddons")
    val hasInstalledAddons: BooleanMetricType by lazy {
        BooleanMetricType(CommonMetricData(
            category = "addons",
            name = "has_installed_addons",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * A list of all installed add-ons
     *
     * This metric corresponds to the Glean metric
     * `addons.installed_addons`.
     */
    @get:JvmName("installedAddons")
    val installedAddons: StringListMetricType by lazy {
        StringListMetricType(CommonMetricData(
            category = "addons",
            name = "installed_addons",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * The menu item for an opened add-on
     *
     * This metric corresponds to the Glean metric
     * `addons.open_addon_in_toolbar_menu`.
     */
    @get:JvmName("openAddonInToolbarMenu")
    val openAddonInToolbarMenu: EventMetricType<OpenAddonInToolbarMenuExtra> by lazy {
        // Sent in the events ping, not the metrics ping. PING lifetime drops recorded events once
        // that ping is sent. The extra key list must equal the keys OpenAddonInToolbarMenuExtra
        // writes.
        EventMetricType<OpenAddonInToolbarMenuExtra>(
            CommonMetricData(
                category = "addons",
                name = "open_addon_in_toolbar_menu",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("addon_id")
        )
    }

    /**
     * The "Add-Ons" settings screen is opened
     */
    @get:JvmName("openAddonsInSettings")
    val openAddonsInSettings: EventMetricType<NoExtras> by lazy {
        // The empty extra key list pairs with NoExtras, so this event never carries extras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addons",
                name = "open_addons_in_settings",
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
     * Recommended extension download link fails to validate
     */
    @get:JvmName("rtamoFailed")
    val rtamoFailed: EventMetricType<RtamoFailedExtra> by lazy {
        // Only the "reason" extra is accepted, matching RtamoFailedExtra.
        EventMetricType<RtamoFailedExtra>(
            CommonMetricData(
                category = "addons",
                name = "rtamo_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("reason")
        )
    }

    /**
     * The recommended extension download link is identified
     */
    @get:JvmName("rtamoIdentified")
    val rtamoIdentified: EventMetricType<RtamoIdentifiedExtra> by lazy {
        // Only the "addon_download_url" extra is accepted, matching RtamoIdentifiedExtra.
        EventMetricType<RtamoIdentifiedExtra>(
            CommonMetricData(
                category = "addons",
                name = "rtamo_identified",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("addon_download_url")
        )
    }
}
