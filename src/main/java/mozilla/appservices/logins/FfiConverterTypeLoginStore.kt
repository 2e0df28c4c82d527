/*
 * Passes a store as its 8-byte handle: lower sends the result of uniffiCloneHandle, and lift and
 * read wrap a received handle in a new LoginStore through the UniffiWithHandle constructor.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

/** A store crosses the boundary as its handle. */
object FfiConverterTypeLoginStore : FfiConverter<LoginStore, Long> {
    override fun lower(value: LoginStore): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = LoginStore(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: LoginStore) = 8UL

    override fun write(value: LoginStore, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
