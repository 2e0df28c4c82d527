/*
 * Encodes a nullable string-to-string map as a one-byte presence tag. When the tag is 1, the map
 * follows as FfiConverterMapStringString lays it out. read, allocationSize and write must keep
 * this same tag-then-body order.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalMapStringString : FfiConverterRustBuffer<Map<String, String>?> {
    override fun read(buf: ByteBuffer): Map<String, String>? {
        // The tag byte is consumed before the check, and any nonzero tag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringString.read(buf)
    }

    override fun allocationSize(value: Map<String, String>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For a present map the size is one tag byte plus the inner size, so an inner size of
            // 20 gives 21.
            return 1UL + FfiConverterMapStringString.allocationSize(value)
        }
    }

    override fun write(
        value: Map<String, String>?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringString.write(value, buf)
        }
    }
}
