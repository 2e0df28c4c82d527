package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda6 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$hV_gjCsh2AfZHBErxv_FsU0_7eY`()
}
