package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda25 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$Ij6KL9Wi6Dp_xm9h_w7VcspJ7YY`()
}
