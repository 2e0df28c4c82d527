package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda21 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$AmPmfLIwl9_7gbk6WdedGtzJunc`()
}
