/*
 * Serializes a HistoryMetadata record across eight fields: url, the optional title and
 * previewImageUrl, createdAt and updatedAt as Longs, totalViewTime as an Int, then the optional
 * searchTerm and referrerUrl. read, allocationSize and write follow this order exactly.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryMetadata : FfiConverterRustBuffer<HistoryMetadata> {
    override fun read(buf: ByteBuffer): HistoryMetadata {
        // Top-to-bottom evaluation consumes the fields in write's order; createdAt and updatedAt
        // share a type, so swapping them would go unnoticed at compile time.
        return HistoryMetadata(
            url = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            previewImageUrl = FfiConverterOptionalString.read(buf),
            createdAt = FfiConverterLong.read(buf),
            updatedAt = FfiConverterLong.read(buf),
            totalViewTime = FfiConverterInt.read(buf),
            searchTerm = FfiConverterOptionalString.read(buf),
            referrerUrl = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Sum over all eight fields; each optional field is sized by its optional converter, whether
     * present or null.
     */
    override fun allocationSize(value: HistoryMetadata): ULong {
        return (
            FfiConverterString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.title)
            + FfiConverterOptionalString.allocationSize(value.previewImageUrl)
            + FfiConverterLong.allocationSize(value.createdAt)
            + FfiConverterLong.allocationSize(value.updatedAt)
            + FfiConverterInt.allocationSize(value.totalViewTime)
            + FfiConverterOptionalString.allocationSize(value.searchTerm)
            + FfiConverterOptionalString.allocationSize(value.referrerUrl)
        )
    }

    override fun write(value: HistoryMetadata, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.previewImageUrl, buf)
        FfiConverterLong.write(value.createdAt, buf)
        FfiConverterLong.write(value.updatedAt, buf)
        FfiConverterInt.write(value.totalViewTime, buf)
        FfiConverterOptionalString.write(value.searchTerm, buf)
        FfiConverterOptionalString.write(value.referrerUrl, buf)
    }
}
