/*
 * Encodes each SearchApplicationName constant as a four-byte integer equal to its ordinal plus
 * one.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchApplicationName: FfiConverterRustBuffer<SearchApplicationName> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting one undoes write's offset, so 1 selects values()[0]; any value outside
        // 1..size fails the index and is rethrown wrapped.
        SearchApplicationName.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchApplicationName) = 4UL

    override fun write(value: SearchApplicationName, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
