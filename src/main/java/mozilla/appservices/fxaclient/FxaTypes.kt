/*
 * Declares the account client's value types: mutable records, sealed states, events and results,
 * enums, the error hierarchy and the account interface. Each sealed class mixes variants without
 * data, which are single objects, with data-class variants that carry fields. Its converter picks
 * the variant by a numeric tag. In the interface, processEvent takes an FxaEvent and returns an
 * FxaState, and handlePushMessage turns a push payload string into an AccountEvent.
 */
package mozilla.appservices.fxaclient

import mozilla.appservices.sync15.DeviceType

/** The account server an account lives on, by its content URL. */
data class FxaServer(var url: String) {
    companion object
}

/**
 * tokenServerUrlOverride is the only optional field; a null value goes through the optional string
 * converter.
 */
data class FxaConfig(
    var server: FxaServer,
    var clientId: String,
    var redirectUri: String,
    var tokenServerUrlOverride: String?,
) {
    companion object
}

/** The states of the account's state machine. */
sealed class FxaState {
    /**
     * The variants without data are objects, so read returns the one shared instance and write
     * matches it by equality.
     */
    object Uninitialized : FxaState()

    object Disconnected : FxaState()

    /** Waiting for the user to sign in at [oauthUrl]. */
    data class Authenticating(val oauthUrl: String) : FxaState()

    object Connected : FxaState()

    /** Signed in, but the server no longer accepts the account's tokens. */
    object AuthIssues : FxaState()
}

/** What moves the account from one [FxaState] to the next. */
sealed class FxaEvent {
    object Initialize : FxaEvent()

    /**
     * scopes is a list, so a single flow can ask for several scopes, which cross through the
     * list-of-strings converter.
     */
    data class BeginOAuthFlow(val scopes: List<String>, val entrypoint: String) : FxaEvent()

    /** The code and state that the sign-in page's redirect carried. */
    data class CompleteOAuthFlow(val code: String, val state: String) : FxaEvent()

    object CancelOAuthFlow : FxaEvent()

    object CheckAuthorizationStatus : FxaEvent()

    object Disconnect : FxaEvent()
}

/**
 * Crosses as ordinal + 1, so the order of the constants fixes the values sent: DISCONNECTED 1,
 * CONNECTED 2, AUTH_ISSUES 3.
 */
enum class FxaRustAuthState {
    DISCONNECTED,
    CONNECTED,
    AUTH_ISSUES,
}

data class AuthorizationParameters(
    var clientId: String,
    var scope: List<String>,
    var state: String,
    var accessType: String,
) {
    companion object
}

data class AuthorizationInfo(var active: Boolean) {
    companion object
}

data class ScopedKey(var kty: String, var scope: String, var k: String, var kid: String) {
    companion object
}

/**
 * key is nullable, so an access token can come without a ScopedKey.
 */
data class AccessTokenInfo(var scope: String, var token: String, var key: ScopedKey?, var expiresAt: Long) {
    companion object
}

/**
 * displayName is the only nullable field; avatar is always present.
 */
data class Profile(var uid: String, var email: String, var displayName: String?, var avatar: String, var isDefaultAvatar: Boolean) {
    companion object
}

/** The signed-in user that the web content handed over. */
data class UserData(var sessionToken: String, var uid: String, var email: String, var verified: Boolean) {
    companion object
}

/**
 * Crosses as ordinal + 1, so SEND_TAB is 1 and CLOSE_TABS is 2. Adding a constant at the end keeps
 * the existing values.
 */
enum class DeviceCapability {
    SEND_TAB,
    CLOSE_TABS,
}

data class DevicePushSubscription(var endpoint: String, var publicKey: String, var authKey: String) {
    companion object
}

/**
 * Has the same first six fields as Device, but not isCurrentDevice or lastAccessTime.
 */
data class LocalDevice(
    var id: String,
    var displayName: String,
    var deviceType: DeviceType,
    var capabilities: List<DeviceCapability>,
    var pushSubscription: DevicePushSubscription?,
    var pushEndpointExpired: Boolean,
) {
    companion object
}

/**
 * The last two fields give this device's own flag and a nullable last access time; the converter
 * writes them after the push fields.
 */
data class Device(
    var id: String,
    var displayName: String,
    var deviceType: DeviceType,
    var capabilities: List<DeviceCapability>,
    var pushSubscription: DevicePushSubscription?,
    var pushEndpointExpired: Boolean,
    var isCurrentDevice: Boolean,
    var lastAccessTime: Long?,
) {
    companion object
}

/**
 * Every field except deviceType and isCurrentSession may be null.
 */
data class AttachedClient(
    var clientId: String?,
    var deviceId: String?,
    var deviceType: DeviceType,
    var isCurrentSession: Boolean,
    var name: String?,
    var createdTime: Long?,
    var lastAccessTime: Long?,
    var scope: List<String>?,
) {
    companion object
}

data class TabHistoryEntry(var title: String, var url: String) {
    companion object
}

/**
 * entries is an ordered list of title and URL pairs, sent alongside two id strings.
 */
data class SendTabPayload(var entries: List<TabHistoryEntry>, var flowId: String, var streamId: String) {
    companion object
}

sealed class CloseTabsResult {
    object Ok : CloseTabsResult()

    /** The target can't close tabs; these URLs stay open. */
    data class TabsNotClosed(val urls: List<String>) : CloseTabsResult()
}

/** A command another device sent to this one. */
sealed class IncomingDeviceCommand {
    /**
     * sender is nullable in both commands, so a command may arrive without a sender device.
     */
    data class TabReceived(val sender: Device?, val payload: SendTabPayload) : IncomingDeviceCommand()

    data class TabsClosed(val sender: Device?, val urls: List<String>) : IncomingDeviceCommand()
}

/** What a push message to the account's device told. */
sealed class AccountEvent {
    /**
     * Wraps a whole IncomingDeviceCommand, so its converter writes a second tag inside this one.
     */
    data class CommandReceived(val command: IncomingDeviceCommand) : AccountEvent()

    object ProfileUpdated : AccountEvent()

    object AccountAuthStateChanged : AccountEvent()

    object AccountDestroyed : AccountEvent()

    data class DeviceConnected(val deviceName: String) : AccountEvent()

    /**
     * isLocalDevice crosses as one byte after deviceId.
     */
    data class DeviceDisconnected(val deviceId: String, val isLocalDevice: Boolean) : AccountEvent()

    object Unknown : AccountEvent()
}

/**
 * The errors of the account.
 */
sealed class FxaException(message: String) : kotlin.Exception(message) {
    /** The server refused the account's credentials. */
    class Authentication(val reason: String) : FxaException(reason)

    class Network(val reason: String) : FxaException(reason)

    /** An OAuth flow was completed that was never begun. */
    class NoExistingAuthFlow(val reason: String) : FxaException(reason)

    /** The code or state belongs to another OAuth flow. */
    class WrongAuthFlow(val reason: String) : FxaException(reason)

    class Other(val reason: String) : FxaException(reason)

    /**
     * This named companion is the call-status error handler. It hands the error buffer to
     * FfiConverterTypeFxaError's lift, where the kind tag picks the subclass.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FxaException> {
        override fun lift(errorBuf: RustBuffer.ByValue): FxaException = FfiConverterTypeFxaError.lift(errorBuf)
    }
}

/**
 * Declares the operations of an account: state-machine steps, tokens and profile, devices and
 * commands, tab sending and closing, web-channel messages and JSON output.
 */
interface FirefoxAccountInterface {
    fun authorizeCodeUsingSessionToken(parameters: AuthorizationParameters): String
    fun checkAuthorizationStatus(): AuthorizationInfo
    fun clearAccessTokenCache()
    fun clearDeviceName()
    fun closeTabs(targetDeviceId: String, urls: List<String>): CloseTabsResult
    fun disconnect()
    fun ensureCapabilities(capabilities: List<DeviceCapability>): LocalDevice
    fun gatherTelemetry(): String
    fun getAccessToken(scope: String, ignoreCache: Boolean): AccessTokenInfo
    fun getAttachedClients(): List<AttachedClient>
    fun getAuthState(): FxaRustAuthState
    fun getConnectionSuccessUrl(): String
    fun getCurrentDeviceId(): String
    fun getDevices(ignoreCache: Boolean): List<Device>
    fun getManageAccountUrl(entrypoint: String): String
    fun getManageDevicesUrl(entrypoint: String): String
    fun getPairingAuthorityUrl(): String
    fun getProfile(forceRefresh: Boolean): Profile
    fun getSessionToken(): String
    fun getSignedInUserForWebChannel(): String?
    fun getState(): FxaState
    fun getTokenServerEndpointUrl(): String
    fun handlePushMessage(payload: String): AccountEvent
    fun handleSessionTokenChange(token: String)
    fun handleWebChannelLogin(data: String)
    fun handleWebChannelPasswordChange(data: String)
    fun hasScope(scope: String): Boolean
    fun initializeDevice(name: String, deviceType: DeviceType, supportedCapabilities: List<DeviceCapability>): LocalDevice
    fun matchesServer(serverHint: FxaServer): Boolean
    fun onAuthIssues()
    fun pollDeviceCommands(): List<IncomingDeviceCommand>
    /**
     * Takes one FxaEvent and returns an FxaState, the same two types the event and state
     * converters carry.
     */
    fun processEvent(event: FxaEvent): FxaState
    fun resetAuthRecheckTimer()
    fun sendSingleTab(targetDeviceId: String, title: String, url: String, notify: Boolean)
    fun setDeviceName(displayName: String): LocalDevice
    fun setPushSubscription(subscription: DevicePushSubscription): LocalDevice
    fun simulateNetworkError()
    fun simulatePermanentAuthTokenIssue()
    fun simulateTemporaryAuthTokenIssue()
    fun toJson(): String

    companion object
}
