/*
 * Serializes SearchEngineUrl by handing each of its eight fields to the matching String, Boolean,
 * optional or sequence converter. read, allocationSize and write use the same field order, from
 * base to acceptedContentTypes. Each entry in params goes through the sequence converter for
 * SearchUrlParam values.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineUrl: FfiConverterRustBuffer<SearchEngineUrl> {
    override fun read(buf: ByteBuffer): SearchEngineUrl {
        // Only base, method and the Boolean flag are read with non-optional scalar converters.
        // params is a list, and the other four fields are read through optional converters, so
        // they may come back null.
        return SearchEngineUrl(
            base = FfiConverterString.read(buf),
            method = FfiConverterString.read(buf),
            params = FfiConverterSequenceTypeSearchUrlParam.read(buf),
            searchTermParamName = FfiConverterOptionalString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            isNewUntil = FfiConverterOptionalString.read(buf),
            excludePartnerCodeFromTelemetry = FfiConverterBoolean.read(buf),
            acceptedContentTypes = FfiConverterOptionalSequenceString.read(buf),
        )
    }

    /**
     * Must stay in step with write: a field counted here but not written, or written but not
     * counted, would leave the size wrong for every value.
     */
    override fun allocationSize(value: SearchEngineUrl) = (
            FfiConverterString.allocationSize(value.base) +
            FfiConverterString.allocationSize(value.method) +
            FfiConverterSequenceTypeSearchUrlParam.allocationSize(value.params) +
            FfiConverterOptionalString.allocationSize(value.searchTermParamName) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterOptionalString.allocationSize(value.isNewUntil) +
            FfiConverterBoolean.allocationSize(value.excludePartnerCodeFromTelemetry) +
            FfiConverterOptionalSequenceString.allocationSize(value.acceptedContentTypes)
    )

    /**
     * Same order as read. A new field appended after acceptedContentTypes would need adding at
     * that same position in read, allocationSize and write.
     */
    override fun write(value: SearchEngineUrl, buf: ByteBuffer) {
            FfiConverterString.write(value.base, buf)
            FfiConverterString.write(value.method, buf)
            FfiConverterSequenceTypeSearchUrlParam.write(value.params, buf)
            FfiConverterOptionalString.write(value.searchTermParamName, buf)
            FfiConverterOptionalString.write(value.displayName, buf)
            FfiConverterOptionalString.write(value.isNewUntil, buf)
            FfiConverterBoolean.write(value.excludePartnerCodeFromTelemetry, buf)
            FfiConverterOptionalSequenceString.write(value.acceptedContentTypes, buf)
    }
}
