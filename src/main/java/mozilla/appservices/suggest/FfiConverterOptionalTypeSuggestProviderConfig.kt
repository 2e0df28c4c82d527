/*
 * Serializes a nullable SuggestProviderConfig to and from a byte buffer by writing a one-byte
 * presence flag ahead of the non-null value's own encoding.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSuggestProviderConfig: FfiConverterRustBuffer<SuggestProviderConfig?> {
    override fun read(buf: ByteBuffer): SuggestProviderConfig? {
        // Any flag byte other than 0 counts as present, and the value's bytes follow immediately.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSuggestProviderConfig.read(buf)
    }

    override fun allocationSize(value: SuggestProviderConfig?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSuggestProviderConfig.allocationSize(value)
        }
    }

    override fun write(value: SuggestProviderConfig?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSuggestProviderConfig.write(value, buf)
        }
    }
}
