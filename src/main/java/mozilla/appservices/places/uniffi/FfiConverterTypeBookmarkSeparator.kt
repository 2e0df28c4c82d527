/*
 * Serializes a BookmarkSeparator as guid, parentGuid, position, dateAdded and lastModified, in
 * that order; read, allocationSize and write must keep the same fields in the same order. Unlike a
 * folder's, parentGuid is required, so it goes through the plain String converter rather than the
 * optional one.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeBookmarkSeparator : FfiConverterRustBuffer<BookmarkSeparator> {
    override fun read(buf: ByteBuffer): BookmarkSeparator {
        // Arguments evaluate top to bottom, consuming the buffer in write's order.
        return BookmarkSeparator(
            guid = FfiConverterString.read(buf),
            parentGuid = FfiConverterString.read(buf),
            position = FfiConverterUInt.read(buf),
            dateAdded = FfiConverterLong.read(buf),
            lastModified = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: BookmarkSeparator): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.parentGuid)
            + FfiConverterUInt.allocationSize(value.position)
            + FfiConverterLong.allocationSize(value.dateAdded)
            + FfiConverterLong.allocationSize(value.lastModified)
        )
    }

    override fun write(value: BookmarkSeparator, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
    }
}
