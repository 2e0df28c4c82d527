/*
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
package org.mozilla.fenix.GleanMetrics

class EventsLambda0 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$XxdBH9bL2kYV7N7ROPrXxWk_r1Y`()
}
