/*
 * Encodes a nullable SuggestionProvider list as one tag byte, 0 for null and 1 otherwise, followed
 * by the list encoding from FfiConverterSequenceTypeSuggestionProvider.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeSuggestionProvider: FfiConverterRustBuffer<List<SuggestionProvider>?> {
    override fun allocationSize(value: List<SuggestionProvider>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeSuggestionProvider.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): List<SuggestionProvider>? {
        // Reading the tag advances the buffer, so the sequence reader begins at the list data; any
        // nonzero tag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeSuggestionProvider.read(buf)
    }

    override fun write(value: List<SuggestionProvider>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeSuggestionProvider.write(value, buf)
        }
    }
}
