/*
 * Maps SearchUpdateChannel to a 4-byte integer and back by declaration order, so adding or
 * reordering variants changes the numbers in the buffer.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchUpdateChannel: FfiConverterRustBuffer<SearchUpdateChannel> {
    // Enum variants are encoded as 1-based ordinals.
    override fun read(buf: ByteBuffer) = try {
        // For example, 1 selects the first variant, while 0 or a value above the variant count
        // falls out of range and surfaces as the RuntimeException below.
        SearchUpdateChannel.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchUpdateChannel) = 4UL

    override fun write(value: SearchUpdateChannel, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
