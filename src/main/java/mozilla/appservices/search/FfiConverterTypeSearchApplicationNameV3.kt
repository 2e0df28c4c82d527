/*
 * Encodes each SearchApplicationNameV3 constant as a four-byte integer holding its ordinal plus
 * one.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchApplicationNameV3: FfiConverterRustBuffer<SearchApplicationNameV3> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 2 selects values()[1]; zero, negatives or values past the last constant fail
        // the lookup and are rethrown wrapped.
        SearchApplicationNameV3.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchApplicationNameV3) = 4UL

    override fun write(value: SearchApplicationNameV3, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
