package mozilla.appservices.suggest

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSuggestStore : FfiConverter<SuggestStore, Pointer> {
    override fun lower(value: SuggestStore): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): SuggestStore = SuggestStore(value)

    override fun read(buffer: ByteBuffer): SuggestStore {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buffer.getLong()))
    }

    /**
     * Fixed at 8 to match the putLong in write and the getLong in read, whatever the platform's
     * pointer width.
     */
    override fun allocationSize(value: SuggestStore) = 8UL

    override fun write(
        value: SuggestStore,
        buffer: ByteBuffer,
    ) {
        // Pointers are written as 8 bytes.
        buffer.putLong(Pointer.nativeValue(lower(value)))
    }
}
