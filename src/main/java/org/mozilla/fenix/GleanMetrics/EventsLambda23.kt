package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda23 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$DXyTNVh5cQptQ_4lWUbe_nPsRAo`()
}
