/*
 * Converts GeonameMatchType to and from a ByteBuffer as a four-byte int that holds the constant's
 * ordinal plus one, so the first constant is sent as 1.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeGeonameMatchType : FfiConverterRustBuffer<GeonameMatchType> {
    override fun read(buffer: ByteBuffer): GeonameMatchType =
        try {
            // A tag of 0, or one above the constant count, indexes out of range and surfaces as a
            // RuntimeException.
            GeonameMatchType.values()[buffer.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: GeonameMatchType) = 4UL

    override fun write(value: GeonameMatchType, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}
