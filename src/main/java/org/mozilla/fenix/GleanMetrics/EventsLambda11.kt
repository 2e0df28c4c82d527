package org.mozilla.fenix.GleanMetrics

// classId selects which of the merged lambda bodies runs
class EventsLambda11(@JvmField val classId: Byte) : Function0<Any?> {
    /**
     * Any classId other than 0 returns a new, empty HashMap each call.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Events.`$r8$lambda$fiBkE_9KT5qWhFFlQ2oRH4_SVnc`()
        else -> java.util.HashMap<Any?, Any?>()
    }
}
