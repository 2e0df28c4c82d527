/*
 * Encodes an optional RemoteSettingsServer as a presence byte, followed only when non-null by the
 * server encoding from FfiConverterTypeRemoteSettingsServer. All three methods rely on the same
 * tag-first layout.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeRemoteSettingsServer : FfiConverterRustBuffer<RemoteSettingsServer?> {
    override fun read(buf: ByteBuffer): RemoteSettingsServer? {
        // A zero tag returns null without reading further, and any other tag reads a server.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRemoteSettingsServer.read(buf)
    }

    override fun allocationSize(value: RemoteSettingsServer?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The added 1UL is the presence byte, for example 1 + 12 = 13 for a 12-byte server
            // encoding.
            return 1UL + FfiConverterTypeRemoteSettingsServer.allocationSize(value)
        }
    }

    override fun write(
        value: RemoteSettingsServer?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must precede the body so that read can decide presence first.
            buf.put(1)
            FfiConverterTypeRemoteSettingsServer.write(value, buf)
        }
    }
}
