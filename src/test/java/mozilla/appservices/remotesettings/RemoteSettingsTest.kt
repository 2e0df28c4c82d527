/*
 * Checks the remote settings clients against collections written as <name>.json files in a
 * temporary folder, with attachments kept under an attachments subfolder. RemoteSettingsService
 * owns the storage, config and telemetry. Clients made from it read records only after a sync,
 * filter them by the app context in the config, and report each sync outcome through the telemetry
 * object into uptakes. The older RemoteSettings class is read through a file URI server and
 * queried by timestamp, and the last test round-trips the telemetry object through the FFI
 * converter.
 */
package mozilla.appservices.remotesettings

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class RemoteSettingsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val uptakes = mutableListOf<UptakeEventExtras>()
    private val telemetry = object : RemoteSettingsTelemetry {
        override fun reportUptake(extras: UptakeEventExtras) {
            uptakes.add(extras)
        }
    }

    /**
     * Each collection is a JSON file named after it in the folder root, holding a data array of
     * records.
     */
    private fun writeCollection(name: String, json: String) = folder.root.resolve("$name.json").writeText(json)

    @Test
    fun `client syncs records from storage, filters them by context and reads attachments`() {
        writeCollection(
            "regions",
            """{"data": [
                {"id": "a", "last_modified": 10, "label": "all"},
                {"id": "b", "last_modified": 30, "targeting": {"country": "DE", "tier": "2"}},
                {"id": "c", "last_modified": 20, "targeting": {"country": "FR"},
                 "attachment": {"filename": "c.bin", "mimetype": "x", "location": "c.bin", "hash": "", "size": 3}},
                {"id": "d", "last_modified": 40, "deleted": true}
            ]}""",
        )
        folder.newFolder("attachments").resolve("c.bin").writeBytes(byteArrayOf(1, 2, 3))
        // With country DE and tier 2, a has no targeting and b's targeting matches in full, while
        // c wants FR and d is deleted, so only a and b should come back.
        val context = RemoteSettingsContext(country = "DE", customTargetingAttributes = mapOf("tier" to "2"))
        val service = RemoteSettingsService(folder.root.path, RemoteSettingsConfig(appContext = context))
        service.setTelemetry(telemetry)
        val client = service.makeClient("regions")

        // A fresh client has synced nothing and returns null; passing syncIfEmpty on the next call
        // makes it sync first.
        assertNull(client.getRecords())
        assertEquals(listOf("a", "b"), client.getRecords(syncIfEmpty = true)!!.map { it.id })
        assertEquals("all", client.getRecordsMap()!!.getValue("a").fields.getString("label"))
        // 30 comes from b; the deleted d at 40 does not raise it.
        assertEquals(30UL, client.getLastModifiedTimestamp())
        assertEquals(listOf("success"), uptakes.map { it.value })

        // After the context switches to FR, a new client is made and the service-wide sync lists
        // the collection it refreshed, so c now passes the filter.
        service.updateConfig(RemoteSettingsConfig(appContext = RemoteSettingsContext(country = "FR")))
        val frClient = service.makeClient("regions")
        assertEquals(listOf("regions"), service.sync())
        val record = frClient.getRecords()!!.single { it.id == "c" }
        // The attachment's location c.bin is read from the attachments folder.
        assertArrayEquals(byteArrayOf(1, 2, 3), frClient.getAttachment(record))
        assertEquals("regions", frClient.collectionName())
    }

    @Test
    fun `bad collection, missing attachment and missing server give typed errors`() {
        writeCollection("broken", "{not json")
        writeCollection("noid", """{"data": [{"last_modified": 1}]}""")
        val service = RemoteSettingsService(folder.root.path, RemoteSettingsConfig())
        service.setTelemetry(telemetry)
        val client = service.makeClient("broken")
        // Unparseable JSON fails the sync with Other and reports parse_error as the uptake value.
        assertTrue(runCatching { client.sync() }.exceptionOrNull() is RemoteSettingsException.Other)
        assertEquals(listOf("parse_error"), uptakes.map { it.value })
        // The same failure during syncIfEmpty yields null instead of throwing.
        assertNull(client.getRecordsMap(syncIfEmpty = true))
        // A record without an id fails with InternalException rather than a
        // RemoteSettingsException.
        assertTrue(runCatching { service.makeClient("noid").sync() }.exceptionOrNull() is InternalException)

        val record = RemoteSettingsRecord("x", 1UL, false, Attachment("f", "m", "missing", "", 0UL), org.json.JSONObject())
        assertTrue(runCatching { client.getAttachment(record) }.exceptionOrNull() is RemoteSettingsException.Other)
        // Given only a collection name, the older client is not pointed at this folder and fails
        // with Network.
        assertTrue(
            runCatching { RemoteSettings(RemoteSettingsConfig(collectionName = "broken")).getRecords() }
                .exceptionOrNull() is RemoteSettingsException.Network,
        )
    }

    @Test
    fun `older client returns records since a timestamp and copies attachments`() {
        writeCollection("old", """{"data": [{"id": "a", "last_modified": 5}, {"id": "b", "last_modified": 9}]}""")
        folder.newFolder("attachments").resolve("doc.txt").writeText("hello")
        val config = RemoteSettingsConfig(
            server = RemoteSettingsServer.Custom(folder.root.toURI().toString()),
            collectionName = "old",
        )
        val settings = RemoteSettings(config)

        assertEquals(9UL, settings.getRecords().lastModified)
        // Only records modified after 5 are returned, so a, at exactly 5, is left out.
        assertEquals(listOf("b"), settings.getRecordsSince(5UL).records.map { it.id })
        val target = folder.root.resolve("copy.txt")
        settings.downloadAttachmentToPath("doc.txt", target.path)
        assertEquals("hello", target.readText())
    }

    @Test
    fun `telemetry handed back by the native side reports to the app's object`() {
        // lower turns the Kotlin object into a handle, and lift gives back an object whose calls
        // reach the same telemetry, as the recorded source shows.
        val handle = FfiConverterTypeRemoteSettingsTelemetry.lower(telemetry)
        FfiConverterTypeRemoteSettingsTelemetry.lift(handle).reportUptake(UptakeEventExtras("success", "main/x"))
        assertEquals(listOf("main/x"), uptakes.map { it.source })
    }
}
