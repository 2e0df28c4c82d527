/*
 * Wraps the Device converter so that a nullable Device takes a leading presence byte, 0 for null
 * or 1 before the Device's own bytes.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterOptionalTypeDevice: FfiConverterRustBuffer<Device?> {
    override fun read(buf: ByteBuffer): Device? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDevice.read(buf)
    }

    override fun allocationSize(value: Device?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A Device costs its own size plus the tag, and a null costs exactly 1 byte.
            return 1UL + FfiConverterTypeDevice.allocationSize(value)
        }
    }

    override fun write(value: Device?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDevice.write(value, buf)
        }
    }
}
