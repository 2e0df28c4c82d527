/*
 * Encodes a JsonEngineUrl as its eight fields laid end to end, with no tags or lengths between
 * them, each handled by its own converter. read, allocationSize and write must list the fields in
 * the same order, or later fields would be decoded from the wrong bytes.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeJSONEngineUrl: FfiConverterRustBuffer<JsonEngineUrl> {
    override fun read(buf: ByteBuffer): JsonEngineUrl {
        // Arguments reach the constructor by position, so this sequence must match both the
        // constructor's parameter order and the order write uses. Swapping two same-typed reads,
        // such as base and searchTermParamName, would mix up their values without any error.
        return JsonEngineUrl(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeJSONEngineMethod.read(buf),
            FfiConverterOptionalSequenceTypeSearchUrlParam.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalMapStringString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size, giving the room that write needs.
     */
    override fun allocationSize(value: JsonEngineUrl): ULong = (
            FfiConverterOptionalString.allocationSize(value.base) +
                    FfiConverterOptionalTypeJSONEngineMethod.allocationSize(value.method) +
                    FfiConverterOptionalSequenceTypeSearchUrlParam.allocationSize(value.params) +
                    FfiConverterOptionalString.allocationSize(value.searchTermParamName) +
                    FfiConverterOptionalMapStringString.allocationSize(value.displayNameMap) +
                    FfiConverterOptionalString.allocationSize(value.isNewUntil) +
                    FfiConverterBoolean.allocationSize(value.excludePartnerCodeFromTelemetry) +
                    FfiConverterOptionalSequenceString.allocationSize(value.acceptedContentTypes)
            )

    override fun write(value: JsonEngineUrl, buf: ByteBuffer) = value.let {
        FfiConverterOptionalString.write(it.base, buf)
        FfiConverterOptionalTypeJSONEngineMethod.write(it.method, buf)
        FfiConverterOptionalSequenceTypeSearchUrlParam.write(it.params, buf)
        FfiConverterOptionalString.write(it.searchTermParamName, buf)
        FfiConverterOptionalMapStringString.write(it.displayNameMap, buf)
        FfiConverterOptionalString.write(it.isNewUntil, buf)
        FfiConverterBoolean.write(it.excludePartnerCodeFromTelemetry, buf)
        FfiConverterOptionalSequenceString.write(it.acceptedContentTypes, buf)
    }
}
