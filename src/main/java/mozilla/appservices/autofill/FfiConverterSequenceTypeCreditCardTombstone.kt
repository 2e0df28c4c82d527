/*
 * Turns lists of CreditCardTombstone into a counted sequence in a buffer and back, with each
 * tombstone handled by its element converter.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCreditCardTombstone: FfiConverterRustBuffer<List<CreditCardTombstone>> {
    override fun read(buf: ByteBuffer): List<CreditCardTombstone> {
        // getInt consumes the 4-byte prefix and throws BufferUnderflowException if fewer than 4
        // bytes remain.
        val len = buf.getInt()
        return List<CreditCardTombstone>(len) {
            FfiConverterTypeCreditCardTombstone.read(buf)
        }
    }

    override fun allocationSize(value: List<CreditCardTombstone>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCreditCardTombstone.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CreditCardTombstone>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCreditCardTombstone.write(it, buf)
        }
    }
}
