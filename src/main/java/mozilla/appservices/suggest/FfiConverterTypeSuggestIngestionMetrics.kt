/*
 * Encodes SuggestIngestionMetrics as two lists of labeled timing samples, ingestion times then
 * download times, using the same sequence converter for both.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSuggestIngestionMetrics : FfiConverterRustBuffer<SuggestIngestionMetrics> {
    /**
     * Both fields share a type, so only position tells them apart: the first list read becomes
     * ingestionTimes and the second downloadTimes, matching the write order.
     */
    override fun read(buffer: ByteBuffer): SuggestIngestionMetrics = SuggestIngestionMetrics(
        FfiConverterSequenceTypeLabeledTimingSample.read(buffer),
        FfiConverterSequenceTypeLabeledTimingSample.read(buffer),
    )

    override fun allocationSize(value: SuggestIngestionMetrics): ULong = (
        FfiConverterSequenceTypeLabeledTimingSample.allocationSize(value.ingestionTimes) +
            FfiConverterSequenceTypeLabeledTimingSample.allocationSize(value.downloadTimes)
    )

    override fun write(
        value: SuggestIngestionMetrics,
        buffer: ByteBuffer,
    ) {
        FfiConverterSequenceTypeLabeledTimingSample.write(value.ingestionTimes, buffer)
        FfiConverterSequenceTypeLabeledTimingSample.write(value.downloadTimes, buffer)
    }
}
