package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda18 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$15b2Hm0qDDDtmCLXsgTxelXDzvQ`()
}
