/*
 * Reads and writes an optional list of RemoteSettingsRecord as a tag byte, then the sequence
 * encoding only when present. allocationSize adds one to the inner sequence size so a buffer sized
 * from it fits the tag and body.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalSequenceTypeRemoteSettingsRecord : FfiConverterRustBuffer<List<RemoteSettingsRecord>?> {
    override fun read(buf: ByteBuffer): List<RemoteSettingsRecord>? {
        // A zero tag means null and nothing more is read. Any other value goes on to decode the
        // sequence.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRemoteSettingsRecord.read(buf)
    }

    override fun allocationSize(value: List<RemoteSettingsRecord>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The result is one tag byte plus the inner size, for example 1 + 40 = 41.
            return 1UL + FfiConverterSequenceTypeRemoteSettingsRecord.allocationSize(value)
        }
    }

    override fun write(
        value: List<RemoteSettingsRecord>?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeRemoteSettingsRecord.write(value, buf)
        }
    }
}
