/*
 * Syncs tabs between two TabsStore instances through their bridged engines, each instance in its
 * own in-memory store. The phone stores its local tabs, groups and windows, is given its client
 * list, and produces outgoing records with apply. The laptop stores those records as incoming and
 * applies them, after which getAll shows the phone's tabs. reset and wipe then show what each one
 * clears.
 */
package mozilla.appservices.remotetabs

import mozilla.appservices.sync15.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class TabsStoreTest {
    private val window = Window("w1", 10L, 0u, WindowType.NORMAL)
    private val tab = RemoteTabRecord("News", listOf("https://news.example/2", "https://news.example/1"), null, 20L, false, "w1", "g1")

    @Test
    fun syncsLocalTabsToAnotherClient() {
        val phone = TabsStore("mem://tabs-phone")
        phone.setLocalTabsInfo(LocalTabsInfo(listOf(tab), mapOf("g1" to TabGroup("g1", "Reading", false)), mapOf("w1" to window)))
        val phoneEngine = phone.bridgedEngine()
        phoneEngine.setClients("""{"localId": "phone", "clients": [{"id": "phone", "name": "My phone", "type": "mobile"}]}""")
        // ensureCurrentSyncId returns the id that becomes current, here the one offered.
        assertEquals("sync-1", phoneEngine.ensureCurrentSyncId("sync-1"))
        val outgoing = phoneEngine.apply(0L)
        assertEquals(1, outgoing.size)
        // Marking the upload at 100 moves lastSync there, so apply(100) finds nothing new to send.
        phoneEngine.setUploaded(100L, listOf("phone"))
        assertEquals(100L, phoneEngine.lastSync())
        assertEquals(emptyList<String>(), phoneEngine.apply(100L))

        val laptop = TabsStore("mem://tabs-laptop")
        val laptopEngine = laptop.bridgedEngine()
        // The client name and the mobile device type checked below come from this list's entry for
        // phone.
        laptopEngine.setClients("""{"localId": "laptop", "clients": [{"id": "phone", "name": "My phone", "type": "mobile"}]}""")
        laptopEngine.storeIncoming(outgoing)
        laptopEngine.apply(0L)
        val clients = laptop.getAll()
        assertEquals(1, clients.size)
        assertEquals("My phone", clients[0].clientName)
        assertEquals(DeviceType.MOBILE, clients[0].deviceType)
        assertEquals(listOf(tab), clients[0].remoteTabs)
        assertEquals(mapOf("w1" to window), clients[0].windows)
        assertEquals("Reading", clients[0].tabGroups.getValue("g1").name)

        // reset drops the sync id and the timestamp but keeps the local tabs, so the next apply
        // sends the record again.
        phoneEngine.reset()
        assertNull(phoneEngine.syncId())
        assertEquals(0L, phoneEngine.lastSync())
        assertEquals(1, phoneEngine.apply(0L).size)
        // wipe removes the remote tabs the laptop had stored.
        laptopEngine.wipe()
        assertTrue(laptop.getAll().isEmpty())
    }

    @Test
    fun malformedIncomingRecordIsASyncError() {
        TabsStore("mem://tabs-bad").bridgedEngine().use { engine ->
            try {
                engine.storeIncoming(listOf("not a record"))
                fail("a malformed record was stored")
            } catch (e: TabsApiException.SyncError) {
            }
        }
    }
}
