/*
 * Passes a CreditCardsBridgedEngine as a Long handle: lower sends uniffiCloneHandle's result, lift
 * wraps a received handle in a new object, and in a buffer the handle fills 8 bytes.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

/** The object crosses the boundary as its handle. */
object FfiConverterTypeCreditCardsBridgedEngine : FfiConverter<CreditCardsBridgedEngine, Long> {
    override fun lower(value: CreditCardsBridgedEngine): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = CreditCardsBridgedEngine(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: CreditCardsBridgedEngine) = 8UL

    override fun write(value: CreditCardsBridgedEngine, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
