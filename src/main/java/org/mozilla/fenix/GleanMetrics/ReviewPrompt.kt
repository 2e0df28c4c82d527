/*
 * Defines one event metric that records review prompt attempts and is sent in the "events" ping. A
 * caller builds a PromptAttemptExtra with whichever fields it knows and records the event with it.
 * Glean then turns those fields into a string map through toExtraRecord, and the keys in that map
 * have to be among the names registered with the metric.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

@Suppress("ClassNaming", "EnumNaming", "MaxLineLength", "ktlint:standard:enum-entry-name-case")
object ReviewPrompt {

    data class PromptAttemptExtra(
        val localDatetime: String? = null,
        val numberOfAppLaunches: Int? = null,
        val promptWasDisplayed: String? = null,

    ) : EventExtras {

        /**
         * Only non-null fields are added, so PromptAttemptExtra(numberOfAppLaunches = 5) gives
         * {"number_of_app_launches": "5"}, and an all-null instance gives an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            localDatetime?.let { map["local_datetime"] = it }
            numberOfAppLaunches?.let { map["number_of_app_launches"] = it.toString() }
            promptWasDisplayed?.let { map["prompt_was_displayed"] = it }
            return map
        }
    }
    /**
     * Indicates that a prompt attempt has been made.
     * Extras: 
     *     local_datetime (String)
     *     number_of_app_launches (Int)
     *     prompt_was_displayed (String)
     */
    @get:JvmName("promptAttempt")
    val promptAttempt: EventMetricType<PromptAttemptExtra> by lazy {
        // The second argument lists the allowed extra keys, which match the strings written in
        // toExtraRecord.
        EventMetricType<PromptAttemptExtra>(
            CommonMetricData(
                category = "review_prompt",
                name = "prompt_attempt",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf<String>("local_datetime", "number_of_app_launches", "prompt_was_displayed")
        )
    }





}
