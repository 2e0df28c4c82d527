/*
 * Encodes an optional Instant as a one-byte presence tag, 0 for null and 1 otherwise, followed by
 * the timestamp encoding only when present; read, allocationSize and write must agree on this
 * layout.
 */
package mozilla.appservices.syncmanager

import java.nio.ByteBuffer
import java.time.Instant

internal object FfiConverterOptionalTimestamp: FfiConverterRustBuffer<Instant?> {
    override fun read(buf: ByteBuffer): Instant? {
        // Any tag byte other than 0 is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTimestamp.read(buf)
    }

    override fun allocationSize(value: Instant?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTimestamp.allocationSize(value)
        }
    }

    override fun write(value: Instant?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTimestamp.write(value, buf)
        }
    }
}
