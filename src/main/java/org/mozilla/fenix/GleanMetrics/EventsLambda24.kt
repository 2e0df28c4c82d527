package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda24 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$z82E5HjiQ3HUUjVV0TZznwdI63c`()
}
