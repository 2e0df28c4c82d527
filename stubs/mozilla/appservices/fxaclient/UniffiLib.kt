// Stands in for the maker's native account client (the Rust code behind `FirefoxAccount`) and for
// the account server: users and sessions handed over by the web content, OAuth codes and tokens,
// scoped keys derived per user and scope, and each user's devices with their command queues.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.fxaclient

import com.sun.jna.Pointer
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import mozilla.appservices.NativeHandles
import mozilla.appservices.sync15.DeviceType
import mozilla.appservices.sync15.FfiConverterTypeDeviceType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private val random = SecureRandom()

private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

private fun randomToken(bytes: Int = 16) = b64(ByteArray(bytes).also { random.nextBytes(it) })

/** The account server. */
internal object AccountServer {
    class User(val uid: String, var email: String, var displayName: String?) {
        val secret = ByteArray(32).also { random.nextBytes(it) }
        val keysChangedAt = System.currentTimeMillis() / 1000
        val devices = LinkedHashMap<String, DeviceRecord>()
    }

    /** A device as the server keeps it, with the commands sent to it, numbered from 1. */
    class DeviceRecord(var device: Device, val createdAt: Long) {
        val commands = mutableListOf<Pair<Int, IncomingDeviceCommand>>()
        var handled = 0
    }

    class Session(val uid: String, val verified: Boolean)

    class Grant(val uid: String, val scopes: List<String>, val state: String)

    val users = HashMap<String, User>()
    val sessions = HashMap<String, Session>()
    val codes = HashMap<String, Grant>()
    val refreshTokens = HashMap<String, Grant>()

    /** The key of [scope] for [user]; scopes that are URLs carry keys, plain ones don't. */
    fun scopedKey(user: User, scope: String): ScopedKey? {
        if (!scope.startsWith("https://")) return null
        /**
         * The key is an HMAC of the scope URL under the user's random secret. That secret lives
         * only in this process's AccountServer, so the same user and scope get a different key in
         * each run. The real client derives scoped keys from the account's key material, so they
         * stay the same across sessions.
         */
        val k = Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(user.secret, "HmacSHA256"))
            doFinal(scope.toByteArray())
        }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(k).copyOf(16)
        return ScopedKey("oct", scope, b64(k), "${user.keysChangedAt}-${b64(fingerprint)}")
    }
}

/** The native side of one account: its state machine and what sign-in gave it. */
internal class FxaNative(val config: FxaConfig) {
    var state: FxaState = FxaState.Uninitialized
    var uid: String? = null
    var sessionToken: String? = null
    var refreshToken: String? = null
    var scopes: List<String> = emptyList()
    var deviceId: String? = null
    var authIssues = false
    private var pendingState: String? = null
    private var failNext: FxaException? = null
    private val tokens = HashMap<String, AccessTokenInfo>()
    private var sent = 0
    private var received = 0
    private val server = AccountServer
    private val base = config.server.url.trimEnd('/')

    /** Every call that reaches the server goes through here first. */
    private fun reachServer() {
        failNext?.let {
            failNext = null
            throw it
        }
    }

    private fun user(): AccountServer.User {
        reachServer()
        val token = refreshToken ?: throw FxaException.Authentication("Not signed in")
        if (token !in server.refreshTokens) {
            authIssues = true
            if (state == FxaState.Connected) state = FxaState.AuthIssues
            throw FxaException.Authentication("The refresh token was revoked")
        }
        return server.users.getValue(uid!!)
    }

    private fun device(): AccountServer.DeviceRecord =
        user().devices[deviceId ?: throw FxaException.Other("No device: initialize it first")]
            ?: throw FxaException.Other("This device was removed from the account")

    fun processEvent(event: FxaEvent): FxaState {
        if (state == FxaState.Uninitialized && event != FxaEvent.Initialize) {
            throw FxaException.Other("The account is not initialized")
        }
        state = when (event) {
            FxaEvent.Initialize -> signedInState()
            is FxaEvent.BeginOAuthFlow -> {
                if (state != FxaState.Disconnected && state != FxaState.AuthIssues) {
                    throw FxaException.Other("Can't begin a sign-in in state $state")
                }
                val flowState = randomToken().also { pendingState = it }
                fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
                FxaState.Authenticating(
                    "$base/authorization?client_id=${enc(config.clientId)}&scope=${enc(event.scopes.joinToString(" "))}" +
                        "&state=$flowState&entrypoint=${enc(event.entrypoint)}&redirect_uri=${enc(config.redirectUri)}",
                )
            }
            is FxaEvent.CompleteOAuthFlow -> {
                val expected = pendingState ?: throw FxaException.NoExistingAuthFlow("No sign-in was begun")
                if (event.state != expected) throw FxaException.WrongAuthFlow("The state belongs to another sign-in")
                reachServer()
                val grant = server.codes.remove(event.code) ?: throw FxaException.WrongAuthFlow("Unknown code")
                if (grant.state != event.state) throw FxaException.WrongAuthFlow("The code belongs to another sign-in")
                refreshToken = randomToken().also { server.refreshTokens[it] = grant }
                uid = grant.uid
                scopes = grant.scopes
                pendingState = null
                authIssues = false
                FxaState.Connected
            }
            FxaEvent.CancelOAuthFlow -> {
                pendingState = null
                signedInState()
            }
            FxaEvent.CheckAuthorizationStatus -> {
                authIssues = !checkAuthorization()
                signedInState()
            }
            FxaEvent.Disconnect -> {
                disconnect()
                FxaState.Disconnected
            }
        }
        return state
    }

    private fun signedInState() = when {
        refreshToken == null -> FxaState.Disconnected
        authIssues -> FxaState.AuthIssues
        else -> FxaState.Connected
    }

    fun checkAuthorization(): Boolean {
        reachServer()
        return refreshToken?.let { it in server.refreshTokens } ?: false
    }

    fun disconnect() {
        refreshToken?.let { server.refreshTokens.remove(it) }
        deviceId?.let { id -> uid?.let { server.users[it]?.devices?.remove(id) } }
        refreshToken = null
        scopes = emptyList()
        deviceId = null
        authIssues = false
        tokens.clear()
        state = FxaState.Disconnected
    }

    fun webChannelLogin(data: String) {
        val json = JSONObject(data)
        val user = UserData(json.getString("sessionToken"), json.getString("uid"), json.getString("email"), json.optBoolean("verified"))
        val known = server.users.getOrPut(user.uid) { AccountServer.User(user.uid, user.email, json.optString("displayName").ifEmpty { null }) }
        known.email = user.email
        server.sessions[user.sessionToken] = AccountServer.Session(user.uid, user.verified)
        sessionToken = user.sessionToken
        uid = user.uid
    }

    fun changeSessionToken(token: String) {
        val old = sessionToken?.let { server.sessions[it] } ?: throw FxaException.Authentication("No session to replace")
        server.sessions[token] = old
        sessionToken = token
    }

    fun signedInUser(): String? = sessionToken?.let { token ->
        val session = server.sessions[token] ?: return null
        JSONObject().put("uid", session.uid).put("email", server.users.getValue(session.uid).email)
            .put("sessionToken", token).put("verified", session.verified).toString()
    }

    fun authorizeCode(params: AuthorizationParameters): String {
        reachServer()
        val session = sessionToken?.let { server.sessions[it] } ?: throw FxaException.Authentication("No valid session token")
        if (!session.verified) throw FxaException.Authentication("The session is not verified")
        if (params.clientId != config.clientId) throw FxaException.Other("Unknown client ${params.clientId}")
        return randomToken().also { server.codes[it] = AccountServer.Grant(session.uid, params.scope, params.state) }
    }

    fun accessToken(scope: String, ignoreCache: Boolean): AccessTokenInfo {
        val now = System.currentTimeMillis()
        if (!ignoreCache) tokens[scope]?.takeIf { it.expiresAt > now }?.let { return it }
        val user = user()
        if (scope !in scopes) throw FxaException.Other("The scope $scope was not granted")
        // Every new token here lasts a fixed hour from now. The real client instead sets the
        // expiry from the lifetime the token server returns with each token.
        return AccessTokenInfo(scope, randomToken(32), AccountServer.scopedKey(user, scope), now + 3_600_000).also { tokens[scope] = it }
    }

    fun clearTokens() = tokens.clear()

    fun profile(): Profile {
        val user = user()
        if ("profile" !in scopes) throw FxaException.Authentication("The profile scope was not granted")
        return Profile(user.uid, user.email, user.displayName, "$base/avatar/${user.uid}", true)
    }

    private fun local(d: Device) = LocalDevice(d.id, d.displayName, d.deviceType, d.capabilities, d.pushSubscription, d.pushEndpointExpired)

    fun initializeDevice(name: String, type: DeviceType, capabilities: List<DeviceCapability>): LocalDevice {
        val user = user()
        val id = deviceId?.takeIf { it in user.devices } ?: randomToken()
        val now = System.currentTimeMillis()
        user.devices[id] = AccountServer.DeviceRecord(Device(id, name, type, capabilities, null, false, false, now), now)
        deviceId = id
        return local(user.devices.getValue(id).device)
    }

    fun updateDevice(change: (Device) -> Device): LocalDevice {
        val record = device()
        record.device = change(record.device).copy(lastAccessTime = System.currentTimeMillis())
        return local(record.device)
    }

    fun devices(): List<Device> = user().devices.values.map { it.device.copy(isCurrentDevice = it.device.id == deviceId) }

    fun attachedClients(): List<AttachedClient> = user().devices.values.map {
        val d = it.device
        AttachedClient(config.clientId, d.id, d.deviceType, d.id == deviceId, d.displayName, it.createdAt, d.lastAccessTime, scopes)
    }

    private fun target(id: String) = user().devices[id] ?: throw FxaException.Other("No device $id in the account")

    private fun queue(target: AccountServer.DeviceRecord, command: IncomingDeviceCommand) {
        target.commands += (target.commands.size + 1) to command
        sent++
    }

    fun sendTab(targetId: String, title: String, url: String) {
        val target = target(targetId)
        if (DeviceCapability.SEND_TAB !in target.device.capabilities) throw FxaException.Other("The device can't receive tabs")
        val sender = device().device
        queue(target, IncomingDeviceCommand.TabReceived(sender, SendTabPayload(listOf(TabHistoryEntry(title, url)), randomToken(), randomToken())))
    }

    fun closeTabs(targetId: String, urls: List<String>): CloseTabsResult {
        val target = target(targetId)
        if (DeviceCapability.CLOSE_TABS !in target.device.capabilities) return CloseTabsResult.TabsNotClosed(urls)
        queue(target, IncomingDeviceCommand.TabsClosed(device().device, urls))
        return CloseTabsResult.Ok
    }

    fun poll(): List<IncomingDeviceCommand> {
        val record = device()
        val new = record.commands.filter { it.first > record.handled }
        record.handled = record.commands.size
        received += new.size
        return new.map { it.second }
    }

    /** Push messages are `{"command": ..., "data": {...}}`. */
    fun pushMessage(payload: String): AccountEvent {
        val json = try {
            JSONObject(payload)
        } catch (e: JSONException) {
            throw FxaException.Other("Malformed push message")
        }
        val data = json.optJSONObject("data") ?: JSONObject()
        return when (json.optString("command")) {
            "command_received" -> {
                val record = device()
                val index = data.getInt("index")
                val command = record.commands.firstOrNull { it.first == index } ?: throw FxaException.Other("No command $index")
                record.handled = maxOf(record.handled, index)
                received++
                AccountEvent.CommandReceived(command.second)
            }
            "profile_updated" -> AccountEvent.ProfileUpdated
            "password_changed" -> AccountEvent.AccountAuthStateChanged
            "account_destroyed" -> AccountEvent.AccountDestroyed
            "device_connected" -> AccountEvent.DeviceConnected(data.getString("deviceName"))
            "device_disconnected" -> {
                val id = data.getString("id")
                AccountEvent.DeviceDisconnected(id, id == deviceId).also { if (it.isLocalDevice) deviceId = null }
            }
            else -> AccountEvent.Unknown
        }
    }

    fun telemetry(): String = JSONObject().put("commands_sent", sent).put("commands_received", received).toString()

    fun manageUrl(path: String, entrypoint: String): String {
        val user = user()
        return "$base/$path?uid=${user.uid}&entrypoint=${URLEncoder.encode(entrypoint, "UTF-8")}"
    }

    val pairingUrl get() = "$base/pair"
    val connectionSuccessUrl get() = "$base/connect_another_device?showSuccessMessage=true"
    val tokenServerUrl get() = config.tokenServerUrlOverride ?: "$base/token"

    fun simulate(failure: FxaException?, revoke: Boolean) {
        failNext = failure
        if (revoke) refreshToken?.let { server.refreshTokens.remove(it) }
        tokens.clear()
    }

    fun toJson(): String = JSONObject()
        .put("server", config.server.url).put("clientId", config.clientId).put("redirectUri", config.redirectUri)
        .put("tokenServerUrlOverride", config.tokenServerUrlOverride).put("uid", uid).put("sessionToken", sessionToken)
        .put("refreshToken", refreshToken).put("scopes", JSONArray(scopes)).put("deviceId", deviceId).put("authIssues", authIssues)
        .toString()

    companion object {
        fun fromJson(json: String): FxaNative = try {
            val o = JSONObject(json)
            fun opt(key: String) = if (o.isNull(key)) null else o.getString(key)
            FxaNative(FxaConfig(FxaServer(o.getString("server")), o.getString("clientId"), o.getString("redirectUri"), opt("tokenServerUrlOverride"))).apply {
                uid = opt("uid")
                sessionToken = opt("sessionToken")
                refreshToken = opt("refreshToken")
                scopes = o.getJSONArray("scopes").let { a -> (0 until a.length()).map { a.getString(it) } }
                deviceId = opt("deviceId")
                authIssues = o.getBoolean("authIssues")
            }
        } catch (e: JSONException) {
            throw FxaException.Other("Malformed account state: ${e.message}")
        }
    }
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val accounts = NativeHandles<FxaNative>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            try {
                body(UniffiBufferCursor(mem))
            } catch (e: JSONException) {
                throw FxaException.Other("Malformed data: ${e.message}")
            }
        } catch (e: FxaException) {
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypeFxaError.lower(e)))
            return
        } catch (e: RuntimeException) {
            val message = FfiConverterString.lower(e.toString()) as RustBuffer.ByValue
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_UNEXPECTED_ERROR, message))
            return
        }
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        when (result) {
            is RustBuffer -> UniffiFfiSerializerRustBuffer.write(out, result)
            is Long -> UniffiFfiSerializerLong.write(out, result)
            is Boolean -> UniffiFfiSerializerByte.write(out, FfiConverterBoolean.lower(result))
        }
    }

    private fun rb(c: UniffiBufferCursor) = UniffiFfiSerializerRustBuffer.read(c)
    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(rb(c))
    private fun bool(c: UniffiBufferCursor) = FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(c))
    private fun acc(c: UniffiBufferCursor) = accounts.take(UniffiFfiSerializerLong.read(c))
    private fun s(value: String) = FfiConverterString.lower(value)
    private fun device(d: LocalDevice) = FfiConverterTypeLocalDevice.lower(d)

    fun uniffi_ptr_fxa_client_fn_constructor_firefoxaccount_new(mem: Pointer) = call(mem) {
        accounts.insert(FxaNative(FfiConverterTypeFxaConfig.lift(rb(it))))
    }

    fun uniffi_ptr_fxa_client_fn_constructor_firefoxaccount_from_json(mem: Pointer) = call(mem) {
        accounts.insert(FxaNative.fromJson(str(it)))
    }

    fun uniffi_ptr_fxa_client_fn_clone_firefoxaccount(mem: Pointer) = mem.setLong(0, accounts.clone(mem.getLong(0)))

    fun uniffi_ptr_fxa_client_fn_free_firefoxaccount(mem: Pointer) {
        accounts.free(mem.getLong(0))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_process_event(mem: Pointer) = call(mem) {
        val a = acc(it)
        FfiConverterTypeFxaState.lower(a.processEvent(FfiConverterTypeFxaEvent.lift(rb(it))))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_state(mem: Pointer) = call(mem) { FfiConverterTypeFxaState.lower(acc(it).state) }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_auth_state(mem: Pointer) = call(mem) {
        FfiConverterTypeFxaRustAuthState.lower(
            when (acc(it).state) {
                FxaState.Connected -> FxaRustAuthState.CONNECTED
                FxaState.AuthIssues -> FxaRustAuthState.AUTH_ISSUES
                else -> FxaRustAuthState.DISCONNECTED
            },
        )
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_web_channel_login(mem: Pointer) = call(mem) {
        val a = acc(it)
        a.webChannelLogin(str(it))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_web_channel_password_change(mem: Pointer) = call(mem) {
        val a = acc(it)
        a.changeSessionToken(JSONObject(str(it)).getString("sessionToken"))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_session_token_change(mem: Pointer) = call(mem) {
        val a = acc(it)
        a.changeSessionToken(str(it))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_session_token(mem: Pointer) = call(mem) {
        s(acc(it).sessionToken ?: throw FxaException.Other("No session token"))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_signed_in_user_for_web_channel(mem: Pointer) = call(mem) {
        FfiConverterOptionalString.lower(acc(it).signedInUser())
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_authorize_code_using_session_token(mem: Pointer) = call(mem) {
        val a = acc(it)
        s(a.authorizeCode(FfiConverterTypeAuthorizationParameters.lift(rb(it))))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_check_authorization_status(mem: Pointer) = call(mem) {
        FfiConverterTypeAuthorizationInfo.lower(AuthorizationInfo(acc(it).checkAuthorization()))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_access_token(mem: Pointer) = call(mem) {
        val a = acc(it)
        val scope = str(it)
        FfiConverterTypeAccessTokenInfo.lower(a.accessToken(scope, bool(it)))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_clear_access_token_cache(mem: Pointer) = call(mem) { acc(it).clearTokens() }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_has_scope(mem: Pointer) = call(mem) {
        val a = acc(it)
        str(it) in a.scopes
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_profile(mem: Pointer) = call(mem) {
        val a = acc(it)
        // The ignore-cache flag is read and discarded, so the profile is always built from the
        // in-memory account; the real client uses this flag to skip its profile cache and fetch
        // from the server again.
        bool(it)
        FfiConverterTypeProfile.lower(a.profile())
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_disconnect(mem: Pointer) = call(mem) { acc(it).disconnect() }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_on_auth_issues(mem: Pointer) = call(mem) {
        val a = acc(it)
        a.authIssues = true
        if (a.state == FxaState.Connected) a.state = FxaState.AuthIssues
    }

    /**
     * This only checks that the handle is valid and changes nothing; the real client resets the
     * timer that limits how often it rechecks authorization after an error.
     */
    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_reset_auth_recheck_timer(mem: Pointer) = call(mem) { acc(it) }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_network_error(mem: Pointer) = call(mem) {
        acc(it).simulate(FxaException.Network("Simulated network error"), revoke = false)
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_temporary_auth_token_issue(mem: Pointer) = call(mem) {
        acc(it).simulate(FxaException.Authentication("Simulated temporary auth token issue"), revoke = false)
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_permanent_auth_token_issue(mem: Pointer) = call(mem) {
        acc(it).simulate(null, revoke = true)
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_initialize_device(mem: Pointer) = call(mem) {
        val a = acc(it)
        val name = str(it)
        val type = FfiConverterTypeDeviceType.lift(UniffiFfiSerializerRustBufferSync15.read(it))
        device(a.initializeDevice(name, type, FfiConverterSequenceTypeDeviceCapability.lift(rb(it))))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_ensure_capabilities(mem: Pointer) = call(mem) {
        val a = acc(it)
        val capabilities = FfiConverterSequenceTypeDeviceCapability.lift(rb(it))
        device(a.updateDevice { d -> d.copy(capabilities = capabilities) })
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_set_device_name(mem: Pointer) = call(mem) {
        val a = acc(it)
        val name = str(it)
        device(a.updateDevice { d -> d.copy(displayName = name) })
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_clear_device_name(mem: Pointer) = call(mem) {
        acc(it).updateDevice { d -> d.copy(displayName = "") }
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_set_push_subscription(mem: Pointer) = call(mem) {
        val a = acc(it)
        val subscription = FfiConverterTypeDevicePushSubscription.lift(rb(it))
        device(a.updateDevice { d -> d.copy(pushSubscription = subscription, pushEndpointExpired = false) })
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_current_device_id(mem: Pointer) = call(mem) {
        s(acc(it).deviceId ?: throw FxaException.Other("No current device"))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_devices(mem: Pointer) = call(mem) {
        val a = acc(it)
        // The ignore-cache flag is read and dropped, because the device list is always read
        // straight from the in-memory account; the real client keeps a cached device list and
        // refetches it from the server only when this flag is set.
        bool(it)
        FfiConverterSequenceTypeDevice.lower(a.devices())
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_attached_clients(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeAttachedClient.lower(acc(it).attachedClients())
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_send_single_tab(mem: Pointer) = call(mem) {
        val a = acc(it)
        val target = str(it)
        val title = str(it)
        val url = str(it)
        bool(it)
        a.sendTab(target, title, url)
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_close_tabs(mem: Pointer) = call(mem) {
        val a = acc(it)
        val target = str(it)
        FfiConverterTypeCloseTabsResult.lower(a.closeTabs(target, FfiConverterSequenceString.lift(rb(it))))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_poll_device_commands(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeIncomingDeviceCommand.lower(acc(it).poll())
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_push_message(mem: Pointer) = call(mem) {
        val a = acc(it)
        FfiConverterTypeAccountEvent.lower(a.pushMessage(str(it)))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_gather_telemetry(mem: Pointer) = call(mem) { s(acc(it).telemetry()) }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_to_json(mem: Pointer) = call(mem) { s(acc(it).toJson()) }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_matches_server(mem: Pointer) = call(mem) {
        val a = acc(it)
        FfiConverterTypeFxaServer.lift(rb(it)).url.trimEnd('/') == a.config.server.url.trimEnd('/')
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_manage_account_url(mem: Pointer) = call(mem) {
        val a = acc(it)
        s(a.manageUrl("settings", str(it)))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_manage_devices_url(mem: Pointer) = call(mem) {
        val a = acc(it)
        s(a.manageUrl("settings/clients", str(it)))
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_pairing_authority_url(mem: Pointer) = call(mem) { s(acc(it).pairingUrl) }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_connection_success_url(mem: Pointer) = call(mem) {
        s(acc(it).connectionSuccessUrl)
    }

    fun uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_token_server_endpoint_url(mem: Pointer) = call(mem) {
        s(acc(it).tokenServerUrl)
    }
}
