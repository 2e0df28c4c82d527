package mozilla.appservices.push

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypePushManager: FfiConverter<PushManager, Pointer> {
    override fun lower(value: PushManager): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): PushManager = PushManager(value)

    override fun read(buf: ByteBuffer): PushManager {
        // Pointers are read as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8 bytes whatever the platform pointer width, matching putLong in write() and getLong
     * in read().
     */
    override fun allocationSize(value: PushManager) = 8UL

    override fun write(value: PushManager, buf: ByteBuffer) {
        // Pointers are written as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
