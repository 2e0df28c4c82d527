package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics related to the native Android Sharesheet
 *
 * Metrics of the category [native_share_sheet].
 */
object NativeShareSheet {
    /**
     * Records that the QR code option within the sharesheet was tapped.
     *
     * Metric [native_share_sheet.qr_code_tapped].
     */
    @get:JvmName("qrCodeTapped")
    val qrCodeTapped: EventMetricType<NoExtras> by lazy {
        // No extras, unlike `shown` below.
        EventMetricType(
            CommonMetricData(
                category = "native_share_sheet",
                name = "qr_code_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Records that the Sharesheet got displayed.
     *
     * Metric [native_share_sheet.shown].
     */
    @get:JvmName("shown")
    val shown: EventMetricType<ShownExtra> by lazy {
        // These are the allowed extra keys; "source" must match the key ShownExtra.toExtraRecord
        // writes.
        EventMetricType(
            CommonMetricData(
                category = "native_share_sheet",
                name = "shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(
                "source",
            ),
        )
    }

    /**
     * Extras of [native_share_sheet.shown].
     *
     * @property source Identifies the source from where the sharesheet was shown.
     */
    data class ShownExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Only non-null fields become entries: ShownExtra(source = "menu") gives {source=menu},
         * and ShownExtra() gives an empty map.
         */
        override fun toExtraRecord(): Map<String, String> = buildMap {
            // A null source is left out rather than sent as an empty value.
            source?.let { put("source", it) }
        }
    }
}
