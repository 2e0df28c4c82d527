/*
 * Uses the same count-then-elements encoding for lists of SearchEngineDefinitionV3, handling each
 * element with FfiConverterTypeSearchEngineDefinitionV3.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

// Helper to read a full `Vec<SearchEngineDefinitionV3>`.
@Suppress("TooGenericExceptionThrown")
object FfiConverterSequenceTypeSearchEngineDefinitionV3 : FfiConverterRustBuffer<List<SearchEngineDefinitionV3>> {
    override fun read(buf: ByteBuffer): List<SearchEngineDefinitionV3> {
        val len = buf.getInt()
        return List<SearchEngineDefinitionV3>(len) {
            FfiConverterTypeSearchEngineDefinitionV3.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchEngineDefinitionV3>): ULong {
        val sizeForLength = 4UL
        // An empty list needs only the 4 bytes for the count. Otherwise each element's own size is
        // added, so two elements of 10 and 12 bytes give 26.
        val sizeForItems = value.map { FfiConverterTypeSearchEngineDefinitionV3.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchEngineDefinitionV3>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSearchEngineDefinitionV3.write(it, buf)
        }
    }
}
