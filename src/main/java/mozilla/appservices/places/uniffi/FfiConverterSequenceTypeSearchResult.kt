/*
 * Reads and writes a list of SearchResult as a 4-byte int count followed by each result, passing
 * the element bytes to FfiConverterTypeSearchResult.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSearchResult: FfiConverterRustBuffer<List<SearchResult>> {
    public override fun read(buf: ByteBuffer): List<SearchResult> {
        val len = buf.getInt()
        return List<SearchResult>(len) {
            FfiConverterTypeSearchResult.read(buf)
        }
    }

    public override fun allocationSize(value: List<SearchResult>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSearchResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    public override fun write(value: List<SearchResult>, buf: ByteBuffer) {
        // The count goes first because read sizes the list from it before decoding any element.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSearchResult.write(it, buf)
        }
    }
}
