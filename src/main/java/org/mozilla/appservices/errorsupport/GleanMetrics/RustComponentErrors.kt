/*
 * Declares three Glean metrics that together describe a Rust component error: a list of breadcrumb
 * strings, plus single strings for the error type and the details. Each metric object is built
 * lazily on first access. All three are sent only in the rust-component-errors ping and use ping
 * lifetime, so their values are cleared once that ping is sent.
 */
package org.mozilla.appservices.errorsupport.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringListMetricType
import mozilla.telemetry.glean.private.StringMetricType

object RustComponentErrors {

    /**
     * The lazy delegate builds the metric on the first read and returns that same instance on
     * every later read.
     */
    val breadcrumbs by lazy {
        StringListMetricType(
            CommonMetricData(
                category = """rust_component_errors""",
                name = """breadcrumbs""",
                sendInPings = listOf("""rust-component-errors"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    val details by lazy {
        StringMetricType(
            CommonMetricData(
                category = """rust_component_errors""",
                name = """details""",
                sendInPings = listOf("""rust-component-errors"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    val errorType by lazy {
        StringMetricType(
            CommonMetricData(
                category = """rust_component_errors""",
                name = """error_type""",
                sendInPings = listOf("""rust-component-errors"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
