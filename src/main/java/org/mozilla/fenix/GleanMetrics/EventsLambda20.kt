package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda20 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$PLIG2_2bHl5PRpX6G0_q3diD_Bc`()
}
