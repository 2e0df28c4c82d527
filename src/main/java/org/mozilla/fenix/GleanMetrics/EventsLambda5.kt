package org.mozilla.fenix.GleanMetrics

import mozilla.components.support.utils.DefaultDateTimeProvider

// classId selects which of the merged lambda bodies runs
class EventsLambda5(@JvmField val classId: Byte) : Function0<Any?> {
    /**
     * Any classId other than 0 builds a new DefaultDateTimeProvider on every call.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Events.`$r8$lambda$ezYHmeYMMdFmH0vAzSr3qNWJXPw`()
        else -> DefaultDateTimeProvider()
    }
}
