/*
 * Serializes a BookmarkUpdateInfo: the required guid, then four optional fields through their
 * optional converters, in the same order in read, allocationSize and write. url goes through the
 * optional String converter, like title and parentGuid.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeBookmarkUpdateInfo : FfiConverterRustBuffer<BookmarkUpdateInfo> {
    override fun read(buf: ByteBuffer): BookmarkUpdateInfo {
        // Each optional read consumes whatever the matching optional write put, present or not, so
        // later fields stay aligned.
        return BookmarkUpdateInfo(
            guid = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            url = FfiConverterOptionalString.read(buf),
            parentGuid = FfiConverterOptionalString.read(buf),
            position = FfiConverterOptionalUInt.read(buf),
        )
    }

    override fun allocationSize(value: BookmarkUpdateInfo): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterOptionalString.allocationSize(value.title)
            + FfiConverterOptionalString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.parentGuid)
            + FfiConverterOptionalUInt.allocationSize(value.position)
        )
    }

    override fun write(value: BookmarkUpdateInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.url, buf)
        FfiConverterOptionalString.write(value.parentGuid, buf)
        FfiConverterOptionalUInt.write(value.position, buf)
    }
}
