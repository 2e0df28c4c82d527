package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsService: FfiConverter<RemoteSettingsService, Long> {
    /**
     * Lowering hands out a cloned handle, so the Kotlin object keeps its own reference.
     */
    override fun lower(value: RemoteSettingsService): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): RemoteSettingsService {
        return RemoteSettingsService(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RemoteSettingsService {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, matching the putLong and getLong in write and read.
     */
    override fun allocationSize(value: RemoteSettingsService) = 8UL

    override fun write(value: RemoteSettingsService, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
