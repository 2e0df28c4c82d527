/*
 * Serializes the two Double weights, viewTime then frequency, in that order in read,
 * allocationSize and write; because both share a type, swapping them in one place would exchange
 * the values without any compile error.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryHighlightWeights : FfiConverterRustBuffer<HistoryHighlightWeights> {
    override fun read(buf: ByteBuffer): HistoryHighlightWeights {
        return HistoryHighlightWeights(
            viewTime = FfiConverterDouble.read(buf),
            frequency = FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: HistoryHighlightWeights): ULong {
        return (
            FfiConverterDouble.allocationSize(value.viewTime)
            + FfiConverterDouble.allocationSize(value.frequency)
        )
    }

    override fun write(value: HistoryHighlightWeights, buf: ByteBuffer) {
        FfiConverterDouble.write(value.viewTime, buf)
        FfiConverterDouble.write(value.frequency, buf)
    }
}
