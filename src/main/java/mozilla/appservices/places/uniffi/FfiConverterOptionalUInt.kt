/*
 * Encodes a nullable UInt as one tag byte, 0 for null and 1 for present, followed by the value in
 * FfiConverterUInt's encoding only when present. allocationSize, read and write must all agree on
 * this layout.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

import kotlin.UInt

internal object FfiConverterOptionalUInt: FfiConverterRustBuffer<UInt?> {
    override fun allocationSize(value: UInt?): ULong {
        if (value == null) {
            // A null needs only the single zero tag byte.
            return 1UL
        } else {
            // The value's own encoded size plus one byte for the presence tag.
            return FfiConverterUInt.allocationSize(value) + 1UL
        }
    }

    override fun read(buf: ByteBuffer): UInt? {
        // Any nonzero tag counts as present, though write only ever emits 0 or 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUInt.read(buf)
    }

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write(value, buf)
        }
    }
}
