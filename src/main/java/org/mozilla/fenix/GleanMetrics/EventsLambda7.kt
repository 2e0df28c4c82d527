package org.mozilla.fenix.GleanMetrics

/**
 * Wraps one Events call as a zero-argument function, returning its result unchanged.
 */
class EventsLambda7 : Function0<Any?> {
    override fun invoke(): Any? = Events.`$r8$lambda$11TP6pmF3C_FrY7dkztDUNCjktU`()
}
