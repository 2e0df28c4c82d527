package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypePushManager: FfiConverter<PushManager, Long> {
    override fun lower(value: PushManager): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): PushManager = PushManager(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): PushManager {
        // Handles are read as 8-byte values.
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, matching putLong in write() and getLong in read().
     */
    override fun allocationSize(value: PushManager) = 8UL

    override fun write(value: PushManager, buf: ByteBuffer) {
        // Handles are written as 8-byte values.
        buf.putLong(lower(value))
    }
}
