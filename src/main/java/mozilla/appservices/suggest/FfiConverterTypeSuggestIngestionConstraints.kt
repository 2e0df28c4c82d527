/*
 * Moves SuggestIngestionConstraints through the buffer as three fields in a fixed order: an
 * optional provider list, optional provider constraints, then the emptyOnly flag. Read,
 * allocationSize and write each follow that order, so a field added to the record must go in the
 * same position in all three.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSuggestIngestionConstraints : FfiConverterRustBuffer<SuggestIngestionConstraints> {
    override fun read(buffer: ByteBuffer): SuggestIngestionConstraints = SuggestIngestionConstraints(
        FfiConverterOptionalSequenceTypeSuggestionProvider.read(buffer),
        FfiConverterOptionalTypeSuggestionProviderConstraints.read(buffer),
        FfiConverterBoolean.read(buffer),
    )

    /**
     * The size adds up the two optional fields and the flag, matching exactly the bytes that write
     * puts out.
     */
    override fun allocationSize(value: SuggestIngestionConstraints): ULong = (
        FfiConverterOptionalSequenceTypeSuggestionProvider.allocationSize(value.providers) +
            FfiConverterOptionalTypeSuggestionProviderConstraints.allocationSize(value.providerConstraints) +
            FfiConverterBoolean.allocationSize(value.emptyOnly)
    )

    override fun write(
        value: SuggestIngestionConstraints,
        buffer: ByteBuffer,
    ) {
        FfiConverterOptionalSequenceTypeSuggestionProvider.write(value.providers, buffer)
        FfiConverterOptionalTypeSuggestionProviderConstraints.write(value.providerConstraints, buffer)
        FfiConverterBoolean.write(value.emptyOnly, buffer)
    }
}
