/*
 * Converts InterruptKind to and from a ByteBuffer as a four-byte int holding the ordinal plus one.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeInterruptKind : FfiConverterRustBuffer<InterruptKind> {
    override fun read(buffer: ByteBuffer): InterruptKind =
        try {
            InterruptKind.values()[buffer.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: InterruptKind) = 4UL

    override fun write(value: InterruptKind, buffer: ByteBuffer) {
        // Reordering the InterruptKind constants would change the values that are written.
        buffer.putInt(value.ordinal + 1)
    }
}
