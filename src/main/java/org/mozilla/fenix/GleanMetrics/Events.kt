/*
 * Defines the telemetry metrics that app code records through the Glean library, plus one extras
 * class per event that carries details. Each extras class holds optional typed fields and turns
 * them into a string map, leaving out any field that is null. Each metric is a lazily built
 * property whose CommonMetricData fixes its category, name, target pings and lifetime. An event
 * metric is typed by the extras class it accepts and is given the list of extra keys it allows,
 * and that list must match the keys the extras class can emit. No state is shared here beyond the
 * lazy holders, so metrics can be touched in any order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Singleton holder, so the metrics are reached as Events.name. Loading it costs little because
 * every metric below is built only when its property is first read.
 */
object Events {

    /**
     * Extras for app_opened. A default-constructed instance has source null, so toExtraRecord
     * returns an empty map and the event is recorded with no extras.
     */
    data class AppOpenedExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Builds a new mutable map on each call and returns it typed as a read-only Map, so
         * mutating one record cannot change the next. The key "source" must stay in step with the
         * allowed list passed to appOpened.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for browser_menu_action. The single field goes out under the key "item", which is the
     * only key browserMenuAction allows.
     */
    data class BrowserMenuActionExtra(
        val item: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (item != null) { map["item"] = item }
            return map
        }
    }

    /**
     * Extras for default_engine_selected with two independent optional fields. For example, engine
     * = "x" and isPrivateDefault = true give {engine=x, is_private_default=true}, while engine =
     * "x" alone gives {engine=x}.
     */
    data class DefaultEngineSelectedExtra(
        val engine: String? = null,
        val isPrivateDefault: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (engine != null) { map["engine"] = engine }
            // The Boolean goes out as the text "true" or "false" from toString, and the camelCase
            // field is renamed to the snake_case key that defaultEngineSelected allows.
            if (isPrivateDefault != null) { map["is_private_default"] = isPrivateDefault.toString() }
            return map
        }
    }

    /**
     * Extras for entered_url. Only a non-null autocomplete flag produces an entry, so an unknown
     * value is sent as no key at all rather than as "false".
     */
    data class EnteredUrlExtra(
        val autocomplete: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (autocomplete != null) { map["autocomplete"] = autocomplete.toString() }
            return map
        }
    }

    data class OpenedExtPdfExtra(
        val referrerIsFenix: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (referrerIsFenix != null) { map["referrer_is_fenix"] = referrerIsFenix.toString() }
            return map
        }
    }

    /**
     * Extras for opened_link. Any mode string is passed through unchanged; nothing here restricts
     * it to a fixed set of values.
     */
    data class OpenedLinkExtra(
        val mode: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (mode != null) { map["mode"] = mode }
            return map
        }
    }

    /**
     * Extras for performed_search. It has the same shape as the other source-only classes but is a
     * separate type, so it can only be recorded on performedSearch.
     */
    data class PerformedSearchExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for preference_toggled. For example, enabled = false with no key gives
     * {enabled=false}, and setting preferenceKey = "k" as well adds preference_key=k.
     */
    data class PreferenceToggledExtra(
        val enabled: Boolean? = null,
        val preferenceKey: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (enabled != null) { map["enabled"] = enabled.toString() }
            if (preferenceKey != null) { map["preference_key"] = preferenceKey }
            return map
        }
    }

    /**
     * Extras for print_completed. With only a source field, an empty map results when source is
     * null.
     */
    data class PrintCompletedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for print_failure. reason and source are checked separately, so either one, both or
     * neither may appear in the map.
     */
    data class PrintFailureExtra(
        val reason: String? = null,
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (reason != null) { map["reason"] = reason }
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for print_tapped. Its single "source" key is the only key printTapped allows.
     */
    data class PrintTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for save_to_pdf_completed. It mirrors PrintCompletedExtra, but a distinct type keeps
     * the two events from taking each other's extras.
     */
    data class SaveToPdfCompletedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for save_to_pdf_failure. As with PrintFailureExtra, reason is written before source,
     * and a null in either leaves that key out.
     */
    data class SaveToPdfFailureExtra(
        val reason: String? = null,
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (reason != null) { map["reason"] = reason }
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for save_to_pdf_tapped. Its single optional source field goes out under "source".
     */
    data class SaveToPdfTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for search_bar_tapped. The source string is copied into the map as is.
     */
    data class SearchBarTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * Extras for share_menu_action. It uses the key "item", which matches the allowed list given
     * to shareMenuAction.
     */
    data class ShareMenuActionExtra(
        val item: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (item != null) { map["item"] = item }
            return map
        }
    }

    /**
     * Extras for share_to_app. The String goes out as is under app_package and the Boolean is
     * stringified under the second key, for example appPackage = "p" and the flag true give
     * {app_package=p, sent_from_firefox_enabled=true}.
     */
    data class ShareToAppExtra(
        val appPackage: String? = null,
        val sentFromFirefoxEnabled: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (appPackage != null) { map["app_package"] = appPackage }
            if (sentFromFirefoxEnabled != null) { map["sent_from_firefox_enabled"] = sentFromFirefoxEnabled.toString() }
            return map
        }
    }

    /**
     * Extras for tab_view_changed. The property type is written under the key "type".
     */
    data class TabViewChangedExtra(
        val type: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (type != null) { map["type"] = type }
            return map
        }
    }

    /**
     * Extras for whats_new_tapped. The last of the source-only extras classes, it also returns an
     * empty map when source is null.
     */
    data class WhatsNewTappedExtra(
        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) { map["source"] = source }
            return map
        }
    }

    /**
     * JvmName makes Java callers see the getter as appOpened() instead of getAppOpened(). The lazy
     * delegate builds the metric on first read and then returns that same instance each time.
     * Kotlin's default lazy mode is synchronized, so two threads that read it first at the same
     * moment still share one object.
     */
    @get:JvmName("appOpened")
    val appOpened: EventMetricType<AppOpenedExtra> by lazy {
        // Like every event metric in this object, it is sent in the "events" ping with PING
        // lifetime. The trailing list names the extra keys it accepts, here only source.
        EventMetricType<AppOpenedExtra>(
            CommonMetricData(
                category = "events",
                name = "app_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Event metric for browser_menu_action, typed to BrowserMenuActionExtra so only that class can
     * be passed as its extras.
     */
    @get:JvmName("browserMenuAction")
    val browserMenuAction: EventMetricType<BrowserMenuActionExtra> by lazy {
        EventMetricType<BrowserMenuActionExtra>(
            CommonMetricData(
                category = "events",
                name = "browser_menu_action",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("item")
        )
    }

    /**
     * NoExtras metric: its allowed-key list is empty, so this event carries no details.
     */
    @get:JvmName("browserToolbarQrScanCompleted")
    val browserToolbarQrScanCompleted: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "browser_toolbar_qr_scan_completed",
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
     * Event with no extras, recorded under the name copy_url_tapped.
     */
    @get:JvmName("copyUrlTapped")
    val copyUrlTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "copy_url_tapped",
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
     * Event with no extras, named custom_engine_created. Its settings are identical to those of
     * the other NoExtras events.
     */
    @get:JvmName("customEngineCreated")
    val customEngineCreated: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "custom_engine_created",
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
     * Event with no extras, named custom_engine_settings_viewed.
     */
    @get:JvmName("customEngineSettingsViewed")
    val customEngineSettingsViewed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "custom_engine_settings_viewed",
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
     * Event with no extras, named default_browser_changed.
     */
    @get:JvmName("defaultBrowserChanged")
    val defaultBrowserChanged: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "default_browser_changed",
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
     * Allows two keys, engine and is_private_default, which are exactly the two keys
     * DefaultEngineSelectedExtra can emit.
     */
    @get:JvmName("defaultEngineSelected")
    val defaultEngineSelected: EventMetricType<DefaultEngineSelectedExtra> by lazy {
        EventMetricType<DefaultEngineSelectedExtra>(
            CommonMetricData(
                category = "events",
                name = "default_engine_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("engine", "is_private_default")
        )
    }

    /**
     * Typed to EnteredUrlExtra and allows only "autocomplete".
     */
    @get:JvmName("enteredUrl")
    val enteredUrl: EventMetricType<EnteredUrlExtra> by lazy {
        EventMetricType<EnteredUrlExtra>(
            CommonMetricData(
                category = "events",
                name = "entered_url",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("autocomplete")
        )
    }

    /**
     * Event with no extras, named first_session_ping_cancelled. It is itself sent in the "events"
     * ping.
     */
    @get:JvmName("firstSessionPingCancelled")
    val firstSessionPingCancelled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "first_session_ping_cancelled",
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
     * Event with no extras, named form_data_failure.
     */
    @get:JvmName("formDataFailure")
    val formDataFailure: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "form_data_failure",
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
     * Not an event: it is a boolean sent in the "metrics" ping with APPLICATION lifetime, which in
     * Glean keeps the value until the app process restarts rather than clearing it on each send.
     * It takes no extras list.
     */
    @get:JvmName("marketingNotificationAllowed")
    val marketingNotificationAllowed: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "events",
                name = "marketing_notification_allowed",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Counter sent in two pings, "baseline" and "metrics". Because its lifetime is PING, Glean
     * tracks and clears the count separately for each ping it is sent in.
     */
    @get:JvmName("normalAndPrivateUriCount")
    val normalAndPrivateUriCount: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "events",
                name = "normal_and_private_uri_count",
                sendInPings = listOf("baseline", "metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Typed to OpenedExtPdfExtra and allows only the stringified referrer flag key.
     */
    @get:JvmName("openedExtPdf")
    val openedExtPdf: EventMetricType<OpenedExtPdfExtra> by lazy {
        EventMetricType<OpenedExtPdfExtra>(
            CommonMetricData(
                category = "events",
                name = "opened_ext_pdf",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("referrer_is_fenix")
        )
    }

    /**
     * Typed to OpenedLinkExtra and allows only "mode".
     */
    @get:JvmName("openedLink")
    val openedLink: EventMetricType<OpenedLinkExtra> by lazy {
        EventMetricType<OpenedLinkExtra>(
            CommonMetricData(
                category = "events",
                name = "opened_link",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("mode")
        )
    }

    /**
     * Typed to PerformedSearchExtra and allows only "source".
     */
    @get:JvmName("performedSearch")
    val performedSearch: EventMetricType<PerformedSearchExtra> by lazy {
        EventMetricType<PerformedSearchExtra>(
            CommonMetricData(
                category = "events",
                name = "performed_search",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Allows enabled and preference_key, listed in the same order as PreferenceToggledExtra writes
     * them.
     */
    @get:JvmName("preferenceToggled")
    val preferenceToggled: EventMetricType<PreferenceToggledExtra> by lazy {
        EventMetricType<PreferenceToggledExtra>(
            CommonMetricData(
                category = "events",
                name = "preference_toggled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("enabled", "preference_key")
        )
    }

    /**
     * Typed to PrintCompletedExtra and allows only "source".
     */
    @get:JvmName("printCompleted")
    val printCompleted: EventMetricType<PrintCompletedExtra> by lazy {
        EventMetricType<PrintCompletedExtra>(
            CommonMetricData(
                category = "events",
                name = "print_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Allows reason and source, the two keys PrintFailureExtra may emit.
     */
    @get:JvmName("printFailure")
    val printFailure: EventMetricType<PrintFailureExtra> by lazy {
        EventMetricType<PrintFailureExtra>(
            CommonMetricData(
                category = "events",
                name = "print_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("reason", "source")
        )
    }

    /**
     * Typed to PrintTappedExtra and allows only "source".
     */
    @get:JvmName("printTapped")
    val printTapped: EventMetricType<PrintTappedExtra> by lazy {
        EventMetricType<PrintTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "print_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Event with no extras, named recently_closed_tabs_opened.
     */
    @get:JvmName("recentlyClosedTabsOpened")
    val recentlyClosedTabsOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "recently_closed_tabs_opened",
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
     * Typed to SaveToPdfCompletedExtra and allows only "source".
     */
    @get:JvmName("saveToPdfCompleted")
    val saveToPdfCompleted: EventMetricType<SaveToPdfCompletedExtra> by lazy {
        EventMetricType<SaveToPdfCompletedExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Allows reason and source, matching SaveToPdfFailureExtra.
     */
    @get:JvmName("saveToPdfFailure")
    val saveToPdfFailure: EventMetricType<SaveToPdfFailureExtra> by lazy {
        EventMetricType<SaveToPdfFailureExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_failure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("reason", "source")
        )
    }

    /**
     * Typed to SaveToPdfTappedExtra and allows only "source".
     */
    @get:JvmName("saveToPdfTapped")
    val saveToPdfTapped: EventMetricType<SaveToPdfTappedExtra> by lazy {
        EventMetricType<SaveToPdfTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "save_to_pdf_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Typed to SearchBarTappedExtra and allows only "source".
     */
    @get:JvmName("searchBarTapped")
    val searchBarTapped: EventMetricType<SearchBarTappedExtra> by lazy {
        EventMetricType<SearchBarTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "search_bar_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * Typed to ShareMenuActionExtra and allows only "item".
     */
    @get:JvmName("shareMenuAction")
    val shareMenuAction: EventMetricType<ShareMenuActionExtra> by lazy {
        EventMetricType<ShareMenuActionExtra>(
            CommonMetricData(
                category = "events",
                name = "share_menu_action",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("item")
        )
    }

    /**
     * Allows app_package and the flag key, the two keys ShareToAppExtra may emit.
     */
    @get:JvmName("shareToApp")
    val shareToApp: EventMetricType<ShareToAppExtra> by lazy {
        EventMetricType<ShareToAppExtra>(
            CommonMetricData(
                category = "events",
                name = "share_to_app",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("app_package", "sent_from_firefox_enabled")
        )
    }

    /**
     * Event with no extras, named synced_tab_opened.
     */
    @get:JvmName("syncedTabOpened")
    val syncedTabOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "synced_tab_opened",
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
     * Typed to TabViewChangedExtra and allows only "type".
     */
    @get:JvmName("tabViewChanged")
    val tabViewChanged: EventMetricType<TabViewChangedExtra> by lazy {
        EventMetricType<TabViewChangedExtra>(
            CommonMetricData(
                category = "events",
                name = "tab_view_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("type")
        )
    }

    /**
     * Event with no extras, named toolbar_menu_visible.
     */
    @get:JvmName("toolbarMenuVisible")
    val toolbarMenuVisible: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_menu_visible",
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
     * Event with no extras, named toolbar_tab_swipe.
     */
    @get:JvmName("toolbarTabSwipe")
    val toolbarTabSwipe: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_tab_swipe",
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
     * Event with no extras, named toolbar_tab_swipe_cfr_dismissed. Together with the next metric
     * it forms a shown/dismissed pair of separate events.
     */
    @get:JvmName("toolbarTabSwipeCfrDismissed")
    val toolbarTabSwipeCfrDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_tab_swipe_cfr_dismissed",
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
     * Event with no extras, named toolbar_tab_swipe_cfr_shown.
     */
    @get:JvmName("toolbarTabSwipeCfrShown")
    val toolbarTabSwipeCfrShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_tab_swipe_cfr_shown",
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
     * Event with no extras, named toolbar_tabstray_swipe. It is distinct from toolbar_tab_swipe
     * above.
     */
    @get:JvmName("toolbarTabstraySwipe")
    val toolbarTabstraySwipe: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "events",
                name = "toolbar_tabstray_swipe",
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
     * Typed to WhatsNewTappedExtra and allows only "source". Renaming either the key here or the
     * key in that class would make the two disagree.
     */
    @get:JvmName("whatsNewTapped")
    val whatsNewTapped: EventMetricType<WhatsNewTappedExtra> by lazy {
        EventMetricType<WhatsNewTappedExtra>(
            CommonMetricData(
                category = "events",
                name = "whats_new_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

}
