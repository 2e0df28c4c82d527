/*
 * Converts a LabeledTimingSample to and from a byte buffer as a string label followed by an
 * unsigned 64-bit value, with read and write using that same order.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeLabeledTimingSample : FfiConverterRustBuffer<LabeledTimingSample> {
    override fun read(buffer: ByteBuffer): LabeledTimingSample = LabeledTimingSample(
        FfiConverterString.read(buffer),
        FfiConverterULong.read(buffer),
    )

    override fun allocationSize(value: LabeledTimingSample): ULong = (
        FfiConverterString.allocationSize(value.label) +
            FfiConverterULong.allocationSize(value.value)
    )

    override fun write(
        value: LabeledTimingSample,
        buffer: ByteBuffer,
    ) {
        // The label goes first to match read; reversing these calls would make read take the
        // number's bytes as the string.
        FfiConverterString.write(value.label, buffer)
        FfiConverterULong.write(value.value, buffer)
    }
}
