/*
 * Converts a list of search engine definitions to and from a byte buffer. The list is written as a
 * 4-byte Int count followed by each element, and every element goes through
 * FfiConverterTypeSearchEngineDefinition.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

// Helper to read a full `Vec<SearchEngineDefinition>`.
@Suppress("TooGenericExceptionThrown")
object FfiConverterSequenceTypeSearchEngineDefinition : FfiConverterRustBuffer<List<SearchEngineDefinition>> {
    override fun read(buf: ByteBuffer): List<SearchEngineDefinition> {
        val len = buf.getInt()
        // Elements are read in order, one per index, so exactly len encoded definitions must
        // follow the count.
        return List<SearchEngineDefinition>(len) {
            FfiConverterTypeSearchEngineDefinition.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchEngineDefinition>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSearchEngineDefinition.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchEngineDefinition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSearchEngineDefinition.write(it, buf)
        }
    }
}
