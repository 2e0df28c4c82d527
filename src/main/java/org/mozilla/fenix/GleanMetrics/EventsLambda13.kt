package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda13 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$RMbTUKKPP9LT4GfHkUqBDR_9jiE`()
}
