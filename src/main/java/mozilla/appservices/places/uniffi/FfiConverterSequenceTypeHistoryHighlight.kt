/*
 * Converts a List<HistoryHighlight> to and from a buffer as a 4-byte Int count followed by each
 * highlight in FfiConverterTypeHighlight's encoding. allocationSize gives the exact byte total
 * that write produces, so callers can size the buffer before writing.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeHistoryHighlight: FfiConverterRustBuffer<List<HistoryHighlight>> {
    override fun allocationSize(value: List<HistoryHighlight>): ULong {
        val sizeForLength = 4UL
        // For example, an empty list sizes to just the 4 count bytes.
        val sizeForItems = value.map { FfiConverterTypeHistoryHighlight.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<HistoryHighlight> {
        val len = buf.getInt()
        // Decodes exactly the written count, each highlight starting where the previous one ended
        // in buf.
        return List<HistoryHighlight>(len) {
            FfiConverterTypeHistoryHighlight.read(buf)
        }
    }

    override fun write(value: List<HistoryHighlight>, buf: ByteBuffer) {
        // Length prefix followed by each element
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeHistoryHighlight.write(it, buf)
        }
    }
}
