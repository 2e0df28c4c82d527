/*
 * Lays a BookmarkFolder into a buffer and back, field by field. read, allocationSize and write
 * walk the same eight fields in the same order; a field moved in one must move in all three, or
 * every later field is misread. childNodes recurses through FfiConverterTypeBookmarkItem, so a
 * folder's whole subtree travels in one buffer.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeBookmarkFolder : FfiConverterRustBuffer<BookmarkFolder> {
    override fun read(buf: ByteBuffer): BookmarkFolder {
        // Named arguments do not change the read order: Kotlin evaluates them as written, top to
        // bottom, which matches write.
        return BookmarkFolder(
            guid = FfiConverterString.read(buf),
            parentGuid = FfiConverterOptionalString.read(buf),
            position = FfiConverterUInt.read(buf),
            dateAdded = FfiConverterLong.read(buf),
            lastModified = FfiConverterLong.read(buf),
            title = FfiConverterOptionalString.read(buf),
            childGuids = FfiConverterOptionalSequenceString.read(buf),
            childNodes = FfiConverterOptionalSequenceTypeBookmarkItem.read(buf),
        )
    }

    /**
     * Sums all fields, including the nested subtree in childNodes, so deep trees are sized in
     * full.
     */
    override fun allocationSize(value: BookmarkFolder): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterOptionalString.allocationSize(value.parentGuid)
            + FfiConverterUInt.allocationSize(value.position)
            + FfiConverterLong.allocationSize(value.dateAdded)
            + FfiConverterLong.allocationSize(value.lastModified)
            + FfiConverterOptionalString.allocationSize(value.title)
            + FfiConverterOptionalSequenceString.allocationSize(value.childGuids)
            + FfiConverterOptionalSequenceTypeBookmarkItem.allocationSize(value.childNodes)
        )
    }

    override fun write(value: BookmarkFolder, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterOptionalString.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalSequenceString.write(value.childGuids, buf)
        FfiConverterOptionalSequenceTypeBookmarkItem.write(value.childNodes, buf)
    }
}
