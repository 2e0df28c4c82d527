package mozilla.appservices.remotesettings

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeRemoteSettingsService: FfiConverter<RemoteSettingsService, Pointer> {
    /**
     * Lowering hands out a cloned pointer, so the Kotlin object keeps its own reference.
     */
    override fun lower(value: RemoteSettingsService): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): RemoteSettingsService {
        return RemoteSettingsService(value)
    }

    override fun read(buf: ByteBuffer): RemoteSettingsService {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8 bytes, matching the putLong and getLong in write and read.
     */
    override fun allocationSize(value: RemoteSettingsService) = 8UL

    override fun write(value: RemoteSettingsService, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
