/*
 * Checks the logins store on in-memory databases: editing and lookups, breach data, invalid input,
 * the sync engine, and behaviour after close. entry builds a login from an origin, a username and
 * a password, with the remaining fields fixed. Two entries with the same origin and username
 * therefore match the same login.
 */
package mozilla.appservices.logins

import mozilla.appservices.db_crypto.EncryptorDecryptor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class LoginStoreTest {
    private val keys = object : EncryptorDecryptor {}

    private fun entry(origin: String, username: String, password: String) =
        LoginEntry(origin, null, origin, "user", "pass", password, username)

    @Test
    fun storesEditsAndFindsLogins() {
        LoginStore("mem://logins-edit", keys).use { store ->
            val a = store.add(entry("https://www.example.com", "ann", "hunter2"))
            val b = store.add(entry("https://news.example.org", "bob", "secret"))
            assertEquals(a, store.get(a.id))
            assertEquals(2L, store.count())
            // Only a matches, since news.example.org has another base domain.
            assertEquals(listOf(a), store.getByBaseDomain("example.com"))
            assertFalse(store.hasLoginsByBaseDomain("example.net"))

            store.touch(a.id)
            // A single touch is expected to give 2.
            assertEquals(2L, store.get(a.id)!!.timesUsed)
            val found = store.findLoginToUpdate(entry("https://www.example.com", "ann", "new"))
            assertEquals(a.id, found!!.id)
            // The same origin and username update the found login in place, keeping its id,
            // instead of adding a third login.
            val updated = store.addOrUpdate(entry("https://www.example.com", "ann", "new"))
            assertEquals(a.id, updated.id)
            assertEquals("new", store.get(a.id)!!.password)

            store.recordPotentiallyVulnerablePasswords(listOf(b.id))
            // The check matches by password text, here b's secret; the list call returns only the
            // ids that were recorded.
            assertTrue(store.isPotentiallyVulnerablePassword("secret"))
            assertEquals(listOf(b.id), store.arePotentiallyVulnerablePasswords(listOf(a.id, b.id)))
            store.recordBreachAlertDismissalTime(b.id, 1234L)
            assertEquals(1234L, store.get(b.id)!!.timeLastBreachAlertDismissed)

            try {
                store.add(entry("", "eve", "x"))
                fail("an entry without origin was stored")
            } catch (e: LoginsApiException.InvalidRecord) {
                // The reason text names the missing field.
                assertTrue(e.reason.contains("Origin"))
            }
            try {
                store.update("missing", entry("https://a.example", "x", "y"))
                fail("an unknown id was updated")
            } catch (e: LoginsApiException.NoSuchRecord) {
            }

            assertTrue(store.delete(b.id))
            // deleteMany answers per id; b is already gone, so its answer is false.
            assertEquals(listOf(false), store.deleteMany(listOf(b.id)))
            assertNull(store.get(b.id))
            store.wipeLocal()
            assertTrue(store.isEmpty())
        }
    }

    @Test
    fun bridgedEngineSyncsLogins() {
        LoginStore("mem://logins-sync", keys).use { store ->
            val local = store.add(entry("https://local.example", "ann", "pw"))
            val engine = store.bridgedEngine()
            assertNull(engine.syncId())
            // Returns the id now in force, here the one passed in, since none was set.
            assertEquals("sync-1", engine.ensureCurrentSyncId("sync-1"))

            val remote = JSONObject().put("id", "remote-1").put("origin", "https://remote.example")
                .put("formActionOrigin", "https://remote.example").put("username", "bob").put("password", "pw2")
            engine.storeIncoming(listOf(JSONObject().put("id", "remote-1").put("payload", remote.toString()).toString()))
            val outgoing = engine.apply(1000L).map { JSONObject(it).getString("id") }
            // Only the local login is outgoing; the incoming one is stored under id remote-1.
            assertEquals(listOf(local.id), outgoing)
            assertEquals("bob", store.get("remote-1")!!.username)

            engine.setUploaded(2000L, outgoing)
            assertEquals(2000L, engine.lastSync())
            // After setUploaded, nothing is left to send.
            assertTrue(engine.apply(3000L).isEmpty())

            engine.reset()
            assertEquals(0L, engine.lastSync())
            // reset clears lastSync to 0 and makes both logins outgoing again.
            assertEquals(2, engine.apply(4000L).size)
            engine.wipe()
            assertTrue(store.list().isEmpty())
            assertNotNull(engine.resetSyncId())
        }
    }

    @Test
    fun closedStoreRefusesCallsAndReopensWithItsLogins() {
        val store = LoginStore("mem://logins-reopen", keys)
        val login = store.add(entry("https://a.example", "ann", "pw"))
        store.close()
        try {
            store.count()
            fail("a closed store answered")
        } catch (e: IllegalStateException) {
        }
        LoginStore("mem://logins-reopen", keys).use { assertEquals(login, it.get(login.id)) }
    }
}
