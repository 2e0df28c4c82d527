/*
 * Converts a list of CreditCard to and from a buffer as a 4-byte element count followed by each
 * card's encoding, in list order; write must emit exactly the layout read consumes, and
 * allocationSize predicts its length.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCreditCard: FfiConverterRustBuffer<List<CreditCard>> {
    override fun read(buf: ByteBuffer): List<CreditCard> {
        val len = buf.getInt()
        return List<CreditCard>(len) {
            FfiConverterTypeCreditCard.read(buf)
        }
    }

    override fun allocationSize(value: List<CreditCard>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCreditCard.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CreditCard>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCreditCard.write(it, buf)
        }
    }
}
