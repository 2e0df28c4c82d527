package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda27 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$378awwoLPWxSoOy8dSAinX8U4WQ`()
}
