/*
 * Drives the account state machine through sign-in, tokens, devices, tab commands, persistence and
 * lost authorization. Both tests share signIn: each account starts Disconnected, begins an OAuth
 * flow, and completes it with a code obtained from the handed-over session. Each call therefore
 * yields a separate connected account on the same config.
 */
package mozilla.appservices.fxaclient

import mozilla.appservices.sync15.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FirefoxAccountTest {
    private val config = FxaConfig(FxaServer("https://accounts.example.com"), "client-1", "https://app.example/done", null)
    private val keyScope = "https://identity.example.com/apps/sync"

    /** Signs in through the OAuth flow with a session the web content handed over. */
    private fun signIn(session: String): FirefoxAccount {
        val account = FirefoxAccount(config)
        assertEquals(FxaState.Disconnected, account.processEvent(FxaEvent.Initialize))
        val auth = account.processEvent(FxaEvent.BeginOAuthFlow(listOf("profile", keyScope), "menu")) as FxaState.Authenticating
        // Takes the state parameter from the authorization URL, up to the next &; both the code
        // request and the completing event must carry this value.
        val state = Regex("state=([^&]+)").find(auth.oauthUrl)!!.groupValues[1]
        account.handleWebChannelLogin("""{"uid": "uid-1", "email": "ann@example.com", "sessionToken": "$session", "verified": true}""")
        val code = account.authorizeCodeUsingSessionToken(AuthorizationParameters("client-1", listOf("profile", keyScope), state, "offline"))
        try {
            // A mismatched state throws WrongAuthFlow but leaves the flow pending, since the next
            // call with the right state still connects.
            account.processEvent(FxaEvent.CompleteOAuthFlow(code, "another-state"))
            fail("a sign-in completed with another flow's state")
        } catch (e: FxaException.WrongAuthFlow) {
        }
        assertEquals(FxaState.Connected, account.processEvent(FxaEvent.CompleteOAuthFlow(code, state)))
        return account
    }

    @Test
    fun signsInAndSendsTabsBetweenDevices() {
        val phone = signIn("session-phone")
        assertEquals("ann@example.com", phone.getProfile(false).email)
        val token = phone.getAccessToken(keyScope, false)
        assertEquals(keyScope, token.key!!.scope)
        // A second call without forcing returns an equal token.
        assertEquals(token, phone.getAccessToken(keyScope, false))
        assertNull(phone.getAccessToken("profile", false).key)
        assertTrue(phone.hasScope("profile"))
        val phoneDevice = phone.initializeDevice("Phone", DeviceType.MOBILE, listOf(DeviceCapability.SEND_TAB, DeviceCapability.CLOSE_TABS))

        val laptop = signIn("session-laptop")
        // Forcing a new token on the second account gives the same scoped key as the first.
        assertEquals(token.key, laptop.getAccessToken(keyScope, true).key)
        val laptopDevice = laptop.initializeDevice("Laptop", DeviceType.DESKTOP, listOf(DeviceCapability.SEND_TAB))
        assertEquals(setOf("Phone", "Laptop"), laptop.getDevices(false).map { it.displayName }.toSet())
        laptop.sendSingleTab(phoneDevice.id, "Docs", "https://docs.example", true)
        val received = phone.pollDeviceCommands().single() as IncomingDeviceCommand.TabReceived
        assertEquals(listOf(TabHistoryEntry("Docs", "https://docs.example")), received.payload.entries)
        assertEquals(laptopDevice.id, received.sender!!.id)
        // Commands are handed out once, so the next poll is empty.
        assertTrue(phone.pollDeviceCommands().isEmpty())

        assertEquals(CloseTabsResult.Ok, laptop.closeTabs(phoneDevice.id, listOf("https://docs.example")))
        val event = phone.handlePushMessage("""{"command": "command_received", "data": {"index": 2}}""")
        assertEquals(listOf("https://docs.example"), ((event as AccountEvent.CommandReceived).command as IncomingDeviceCommand.TabsClosed).urls)
        // The laptop registered only SEND_TAB, and closing tabs there is expected to return the
        // URL as not closed.
        assertEquals(CloseTabsResult.TabsNotClosed(listOf("https://x.example")), phone.closeTabs(laptopDevice.id, listOf("https://x.example")))

        val json = phone.toJson()
        val restored = FirefoxAccount.fromJson(json)
        // The restored account connects at Initialize without a new flow, keeps its device id and
        // serialises to the same JSON.
        assertEquals(FxaState.Connected, restored.processEvent(FxaEvent.Initialize))
        assertEquals(phoneDevice.id, restored.getCurrentDeviceId())
        assertEquals(json, restored.toJson())

        laptop.processEvent(FxaEvent.Disconnect)
        assertEquals(FxaRustAuthState.DISCONNECTED, laptop.getAuthState())
        // After the laptop disconnects, a forced refresh lists only the phone.
        assertEquals(listOf(phoneDevice.id), phone.getDevices(true).map { it.id })
    }

    @Test
    fun revokedTokenLeadsToAuthIssues() {
        val account = signIn("session-revoked")
        try {
            account.getAccessToken("https://other.example.com/scope", false)
            fail("a token was given for a scope that was not granted")
        } catch (e: FxaException) {
        }
        account.simulatePermanentAuthTokenIssue()
        assertFalse(account.checkAuthorizationStatus().active)
        // After a permanent token issue, the status is inactive and the state machine moves to
        // AuthIssues.
        assertEquals(FxaState.AuthIssues, account.processEvent(FxaEvent.CheckAuthorizationStatus))
        try {
            account.processEvent(FxaEvent.CompleteOAuthFlow("code", "state"))
            fail("a sign-in completed that was never begun")
        } catch (e: FxaException.NoExistingAuthFlow) {
        }
        // From AuthIssues a new flow can begin, whereas completing a flow that was never begun
        // threw NoExistingAuthFlow.
        assertNotNull(account.processEvent(FxaEvent.BeginOAuthFlow(listOf("profile"), "reauth")) as? FxaState.Authenticating)
    }
}
