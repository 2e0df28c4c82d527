/*
 * Converts lists of Passport to and from a count-prefixed run of passport encodings.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePassport: FfiConverterRustBuffer<List<Passport>> {
    override fun read(buf: ByteBuffer): List<Passport> {
        val len = buf.getInt()
        return List<Passport>(len) {
            FfiConverterTypePassport.read(buf)
        }
    }

    override fun allocationSize(value: List<Passport>): ULong {
        val sizeForLength = 4UL
        // Each passport is sized through its converter; an empty list sums to 0, so the result is
        // just the 4-byte prefix.
        val sizeForItems = value.map { FfiConverterTypePassport.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Passport>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePassport.write(it, buf)
        }
    }
}
