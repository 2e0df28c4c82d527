/*
 * Serializes a PushConfiguration as six fields in a fixed sequence: server host, HTTP protocol,
 * bridge type, sender id, database path and an optional rate-limiter value. Each field is handed
 * to the converter for its type, so the nested and optional encodings are whatever those
 * converters produce.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypePushConfiguration : FfiConverterRustBuffer<PushConfiguration> {
    /**
     * Named arguments are evaluated in the order written, so this listing, not the constructor's,
     * fixes the read sequence, and it must match write.
     */
    override fun read(buf: ByteBuffer) =
        PushConfiguration(
            serverHost = FfiConverterString.read(buf),
            httpProtocol = FfiConverterTypePushHttpProtocol.read(buf),
            bridgeType = FfiConverterTypeBridgeType.read(buf),
            senderId = FfiConverterString.read(buf),
            databasePath = FfiConverterString.read(buf),
            verifyConnectionRateLimiter = FfiConverterOptionalULong.read(buf),
        )

    override fun allocationSize(value: PushConfiguration) =
        FfiConverterString.allocationSize(value.serverHost) +
                FfiConverterTypePushHttpProtocol.allocationSize(value.httpProtocol) +
                FfiConverterTypeBridgeType.allocationSize(value.bridgeType) +
                FfiConverterString.allocationSize(value.senderId) +
                FfiConverterString.allocationSize(value.databasePath) +
                FfiConverterOptionalULong.allocationSize(value.verifyConnectionRateLimiter)

    override fun write(value: PushConfiguration, buf: ByteBuffer) {
        FfiConverterString.write(value.serverHost, buf)
        FfiConverterTypePushHttpProtocol.write(value.httpProtocol, buf)
        FfiConverterTypeBridgeType.write(value.bridgeType, buf)
        FfiConverterString.write(value.senderId, buf)
        FfiConverterString.write(value.databasePath, buf)
        FfiConverterOptionalULong.write(value.verifyConnectionRateLimiter, buf)
    }
}
