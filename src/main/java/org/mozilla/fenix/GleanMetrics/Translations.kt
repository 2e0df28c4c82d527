package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * A set of translation-related metrics.
 */
object Translations {

    /**
     * Extra keys recorded with the [action] event.
     */
    data class ActionExtra(
        /**
         * The string representing the item being clicked.
         */
        val item: String? = null,
    ) : EventExtras {
        /**
         * Null fields are left out of the map rather than sent as empty strings, so ActionExtra()
         * yields an empty map. Each key written here must match an entry in the allowed key list
         * given to [action].
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            item?.let { map["item"] = it }
            return map
        }
    }

    /**
     * Records when a user interface element is pressed to perform an action
     * related to translations.
     */
    @get:JvmName("action")
    val action: EventMetricType<ActionExtra> by lazy {
        // Built on first access; Kotlin's lazy is synchronized by default, so concurrent first
        // reads share one instance. With PING lifetime, recorded events are cleared once the
        // "events" ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "translations",
                name = "action",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf("item")
        )
    }

    /**
     * When the translation engine is assessed to be "unsupported".
     */
    @get:JvmName("engineUnsupported")
    val engineUnsupported: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "translations",
                name = "engine_unsupported",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }

    /**
     * Extra keys recorded with the [translateFailed] event.
     */
    data class TranslateFailedExtra(
        /**
         * The string representing the error.
         */
        val error: String? = null,
    ) : EventExtras {
        /**
         * Same rule as [ActionExtra]: a null error records no "error" key at all.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            error?.let { map["error"] = it }
            return map
        }
    }

    /**
     * Records when a translation error occurs, together with the error.
     */
    @get:JvmName("translateFailed")
    val translateFailed: EventMetricType<TranslateFailedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "translations",
                name = "translate_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf("error")
        )
    }

    /**
     * Extra keys recorded with the [translateRequested] event.
     */
    data class TranslateRequestedExtra(
        /**
         * The string representing the translation-from language
         */
        val fromLanguage: String? = null,
        /**
         * The string representing the translation-to language
         */
        val toLanguage: String? = null,
    ) : EventExtras {
        /**
         * Property names are camelCase but keys are snake_case to match the list given to
         * [translateRequested]. TranslateRequestedExtra(fromLanguage = "en") gives
         * {"from_language": "en"} with no to_language entry.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            fromLanguage?.let { map["from_language"] = it }
            toLanguage?.let { map["to_language"] = it }
            return map
        }
    }

    /**
     * Records when we attempt to translate.
     */
    @get:JvmName("translateRequested")
    val translateRequested: EventMetricType<TranslateRequestedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "translations",
                name = "translate_requested",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf("from_language", "to_language")
        )
    }

    /**
     * Records when we succeed in translating a language.
     */
    @get:JvmName("translateSuccess")
    val translateSuccess: EventMetricType<NoExtras> by lazy {
        // The empty key list pairs with NoExtras, so no extras can be attached to this event.
        EventMetricType(
            CommonMetricData(
                category = "translations",
                name = "translate_success",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }
}
