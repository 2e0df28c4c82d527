/*
 * Holds the Fx Suggest telemetry fields as Glean metric handles on one object, each built lazily
 * on first read, so a metric nobody touches is never constructed. Every handle shares the category
 * fx_suggest and the ping lifetime, so a value lives only until the ping that carries it is
 * submitted and then clears. Callers set the fields they need and then submit the matching ping.
 * All handles except queryCount go into fx-suggest; queryCount goes only into fx-suggest-api.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.QuantityMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UrlMetricType
import mozilla.telemetry.glean.private.UuidMetricType

/**
 * This category is for the Fx Suggest metrics
 */
object FxSuggest {
    /**
     * The Suggest ping type
     *
     * Generated from [fx_suggest.ping_type].
     */
    @get:JvmName("pingType")
    val pingType: StringMetricType by lazy {
        // Because of the ping lifetime, this value is cleared after each fx-suggest submission, so
        // it must be set again before every ping that should report a type.
        StringMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "ping_type",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The query count, sent in the fx-suggest-api ping
     *
     * Generated from [fx_suggest.query_count].
     */
    @get:JvmName("queryCount")
    val queryCount: QuantityMetricType by lazy {
        // This is the only handle routed to fx-suggest-api. Setting it therefore never changes the
        // fx-suggest payload, and none of the other fields here reach fx-suggest-api.
        QuantityMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "query_count",
                sendInPings = listOf("fx-suggest-api"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The reporting url of the suggestion
     *
     * Generated from [fx_suggest.reporting_url].
     */
    @get:JvmName("reportingUrl")
    val reportingUrl: UrlMetricType by lazy {
        // This is declared as a URL metric rather than a plain string, so Glean treats the value
        // as a URL when it is set. It travels with the other per-suggestion fields in fx-suggest.
        UrlMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "reporting_url",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The context identifier
     *
     * Generated from [fx_suggest.context_id].
     */
    @get:JvmName("contextId")
    val contextId: UuidMetricType by lazy {
        // This holds a UUID. Like the other fields, it is cleared on submission, so a context id
        // set for one fx-suggest ping does not carry over to the next.
        UuidMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "context_id",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The country of the user
     *
     * Generated from [fx_suggest.country].
     */
    @get:JvmName("country")
    val country: StringMetricType by lazy {
        // This is a plain string metric with no format checks beyond Glean's string handling. It
        // appears in fx-suggest only if it is set before that ping is submitted.
        StringMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "country",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Suggestion ID for the Fx Suggest recommendation
     *
     * Generated from [fx_suggest.suggestion_id].
     */
    @get:JvmName("suggestionId")
    val suggestionId: UuidMetricType by lazy {
        // This is a second UUID field alongside contextId. The two are independent handles, so
        // setting one never fills the other.
        UuidMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "suggestion_id",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The block ID of the suggestion
     *
     * Generated from [fx_suggest.block_id].
     */
    @get:JvmName("blockId")
    val blockId: QuantityMetricType by lazy {
        // Quantity metrics store a non-negative integer. For example, a block id of 42 set before
        // submission is reported as 42, and a negative value is not recorded.
        QuantityMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "block_id",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Sponsor name of the suggestion
     *
     * Generated from [fx_suggest.advertiser].
     */
    @get:JvmName("advertiser")
    val advertiser: StringMetricType by lazy {
        // This is a string field for the sponsor. An unset advertiser is left out of the ping
        // rather than being sent as an empty value.
        StringMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "advertiser",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Indicates if the suggestion is clicked
     *
     * Generated from [fx_suggest.is_clicked].
     */
    @get:JvmName("isClicked")
    val isClicked: BooleanMetricType by lazy {
        // An unset boolean is omitted from the ping rather than reported as false. Write false
        // explicitly if a non-click should appear in fx-suggest.
        BooleanMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "is_clicked",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * IAB content taxonomy classification
     *
     * Generated from [fx_suggest.iab_category].
     */
    @get:JvmName("iabCategory")
    val iabCategory: StringMetricType by lazy {
        // This string is stored as given, and like its siblings it resets once fx-suggest is sent.
        StringMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "iab_category",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The position of the suggestion
     *
     * Generated from [fx_suggest.position].
     */
    @get:JvmName("position")
    val position: QuantityMetricType by lazy {
        // The position is stored as a non-negative quantity. Whatever index the caller passes is
        // reported unchanged, so the caller decides the numbering.
        QuantityMetricType(
            CommonMetricData(
                category = "fx_suggest",
                name = "position",
                sendInPings = listOf("fx-suggest"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

}
