package org.mozilla.fenix.GleanMetrics

// classId selects which of the merged lambda bodies runs
class EventsLambda28(@JvmField val classId: Byte) : Function0<Any?> {
    /**
     * Any classId other than 0 returns Unit without calling Events.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Events.`$r8$lambda$bUH4ATsPvkeHjdFLVa5S7vUOey4`()
        else -> Unit
    }
}
