/*
 * Encodes a nullable String under the JsonValue name with the same layout as
 * FfiConverterOptionalString: a tag byte, 0 for null and 1 for present, then the
 * FfiConverterString encoding.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeJsonValue: FfiConverterRustBuffer<String?> {
    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // No JSON parsing happens here.
        return FfiConverterString.read(buf)
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
