/*
 * Declares the PDF viewer's telemetry as Glean event metrics, each built lazily on first access
 * and sent in the events ping. Events that carry extra data are paired with a data class whose
 * toExtraRecord turns its non-null fields into a string map keyed by snake_case names. Those key
 * names must match the allowed-key list given to the matching EventMetricType. The type parameter
 * ties each metric to its extra class, so passing the wrong extra type to a metric does not
 * compile.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

@Suppress("ClassNaming","EnumNaming","MaxLineLength")
object PdfViewer {

    /**
     * Extra data for sign_dialog_add_completed, whose only allowed key is signature_type.
     */
    data class SignDialogAddCompletedExtra(
        val signatureType: String? = null
    ) : EventExtras {
        /**
         * Null fields are omitted instead of being written as empty strings, so
         * SignDialogAddCompletedExtra() yields an empty map and SignDialogAddCompletedExtra("x")
         * yields {signature_type=x}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.signatureType?.let { map["signature_type"] = it }
            return map
        }
    }

    data class SignDialogAddFailureExtra(
        val reason: String? = null,
        val signatureType: String? = null
    ) : EventExtras {
        /**
         * Each field is added on its own, so SignDialogAddFailureExtra(reason = "r") yields
         * {reason=r} with no signature_type entry.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.reason?.let { map["reason"] = it }
            this.signatureType?.let { map["signature_type"] = it }
            return map
        }
    }

    /**
     * Extra data for sign_dialog_add_tapped; the map key must stay signature_type to match that
     * metric's allowed keys.
     */
    data class SignDialogAddTappedExtra(
        val signatureType: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.signatureType?.let { map["signature_type"] = it }
            return map
        }
    }

    /**
     * Extra data for sign_dialog_clear_tapped, which uses the same signature_type key as the other
     * dialog events.
     */
    data class SignDialogClearTappedExtra(
        val signatureType: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.signatureType?.let { map["signature_type"] = it }
            return map
        }
    }

    /**
     * Extra data for sign_dialog_close_tapped; a null signatureType sends the event with no
     * extras.
     */
    data class SignDialogCloseTappedExtra(
        val signatureType: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.signatureType?.let { map["signature_type"] = it }
            return map
        }
    }

    /**
     * JvmName gives Java callers a getter named downloadTapped() rather than getDownloadTapped(),
     * and by lazy defers building the metric until first use.
     */
    @get:JvmName("downloadTapped")
    val downloadTapped: EventMetricType<NoExtras> by lazy {
        // The metric is identified by category pdf_viewer and name download_tapped, is sent in the
        // events ping, and keeps ping lifetime; NoExtras with an empty key list means it records
        // no extra data.
        EventMetricType<NoExtras>(
        CommonMetricData("pdf_viewer", "download_tapped", listOf("events"), Lifetime.PING, false, null, true),
        emptyList()
        )
    }

    @get:JvmName("printTapped")
    val printTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
        CommonMetricData("pdf_viewer", "print_tapped", listOf("events"), Lifetime.PING, false, null, true),
        emptyList()
        )
    }

    @get:JvmName("shareTapped")
    val shareTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
        CommonMetricData("pdf_viewer", "share_tapped", listOf("events"), Lifetime.PING, false, null, true),
        emptyList()
        )
    }

    @get:JvmName("signDialogAddCompleted")
    val signDialogAddCompleted: EventMetricType<SignDialogAddCompletedExtra> by lazy {
        // The allowed-key list here must hold every key that
        // SignDialogAddCompletedExtra.toExtraRecord can emit.
        EventMetricType<SignDialogAddCompletedExtra>(
        CommonMetricData("pdf_viewer", "sign_dialog_add_completed", listOf("events"), Lifetime.PING, false, null, true),
        listOf("signature_type")
        )
    }

    @get:JvmName("signDialogAddFailure")
    val signDialogAddFailure: EventMetricType<SignDialogAddFailureExtra> by lazy {
        // This is the only metric with two allowed keys, reason and signature_type, matching the
        // two fields of SignDialogAddFailureExtra.
        EventMetricType<SignDialogAddFailureExtra>(
        CommonMetricData("pdf_viewer", "sign_dialog_add_failure", listOf("events"), Lifetime.PING, false, null, true),
        listOf("reason", "signature_type")
        )
    }

    @get:JvmName("signDialogAddTapped")
    val signDialogAddTapped: EventMetricType<SignDialogAddTappedExtra> by lazy {
        EventMetricType<SignDialogAddTappedExtra>(
        CommonMetricData("pdf_viewer", "sign_dialog_add_tapped", listOf("events"), Lifetime.PING, false, null, true),
        listOf("signature_type")
        )
    }

    @get:JvmName("signDialogClearTapped")
    val signDialogClearTapped: EventMetricType<SignDialogClearTappedExtra> by lazy {
        EventMetricType<SignDialogClearTappedExtra>(
        CommonMetricData("pdf_viewer", "sign_dialog_clear_tapped", listOf("events"), Lifetime.PING, false, null, true),
        listOf("signature_type")
        )
    }

    @get:JvmName("signDialogCloseTapped")
    val signDialogCloseTapped: EventMetricType<SignDialogCloseTappedExtra> by lazy {
        EventMetricType<SignDialogCloseTappedExtra>(
        CommonMetricData("pdf_viewer", "sign_dialog_close_tapped", listOf("events"), Lifetime.PING, false, null, true),
        listOf("signature_type")
        )
    }

    /**
     * This event is recorded without extras, unlike the sign dialog events, which carry
     * signature_type.
     */
    @get:JvmName("signTapped")
    val signTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
        CommonMetricData("pdf_viewer", "sign_tapped", listOf("events"), Lifetime.PING, false, null, true),
        emptyList()
        )
    }
}
