/*
 * Returns either whether the wallpapers selection tool section is enabled in mr2022 (id 0) or a
 * new counter for addresses sync outgoing batches. The private primary constructor means the id is
 * set only by the public ones. The Settings constructor gives 0 and the no-argument one gives 1.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.nimbus.Mr2022Section

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda22 private constructor(val classId: Int) : () -> Any? {
    /**
     * Id 1 routes every call to the counter branch.
     */
    constructor() : this(1)

    // The settings instance only selects the branch; it is not used.
    constructor(settings: Settings) : this(0)

    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // An absent section key yields null, which is turned into false, so a missing
                // entry counts as disabled.
                FxNimbus.features.mr2022.value().sectionsEnabled[Mr2022Section.WALLPAPERS_SELECTION_TOOL] ?: false
            }

            else -> {
                // A plain counter with no labels, cleared after the addresses-sync ping is sent.
                CounterMetric(
                    CommonMetricData(
                        "addresses_sync_v2",
                        "outgoing_batches",
                        listOf("addresses-sync"),
                        Lifetime.PING,
                        false,
                    ),
                )
            }
        }
}
