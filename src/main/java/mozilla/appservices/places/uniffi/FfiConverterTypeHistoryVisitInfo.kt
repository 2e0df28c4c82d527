/*
 * Serializes a HistoryVisitInfo as url, optional title, timestamp, visitType, isHidden, optional
 * previewImageUrl and isRemote, in that order in read, allocationSize and write. visitType goes
 * through FfiConverterTypeVisitType, so its bytes follow that converter. The two Booleans sit
 * apart, isHidden after visitType and isRemote last; moving one shifts every later field.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryVisitInfo : FfiConverterRustBuffer<HistoryVisitInfo> {
    override fun read(buf: ByteBuffer): HistoryVisitInfo {
        // Evaluation runs top to bottom, matching write; isHidden and isRemote share a type, so a
        // swap would compile yet exchange them.
        return HistoryVisitInfo(
            url = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            timestamp = FfiConverterLong.read(buf),
            visitType = FfiConverterTypeVisitType.read(buf),
            isHidden = FfiConverterBoolean.read(buf),
            previewImageUrl = FfiConverterOptionalString.read(buf),
            isRemote = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: HistoryVisitInfo): ULong {
        return (
            FfiConverterString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.title)
            + FfiConverterLong.allocationSize(value.timestamp)
            + FfiConverterTypeVisitType.allocationSize(value.visitType)
            + FfiConverterBoolean.allocationSize(value.isHidden)
            + FfiConverterOptionalString.allocationSize(value.previewImageUrl)
            + FfiConverterBoolean.allocationSize(value.isRemote)
        )
    }

    override fun write(value: HistoryVisitInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterLong.write(value.timestamp, buf)
        FfiConverterTypeVisitType.write(value.visitType, buf)
        FfiConverterBoolean.write(value.isHidden, buf)
        FfiConverterOptionalString.write(value.previewImageUrl, buf)
        FfiConverterBoolean.write(value.isRemote, buf)
    }
}
