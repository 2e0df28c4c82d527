/*
 * Serializes DeviceSettings field by field: two strings, fxaDeviceId then name, followed by the
 * device type from the sync15 converter. allocationSize sums the three field sizes so a buffer can
 * be sized before write fills it.
 */
package mozilla.appservices.syncmanager

import mozilla.appservices.sync15.FfiConverterTypeDeviceType
import java.nio.ByteBuffer

internal object FfiConverterTypeDeviceSettings: FfiConverterRustBuffer<DeviceSettings> {
    override fun read(buf: ByteBuffer): DeviceSettings {
        return DeviceSettings(
            fxaDeviceId = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            kind = FfiConverterTypeDeviceType.read(buf),
        )
    }

    override fun allocationSize(value: DeviceSettings) = (
            FfiConverterString.allocationSize(value.fxaDeviceId) +
                    FfiConverterString.allocationSize(value.name) +
                    FfiConverterTypeDeviceType.allocationSize(value.kind)
            )

    /**
     * Write order must match read order exactly, since the fields carry no names or markers.
     */
    override fun write(value: DeviceSettings, buf: ByteBuffer) {
        FfiConverterString.write(value.fxaDeviceId, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterTypeDeviceType.write(value.kind, buf)
    }
}
