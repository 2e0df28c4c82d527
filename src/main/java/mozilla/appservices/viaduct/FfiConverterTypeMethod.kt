/*
 * Stores a Method as a 4-byte integer one greater than its ordinal, so the first constant is
 * written as 1, and subtracts 1 again when reading.
 */
package mozilla.appservices.viaduct

import java.nio.ByteBuffer

public object FfiConverterTypeMethod : FfiConverterRustBuffer<Method> {
    override fun read(buffer: ByteBuffer): Method =
        try {
            Method.values()[buffer.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            // Any stored value outside 1 up to the number of constants ends up here.
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: Method): ULong {
        return 4UL
    }

    override fun write(value: Method, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}
