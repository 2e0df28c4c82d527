/*
 * Serializes a KeyInfo as two strings, auth then p256dh, and nothing marks which is which, so
 * position alone separates them.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypeKeyInfo : FfiConverterRustBuffer<KeyInfo> {
    override fun read(buf: ByteBuffer) =
        KeyInfo(
            auth = FfiConverterString.read(buf),
            p256dh = FfiConverterString.read(buf),
        )

    override fun allocationSize(value: KeyInfo) =
        FfiConverterString.allocationSize(value.auth) +
                FfiConverterString.allocationSize(value.p256dh)

    /**
     * Swapping these writes would silently give read the two fields reversed.
     */
    override fun write(value: KeyInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.auth, buf)
        FfiConverterString.write(value.p256dh, buf)
    }
}
