package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSuggestStore : FfiConverter<SuggestStore, Long> {
    override fun lower(value: SuggestStore): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): SuggestStore = SuggestStore(UniffiWithHandle, value)

    override fun read(buffer: ByteBuffer): SuggestStore {
        // Handles are read as 8 bytes.
        return lift(buffer.getLong())
    }

    /**
     * Fixed at 8 to match the putLong in write and the getLong in read.
     */
    override fun allocationSize(value: SuggestStore) = 8UL

    override fun write(
        value: SuggestStore,
        buffer: ByteBuffer,
    ) {
        // Handles are written as 8 bytes.
        buffer.putLong(lower(value))
    }
}
