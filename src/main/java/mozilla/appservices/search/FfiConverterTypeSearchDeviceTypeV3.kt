/*
 * Writes each SearchDeviceTypeV3 as a four-byte integer holding its ordinal plus one.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchDeviceTypeV3: FfiConverterRustBuffer<SearchDeviceTypeV3> {
    override fun read(buf: ByteBuffer) = try {
        // Read subtracts one, so 1 yields the first constant; zero or any value past the last
        // constant fails the index and is rethrown.
        SearchDeviceTypeV3.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchDeviceTypeV3) = 4UL

    override fun write(value: SearchDeviceTypeV3, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
