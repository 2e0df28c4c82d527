/*
 * Passes a Store as a Long handle: lower sends uniffiCloneHandle's result, lift wraps a received
 * handle in a new Store, and in a buffer it takes 8 bytes.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

/** The object crosses the boundary as its handle. */
object FfiConverterTypeStore : FfiConverter<Store, Long> {
    override fun lower(value: Store): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = Store(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: Store) = 8UL

    override fun write(value: Store, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
