package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda19 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$oEQEVhbe1EbBI5KP30cXKmhai1k`()
}
