/*
 * Handles a nullable String in a buffer. A leading byte of 0 marks null, and 1 marks a string
 * encoded by FfiConverterString right after it.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        // A nonzero tag, not only 1, is treated as a present string.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A null string costs exactly one byte, and a present one costs one byte more than its
            // own encoding.
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(
        value: String?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
