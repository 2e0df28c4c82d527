package org.mozilla.fenix.GleanMetrics

// classId selects which of the merged lambda bodies runs
class EventsLambda26(@JvmField val classId: Byte) : Function0<Any?> {
    /**
     * Any classId other than 0 returns Unit without calling Events.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Events.`$r8$lambda$6OYTphii7fwARifz3VAuhv2gL4I`()
        else -> Unit
    }
}
