/*
 * Plain values that sync takes and returns, with no behaviour of their own. SyncReason,
 * ServiceStatus and SyncEngineSelection are encoded by the converters by their declaration
 * position, so the order of their constants is part of the encoding.
 */
package mozilla.appservices.syncmanager

import java.time.Instant
import mozilla.appservices.sync15.DeviceType

/** Why a sync runs. */
enum class SyncReason {
    /**
     * Encoded as 1, and each later constant encodes one higher, up to 6 for BACKGROUND.
     */
    SCHEDULED,
    USER,
    PRE_SLEEP,
    STARTUP,
    ENABLED_CHANGE,
    BACKGROUND,
}

/** The engines a sync covers: every registered one, or the named ones. */
sealed class SyncEngineSelection {
    /**
     * Encoded as the tag 1 alone.
     */
    object All : SyncEngineSelection()

    /**
     * Encoded as tag 2 followed by the list, so an empty list still differs from All.
     */
    data class Some(val engines: List<String>) : SyncEngineSelection()
}

/** How the sync service answered. */
enum class ServiceStatus {
    /**
     * Decoded from 1, and each later constant decodes from one higher.
     */
    OK,
    NETWORK_ERROR,
    SERVICE_ERROR,
    AUTH_ERROR,
    BACKED_OFF,
    OTHER_ERROR,
}

/** The account's sync credentials, from its access token and scoped key. */
data class SyncAuthInfo(
    var kid: String,
    var fxaAccessToken: String,
    var syncKey: String,
    var tokenserverUrl: String,
) {
    companion object
}

/** This device as the other clients see it. */
data class DeviceSettings(var fxaDeviceId: String, var name: String, var kind: DeviceType) {
    companion object
}

/**
 * The argument of SyncManager.sync.
 */
data class SyncParams(
    var reason: SyncReason,
    var engines: SyncEngineSelection,
    /** Engines the user turned on (true) or off (false) since the last sync. */
    var enabledChanges: Map<String, Boolean>,
    var localEncryptionKeys: Map<String, String>,
    var authInfo: SyncAuthInfo,
    /** [SyncResult.persistedState] of the previous sync, if any. */
    var persistedState: String?,
    var deviceSettings: DeviceSettings,
) {
    companion object
}

/**
 * What SyncManager.sync returns.
 */
data class SyncResult(
    var status: ServiceStatus,
    var successful: List<String>,
    /** The engines that failed, with why. */
    var failures: Map<String, String>,
    var persistedState: String,
    var declined: List<String>?,
    var nextSyncAllowedAt: Instant?,
    var telemetryJson: String?,
) {
    companion object
}
