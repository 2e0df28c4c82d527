/*
 * Serializes a HistoryHighlight as score (Double), placeId (Int), url, then the optional title and
 * previewImageUrl. read, allocationSize and write follow this one order; changing it in one place
 * misaligns every later field. Only title and previewImageUrl may be absent.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryHighlight : FfiConverterRustBuffer<HistoryHighlight> {
    override fun read(buf: ByteBuffer): HistoryHighlight {
        // Arguments evaluate top to bottom, so the Double is consumed first, just as write puts it
        // first.
        return HistoryHighlight(
            score = FfiConverterDouble.read(buf),
            placeId = FfiConverterInt.read(buf),
            url = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            previewImageUrl = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: HistoryHighlight): ULong {
        return (
            FfiConverterDouble.allocationSize(value.score)
            + FfiConverterInt.allocationSize(value.placeId)
            + FfiConverterString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.title)
            + FfiConverterOptionalString.allocationSize(value.previewImageUrl)
        )
    }

    override fun write(value: HistoryHighlight, buf: ByteBuffer) {
        FfiConverterDouble.write(value.score, buf)
        FfiConverterInt.write(value.placeId, buf)
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.previewImageUrl, buf)
    }
}
