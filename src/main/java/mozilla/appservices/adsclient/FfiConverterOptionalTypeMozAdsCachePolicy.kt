/*
 * Wraps the MozAdsCachePolicy converter for nullable values. A 0 tag byte means null, a 1 tag byte
 * is followed by the policy's own encoding, and allocationSize counts that tag plus the policy's
 * size.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMozAdsCachePolicy: FfiConverterRustBuffer<MozAdsCachePolicy?> {
    override fun read(buf: ByteBuffer): MozAdsCachePolicy? {
        // Only a 0 tag means absent, and any other byte leads to reading a policy.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMozAdsCachePolicy.read(buf)
    }

    override fun allocationSize(value: MozAdsCachePolicy?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMozAdsCachePolicy.allocationSize(value)
        }
    }

    override fun write(value: MozAdsCachePolicy?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMozAdsCachePolicy.write(value, buf)
        }
    }
}
