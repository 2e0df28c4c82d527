/*
 * Converts a bookmark tree node as a 4-byte Int tag, 1 for a bookmark, 2 for a separator and 3 for
 * a folder, followed by the payload of that variant.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeBookmarkItem : FfiConverterRustBuffer<BookmarkItem> {
    override fun read(buf: ByteBuffer): BookmarkItem {
        // Any other tag, including 0, stops with IllegalStateException from error() before any
        // payload is read.
        return when (buf.getInt()) {
            1 -> BookmarkItem.Bookmark(FfiConverterTypeBookmarkData.read(buf))
            2 -> BookmarkItem.Separator(FfiConverterTypeBookmarkSeparator.read(buf))
            3 -> BookmarkItem.Folder(FfiConverterTypeBookmarkFolder.read(buf))
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * 4 bytes for the tag plus the chosen payload; the when is exhaustive over the sealed class,
     * so a new variant fails to compile here until it is sized.
     */
    override fun allocationSize(value: BookmarkItem): ULong = 4UL + when (value) {
        is BookmarkItem.Bookmark -> FfiConverterTypeBookmarkData.allocationSize(value.b)
        is BookmarkItem.Separator -> FfiConverterTypeBookmarkSeparator.allocationSize(value.s)
        is BookmarkItem.Folder -> FfiConverterTypeBookmarkFolder.allocationSize(value.f)
    }

    /**
     * Tags here must match the numbers read expects.
     */
    override fun write(value: BookmarkItem, buf: ByteBuffer) {
        when (value) {
            is BookmarkItem.Bookmark -> {
                buf.putInt(1)
                FfiConverterTypeBookmarkData.write(value.b, buf)
            }
            is BookmarkItem.Separator -> {
                buf.putInt(2)
                FfiConverterTypeBookmarkSeparator.write(value.s, buf)
            }
            is BookmarkItem.Folder -> {
                buf.putInt(3)
                FfiConverterTypeBookmarkFolder.write(value.f, buf)
            }
        }
    }
}
