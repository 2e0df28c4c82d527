/*
 * Declares a single string metric for a referral code that is reported only in the "referrals"
 * ping. It is built lazily on first access, and its ping lifetime means Glean clears the value
 * once that ping is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType

@Suppress("ClassNaming", "EnumNaming", "MaxLineLength", "ktlint:standard:enum-entry-name-case")
object Referrals {

    /**
     * Referral code, sent in the "referrals" ping.
     */
    @get:JvmName("code")
    val code: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "referrals",
                name = "code",
                sendInPings = listOf("referrals"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            )
        )
    }





}
