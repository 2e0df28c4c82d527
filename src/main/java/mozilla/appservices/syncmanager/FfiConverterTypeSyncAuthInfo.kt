/*
 * Serializes SyncAuthInfo as four consecutive strings, kid, fxaAccessToken, syncKey and
 * tokenserverUrl, with no tags between them. Its size is the sum of the four string sizes, and
 * read recovers each field only by its position.
 */
package mozilla.appservices.syncmanager

import java.nio.ByteBuffer

internal object FfiConverterTypeSyncAuthInfo: FfiConverterRustBuffer<SyncAuthInfo> {
    override fun read(buf: ByteBuffer): SyncAuthInfo {
        return SyncAuthInfo(
            kid = FfiConverterString.read(buf),
            fxaAccessToken = FfiConverterString.read(buf),
            syncKey = FfiConverterString.read(buf),
            tokenserverUrl = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SyncAuthInfo) = (
            FfiConverterString.allocationSize(value.kid) +
                    FfiConverterString.allocationSize(value.fxaAccessToken) +
                    FfiConverterString.allocationSize(value.syncKey) +
                    FfiConverterString.allocationSize(value.tokenserverUrl)
            )

    /**
     * Reordering these writes without changing read would shift every field into the wrong
     * property.
     */
    override fun write(value: SyncAuthInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.kid, buf)
        FfiConverterString.write(value.fxaAccessToken, buf)
        FfiConverterString.write(value.syncKey, buf)
        FfiConverterString.write(value.tokenserverUrl, buf)
    }
}
