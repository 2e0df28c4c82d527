/*
 * Chooses its result by classId. 0 returns the map from serialized names to SetupChecklistType
 * values, and any other byte returns whatever the GleanInternalMetrics function returns.
 */
package org.mozilla.fenix.nimbus

import mozilla.telemetry.glean.GleanMetrics.GleanInternalMetrics

internal class SetupChecklistTypeLambda(
    private val classId: Byte
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when(classId) {
            (0).toByte() ->
                mapOf("collection-1" to SetupChecklistType.COLLECTION_1, "collection-2" to SetupChecklistType.COLLECTION_2)
            else -> GleanInternalMetrics.`$r8$lambda$tSwR6RRQENK7ioqos07K5qCo5KM`()
        }
    }
    
}
