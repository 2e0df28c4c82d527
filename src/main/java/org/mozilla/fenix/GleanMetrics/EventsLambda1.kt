/*
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
package org.mozilla.fenix.GleanMetrics

class EventsLambda1 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$TI2ddJPvoBKHNaPZlMjRPFxdjUo`()
}
