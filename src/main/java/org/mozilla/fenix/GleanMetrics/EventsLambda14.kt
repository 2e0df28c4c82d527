package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda14 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$nNav3VQ19erChkgPP201wgyqS_s`()
}
