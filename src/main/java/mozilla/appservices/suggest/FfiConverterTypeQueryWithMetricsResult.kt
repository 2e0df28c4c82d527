/*
 * Encodes a query result as its list of suggestions followed by its list of labeled timing
 * samples, each handled by a sequence converter. Read, size and write share this two-field order,
 * which is the whole layout of the buffer.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeQueryWithMetricsResult : FfiConverterRustBuffer<QueryWithMetricsResult> {
    override fun read(buffer: ByteBuffer): QueryWithMetricsResult = QueryWithMetricsResult(
        FfiConverterSequenceTypeSuggestion.read(buffer),
        FfiConverterSequenceTypeLabeledTimingSample.read(buffer),
    )

    override fun allocationSize(value: QueryWithMetricsResult): ULong = (
        FfiConverterSequenceTypeSuggestion.allocationSize(value.suggestions) +
            FfiConverterSequenceTypeLabeledTimingSample.allocationSize(value.queryTimes)
    )

    override fun write(
        value: QueryWithMetricsResult,
        buffer: ByteBuffer,
    ) {
        // Suggestions are written first because read decodes them first.
        FfiConverterSequenceTypeSuggestion.write(value.suggestions, buffer)
        FfiConverterSequenceTypeLabeledTimingSample.write(value.queryTimes, buffer)
    }
}
