/*
 * Converts a nullable UShort using one tag byte, 0 for null and 1 for present, followed by the
 * value only when it is present.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer
import kotlin.UShort

public object FfiConverterOptionalUShort: FfiConverterRustBuffer<UShort?> {
    override fun read(buf: ByteBuffer): UShort? {
        // Any nonzero tag counts as present, although write only emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUShort.read(buf)
    }

    override fun allocationSize(value: UShort?): ULong {
        if (value == null) {
            // A null costs just the tag byte.
            return 1UL
        } else {
            return 1UL + FfiConverterUShort.allocationSize(value)
        }
    }

    override fun write(value: UShort?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUShort.write(value, buf)
        }
    }
}
