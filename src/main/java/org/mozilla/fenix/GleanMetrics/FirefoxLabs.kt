/*
 * Defines the Firefox Labs telemetry events as Glean event metrics, each built on first access and
 * then reused for the life of the process. Every metric here shares the "firefox_labs" category
 * and is sent in the "events" ping with ping lifetime, so recorded values are cleared once that
 * ping goes out. Metrics that carry extra data pair with a data class whose toExtraRecord turns
 * its nullable fields into a string map. The metric's list of allowed keys must name the same keys
 * that map can hold. Metrics typed with NoExtras record the event with no extra data.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Has no mutable state of its own: each member is either a lazily built metric or a plain extras
 * data class.
 */
object FirefoxLabs {

    /**
     * Metric indicating whether the Empty state is presented.
     */

    @get:JvmName("emptyStateShown")
    val emptyStateShown: EventMetricType<NoExtras> by lazy {
        // The empty list of allowed extra keys matches the NoExtras type, so this event is
        // recorded without additional data.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "empty_state_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Metric indicating whether the fetching information has failed.
     */

    @get:JvmName("fetchFailed")
    val fetchFailed: EventMetricType<NoExtras> by lazy {
        // Built the same way as emptyStateShown and differs only in the event name, so failed
        // fetches are counted separately in the events ping.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "fetch_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Metric captured when Lab data is initially fetched.
     */

    data class InitialLabsFetchExtra(
        val count: Int? = null,
        val slugIds: String? = null,
    ) : EventExtras {
        /**
         * Builds the extras map one key at a time and leaves out any field that is null. For
         * example, count = 3 with slugIds null gives {"count" = "3"} and no slug_ids key.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            count?.let { map["count"] = it.toString() }
            // slugIds is passed through unchanged, so any separator the caller used inside that
            // string reaches the ping as it is.
            slugIds?.let { map["slug_ids"] = slugIds }
            return map
        }
    }

    /**
     * JvmName keeps the Java getter name equal to the property name instead of the default
     * getInitialLabsFetch.
     */
    @get:JvmName("initialLabsFetch")
    val initialLabsFetch: EventMetricType<InitialLabsFetchExtra> by lazy {
        // These allowed keys must stay spelled exactly like the keys that InitialLabsFetchExtra
        // writes, so rename both sides together.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "initial_labs_fetch",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("count", "slug_ids")
        )
    }

    /**
     * Metric indicating when the restore defaults button is clicked.
     */

    @get:JvmName("restoreDefaultsButtonPressed")
    val restoreDefaultsButtonPressed: EventMetricType<NoExtras> by lazy {
        // Records only the button press. The outcome of the dialog that follows is recorded
        // separately by restoreDefaultsDialog.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "restore_defaults_button_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Metric captured when restore defaults dialog runs.
     */

    data class RestoreDefaultsDialogExtra(
        val count: Int? = null,
        val didUserConfirm: Boolean? = null,
        val slugIds: String? = null,
        val succeeded: Boolean? = null,
    ) : EventExtras {
        /**
         * Booleans become "true" or "false" through toString. A dialog recorded with only
         * didUserConfirm = false gives {"did_user_confirm" = "false"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            count?.let { map["count"] = it.toString() }
            didUserConfirm?.let { map["did_user_confirm"] = it.toString() }
            slugIds?.let { map["slug_ids"] = slugIds }
            // succeeded is written independently of didUserConfirm, and the map does not enforce
            // any relation between the two.
            succeeded?.let { map["succeeded"] = it.toString() }
            return map
        }
    }

    @get:JvmName("restoreDefaultsDialog")
    val restoreDefaultsDialog: EventMetricType<RestoreDefaultsDialogExtra> by lazy {
        // The four allowed keys use the same snake_case spelling that RestoreDefaultsDialogExtra
        // emits.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "restore_defaults_dialog",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("count", "did_user_confirm", "slug_ids", "succeeded")
        )
    }

    /**
     * Metric to track when the Share Feedback button is pressed.
     */

    data class ShareFeedbackOpenedExtra(
        val slugId: String? = null,
    ) : EventExtras {
        /**
         * When slugId is null the map is empty, and the event is still recorded without naming a
         * feature.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            slugId?.let { map["slug_id"] = slugId }
            return map
        }
    }

    @get:JvmName("shareFeedbackOpened")
    val shareFeedbackOpened: EventMetricType<ShareFeedbackOpenedExtra> by lazy {
        // The single allowed key slug_id matches the only key that ShareFeedbackOpenedExtra can
        // write.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "share_feedback_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("slug_id")
        )
    }

    /**
     * Metric indicating which toggle button pressed and if the feature will be enabled.
     */

    data class ToggleButtonPressedExtra(
        val enabled: Boolean? = null,
        val slugId: String? = null,
        val status: String? = null,
    ) : EventExtras {
        /**
         * status is copied as given, while enabled is turned into a string. For example, enabled =
         * true with slugId = "x" and status null yields {"enabled" = "true", "slug_id" = "x"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            enabled?.let { map["enabled"] = it.toString() }
            slugId?.let { map["slug_id"] = slugId }
            status?.let { map["status"] = status }
            return map
        }
    }

    @get:JvmName("toggleButtonPressed")
    val toggleButtonPressed: EventMetricType<ToggleButtonPressedExtra> by lazy {
        // The allowed keys enabled, slug_id and status match the three nullable fields of
        // ToggleButtonPressedExtra one to one.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "toggle_button_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("enabled", "slug_id", "status")
        )
    }

    /**
     * Metric captured when toggle dialog runs.
     */

    data class ToggledDialogExtra(
        val didUserConfirm: Boolean? = null,
        val slugId: String? = null,
    ) : EventExtras {
        /**
         * Uses the same pattern of skipping null fields. With both fields null, the event carries
         * no extras.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            didUserConfirm?.let { map["did_user_confirm"] = it.toString() }
            slugId?.let { map["slug_id"] = slugId }
            return map
        }
    }

    @get:JvmName("toggledDialog")
    val toggledDialog: EventMetricType<ToggledDialogExtra> by lazy {
        // These allowed keys must stay in step with the two keys that ToggledDialogExtra writes.
        EventMetricType(
            CommonMetricData(
                category = "firefox_labs",
                name = "toggled_dialog",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("did_user_confirm", "slug_id")
        )
    }
}
