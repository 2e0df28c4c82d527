/*
 * Passes a SuggestStoreBuilder across the boundary as a 64-bit handle, not as its fields. lower
 * clones the object's handle, lift wraps a handle in a new SuggestStoreBuilder, and read and write
 * carry that handle as eight bytes.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeSuggestStoreBuilder : FfiConverter<SuggestStoreBuilder, Long> {
    override fun lower(value: SuggestStoreBuilder): Long = value.uniffiCloneHandle()
    override fun lift(value: Long): SuggestStoreBuilder = SuggestStoreBuilder(UniffiWithHandle, value)
    override fun read(buffer: ByteBuffer): SuggestStoreBuilder = lift(buffer.getLong())
    override fun allocationSize(value: SuggestStoreBuilder) = 8UL
    override fun write(value: SuggestStoreBuilder, buffer: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buffer.putLong(lower(value).toLong())
    }
}
