/*
 * Encodes a list of guids held as plain Strings, using the same count-then-elements layout as
 * FfiConverterSequenceString. Each guid is written and read by FfiConverterString, so the count
 * and every element must be read in the order write emitted them.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeGuid: FfiConverterRustBuffer<List<String>> {
    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        // Guids are sized as ordinary strings, so this total matches what write puts in the
        // buffer.
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        // A negative count read from the buffer makes the List constructor throw instead of
        // returning a list.
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        // Length prefix followed by each element
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
