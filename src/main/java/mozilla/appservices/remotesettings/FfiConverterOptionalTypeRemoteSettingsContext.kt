/*
 * Makes RemoteSettingsContext nullable on the wire by prefixing a single tag byte. Zero stands for
 * null and one for a value that FfiConverterTypeRemoteSettingsContext then writes or reads in
 * place.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeRemoteSettingsContext : FfiConverterRustBuffer<RemoteSettingsContext?> {
    override fun read(buf: ByteBuffer): RemoteSettingsContext? {
        // The tag is read before anything else, so a null context takes up exactly one byte.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRemoteSettingsContext.read(buf)
    }

    override fun allocationSize(value: RemoteSettingsContext?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For a present context the size is one tag byte plus the size reported by the inner
            // converter.
            return 1UL + FfiConverterTypeRemoteSettingsContext.allocationSize(value)
        }
    }

    override fun write(
        value: RemoteSettingsContext?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The 1 marks presence, and the context body comes immediately after it.
            buf.put(1)
            FfiConverterTypeRemoteSettingsContext.write(value, buf)
        }
    }
}
