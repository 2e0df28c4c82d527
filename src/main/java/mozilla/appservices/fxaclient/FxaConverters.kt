/*
 * Converts the account client's records, states, events and errors to and from byte buffers, with
 * each converter reading, sizing and writing one type. A sealed type goes as a 4-byte tag counted
 * from 1, followed by the chosen variant's fields. A record goes as its fields in declaration
 * order, with no tag. List and optional converters are built by passing in a base converter, so
 * nested types reuse that base converter's code. In every converter, read, allocationSize and
 * write must walk the same fields in the same order; otherwise the next value is read from the
 * wrong offset.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer
import mozilla.appservices.sync15.FfiConverterTypeDeviceType

/**
 * The optional and sequence converters are small objects that wrap an element converter. Each
 * nested shape gets its own named object built from the inner one.
 */
object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

/**
 * Wraps the list-of-strings converter rather than the string converter, which gives an optional
 * list, not a list of optionals.
 */
object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)

object FfiConverterSequenceTypeAttachedClient : FfiConverterSequence<AttachedClient>(FfiConverterTypeAttachedClient)

object FfiConverterSequenceTypeDevice : FfiConverterSequence<Device>(FfiConverterTypeDevice)

object FfiConverterSequenceTypeDeviceCapability : FfiConverterSequence<DeviceCapability>(FfiConverterTypeDeviceCapability)

object FfiConverterSequenceTypeIncomingDeviceCommand : FfiConverterSequence<IncomingDeviceCommand>(FfiConverterTypeIncomingDeviceCommand)

object FfiConverterSequenceTypeTabHistoryEntry : FfiConverterSequence<TabHistoryEntry>(FfiConverterTypeTabHistoryEntry)

/** An enum crosses as its 1-based ordinal. */
open class FfiConverterEnum<E : Enum<E>>(private val values: Array<E>) : FfiConverterRustBuffer<E> {
    /**
     * Subtracts 1 from the tag to index into values. For FxaRustAuthState, tag 2 gives index 1,
     * which is CONNECTED. A tag of 0, or one past the last constant, makes getOrNull return null,
     * and the elvis operator then throws.
     */
    override fun read(buf: ByteBuffer) = values.getOrNull(buf.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")
    /**
     * Every enum constant takes the same 4-byte int, whatever the enum.
     */
    override fun allocationSize(value: E) = 4UL
    override fun write(value: E, buf: ByteBuffer) {
        // Writes ordinal + 1, so AUTH_ISSUES, the third constant, goes out as 3. Reordering an
        // enum's constants changes the numbers it sends.
        buf.putInt(value.ordinal + 1)
    }
}

/**
 * values() lists the constants in declaration order, and the ordinals, and so the tags, follow
 * that order.
 */
object FfiConverterTypeFxaRustAuthState : FfiConverterEnum<FxaRustAuthState>(FxaRustAuthState.values())

/**
 * SEND_TAB crosses as 1 and CLOSE_TABS as 2.
 */
object FfiConverterTypeDeviceCapability : FfiConverterEnum<DeviceCapability>(DeviceCapability.values())

/**
 * A server crosses as just its url string, with no tag of its own.
 */
object FfiConverterTypeFxaServer : FfiConverterRustBuffer<FxaServer> {
    override fun read(buf: ByteBuffer) = FxaServer(FfiConverterString.read(buf))
    override fun allocationSize(value: FxaServer) = FfiConverterString.allocationSize(value.url)
    override fun write(value: FxaServer, buf: ByteBuffer) = FfiConverterString.write(value.url, buf)
}

object FfiConverterTypeFxaConfig : FfiConverterRustBuffer<FxaConfig> {
    /**
     * Reads the four values positionally, in constructor order: server, client id, redirect URI,
     * then the optional token server override.
     */
    override fun read(buf: ByteBuffer) = FxaConfig(
        FfiConverterTypeFxaServer.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterOptionalString.read(buf),
    )

    /**
     * Sums the same four sizes. The override is sized by the optional string converter, the same
     * converter that write uses for it.
     */
    override fun allocationSize(value: FxaConfig) = FfiConverterTypeFxaServer.allocationSize(value.server) +
        FfiConverterString.allocationSize(value.clientId) + FfiConverterString.allocationSize(value.redirectUri) +
        FfiConverterOptionalString.allocationSize(value.tokenServerUrlOverride)

    override fun write(value: FxaConfig, buf: ByteBuffer) {
        FfiConverterTypeFxaServer.write(value.server, buf)
        FfiConverterString.write(value.clientId, buf)
        FfiConverterString.write(value.redirectUri, buf)
        FfiConverterOptionalString.write(value.tokenServerUrlOverride, buf)
    }
}

object FfiConverterTypeFxaState : FfiConverterRustBuffer<FxaState> {
    /**
     * Only tag 3 carries a payload: the sign-in URL string that follows it. An unknown tag throws
     * instead of falling back to some state.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> FxaState.Uninitialized
        2 -> FxaState.Disconnected
        3 -> FxaState.Authenticating(FfiConverterString.read(buf))
        4 -> FxaState.Connected
        5 -> FxaState.AuthIssues
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Only Authenticating adds anything to the 4-byte tag. Connected, for example, sizes at
     * exactly 4.
     */
    override fun allocationSize(value: FxaState) =
        4UL + if (value is FxaState.Authenticating) FfiConverterString.allocationSize(value.oauthUrl) else 0UL

    /**
     * These tags mirror read: Uninitialized is 1 and AuthIssues is 5. Changing one side alone
     * makes a state come back as a different state.
     */
    override fun write(value: FxaState, buf: ByteBuffer) {
        when (value) {
            FxaState.Uninitialized -> buf.putInt(1)
            FxaState.Disconnected -> buf.putInt(2)
            is FxaState.Authenticating -> {
                buf.putInt(3)
                FfiConverterString.write(value.oauthUrl, buf)
            }
            FxaState.Connected -> buf.putInt(4)
            FxaState.AuthIssues -> buf.putInt(5)
        }
    }
}

object FfiConverterTypeFxaEvent : FfiConverterRustBuffer<FxaEvent> {
    /**
     * BeginOAuthFlow reads its scopes before its entrypoint, and CompleteOAuthFlow reads its code
     * before its state, matching write. The events without a payload are tags 1, 4, 5 and 6.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> FxaEvent.Initialize
        2 -> FxaEvent.BeginOAuthFlow(FfiConverterSequenceString.read(buf), FfiConverterString.read(buf))
        3 -> FxaEvent.CompleteOAuthFlow(FfiConverterString.read(buf), FfiConverterString.read(buf))
        4 -> FxaEvent.CancelOAuthFlow
        5 -> FxaEvent.CheckAuthorizationStatus
        6 -> FxaEvent.Disconnect
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Example: CancelOAuthFlow sizes at 4, while BeginOAuthFlow is 4 plus the size of the scope
     * list plus the size of the entrypoint string.
     */
    override fun allocationSize(value: FxaEvent) = 4UL + when (value) {
        is FxaEvent.BeginOAuthFlow ->
            FfiConverterSequenceString.allocationSize(value.scopes) + FfiConverterString.allocationSize(value.entrypoint)
        is FxaEvent.CompleteOAuthFlow -> FfiConverterString.allocationSize(value.code) + FfiConverterString.allocationSize(value.state)
        else -> 0UL
    }

    /**
     * Tags here must match read's table, and each payload's fields must be written in read's
     * order.
     */
    override fun write(value: FxaEvent, buf: ByteBuffer) {
        when (value) {
            FxaEvent.Initialize -> buf.putInt(1)
            is FxaEvent.BeginOAuthFlow -> {
                buf.putInt(2)
                FfiConverterSequenceString.write(value.scopes, buf)
                FfiConverterString.write(value.entrypoint, buf)
            }
            is FxaEvent.CompleteOAuthFlow -> {
                buf.putInt(3)
                FfiConverterString.write(value.code, buf)
                FfiConverterString.write(value.state, buf)
            }
            FxaEvent.CancelOAuthFlow -> buf.putInt(4)
            FxaEvent.CheckAuthorizationStatus -> buf.putInt(5)
            FxaEvent.Disconnect -> buf.putInt(6)
        }
    }
}

object FfiConverterTypeAuthorizationParameters : FfiConverterRustBuffer<AuthorizationParameters> {
    /**
     * Read order is client id, scope list, state, then access type; write and allocationSize use
     * the same order.
     */
    override fun read(buf: ByteBuffer) = AuthorizationParameters(
        FfiConverterString.read(buf), FfiConverterSequenceString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf),
    )

    override fun allocationSize(value: AuthorizationParameters) = FfiConverterString.allocationSize(value.clientId) +
        FfiConverterSequenceString.allocationSize(value.scope) + FfiConverterString.allocationSize(value.state) +
        FfiConverterString.allocationSize(value.accessType)

    override fun write(value: AuthorizationParameters, buf: ByteBuffer) {
        FfiConverterString.write(value.clientId, buf)
        FfiConverterSequenceString.write(value.scope, buf)
        FfiConverterString.write(value.state, buf)
        FfiConverterString.write(value.accessType, buf)
    }
}

object FfiConverterTypeAuthorizationInfo : FfiConverterRustBuffer<AuthorizationInfo> {
    override fun read(buf: ByteBuffer) = AuthorizationInfo(FfiConverterBoolean.read(buf))
    /**
     * Fixes the record at 1 byte, for its single flag. Like the 2 bytes Device counts for its two
     * flags, this relies on the boolean converter writing one byte.
     */
    override fun allocationSize(value: AuthorizationInfo) = 1UL
    override fun write(value: AuthorizationInfo, buf: ByteBuffer) = FfiConverterBoolean.write(value.active, buf)
}

object FfiConverterTypeDevicePushSubscription : FfiConverterRustBuffer<DevicePushSubscription> {
    /**
     * The three strings go in order: endpoint, public key, then auth key.
     */
    override fun read(buf: ByteBuffer) =
        DevicePushSubscription(FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun allocationSize(value: DevicePushSubscription) = FfiConverterString.allocationSize(value.endpoint) +
        FfiConverterString.allocationSize(value.publicKey) + FfiConverterString.allocationSize(value.authKey)

    override fun write(value: DevicePushSubscription, buf: ByteBuffer) {
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterString.write(value.publicKey, buf)
        FfiConverterString.write(value.authKey, buf)
    }
}

object FfiConverterTypeDevice : FfiConverterRustBuffer<Device> {
    /**
     * Eight values are read positionally: id, display name, device type through the sync15
     * converter, the capability list, the optional push subscription, two flags, and the optional
     * last access time.
     */
    override fun read(buf: ByteBuffer) = Device(
        FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterTypeDeviceType.read(buf),
        FfiConverterSequenceTypeDeviceCapability.read(buf), FfiConverterOptionalTypeDevicePushSubscription.read(buf),
        FfiConverterBoolean.read(buf), FfiConverterBoolean.read(buf), FfiConverterOptionalLong.read(buf),
    )

    /**
     * The 2UL stands for the pushEndpointExpired and isCurrentDevice flags at one byte each,
     * rather than calling the boolean converter for them.
     */
    override fun allocationSize(value: Device) = FfiConverterString.allocationSize(value.id) +
        FfiConverterString.allocationSize(value.displayName) + FfiConverterTypeDeviceType.allocationSize(value.deviceType) +
        FfiConverterSequenceTypeDeviceCapability.allocationSize(value.capabilities) +
        FfiConverterOptionalTypeDevicePushSubscription.allocationSize(value.pushSubscription) + 2UL +
        FfiConverterOptionalLong.allocationSize(value.lastAccessTime)

    /**
     * The two booleans sit between the push subscription and the last access time, in the same
     * place read expects them.
     */
    override fun write(value: Device, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.displayName, buf)
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterSequenceTypeDeviceCapability.write(value.capabilities, buf)
        FfiConverterOptionalTypeDevicePushSubscription.write(value.pushSubscription, buf)
        FfiConverterBoolean.write(value.pushEndpointExpired, buf)
        FfiConverterBoolean.write(value.isCurrentDevice, buf)
        FfiConverterOptionalLong.write(value.lastAccessTime, buf)
    }
}

object FfiConverterTypeCloseTabsResult : FfiConverterRustBuffer<CloseTabsResult> {
    /**
     * Tag 1 is Ok with nothing after it. Tag 2 is followed by the list of URLs that were not
     * closed.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> CloseTabsResult.Ok
        2 -> CloseTabsResult.TabsNotClosed(FfiConverterSequenceString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Ok sizes at 4; TabsNotClosed adds the size of its URL list.
     */
    override fun allocationSize(value: CloseTabsResult) =
        4UL + if (value is CloseTabsResult.TabsNotClosed) FfiConverterSequenceString.allocationSize(value.urls) else 0UL

    override fun write(value: CloseTabsResult, buf: ByteBuffer) {
        when (value) {
            CloseTabsResult.Ok -> buf.putInt(1)
            is CloseTabsResult.TabsNotClosed -> {
                buf.putInt(2)
                FfiConverterSequenceString.write(value.urls, buf)
            }
        }
    }
}

object FfiConverterTypeIncomingDeviceCommand : FfiConverterRustBuffer<IncomingDeviceCommand> {
    /**
     * Both variants start with an optional sender device, so a null sender is valid for either
     * command.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> IncomingDeviceCommand.TabReceived(FfiConverterOptionalTypeDevice.read(buf), FfiConverterTypeSendTabPayload.read(buf))
        2 -> IncomingDeviceCommand.TabsClosed(FfiConverterOptionalTypeDevice.read(buf), FfiConverterSequenceString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * There is no else branch: the when covers both variants, so a new variant has to be added
     * here before this compiles.
     */
    override fun allocationSize(value: IncomingDeviceCommand) = 4UL + when (value) {
        is IncomingDeviceCommand.TabReceived ->
            FfiConverterOptionalTypeDevice.allocationSize(value.sender) + FfiConverterTypeSendTabPayload.allocationSize(value.payload)
        is IncomingDeviceCommand.TabsClosed ->
            FfiConverterOptionalTypeDevice.allocationSize(value.sender) + FfiConverterSequenceString.allocationSize(value.urls)
    }

    /**
     * The sender is written before the payload or URL list, in the same order read takes them.
     */
    override fun write(value: IncomingDeviceCommand, buf: ByteBuffer) {
        when (value) {
            is IncomingDeviceCommand.TabReceived -> {
                buf.putInt(1)
                FfiConverterOptionalTypeDevice.write(value.sender, buf)
                FfiConverterTypeSendTabPayload.write(value.payload, buf)
            }
            is IncomingDeviceCommand.TabsClosed -> {
                buf.putInt(2)
                FfiConverterOptionalTypeDevice.write(value.sender, buf)
                FfiConverterSequenceString.write(value.urls, buf)
            }
        }
    }
}

object FfiConverterTypeAccountEvent : FfiConverterRustBuffer<AccountEvent> {
    /**
     * Tag 1 nests a whole IncomingDeviceCommand with its own tag, so a received tab goes out as
     * tag 1 followed by tag 1.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> AccountEvent.CommandReceived(FfiConverterTypeIncomingDeviceCommand.read(buf))
        2 -> AccountEvent.ProfileUpdated
        3 -> AccountEvent.AccountAuthStateChanged
        4 -> AccountEvent.AccountDestroyed
        5 -> AccountEvent.DeviceConnected(FfiConverterString.read(buf))
        6 -> AccountEvent.DeviceDisconnected(FfiConverterString.read(buf), FfiConverterBoolean.read(buf))
        7 -> AccountEvent.Unknown
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * DeviceDisconnected adds 1 byte for isLocalDevice to its id string. Tags without a payload
     * size at 4.
     */
    override fun allocationSize(value: AccountEvent) = 4UL + when (value) {
        is AccountEvent.CommandReceived -> FfiConverterTypeIncomingDeviceCommand.allocationSize(value.command)
        is AccountEvent.DeviceConnected -> FfiConverterString.allocationSize(value.deviceName)
        is AccountEvent.DeviceDisconnected -> FfiConverterString.allocationSize(value.deviceId) + 1UL
        else -> 0UL
    }

    /**
     * Tags run 1 to 7 in the same mapping as read. Unknown gets tag 7 on write, like the other
     * variants.
     */
    override fun write(value: AccountEvent, buf: ByteBuffer) {
        when (value) {
            is AccountEvent.CommandReceived -> {
                buf.putInt(1)
                FfiConverterTypeIncomingDeviceCommand.write(value.command, buf)
            }
            AccountEvent.ProfileUpdated -> buf.putInt(2)
            AccountEvent.AccountAuthStateChanged -> buf.putInt(3)
            AccountEvent.AccountDestroyed -> buf.putInt(4)
            is AccountEvent.DeviceConnected -> {
                buf.putInt(5)
                FfiConverterString.write(value.deviceName, buf)
            }
            is AccountEvent.DeviceDisconnected -> {
                buf.putInt(6)
                FfiConverterString.write(value.deviceId, buf)
                FfiConverterBoolean.write(value.isLocalDevice, buf)
            }
            AccountEvent.Unknown -> buf.putInt(7)
        }
    }
}

object FfiConverterTypeFxaError : FfiConverterRustBuffer<FxaException> {
    /**
     * Unlike the state and event converters, every error carries a reason string. It is read
     * before the kind is matched, so an unknown kind still consumes the string before throwing.
     */
    override fun read(buf: ByteBuffer): FxaException {
        val kind = buf.getInt()
        val reason = FfiConverterString.read(buf)
        return when (kind) {
            1 -> FxaException.Authentication(reason)
            2 -> FxaException.Network(reason)
            3 -> FxaException.NoExistingAuthFlow(reason)
            4 -> FxaException.WrongAuthFlow(reason)
            5 -> FxaException.Other(reason)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Sizes the exception's message. Each subclass passes its reason up as the message, so this
     * counts the same string that read turns back into reason.
     */
    override fun allocationSize(value: FxaException): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    /**
     * Kinds 1 to 5 mirror read's table, from Authentication as 1 to Other as 5.
     */
    override fun write(value: FxaException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is FxaException.Authentication -> 1
                is FxaException.Network -> 2
                is FxaException.NoExistingAuthFlow -> 3
                is FxaException.WrongAuthFlow -> 4
                is FxaException.Other -> 5
            },
        )
        // Writes message rather than reason. Both hold the same text, because each subclass hands
        // reason to the FxaException constructor.
        FfiConverterString.write(value.message ?: "", buf)
    }
}

/** An account crosses the boundary as its handle. */
object FfiConverterTypeFirefoxAccount : FfiConverter<FirefoxAccount, Long> {
    /**
     * Both lower and write go through uniffiCloneHandle, so every write of an account sends a
     * handle obtained from that call.
     */
    override fun lower(value: FirefoxAccount): Long = value.uniffiCloneHandle()
    /**
     * Each lift calls the constructor, so two reads of the same handle give two distinct Kotlin
     * objects.
     */
    override fun lift(value: Long) = FirefoxAccount(UniffiWithHandle, value)
    override fun read(buf: ByteBuffer) = lift(buf.getLong())
    /**
     * 8 bytes, the width of the Long that getLong and putLong move.
     */
    override fun allocationSize(value: FirefoxAccount) = 8UL
    override fun write(value: FirefoxAccount, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
