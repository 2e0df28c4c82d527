/*
 * Encodes a nullable AlternateNames as a leading tag byte, 0 for null and 1 for present, with the
 * FfiConverterTypeAlternateNames encoding following only a 1 tag.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAlternateNames: FfiConverterRustBuffer<AlternateNames?> {
    override fun allocationSize(value: AlternateNames?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAlternateNames.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): AlternateNames? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAlternateNames.read(buf)
    }

    override fun write(value: AlternateNames?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // The tag must be written before the payload because read consumes it first.
            FfiConverterTypeAlternateNames.write(value, buf)
        }
    }
}
