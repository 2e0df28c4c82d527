package org.mozilla.appservices.remotesettings.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object RemoteSettings {

    /**
     * All fields are optional strings. A null field is left out of the record rather than sent
     * empty.
     */
    data class UptakeRemotesettingsExtra(
        /**
         * The age of the Remote Settings data.
         */
        val age: String? = null,
        /**
         * The duration it took to download Remote Settings data in ms.
         */
        val duration: String? = null,
        /**
         * The Remote Settings download error name, if any.
         */
        val errorname: String? = null,
        /**
         * The Remote Settings source. Either Remote Settings kinto (prod, stage) or one of the
         * custom sources (dev, qa, file://)
         */
        val source: String? = null,
        /**
         * The timestamp of the Remote Settings data.
         */
        val timestamp: String? = null,
        /**
         * The sync trigger.
         */
        val trigger: String? = null,
        /**
         * The download status.
         */
        val value: String? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().also { baseMap ->
                this.age?.let { baseMap["age"] = it }
                this.duration?.let { baseMap["duration"] = it }
                // The key is "errorName", not the property name "errorname". It must match the
                // allowed-key list below, or the extra is not accepted.
                this.errorname?.let { baseMap["errorName"] = it }
                this.source?.let { baseMap["source"] = it }
                this.timestamp?.let { baseMap["timestamp"] = it }
                this.trigger?.let { baseMap["trigger"] = it }
                this.value?.let { baseMap["value"] = it }
            }
        }
    }

    /**
     * With disabled set to true, anything recorded through this metric is ignored.
     */
    val uptakeRemotesettings by lazy {
        EventMetricType<UptakeRemotesettingsExtra>(
            CommonMetricData(
                category = """remote_settings""",
                name = """uptake_remotesettings""",
                sendInPings = listOf("""events"""),
                lifetime = Lifetime.PING,
                disabled = true,
                null,
                true
            )
        , listOf(
        """age""",
        """duration""",
        """errorName""",
        """source""",
        """timestamp""",
        """trigger""",
        """value"""
        )
        )
    }
}
