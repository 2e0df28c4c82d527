/*
 * Encodes and decodes a ScopedKey as four strings, kty, scope, k and kid, in that fixed order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeScopedKey: FfiConverterRustBuffer<ScopedKey> {
    /**
     * Each string read advances the buffer, so the argument order here must stay identical to the
     * order in write.
     */
    override fun read(buf: ByteBuffer): ScopedKey {
        return ScopedKey(
            kty = FfiConverterString.read(buf),
            scope = FfiConverterString.read(buf),
            k = FfiConverterString.read(buf),
            kid = FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the sum of the four strings' sizes as reported by the string converter.
     */
    override fun allocationSize(value: ScopedKey): ULong {
        return (
            FfiConverterString.allocationSize(value.kty) +
            FfiConverterString.allocationSize(value.scope) +
            FfiConverterString.allocationSize(value.k) +
            FfiConverterString.allocationSize(value.kid)
        )
    }

    override fun write(value: ScopedKey, buf: ByteBuffer) {
                FfiConverterString.write(value.kty, buf)
                FfiConverterString.write(value.scope, buf)
                FfiConverterString.write(value.k, buf)
                FfiConverterString.write(value.kid, buf)
    }
}
