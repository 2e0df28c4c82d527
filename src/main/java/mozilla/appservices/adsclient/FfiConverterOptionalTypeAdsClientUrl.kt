/*
 * Handles a nullable AdsClientUrl, which here is a String?, with the same layout as an optional
 * string: a tag byte of 0 or 1 and, after a 1, the string encoding.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAdsClientUrl: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            // A null needs only the tag byte.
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
