package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda4 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$9UhiT5qxJqpbLw9tHVo6Tj1_d2k`()
}
