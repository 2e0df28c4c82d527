/*
 * Wraps a Glean denominator metric as a no-argument function that returns whatever a static
 * DenominatorMetricType helper gives for that metric.
 */
package org.mozilla.fenix.nimbus

import mozilla.telemetry.glean.private.DenominatorMetricType

class DenominatorMetricAction(private val metric: DenominatorMetricType) : () -> Any {
    override fun invoke() = DenominatorMetricType.`$r8$lambda$RD86PFn492F8JCKTh4oP_2EsfTA`(metric)
}
