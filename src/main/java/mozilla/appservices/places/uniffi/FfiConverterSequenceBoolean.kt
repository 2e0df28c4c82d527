/*
 * Converts a List<Boolean> to and from a buffer as a 4-byte Int count followed by each element in
 * FfiConverterBoolean's encoding, in list order. read consumes elements in the same order write
 * produces them.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceBoolean: FfiConverterRustBuffer<List<Boolean>> {
    override fun allocationSize(value: List<Boolean>): ULong {
        // Four bytes cover the Int count that write stores with putInt.
        val sizeForLength = 4UL
        // Summing each element's size lets the size follow FfiConverterBoolean's encoding; an
        // empty list contributes 0 here.
        val sizeForItems = value.map { FfiConverterBoolean.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<Boolean> {
        val len = buf.getInt()
        // The builder runs exactly len times in index order; a negative count makes the List
        // constructor throw.
        return List<Boolean>(len) {
            FfiConverterBoolean.read(buf)
        }
    }

    override fun write(value: List<Boolean>, buf: ByteBuffer) {
        // Length prefix followed by each element
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterBoolean.write(it, buf)
        }
    }
}
