/*
 * Tests that generated metric objects, and a metric built directly from CommonMetricData, all
 * record into the shared MetricStore, which is reset before each test. Each metric records through
 * its handle into that store. Submitting a ping gathers that ping's metrics into a submitted ping
 * and clears them. Timespans track start, stop and cancel, and each call made in the wrong state
 * is counted as an INVALID_STATE error.
 */
package mozilla.telemetry.glean.internal

import mozilla.components.lib.crash.GleanMetrics.Crash
import mozilla.components.lib.crash.GleanMetrics.Memory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.mozilla.appservices.syncmanager.GleanMetrics.AddressesSyncV2
import org.mozilla.fenix.GleanMetrics.CookieBanners
import org.mozilla.fenix.GleanMetrics.NavigationBar

class NativeMetricsTest {
    @Before
    fun setUp() = MetricStore.testReset()

    @Test
    fun `the handle-based metrics record into the store the metric types share`() {
        Memory.jsOutOfMemory.set("reserved")
        Memory.availablePhysical.set(2048)
        Crash.appBuild.set("1610020")
        CookieBanners.reportSiteDomain.set("https://example.org")
        // The same metric declared a second time, as the app's settings code builds it.
        StringMetric(CommonMetricData("addresses_sync_v2", "uid", listOf("addresses-sync"), Lifetime.PING, false))
            .set("abc")

        assertEquals("abc", AddressesSyncV2.uid.testGetValue())
        assertEquals("https://example.org", CookieBanners.reportSiteDomain.testGetValue())
        // Only the three crash-ping metrics are collected; the cookie banner and sync values are
        // not part of this ping.
        MetricStore.submit("crash", null, sendIfEmpty = false)
        assertEquals(
            mapOf("memory.js_out_of_memory" to "reserved", "memory.available_physical" to 2048L, "crash.app_build" to "1610020"),
            MetricStore.submittedPings().single().metrics,
        )
        // Submission clears the ping's values, so reading one afterwards gives null.
        assertNull(Memory.jsOutOfMemory.testGetValue())
    }

    @Test
    fun `a timespan measures from start to stop and a cancel drops it`() {
        NavigationBar.homeInitializeTimespan.start()
        NavigationBar.homeInitializeTimespan.cancel()
        // Cancel discards the running measurement, so this stop finds nothing started and nothing
        // is recorded.
        NavigationBar.homeInitializeTimespan.stop()
        assertNull(NavigationBar.homeInitializeTimespan.testGetValue())

        NavigationBar.homeInitializeTimespan.start()
        // A second start while one is running is an invalid state; together with the stop after
        // cancel above, this makes the 2 errors counted below.
        NavigationBar.homeInitializeTimespan.start()
        Thread.sleep(5)
        NavigationBar.homeInitializeTimespan.stop()
        assertTrue(NavigationBar.homeInitializeTimespan.testGetValue()!! >= 5)
        assertEquals(2, NavigationBar.homeInitializeTimespan.testGetNumRecordedErrors(ErrorType.INVALID_STATE))
    }

    @Test(expected = IllegalStateException::class)
    fun `a destroyed metric refuses further calls`() {
        val metric = UuidMetric(CommonMetricData("activation", "activation_id", listOf("activation"), Lifetime.USER, false))
        // After destroy releases the handle, any further call throws the IllegalStateException
        // that the annotation expects.
        metric.destroy()
        metric.generateAndSet()
    }
}
