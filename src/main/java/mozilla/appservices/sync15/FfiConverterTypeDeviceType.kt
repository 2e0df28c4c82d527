/*
 * Encodes a DeviceType as a 4-byte integer, its ordinal plus one. DESKTOP is 1 and UNKNOWN is 6,
 * and reading 0 or 7 throws a RuntimeException.
 */
package mozilla.appservices.sync15

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceType : FfiConverterRustBuffer<DeviceType> {
    override fun read(buf: ByteBuffer) = try {
        DeviceType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceType) = 4UL

    override fun write(value: DeviceType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
