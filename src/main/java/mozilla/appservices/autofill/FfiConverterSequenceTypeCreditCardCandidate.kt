/*
 * Serializes lists of CreditCardCandidate as a 4-byte count followed by each candidate's own
 * encoding.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCreditCardCandidate: FfiConverterRustBuffer<List<CreditCardCandidate>> {
    override fun read(buf: ByteBuffer): List<CreditCardCandidate> {
        val len = buf.getInt()
        return List<CreditCardCandidate>(len) {
            FfiConverterTypeCreditCardCandidate.read(buf)
        }
    }

    override fun allocationSize(value: List<CreditCardCandidate>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCreditCardCandidate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CreditCardCandidate>, buf: ByteBuffer) {
        // The count goes first because read takes it with getInt before any element; an empty list
        // writes only these 4 bytes, which matches the minimum of 4 from allocationSize.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCreditCardCandidate.write(it, buf)
        }
    }
}
