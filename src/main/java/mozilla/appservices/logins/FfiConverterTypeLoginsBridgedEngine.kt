/*
 * An engine crosses as its 8-byte handle: lower sends the result of uniffiCloneHandle, and lift
 * and read wrap a received handle in a new LoginsBridgedEngine through the UniffiWithHandle
 * constructor.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

/** An engine crosses the boundary as its handle. */
object FfiConverterTypeLoginsBridgedEngine : FfiConverter<LoginsBridgedEngine, Long> {
    override fun lower(value: LoginsBridgedEngine): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = LoginsBridgedEngine(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: LoginsBridgedEngine) = 8UL

    override fun write(value: LoginsBridgedEngine, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
