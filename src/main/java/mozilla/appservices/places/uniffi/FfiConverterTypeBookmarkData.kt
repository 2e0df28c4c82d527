/*
 * Converts BookmarkData to and from a byte buffer field by field: guid, parentGuid, position,
 * dateAdded, lastModified, url, then an optional title. write, allocationSize and read go through
 * the fields in the same order. No field names or tags are written, so the layout depends only on
 * position.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeBookmarkData: FfiConverterRustBuffer<BookmarkData> {
    override fun read(buf: ByteBuffer): BookmarkData {
        // Values are passed to the constructor by position, so the read order here must match both
        // the write order and the constructor's parameter order.
        return BookmarkData(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: BookmarkData): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.parentGuid)
            + FfiConverterUInt.allocationSize(value.position)
            + FfiConverterLong.allocationSize(value.dateAdded)
            + FfiConverterLong.allocationSize(value.lastModified)
            + FfiConverterString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.title)
        )
    }

    override fun write(value: BookmarkData, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.parentGuid, buf)
        FfiConverterUInt.write(value.position, buf)
        FfiConverterLong.write(value.dateAdded, buf)
        FfiConverterLong.write(value.lastModified, buf)
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
    }
}
