package mozilla.appservices.syncmanager

import com.sun.jna.Pointer
import java.nio.ByteBuffer

internal object FfiConverterTypeSyncManager: FfiConverter<SyncManager, Pointer> {
    override fun lower(value: SyncManager): Pointer = value.uniffiClonePointer()

    /**
     * Read builds the object through this, from the stored address.
     */
    override fun lift(value: Pointer): SyncManager = SyncManager(value)

    override fun read(buf: ByteBuffer): SyncManager {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8 bytes, matching the single long that write puts and read takes.
     */
    override fun allocationSize(value: SyncManager) = 8UL

    override fun write(value: SyncManager, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
