/*
 * Encodes an AttachedClient as eight fields laid end to end in one buffer. The fields appear in
 * this order: clientId, deviceId, deviceType, isCurrentSession, name, createdTime, lastAccessTime
 * and scope. Most of them are nullable and use optional converters, while deviceType comes from
 * the sync15 package's converter. Because the fields carry no names or offsets, read,
 * allocationSize and write must list them in the same order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

import mozilla.appservices.sync15.FfiConverterTypeDeviceType

object FfiConverterTypeAttachedClient: FfiConverterRustBuffer<AttachedClient> {
    /**
     * Each read consumes bytes from the current buffer position, so the order of these arguments
     * sets the order in which fields are decoded.
     */
    override fun read(buf: ByteBuffer): AttachedClient {
        return AttachedClient(
            clientId = FfiConverterOptionalString.read(buf),
            deviceId = FfiConverterOptionalString.read(buf),
            deviceType = FfiConverterTypeDeviceType.read(buf),
            isCurrentSession = FfiConverterBoolean.read(buf),
            name = FfiConverterOptionalString.read(buf),
            createdTime = FfiConverterOptionalLong.read(buf),
            lastAccessTime = FfiConverterOptionalLong.read(buf),
            scope = FfiConverterOptionalSequenceString.read(buf),
        )
    }

    /**
     * Sums the size of each field. For example, when clientId, deviceId and name are all null,
     * those three fields add exactly 3 bytes, one tag byte each.
     */
    override fun allocationSize(value: AttachedClient) = (
            FfiConverterOptionalString.allocationSize(value.clientId) +
            FfiConverterOptionalString.allocationSize(value.deviceId) +
            FfiConverterTypeDeviceType.allocationSize(value.deviceType) +
            FfiConverterBoolean.allocationSize(value.isCurrentSession) +
            FfiConverterOptionalString.allocationSize(value.name) +
            FfiConverterOptionalLong.allocationSize(value.createdTime) +
            FfiConverterOptionalLong.allocationSize(value.lastAccessTime) +
            FfiConverterOptionalSequenceString.allocationSize(value.scope)
    )

    /**
     * Writes follow the field order of read exactly, and any change to the order here must also be
     * made there and in allocationSize.
     */
    override fun write(value: AttachedClient, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.clientId, buf)
        FfiConverterOptionalString.write(value.deviceId, buf)
        // deviceType is not optional, so it is written without a presence tag.
        FfiConverterTypeDeviceType.write(value.deviceType, buf)
        FfiConverterBoolean.write(value.isCurrentSession, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterOptionalLong.write(value.createdTime, buf)
        FfiConverterOptionalLong.write(value.lastAccessTime, buf)
        FfiConverterOptionalSequenceString.write(value.scope, buf)
    }
}
