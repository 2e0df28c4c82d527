/*
 * Serializes an optional map from string keys to RemoteSettingsRecord values. It writes one
 * presence byte, 0 for null and 1 otherwise, and then, only when present, the map body written by
 * FfiConverterMapStringTypeRemoteSettingsRecord.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalMapStringTypeRemoteSettingsRecord : FfiConverterRustBuffer<Map<String, RemoteSettingsRecord>?> {
    override fun read(buf: ByteBuffer): Map<String, RemoteSettingsRecord>? {
        // Reading the tag always advances the buffer by one byte, even when the result is null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringTypeRemoteSettingsRecord.read(buf)
    }

    override fun allocationSize(value: Map<String, RemoteSettingsRecord>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The added 1UL counts the presence tag written ahead of the map body.
            return 1UL + FfiConverterMapStringTypeRemoteSettingsRecord.allocationSize(value)
        }
    }

    override fun write(
        value: Map<String, RemoteSettingsRecord>?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringTypeRemoteSettingsRecord.write(value, buf)
        }
    }
}
