/*
 * Drives the generated metrics handler bridge against a test native library. A handle from
 * UniffiLib is lifted into MetricsHandlerImpl, whose calls are read back as recorded events for
 * that handle. A second test checks that a handler implemented in Kotlin is lowered into the
 * converter's handle map instead.
 */
package org.mozilla.experiments.nimbus.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MetricsHandlerImplTest {
    @Test
    fun `calls cross to the native handler with their arguments and destroy frees it`() {
        val handle = UniffiLib.newMetricsHandler()
        val handler = FfiConverterTypeMetricsHandler.lift(handle) as MetricsHandlerImpl
        val exposure = FeatureExposureExtraDef(branch = null, slug = "exp", featureId = "doh")
        val statuses = listOf(EnrollmentStatusExtraDef("a", null, "e", "r", "exp", "Enrolled"))
        handler.recordFeatureExposure(exposure)
        handler.recordEnrollmentStatuses(statuses)
        handler.recordStudiesOptOut()
        // Events come back in call order, and the opt-out call is recorded as the name
        // "studies_opt_out".
        assertEquals(listOf(exposure, statuses, "studies_opt_out"), UniffiLib.recordedEvents(handle))

        handler.destroy()
        // After destroy, any further call throws IllegalStateException and the handle's recorded
        // events are gone.
        assertThrows(IllegalStateException::class.java) { handler.recordRolloutsOptOut() }
        assertEquals(emptyList<Any>(), UniffiLib.recordedEvents(handle))
    }

    @Test
    fun `a handler made in Kotlin crosses as a handle of its own`() {
        val handler = FfiConverterTypeMetricsHandler.lift(UniffiLib.newMetricsHandler())
        // Delegating keeps the behaviour but makes the object not a MetricsHandlerImpl, so lower
        // stores it in handleMap and returns that key, which gives the same object back.
        val own = object : MetricsHandler by handler {}
        assertEquals(own, FfiConverterTypeMetricsHandler.handleMap.get(FfiConverterTypeMetricsHandler.lower(own)))
    }
}
