/*
 * Converts a LocalDevice to and from bytes in a ByteBuffer by passing each of its six fields, one
 * after another, to that field's own converter. The read, allocationSize and write methods walk
 * the same fields in the same order, and the buffer's position is the only state carried from one
 * field to the next.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

import mozilla.appservices.sync15.FfiConverterTypeDeviceType

public object FfiConverterTypeLocalDevice: FfiConverterRustBuffer<LocalDevice> {
    override fun read(buf: ByteBuffer): LocalDevice {
        // Named arguments are evaluated in the order written, so each read moves the buffer past
        // one field before the next starts; this order has to match write.
        return LocalDevice(
            id = FfiConverterString.read(buf),
            displayName = FfiConverterString.read(buf),
            deviceType = FfiConverterTypeDeviceType.read(buf),
            capabilities = FfiConverterSequenceTypeDeviceCapability.read(buf),
            pushSubscription = FfiConverterOptionalTypeDevicePushSubscription.read(buf),
            pushEndpointExpired = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: LocalDevice): ULong {
        return (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.displayName) +
            FfiConverterTypeDeviceType.allocationSize(value.deviceType) +
            FfiConverterSequenceTypeDeviceCapability.allocationSize(value.capabilities) +
            FfiConverterOptionalTypeDevicePushSubscription.allocationSize(value.pushSubscription) +
            FfiConverterBoolean.allocationSize(value.pushEndpointExpired)
        )
    }

    override fun write(value: LocalDevice, buf: ByteBuffer) {
                FfiConverterString.write(value.id, buf)
                FfiConverterString.write(value.displayName, buf)
                FfiConverterTypeDeviceType.write(value.deviceType, buf)
                FfiConverterSequenceTypeDeviceCapability.write(value.capabilities, buf)
                FfiConverterOptionalTypeDevicePushSubscription.write(value.pushSubscription, buf)
                FfiConverterBoolean.write(value.pushEndpointExpired, buf)
    }
}
