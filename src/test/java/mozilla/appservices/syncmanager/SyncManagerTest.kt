/*
 * Checks that one sync manager carries a tab and a login from the phone's registered stores to the
 * laptop's, and that it reports each engine as successful, failed or declined. The `params` helper
 * builds every `SyncParams` with the shared credentials and the USER reason. Each test opens the
 * manager with `use`. The first test's steps depend on order: each sync sees only the stores
 * registered before it, and the last sync reuses the state the second one persisted. The second
 * test shows that an empty access token ends the sync as an auth error with nothing synced.
 */
package mozilla.appservices.syncmanager

import mozilla.appservices.db_crypto.EncryptorDecryptor
import mozilla.appservices.logins.LoginEntry
import mozilla.appservices.logins.LoginStore
import mozilla.appservices.remotetabs.RemoteTabRecord
import mozilla.appservices.remotetabs.TabsStore
import mozilla.appservices.sync15.DeviceType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncManagerTest {
    /**
     * Shared credentials for every sync; the auth-error test copies them with a blank access
     * token.
     */
    private val auth = SyncAuthInfo("kid-1", "access-token", "sync-key", "https://token.example/1.0/sync")

    /**
     * Fills `SyncParams` positionally: the fourth argument is always an empty map, and a null
     * `state` means no persisted state is passed in.
     */
    private fun params(
        device: DeviceSettings,
        engines: SyncEngineSelection = SyncEngineSelection.All,
        changes: Map<String, Boolean> = emptyMap(),
        authInfo: SyncAuthInfo = auth,
        state: String? = null,
    ) = SyncParams(SyncReason.USER, engines, changes, emptyMap(), authInfo, state, device)

    @Test
    fun syncsSelectedEnginesBetweenDevices() {
        val phone = DeviceSettings("phone-id", "Ann's phone", DeviceType.MOBILE)
        val laptop = DeviceSettings("laptop-id", "Ann's laptop", DeviceType.DESKTOP)
        val tab = RemoteTabRecord("Docs", listOf("https://docs.example"), null, 5L, false, "w", "")
        SyncManager().use { manager ->
            val phoneTabs = TabsStore("mem://sync-phone-tabs")
            phoneTabs.setLocalTabs(listOf(tab))
            phoneTabs.registerWithSyncManager()
            // Overrides nothing, so only the interface's default members exist; the same instance
            // is handed to both login stores.
            val keys = object : EncryptorDecryptor {}
            val phoneLogins = LoginStore("mem://sync-phone-logins", keys)
            // Keeps the returned entry, id included, to compare with what the laptop's store later
            // holds.
            val login = phoneLogins.add(LoginEntry("https://a.example", null, "https://a.example", "u", "p", "pw", "ann"))
            phoneLogins.registerWithSyncManager()
            // "nothing" names no engine: the asserts below expect it under `failures`, while the
            // two real engines succeed in the order they were asked for.
            val first = manager.sync(params(phone, SyncEngineSelection.Some(listOf("tabs", "passwords", "nothing"))))
            assertEquals(ServiceStatus.OK, first.status)
            assertEquals(listOf("tabs", "passwords"), first.successful)
            assertEquals(setOf("nothing"), first.failures.keys)
            // Each store holds exactly one record, so the first engine listed in the telemetry
            // JSON sends exactly one.
            assertEquals(1, JSONObject(first.telemetryJson!!).getJSONArray("engines").getJSONObject(0).getInt("outgoing"))

            val laptopTabs = TabsStore("mem://sync-laptop-tabs")
            laptopTabs.registerWithSyncManager()
            val laptopLogins = LoginStore("mem://sync-laptop-logins", keys)
            laptopLogins.registerWithSyncManager()
            // With every engine selected, the asserted order is passwords then tabs, which differs
            // from the order given in the first sync.
            val second = manager.sync(params(laptop))
            assertEquals(listOf("passwords", "tabs"), second.successful)
            assertEquals(login, laptopLogins.get(login.id))
            val remote = laptopTabs.getAll().single()
            // The remote client carries the name and device type from the phone's
            // `DeviceSettings`, not the laptop's.
            assertEquals("Ann's phone", remote.clientName)
            assertEquals(DeviceType.MOBILE, remote.deviceType)
            assertEquals(listOf(tab), remote.remoteTabs)

            // Mapping "tabs" to false declines that engine, and passing the earlier
            // `persistedState` continues from the second sync.
            val declined = manager.sync(params(laptop, changes = mapOf("tabs" to false), state = second.persistedState))
            assertEquals(listOf("tabs"), declined.declined)
            assertEquals(listOf("passwords"), declined.successful)
        }
    }

    @Test
    fun missingCredentialsAreAnAuthError() {
        SyncManager().use { manager ->
            val result = manager.sync(params(DeviceSettings("d", "d", DeviceType.TABLET), authInfo = auth.copy(fxaAccessToken = "")))
            assertEquals(ServiceStatus.AUTH_ERROR, result.status)
            assertTrue(result.successful.isEmpty())
        }
    }
}
