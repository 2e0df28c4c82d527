package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

/**
 * Where the experiment engine records what happens to experiments and features.
 */
interface MetricsHandler {
    fun recordDatabaseLoad(def: DatabaseLoadExtraDef)
    fun recordDatabaseMigration(def: DatabaseMigrationExtraDef)
    fun recordEnrollmentStatuses(enrollmentStatusExtras: List<EnrollmentStatusExtraDef>)
    fun recordFeatureActivation(event: FeatureExposureExtraDef)
    fun recordFeatureExposure(event: FeatureExposureExtraDef)
    fun recordMalformedFeatureConfig(event: MalformedFeatureConfigExtraDef)
    fun recordRolloutsOptOut()
    fun recordStudiesOptOut()
    fun submitTargetingContext()
}

/**
 * A metrics handler crosses the boundary as a handle of the native side; one made in Kotlin
 * crosses as a handle of [handleMap].
 */
object FfiConverterTypeMetricsHandler : FfiConverter<MetricsHandler, Long> {
    internal val handleMap = UniffiHandleMap<MetricsHandler>()

    override fun lift(value: Long): MetricsHandler = MetricsHandlerImpl(UniffiWithHandle, value)

    override fun lower(value: MetricsHandler): Long =
        if (value is MetricsHandlerImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: MetricsHandler) = 8UL

    override fun write(value: MetricsHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
