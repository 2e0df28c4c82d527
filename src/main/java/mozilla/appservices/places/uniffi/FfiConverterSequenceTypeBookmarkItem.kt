/*
 * Converts a List<BookmarkItem> to and from a buffer as a 4-byte Int count followed by each item
 * encoded by FfiConverterTypeBookmarkItem. Reading relies on the count to know where the list
 * ends, since items carry no separator.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeBookmarkItem: FfiConverterRustBuffer<List<BookmarkItem>> {
    override fun allocationSize(value: List<BookmarkItem>): ULong {
        val sizeForLength = 4UL
        // Each item's size comes from its own converter, so the total follows whatever that
        // converter encodes.
        val sizeForItems = value.map { FfiConverterTypeBookmarkItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<BookmarkItem> {
        val len = buf.getInt()
        // Items are decoded back to back from the current buffer position, in the order they were
        // written.
        return List<BookmarkItem>(len) {
            FfiConverterTypeBookmarkItem.read(buf)
        }
    }

    override fun write(value: List<BookmarkItem>, buf: ByteBuffer) {
        // Length prefix followed by each element
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeBookmarkItem.write(it, buf)
        }
    }
}
