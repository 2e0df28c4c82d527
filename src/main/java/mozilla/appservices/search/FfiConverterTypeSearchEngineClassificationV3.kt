/*
 * Encodes each SearchEngineClassificationV3 as a four-byte integer holding its ordinal plus one;
 * the first constant becomes 1.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineClassificationV3: FfiConverterRustBuffer<SearchEngineClassificationV3> {
    override fun read(buf: ByteBuffer) = try {
        // Read subtracts one again, so 3 selects values()[2]; values outside 1..size fail the
        // index and are rethrown.
        SearchEngineClassificationV3.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Always four bytes, the size of the one integer write stores.
     */
    override fun allocationSize(value: SearchEngineClassificationV3) = 4UL

    override fun write(value: SearchEngineClassificationV3, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
