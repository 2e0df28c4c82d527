/*
 * Converts a RemoteSettingsResponse to and from a byte buffer as its record sequence followed by
 * the response-level lastModified value, in the same order in read, write and allocationSize.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

object FfiConverterTypeRemoteSettingsResponse : FfiConverterRustBuffer<RemoteSettingsResponse> {
    override fun read(buf: ByteBuffer): RemoteSettingsResponse {
        return RemoteSettingsResponse(
            records =
                FfiConverterSequenceTypeRemoteSettingsRecord.read(buf),
            lastModified =
                FfiConverterULong.read(buf),
        )
    }

    /**
     * The size is the record sequence's size plus the ULong's size, matching the two writes below.
     */
    override fun allocationSize(value: RemoteSettingsResponse) =
        (
                FfiConverterSequenceTypeRemoteSettingsRecord.allocationSize(value.records) +
                        FfiConverterULong.allocationSize(value.lastModified)
                )

    override fun write(value: RemoteSettingsResponse, buf: ByteBuffer) {
        FfiConverterSequenceTypeRemoteSettingsRecord.write(value.records, buf)
        FfiConverterULong.write(value.lastModified, buf)
    }
}
