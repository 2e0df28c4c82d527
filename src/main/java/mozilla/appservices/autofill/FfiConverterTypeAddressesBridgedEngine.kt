/*
 * Passes an AddressesBridgedEngine as a Long handle: lower hands over uniffiCloneHandle's result,
 * lift wraps a received handle in a new object, and in a buffer it fills 8 bytes.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

/** The object crosses the boundary as its handle. */
object FfiConverterTypeAddressesBridgedEngine : FfiConverter<AddressesBridgedEngine, Long> {
    override fun lower(value: AddressesBridgedEngine): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = AddressesBridgedEngine(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: AddressesBridgedEngine) = 8UL

    override fun write(value: AddressesBridgedEngine, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
