/*
 * Adds null support to DevicePushSubscription encoding. A tag byte is written first: 0 alone means
 * null, and 1 is followed by the subscription's own encoding.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterOptionalTypeDevicePushSubscription: FfiConverterRustBuffer<DevicePushSubscription?> {
    override fun read(buf: ByteBuffer): DevicePushSubscription? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDevicePushSubscription.read(buf)
    }

    override fun allocationSize(value: DevicePushSubscription?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDevicePushSubscription.allocationSize(value)
        }
    }

    override fun write(value: DevicePushSubscription?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the payload because read consumes it first and only then
            // hands the buffer to the inner converter.
            buf.put(1)
            FfiConverterTypeDevicePushSubscription.write(value, buf)
        }
    }
}
