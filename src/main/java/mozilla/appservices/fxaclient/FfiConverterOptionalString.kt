/*
 * Encodes a nullable String as one tag byte, 0 for null and 1 otherwise, followed by the string's
 * own encoding only when present; read, allocationSize and write must agree on this layout.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        // Only a 0 tag yields null; any other tag byte is read as a present string.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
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
