package mozilla.appservices.syncmanager

import java.nio.ByteBuffer

internal object FfiConverterTypeSyncManager: FfiConverter<SyncManager, Long> {
    override fun lower(value: SyncManager): Long = value.uniffiCloneHandle()

    /**
     * Read builds the object through this, from the stored handle.
     */
    override fun lift(value: Long): SyncManager = SyncManager(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): SyncManager {
        // Handles are read as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, matching the single long that write puts and read takes.
     */
    override fun allocationSize(value: SyncManager) = 8UL

    override fun write(value: SyncManager, buf: ByteBuffer) {
        // Handles are written as 8 bytes.
        buf.putLong(lower(value))
    }
}
