/*
 * Encodes and decodes lists of CreditCardBulkResultEntry as a count prefix plus the entries back
 * to back, with each entry handled by its own converter.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCreditCardBulkResultEntry: FfiConverterRustBuffer<List<CreditCardBulkResultEntry>> {
    override fun read(buf: ByteBuffer): List<CreditCardBulkResultEntry> {
        val len = buf.getInt()
        return List<CreditCardBulkResultEntry>(len) {
            FfiConverterTypeCreditCardBulkResultEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<CreditCardBulkResultEntry>): ULong {
        val sizeForLength = 4UL
        // Each entry is sized by the element converter, so entries of differing length are counted
        // separately; for example, two entries of 12 and 30 bytes give 4 + 42 = 46.
        val sizeForItems = value.map { FfiConverterTypeCreditCardBulkResultEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CreditCardBulkResultEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCreditCardBulkResultEntry.write(it, buf)
        }
    }
}
