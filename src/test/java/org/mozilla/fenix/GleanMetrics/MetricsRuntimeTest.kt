/*
 * Tests generated metric objects against the MetricStore, which is reset before each test. It
 * covers events with extras, the scalar kinds, refused and truncated values, timing and memory
 * distributions, labeled and object metrics, and ping submission. Every value is written through a
 * metric's API and read back with testGetValue, which can take a ping name. Errors are counted per
 * ErrorType through testGetNumRecordedErrors. Submitting a ping moves its collected data into
 * MetricStore.submittedPings, so the order of recording, submitting and reading matters.
 */
package org.mozilla.fenix.GleanMetrics

import java.util.Calendar
import kotlinx.serialization.json.Json
import mozilla.components.lib.crash.GleanMetrics.Crash
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.ErrorType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.MetricStore
import mozilla.telemetry.glean.private.EventMetricType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.mozilla.appservices.remotesettings.GleanMetrics.RemoteSettings
import org.mozilla.appservices.syncmanager.GleanMetrics.SyncV2
import org.mozilla.appservices.syncmanager.GleanMetrics.TabsSyncV2

class MetricsRuntimeTest {
    @Before
    fun setUp() = MetricStore.testReset()

    @Test
    fun `an event records its extras under their declared keys`() {
        // The extra's camel-case fields are stored under snake_case keys, and the boolean is
        // stored as the string false.
        Events.defaultEngineSelected.record(Events.DefaultEngineSelectedExtra(engine = "x", isPrivateDefault = false))
        Onboarding.welcomeCloseClicked.record()

        val event = Events.defaultEngineSelected.testGetValue()!!.single()
        assertEquals("events" to "default_engine_selected", event.category to event.name)
        assertEquals(mapOf("engine" to "x", "is_private_default" to "false"), event.extra)
        // An event with no extras is still recorded once; here it is read under the onboarding
        // name.
        assertEquals(1, Onboarding.welcomeCloseClicked.testGetValue("onboarding")!!.size)
    }

    @Test
    fun `an extra key the event does not allow refuses the event and counts an error`() {
        // A second event object with the same identifiers that allows only the engine extra, so
        // its records target the same stored event.
        val narrow = EventMetricType<Events.DefaultEngineSelectedExtra>(
            CommonMetricData("events", "default_engine_selected", listOf("events"), Lifetime.PING, false),
            listOf("engine"),
        )
        narrow.record(Events.DefaultEngineSelectedExtra(engine = "x", isPrivateDefault = true))

        // is_private_default is not allowed, so the whole event is dropped rather than recorded
        // without that key, and the shared event stays empty.
        assertNull(Events.defaultEngineSelected.testGetValue())
        assertEquals(1, narrow.testGetNumRecordedErrors(ErrorType.INVALID_VALUE))
    }

    @Test
    fun `each scalar kind reads back what was set`() {
        Crash.appBuild.set("1610020")
        BrokenSiteReportBrowserInfoApp.defaultUseragentString.set("agent")
        BrokenSiteReportBrowserInfoApp.fissionEnabled.set(true)
        TabsSyncV2.outgoingBatches.add(2)
        // add with no argument adds 1, so 2 + 1 reads back as 3.
        TabsSyncV2.outgoingBatches.add()
        BrokenSiteReportBrowserInfoSystem.memory.set(4096)
        BrokenSiteReportBrowserInfoApp.defaultLocales.set(listOf("en-US"))
        // add appends to the list set on the line before.
        BrokenSiteReportBrowserInfoApp.defaultLocales.add("de")
        SearchDefaultEngine.searchUrl.set("https://example.org/?q={searchTerms}")
        val uuid = SyncV2.syncUuid.generateAndSet()
        val date = Calendar.getInstance().apply { set(2026, 1, 3, 14, 15, 16) }
        Usage.firstRunDate.set(date.time)

        assertEquals("1610020", Crash.appBuild.testGetValue("metrics"))
        assertEquals("agent", BrokenSiteReportBrowserInfoApp.defaultUseragentString.testGetValue())
        assertEquals(true, BrokenSiteReportBrowserInfoApp.fissionEnabled.testGetValue())
        assertEquals(3, TabsSyncV2.outgoingBatches.testGetValue())
        assertEquals(4096L, BrokenSiteReportBrowserInfoSystem.memory.testGetValue())
        assertEquals(listOf("en-US", "de"), BrokenSiteReportBrowserInfoApp.defaultLocales.testGetValue())
        assertEquals("https://example.org/?q={searchTerms}", SearchDefaultEngine.searchUrl.testGetValue())
        // generateAndSet returns the uuid it stores.
        assertEquals(uuid, SyncV2.syncUuid.testGetValue())
        val day = Calendar.getInstance().apply { time = Usage.firstRunDate.testGetValue()!! }
        // The date metric keeps only the day, so hour, minute and second read back as 0 whatever
        // time was set.
        assertEquals(listOf(2026, 1, 3, 0, 0, 0), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map { day.get(it) })

        RemoteSettings.uptakeRemotesettings.record(RemoteSettings.UptakeRemotesettingsExtra(value = "success"))
        assertNull(RemoteSettings.uptakeRemotesettings.testGetValue())
    }

    @Test
    fun `bad values are refused or cut and counted as errors`() {
        // A counter refuses 0, a quantity refuses a negative value and a uuid metric refuses
        // unparseable text; each leaves no value and counts one INVALID_VALUE.
        TabsSyncV2.outgoingBatches.add(0)
        BrokenSiteReportBrowserInfoSystem.memory.set(-1)
        SyncV2.syncUuid.set("not a uuid")
        // A 150-character string is cut to 100 and counted as an overflow rather than refused.
        Crash.appBuild.set("x".repeat(150))

        assertNull(TabsSyncV2.outgoingBatches.testGetValue())
        assertNull(BrokenSiteReportBrowserInfoSystem.memory.testGetValue())
        assertNull(SyncV2.syncUuid.testGetValue())
        assertEquals(100, Crash.appBuild.testGetValue()!!.length)
        assertEquals(
            listOf(1, 1, 1, 1),
            listOf(
                TabsSyncV2.outgoingBatches.testGetNumRecordedErrors(ErrorType.INVALID_VALUE),
                BrokenSiteReportBrowserInfoSystem.memory.testGetNumRecordedErrors(ErrorType.INVALID_VALUE),
                SyncV2.syncUuid.testGetNumRecordedErrors(ErrorType.INVALID_VALUE),
                Crash.appBuild.testGetNumRecordedErrors(ErrorType.INVALID_OVERFLOW),
            ),
        )
    }

    @Test
    fun `timespans and distributions read back what was measured`() {
        // 125.8 seconds given in nanoseconds; the timespan reads back in whole seconds, truncated
        // to 125.
        Usage.duration.setRawNanos(125_800_000_000L)
        val timer = PerfAwesomebar.bookmarkSuggestions.start()
        Thread.sleep(5)
        // The timer id returned by start selects which measurement stops; the sleep makes the sum
        // at least 5.
        PerfAwesomebar.bookmarkSuggestions.stopAndAccumulate(timer)
        StorageStats.appBytes.accumulate(1000)
        StorageStats.appBytes.accumulate(3000)

        assertEquals(125L, Usage.duration.testGetValue())
        val timing = PerfAwesomebar.bookmarkSuggestions.testGetValue()!!
        assertEquals(1L, timing.count)
        assertTrue(timing.sum >= 5)
        val memory = StorageStats.appBytes.testGetValue()!!
        // Samples are bucketed: 1000 lands in the 512 bucket and 3000 in the 2048 bucket, while
        // sum and count keep the exact totals 4000 and 2.
        assertEquals(Triple(4000L, 2L, mapOf(512L to 1L, 2048L to 1L)), Triple(memory.sum, memory.count, memory.values))
    }

    @Test
    fun `a timer stopped twice or never started counts an invalid state`() {
        val timer = PerfAwesomebar.bookmarkSuggestions.start()
        PerfAwesomebar.bookmarkSuggestions.stopAndAccumulate(timer)
        // Stopping the same timer id again records nothing more and counts one INVALID_STATE.
        PerfAwesomebar.bookmarkSuggestions.stopAndAccumulate(timer)
        // Stopping a timespan that never started counts an INVALID_STATE and leaves no value.
        Usage.duration.stop()

        assertEquals(1L, PerfAwesomebar.bookmarkSuggestions.testGetValue()!!.count)
        assertEquals(1, PerfAwesomebar.bookmarkSuggestions.testGetNumRecordedErrors(ErrorType.INVALID_STATE))
        assertEquals(1, Usage.duration.testGetNumRecordedErrors(ErrorType.INVALID_STATE))
        assertNull(Usage.duration.testGetValue())
    }

    @Test
    fun `labeled metrics keep a value per label and put unknown fixed labels under other`() {
        TabsSyncV2.incoming["applied"].add(2)
        // bogus is not one of the fixed labels, so its count goes under __other__.
        TabsSyncV2.incoming["bogus"].add()
        TabsSyncV2.failureReason["auth"].set("expired")
        Metrics.bookmarksOpen["any_source"].add()

        assertEquals(2, TabsSyncV2.incoming["applied"].testGetValue())
        // A label that was never written reads back as null.
        assertNull(TabsSyncV2.incoming["reconciled"].testGetValue())
        assertEquals(1, TabsSyncV2.incoming["__other__"].testGetValue())
        assertEquals("expired", TabsSyncV2.failureReason["auth"].testGetValue())
        assertEquals(1, Metrics.bookmarksOpen["any_source"].testGetValue())
    }

    @Test
    fun `an object payload reads back as the JSON its serializer writes`() {
        val timeout = Crash.AsyncShutdownTimeoutObject(
            phase = "profile-before-change",
            brokenAddBlockers = Crash.AsyncShutdownTimeoutObjectBrokenAddBlockers(arrayListOf("a", "b")),
        )
        // The object is stored as the JSON element its serializer produces.
        Crash.asyncShutdownTimeout.set(timeout)
        val history = BrokenSiteReportTabInfoAntitracking.BtpPurgeHistoryObject()
        history.add(
            BrokenSiteReportTabInfoAntitracking.BtpPurgeHistoryObjectItem(
                purgedhost = "tracker.example",
                bouncehosts = BrokenSiteReportTabInfoAntitracking.BtpPurgeHistoryObjectItemBouncehosts(mutableListOf("b.example")),
            ),
        )
        BrokenSiteReportTabInfoAntitracking.btpPurgeHistory().set(history)

        val json = Crash.asyncShutdownTimeout.testGetValue()!!
        assertEquals(Json.encodeToJsonElement(Crash.AsyncShutdownTimeoutObject.serializer(), timeout), json)
        // Decoding the stored JSON gives back an equal object, so the round trip keeps every
        // field.
        assertEquals(timeout, Json.decodeFromJsonElement(Crash.AsyncShutdownTimeoutObject.serializer(), json))
        val stored = BrokenSiteReportTabInfoAntitracking.btpPurgeHistory().testGetValue()!!
        assertEquals(
            history,
            Json.decodeFromJsonElement(BrokenSiteReportTabInfoAntitracking.BtpPurgeHistoryObject.Serializer, stored),
        )
    }

    @Test
    fun `submitting a ping with a reason clears only its ping-lifetime data`() {
        TrackingProtection.privacyReportNotificationWorkerRan.record()
        TrackingProtection.privacyReportNotificationWorkerRunCount.add()

        // The reason code travels with the ping and reads back as worker_run.
        Pings.privacyReportNotification.submit(Pings.privacyReportNotificationReasonCodes.workerRun)

        val ping = MetricStore.submittedPings().single()
        assertEquals("privacy-report-notification" to "worker_run", ping.name to ping.reason)
        assertEquals(
            setOf("tracking_protection.privacy_report_notification_worker_ran", "tracking_protection.privacy_report_notification_worker_run_count"),
            ping.metrics.keys,
        )
        // Submission clears this event's data for the submitted ping, but the copy kept under the
        // events name remains, and the counter still reads 1.
        assertNull(TrackingProtection.privacyReportNotificationWorkerRan.testGetValue("privacy-report-notification"))
        assertEquals(1, TrackingProtection.privacyReportNotificationWorkerRan.testGetValue("events")!!.size)
        assertEquals(1, TrackingProtection.privacyReportNotificationWorkerRunCount.testGetValue())
    }

    @Test
    fun `a ping that is off or empty without sendIfEmpty is not submitted`() {
        Usage.reason.set("active")
        // Neither ping reaches submittedPings, and the value set before submitting still reads
        // back, so a ping that is not sent leaves its data in place.
        Pings.usageReporting.submit(Pings.usageReportingReasonCodes.active)
        Pings.activation.submit()

        assertTrue(MetricStore.submittedPings().isEmpty())
        assertEquals("active", Usage.reason.testGetValue())
    }
}
