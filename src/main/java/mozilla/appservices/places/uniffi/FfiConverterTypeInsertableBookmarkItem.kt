/*
 * Converts an InsertableBookmarkItem, a tree of bookmarks, folders and separators to insert. Every
 * variant starts with the same header: an Int tag (1 bookmark, 2 folder, 3 separator), then
 * parentGuid and the optional position, and only then its own fields. These tags differ from
 * BookmarkItem's, where 2 is a separator and 3 a folder. Folders carry their children through the
 * sequence converter, which recurses back into this one.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeInsertableBookmarkItem : FfiConverterRustBuffer<InsertableBookmarkItem> {
    override fun read(buf: ByteBuffer): InsertableBookmarkItem {
        // The header is read before the tag is checked, so an invalid tag fails only after
        // parentGuid and position are consumed.
        val tag = buf.getInt()
        val parentGuid = FfiConverterString.read(buf)
        val position = FfiConverterOptionalUInt.read(buf)
        return when (tag) {
            1 -> InsertableBookmarkItem.Bookmark(
                parentGuid, position, FfiConverterString.read(buf), FfiConverterOptionalString.read(buf), FfiConverterOptionalString.read(buf),
            )
            2 -> InsertableBookmarkItem.Folder(
                parentGuid, position, FfiConverterOptionalString.read(buf), FfiConverterSequenceTypeInsertableBookmarkItem.read(buf),
            )
            3 -> InsertableBookmarkItem.Separator(parentGuid, position)
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The header is 4 bytes of tag plus parentGuid and position; a separator adds nothing, so its
     * size is the header alone.
     */
    override fun allocationSize(value: InsertableBookmarkItem): ULong =
        4UL + FfiConverterString.allocationSize(value.parentGuid) + FfiConverterOptionalUInt.allocationSize(value.position) +
            when (value) {
                is InsertableBookmarkItem.Bookmark -> FfiConverterString.allocationSize(value.url) +
                    FfiConverterOptionalString.allocationSize(value.title) + FfiConverterOptionalString.allocationSize(value.keyword)
                is InsertableBookmarkItem.Folder -> FfiConverterOptionalString.allocationSize(value.title) +
                    FfiConverterSequenceTypeInsertableBookmarkItem.allocationSize(value.children)
                is InsertableBookmarkItem.Separator -> 0UL
            }

    override fun write(value: InsertableBookmarkItem, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is InsertableBookmarkItem.Bookmark -> 1
                is InsertableBookmarkItem.Folder -> 2
                is InsertableBookmarkItem.Separator -> 3
            },
        )
        FfiConverterString.write(value.parentGuid, buf)
        FfiConverterOptionalUInt.write(value.position, buf)
        // The tag and header were written above for every variant; only the variant's own fields
        // remain.
        when (value) {
            is InsertableBookmarkItem.Bookmark -> {
                FfiConverterString.write(value.url, buf)
                FfiConverterOptionalString.write(value.title, buf)
                FfiConverterOptionalString.write(value.keyword, buf)
            }
            is InsertableBookmarkItem.Folder -> {
                FfiConverterOptionalString.write(value.title, buf)
                FfiConverterSequenceTypeInsertableBookmarkItem.write(value.children, buf)
            }
            is InsertableBookmarkItem.Separator -> {}
        }
    }
}
