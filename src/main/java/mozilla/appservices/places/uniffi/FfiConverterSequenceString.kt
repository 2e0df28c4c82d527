/*
 * Converts a List<String> to and from a buffer as a 4-byte Int count followed by each string in
 * FfiConverterString's encoding, in order. The count read back tells read how many strings to
 * decode.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        // Strings can differ in encoded size, so each one is sized separately; an empty list
        // totals just the 4 count bytes.
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        // Each call advances buf, so element order matches the order write used.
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
