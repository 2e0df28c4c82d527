/*
 * Serializes SyncParams by chaining the converters for each of its seven fields in one fixed
 * order: reason, engine selection, enabled-change map, local key map, auth info, optional
 * persisted state and device settings. Nested types such as SyncAuthInfo and DeviceSettings write
 * their own fields inline, so the whole record lands in one contiguous buffer. allocationSize adds
 * up the same seven sizes that write will produce.
 */
package mozilla.appservices.syncmanager

import java.nio.ByteBuffer

internal object FfiConverterTypeSyncParams: FfiConverterRustBuffer<SyncParams> {
    override fun read(buf: ByteBuffer): SyncParams {
        return SyncParams(
            reason = FfiConverterTypeSyncReason.read(buf),
            engines = FfiConverterTypeSyncEngineSelection.read(buf),
            enabledChanges = FfiConverterMapStringBoolean.read(buf),
            localEncryptionKeys = FfiConverterMapStringString.read(buf),
            authInfo = FfiConverterTypeSyncAuthInfo.read(buf),
            persistedState = FfiConverterOptionalString.read(buf),
            deviceSettings = FfiConverterTypeDeviceSettings.read(buf),
        )
    }

    /**
     * Must list the same fields as write; a missing term would undersize the buffer.
     */
    override fun allocationSize(value: SyncParams) = (
            FfiConverterTypeSyncReason.allocationSize(value.reason) +
                    FfiConverterTypeSyncEngineSelection.allocationSize(value.engines) +
                    FfiConverterMapStringBoolean.allocationSize(value.enabledChanges) +
                    FfiConverterMapStringString.allocationSize(value.localEncryptionKeys) +
                    FfiConverterTypeSyncAuthInfo.allocationSize(value.authInfo) +
                    FfiConverterOptionalString.allocationSize(value.persistedState) +
                    FfiConverterTypeDeviceSettings.allocationSize(value.deviceSettings)
            )

    /**
     * The order here mirrors read; persistedState goes through the optional converter, so it may
     * be null.
     */
    override fun write(value: SyncParams, buf: ByteBuffer) {
        FfiConverterTypeSyncReason.write(value.reason, buf)
        FfiConverterTypeSyncEngineSelection.write(value.engines, buf)
        FfiConverterMapStringBoolean.write(value.enabledChanges, buf)
        FfiConverterMapStringString.write(value.localEncryptionKeys, buf)
        FfiConverterTypeSyncAuthInfo.write(value.authInfo, buf)
        FfiConverterOptionalString.write(value.persistedState, buf)
        FfiConverterTypeDeviceSettings.write(value.deviceSettings, buf)
    }
}
