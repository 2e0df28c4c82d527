/*
 * Serializes a HistoryMetadataObservation: url is required, while referrerUrl, searchTerm,
 * viewTime and title are optional. The order differs from HistoryMetadata's: referrerUrl comes
 * before searchTerm here, and title comes last. read, allocationSize and write must keep this
 * order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryMetadataObservation : FfiConverterRustBuffer<HistoryMetadataObservation> {
    override fun read(buf: ByteBuffer): HistoryMetadataObservation {
        // viewTime uses the optional Int converter, so an absent view time stays distinct from
        // zero.
        return HistoryMetadataObservation(
            url = FfiConverterString.read(buf),
            referrerUrl = FfiConverterOptionalString.read(buf),
            searchTerm = FfiConverterOptionalString.read(buf),
            viewTime = FfiConverterOptionalInt.read(buf),
            title = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Each optional field is sized by its optional converter, present or null.
     */
    override fun allocationSize(value: HistoryMetadataObservation): ULong {
        return (
            FfiConverterString.allocationSize(value.url)
            + FfiConverterOptionalString.allocationSize(value.referrerUrl)
            + FfiConverterOptionalString.allocationSize(value.searchTerm)
            + FfiConverterOptionalInt.allocationSize(value.viewTime)
            + FfiConverterOptionalString.allocationSize(value.title)
        )
    }

    override fun write(value: HistoryMetadataObservation, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.referrerUrl, buf)
        FfiConverterOptionalString.write(value.searchTerm, buf)
        FfiConverterOptionalInt.write(value.viewTime, buf)
        FfiConverterOptionalString.write(value.title, buf)
    }
}
