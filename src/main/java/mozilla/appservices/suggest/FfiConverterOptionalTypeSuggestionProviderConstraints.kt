/*
 * Encodes an optional SuggestionProviderConstraints as a flag byte, 0 for null and 1 for present,
 * followed by the value's bytes only when present; read, write and allocationSize must agree on
 * that layout.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSuggestionProviderConstraints: FfiConverterRustBuffer<SuggestionProviderConstraints?> {
    override fun read(buf: ByteBuffer): SuggestionProviderConstraints? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSuggestionProviderConstraints.read(buf)
    }

    override fun allocationSize(value: SuggestionProviderConstraints?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Example: a present value whose own encoding takes 10 bytes reports 11, counting the
            // flag.
            return 1UL + FfiConverterTypeSuggestionProviderConstraints.allocationSize(value)
        }
    }

    override fun write(value: SuggestionProviderConstraints?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSuggestionProviderConstraints.write(value, buf)
        }
    }
}
