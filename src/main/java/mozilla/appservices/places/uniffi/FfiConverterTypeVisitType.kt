/*
 * Encodes VisitType as a 4-byte int equal to its ordinal plus one.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeVisitType: FfiConverterRustBuffer<VisitType> {
    // Enum values are written 1-based.
    override fun read(buf: ByteBuffer) = try {
        // A value of 0, or one above the number of constants, indexes outside the array and is
        // rethrown as a RuntimeException.
        VisitType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: VisitType) = 4UL

    override fun write(value: VisitType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
