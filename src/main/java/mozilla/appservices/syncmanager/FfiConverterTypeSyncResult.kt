/*
 * Converts SyncResult to and from its buffer form by reading and writing seven fields in a fixed
 * sequence with their own converters. The required persistedState string sits between the failure
 * map and the optional fields, while declined, nextSyncAllowedAt and telemetryJson each go through
 * optional converters, so any of them may be null. allocationSize sums the same seven parts.
 */
package mozilla.appservices.syncmanager

import java.nio.ByteBuffer

internal object FfiConverterTypeSyncResult: FfiConverterRustBuffer<SyncResult> {
    override fun read(buf: ByteBuffer): SyncResult {
        return SyncResult(
            status = FfiConverterTypeServiceStatus.read(buf),
            successful = FfiConverterSequenceString.read(buf),
            failures = FfiConverterMapStringString.read(buf),
            persistedState = FfiConverterString.read(buf),
            declined = FfiConverterOptionalSequenceString.read(buf),
            nextSyncAllowedAt = FfiConverterOptionalTimestamp.read(buf),
            telemetryJson = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * nextSyncAllowedAt adds one tag byte when null, or the tag plus the timestamp size when set.
     */
    override fun allocationSize(value: SyncResult) = (
            FfiConverterTypeServiceStatus.allocationSize(value.status) +
                    FfiConverterSequenceString.allocationSize(value.successful) +
                    FfiConverterMapStringString.allocationSize(value.failures) +
                    FfiConverterString.allocationSize(value.persistedState) +
                    FfiConverterOptionalSequenceString.allocationSize(value.declined) +
                    FfiConverterOptionalTimestamp.allocationSize(value.nextSyncAllowedAt) +
                    FfiConverterOptionalString.allocationSize(value.telemetryJson)
            )

    /**
     * Same order as read, since nothing in the buffer marks where a field starts.
     */
    override fun write(value: SyncResult, buf: ByteBuffer) {
        FfiConverterTypeServiceStatus.write(value.status, buf)
        FfiConverterSequenceString.write(value.successful, buf)
        FfiConverterMapStringString.write(value.failures, buf)
        FfiConverterString.write(value.persistedState, buf)
        FfiConverterOptionalSequenceString.write(value.declined, buf)
        FfiConverterOptionalTimestamp.write(value.nextSyncAllowedAt, buf)
        FfiConverterOptionalString.write(value.telemetryJson, buf)
    }
}
