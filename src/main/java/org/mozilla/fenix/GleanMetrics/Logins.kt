/*
 * Declares the telemetry handles of the `logins` category for the Glean SDK, and each handle is
 * built lazily on its first access. Every handle pairs a metric type with a CommonMetricData
 * record that gives the category, the metric name, the target ping and the lifetime. Callers then
 * add to the counters, set the quantity or record events through these handles. The category
 * string and each snake_case name are the identifiers sent in pings, so they must stay in step
 * with the metric definitions the pings are checked against. Only the save-logins setting event
 * carries an extra, and the nested SaveLoginsSettingChangedExtra describes it.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.QuantityMetricType

/**
 * Metrics of the `logins` category. Counters and the quantity are sent in the
 * `metrics` ping, the events in the `events` ping.
 */
object Logins {

    /**
     * Counts saved logins.
     */
    @get:JvmName("saved")
    val saved: CounterMetricType by lazy {
        // With Lifetime.PING the count is cleared once the metrics ping carrying it is sent, so
        // each ping reports only the saves since the previous one: three saves, then a ping, then
        // one save give 3 and then 1.
        CounterMetricType(
            CommonMetricData(
                "logins",
                "saved",
                listOf("metrics"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }

    /**
     * Counts deleted logins.
     */
    @get:JvmName("deleted")
    val deleted: CounterMetricType by lazy {
        // Built the same way as saved, so deletions are also counted per metrics ping and reset
        // after each send.
        CounterMetricType(
            CommonMetricData(
                "logins",
                "deleted",
                listOf("metrics"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }

    /**
     * Counts modified logins.
     */
    @get:JvmName("modified")
    val modified: CounterMetricType by lazy {
        // Uses the same per-ping counter setup as saved and deleted; only the name string differs,
        // and that string is what tells the three counters apart in the ping.
        CounterMetricType(
            CommonMetricData(
                "logins",
                "modified",
                listOf("metrics"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }

    /**
     * Number of logins stored in the profile. Kept for the application lifetime.
     */
    @get:JvmName("savedAll")
    val savedAll: QuantityMetricType by lazy {
        // Unlike the counters, a quantity holds one set value rather than a running sum.
        // Lifetime.APPLICATION keeps it across metrics pings until the process ends, so a stored
        // total of 12 is reported in every ping until it is set again or the app restarts.
        QuantityMetricType(
            CommonMetricData(
                "logins",
                "saved_all",
                listOf("metrics"),
                Lifetime.APPLICATION,
                false,
                null,
                false
            )
        )
    }

    /**
     * Recorded when a login is auto-filled.
     */
    @get:JvmName("autofilled")
    val autofilled: EventMetricType<NoExtras> by lazy {
        // Events go to the events ping instead of metrics, and the trailing boolean here is true
        // where the counters and the quantity pass false. The empty list allows no extra keys,
        // which matches the NoExtras type argument.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "autofilled",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when a password is detected.
     */
    @get:JvmName("passwordDetected")
    val passwordDetected: EventMetricType<NoExtras> by lazy {
        // Uses the same no-extras event setup as autofilled; the snake_case string, not the Kotlin
        // property name, is the identifier reported.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "password_detected",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the login autofill prompt is shown.
     */
    @get:JvmName("autofillPromptShown")
    val autofillPromptShown: EventMetricType<NoExtras> by lazy {
        // Declared separately from autofillPromptDismissed, so showing and dismissing the prompt
        // are recorded as two distinct events.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "autofill_prompt_shown",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the login autofill prompt is dismissed.
     */
    @get:JvmName("autofillPromptDismissed")
    val autofillPromptDismissed: EventMetricType<NoExtras> by lazy {
        // Has no extras, so a dismissal record carries only the event itself and its timing data
        // from Glean, not the reason or the login involved.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "autofill_prompt_dismissed",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the password of a login is viewed.
     */
    @get:JvmName("viewPasswordLogin")
    val viewPasswordLogin: EventMetricType<NoExtras> by lazy {
        // Like the other no-extras events, recording it needs no arguments beyond the event
        // handle.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "view_password_login",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the add button of the logins management is tapped.
     */
    @get:JvmName("managementAddTapped")
    val managementAddTapped: EventMetricType<NoExtras> by lazy {
        // Uses the same event setup as the rest of the category; only the name differs.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "management_add_tapped",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when an edited login is saved.
     */
    @get:JvmName("saveEditedLogin")
    val saveEditedLogin: EventMetricType<NoExtras> by lazy {
        // Its record holds no extras, so the edit cannot be told apart from other edits within the
        // event data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "save_edited_login",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when a saved login is deleted.
     */
    @get:JvmName("deleteSavedLogin")
    val deleteSavedLogin: EventMetricType<NoExtras> by lazy {
        // Kept apart from the deleted counter above: this event lands in the events ping, while
        // the counter sums deletions per metrics ping.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "delete_saved_login",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the login editor is opened.
     */
    @get:JvmName("openLoginEditor")
    val openLoginEditor: EventMetricType<NoExtras> by lazy {
        // A no-extras event in the events ping with a per-ping lifetime, so it is cleared after
        // each send.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "open_login_editor",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when a single login is opened.
     */
    @get:JvmName("openIndividualLogin")
    val openIndividualLogin: EventMetricType<NoExtras> by lazy {
        // Uses the same no-extras event setup; the snake_case name is the identifier reported.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "open_individual_login",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when login data is copied.
     */
    @get:JvmName("copyLogin")
    val copyLogin: EventMetricType<NoExtras> by lazy {
        // Records that a copy happened but carries no extra saying which field was copied.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "copy_login",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the save-logins setting changes; carries the `setting` extra.
     */
    @get:JvmName("saveLoginsSettingChanged")
    val saveLoginsSettingChanged: EventMetricType<SaveLoginsSettingChangedExtra> by lazy {
        // The type argument ties recording to SaveLoginsSettingChangedExtra, and listOf("setting")
        // declares the one allowed key. That key must equal the string toExtraRecord puts into the
        // map, or the value would not match a declared extra.
        EventMetricType<SaveLoginsSettingChangedExtra>(
            CommonMetricData(
                "logins",
                "save_logins_setting_changed",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            listOf("setting")
        )
    }

    /**
     * Recorded when the logins entry of the management screen is tapped.
     */
    @get:JvmName("managementLoginsTapped")
    val managementLoginsTapped: EventMetricType<NoExtras> by lazy {
        // A plain no-extras event in the events ping with a per-ping lifetime.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "management_logins_tapped",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Recorded when the logins list is opened.
     */
    @get:JvmName("openLogins")
    val openLogins: EventMetricType<NoExtras> by lazy {
        // Uses the same setup as the other no-extras events; it is the last handle in the
        // category.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "logins",
                "open_logins",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Extra keys for the `save_logins_setting_changed` event.
     */
    data class SaveLoginsSettingChangedExtra(
        val setting: String? = null
    ) : EventExtras {
        /**
         * Turns the typed extra into the string map that the event carries when it is recorded.
         */
        override fun toExtraRecord(): Map<String, String> {
            // A new mutable map is made on each call, so no two records share state.
            val map = mutableMapOf<String, String>()
            // Unset extras are left out of the record.
            this.setting?.let {
                // For example, SaveLoginsSettingChangedExtra(setting = "on") yields a one-entry
                // map with the key setting, while the default null yields an empty map.
                map.put("setting", it)
            }
            // The returned map holds at most one entry, because setting is the only field.
            return map
        }
    }
}
