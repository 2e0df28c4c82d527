package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * Only a 0 tag byte means null. Any other tag value is read as present, and the list follows it
 * immediately.
 */
public object FfiConverterOptionalSequenceTypeSuggestionProvider: FfiConverterRustBuffer<List<SuggestionProvider>?> {
    override fun allocationSize_I7RO_PI(value: List<SuggestionProvider>?): Long {
        if (value == null) {
            // A null value takes just the tag byte.
            return 1L
        } else {
            return 1L + FfiConverterSequenceTypeSuggestionProvider.allocationSize_I7RO_PI(value)
        }
    }

    override fun read(buf: ByteBuffer): List<SuggestionProvider>? {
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
