/*
 * Declares the telemetry event metrics for a microsurvey flow: showing the survey, dismissing it,
 * opening its privacy notice, submitting a choice and showing the confirmation. Each metric is an
 * EventMetricType built lazily on first access. Each metric is typed by its own extra data class,
 * whose toExtraRecord turns non-null fields into a string map. The keys written there match that
 * metric's allowedExtraKeys list, so a new field needs both a map entry and an allowed key.
 */
package mozilla.components.service.nimbus.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

internal object Microsurvey {
    /**
     * A null surveyId leaves the key out entirely, so ConfirmationShownExtra() gives an empty map
     * while ConfirmationShownExtra("a") gives {survey_id=a}.
     */
    data class ConfirmationShownExtra(
        val surveyId: String? = null,
    ) : EventExtras {

        /**
         * Builds a fresh map on each call; the snake_case key is the one listed in
         * confirmationShown's allowedExtraKeys.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            surveyId?.let { map["survey_id"] = it }
            return map
        }
    }

    /**
     * Same shape as ConfirmationShownExtra, used to type dismissButtonTapped.
     */
    data class DismissButtonTappedExtra(
        val surveyId: String? = null,
    ) : EventExtras {

        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            surveyId?.let { map["survey_id"] = it }
            return map
        }
    }

    /**
     * Typed extra for privacyNoticeTapped, emitting only survey_id when present.
     */
    data class PrivacyNoticeTappedExtra(
        val surveyId: String? = null,
    ) : EventExtras {

        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            surveyId?.let { map["survey_id"] = it }
            return map
        }
    }

    /**
     * Typed extra for shown; an absent surveyId records the event with no extras.
     */
    data class ShownExtra(
        val surveyId: String? = null,
    ) : EventExtras {

        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            surveyId?.let { map["survey_id"] = it }
            return map
        }
    }

    /**
     * Each field is added on its own, so SubmitButtonTappedExtra(userSelection = "x") yields
     * {user_selection=x} with no survey_id key.
     */
    data class SubmitButtonTappedExtra(
        val surveyId: String? = null,
        val userSelection: String? = null,
    ) : EventExtras {

        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            surveyId?.let { map["survey_id"] = it }
            userSelection?.let { map["user_selection"] = it }
            return map
        }
    }

    /**
     * JvmName makes Java callers see a getter named confirmationShown rather than
     * getConfirmationShown; the same pattern repeats for every metric below.
     */
    @get:JvmName("confirmationShown")
    val confirmationShown: EventMetricType<ConfirmationShownExtra> by lazy {
        // Created on first read through lazy, whose default mode synchronizes that first creation
        // across threads; the metric goes to the events ping with a ping lifetime.
        EventMetricType<ConfirmationShownExtra>(
            CommonMetricData(
                category = "microsurvey",
                name = "confirmation_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            allowedExtraKeys = listOf(
                "survey_id",
            )
        )
    }

    @get:JvmName("dismissButtonTapped")
    val dismissButtonTapped: EventMetricType<DismissButtonTappedExtra> by lazy {
        // Same category, ping and lifetime as confirmationShown; only the name differs.
        EventMetricType<DismissButtonTappedExtra>(
            CommonMetricData(
                category = "microsurvey",
                name = "dismiss_button_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            allowedExtraKeys = listOf(
                "survey_id",
            )
        )
    }

    @get:JvmName("privacyNoticeTapped")
    val privacyNoticeTapped: EventMetricType<PrivacyNoticeTappedExtra> by lazy {
        // Allows only survey_id, matching PrivacyNoticeTappedExtra.
        EventMetricType<PrivacyNoticeTappedExtra>(
            CommonMetricData(
                category = "microsurvey",
                name = "privacy_notice_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            allowedExtraKeys = listOf(
                "survey_id",
            )
        )
    }

    @get:JvmName("shown")
    val shown: EventMetricType<ShownExtra> by lazy {
        // The name is just shown, so the category microsurvey is what tells it apart from other
        // shown events.
        EventMetricType<ShownExtra>(
            CommonMetricData(
                category = "microsurvey",
                name = "shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            allowedExtraKeys = listOf(
                "survey_id",
            )
        )
    }

    @get:JvmName("submitButtonTapped")
    val submitButtonTapped: EventMetricType<SubmitButtonTappedExtra> by lazy {
        // The only metric with two allowed keys, matching the two fields that
        // SubmitButtonTappedExtra can emit.
        EventMetricType<SubmitButtonTappedExtra>(
            CommonMetricData(
                category = "microsurvey",
                name = "submit_button_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            allowedExtraKeys = listOf(
                "survey_id",
                "user_selection",
            )
        )
    }
}
