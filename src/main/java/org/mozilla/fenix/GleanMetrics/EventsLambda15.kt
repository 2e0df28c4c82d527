package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda15 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$qeGVVfxfaBjhGRR4LAk_rV1u5uQ`()
}
