package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

/**
 * Converts a List<HistoryMetadata> to and from a buffer as a 4-byte Int count followed by each
 * entry encoded by FfiConverterTypeHistoryMetadata. Since entries have no separators, read depends
 * on the count and on each entry's converter consuming exactly its own bytes.
 */
internal object FfiConverterSequenceTypeHistoryMetadata: FfiConverterRustBuffer<List<HistoryMetadata>> {
    override fun allocationSize(value: List<HistoryMetadata>): ULong {
        val sizeForLength = 4UL
        // Adds each entry's own encoded size to the 4 count bytes, so the total changes with the
        // entries' contents.
        val sizeForItems = value.map { FfiConverterTypeHistoryMetadata.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<HistoryMetadata> {
        val len = buf.getInt()
        // Entries come back in the same order write emitted them.
        return List<HistoryMetadata>(len) {
            FfiConverterTypeHistoryMetadata.read(buf)
        }
    }

    override fun write(value: List<HistoryMetadata>, buf: ByteBuffer) {
        // Length prefix followed by each element
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeHistoryMetadata.write(it, buf)
        }
    }
}
