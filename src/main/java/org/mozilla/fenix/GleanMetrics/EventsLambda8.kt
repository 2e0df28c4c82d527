package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda8 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$G5_UvwB6TcE9dAi_YEFsOsc_jKU`()
}
