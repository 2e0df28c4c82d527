/*
 * Encodes a nullable InterruptKind as one tag byte, 0 for null and 1 for present, then the
 * FfiConverterTypeInterruptKind encoding when present.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeInterruptKind: FfiConverterRustBuffer<InterruptKind?> {
    override fun allocationSize(value: InterruptKind?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeInterruptKind.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): InterruptKind? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInterruptKind.read(buf)
    }

    override fun write(value: InterruptKind?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 before the payload tells read to hand the following bytes to
            // FfiConverterTypeInterruptKind.
            buf.put(1)
            FfiConverterTypeInterruptKind.write(value, buf)
        }
    }
}
