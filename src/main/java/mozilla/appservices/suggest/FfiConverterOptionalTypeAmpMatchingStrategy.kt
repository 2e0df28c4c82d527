/*
 * Carries a nullable AmpMatchingStrategy through a ByteBuffer as a tag byte, 0 for null and 1 for
 * present, then the FfiConverterTypeAmpMatchingStrategy encoding when present.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAmpMatchingStrategy: FfiConverterRustBuffer<AmpMatchingStrategy?> {
    override fun allocationSize(value: AmpMatchingStrategy?): ULong {
        if (value == null) {
            // A null value takes exactly one byte, the zero tag, with no payload.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAmpMatchingStrategy.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): AmpMatchingStrategy? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAmpMatchingStrategy.read(buf)
    }

    override fun write(value: AmpMatchingStrategy?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAmpMatchingStrategy.write(value, buf)
        }
    }
}
