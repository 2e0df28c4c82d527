/*
 * Serializes an optional ScopedKey as a presence byte, with the key's own encoding appended only
 * when the value is non-null.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterOptionalTypeScopedKey: FfiConverterRustBuffer<ScopedKey?> {
    override fun read(buf: ByteBuffer): ScopedKey? {
        // Reading the tag advances the buffer, so the inner read starts right at the key's bytes.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeScopedKey.read(buf)
    }

    override fun allocationSize(value: ScopedKey?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeScopedKey.allocationSize(value)
        }
    }

    override fun write(value: ScopedKey?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeScopedKey.write(value, buf)
        }
    }
}
