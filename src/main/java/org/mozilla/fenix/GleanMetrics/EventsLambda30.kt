package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda30 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$SGy55Y5DhMxIPH6tZwyK8uwcfdw`()
}
