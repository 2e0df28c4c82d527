package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object SplashScreen {
    /**
     * Extra keys available on the [splashScreen.firstLaunchExtended][firstLaunchExtended] event
     */
    data class FirstLaunchExtendedExtra(
        /**
         * A boolean flag indicating whether data fetching has finished.
         */
        val dataFetched: Boolean? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // The Boolean is stored as its text, "true" or "false", under the snake_case key
            // data_fetched. A null value omits the key.
            dataFetched?.let { extraMap["data_fetched"] = it.toString() }
            return extraMap
        }
    }

    /**
     * Recorded when the splash screen is extended on first launch.
     */
    @get:JvmName("firstLaunchExtended")
    val firstLaunchExtended: EventMetricType<FirstLaunchExtendedExtra> by lazy {
        // "data_fetched" here must match the key written by toExtraRecord, not the property name
        // dataFetched.
        EventMetricType<FirstLaunchExtendedExtra>(
            CommonMetricData("splash_screen", "first_launch_extended", listOf("events"), Lifetime.PING, false, null, true),
            listOf("data_fetched", ),
        )
    }
}
