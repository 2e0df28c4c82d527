/*
 * Reads and writes lists of CreditCardBulkTombstoneResultEntry by writing the entry count first
 * and then the entries in order.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCreditCardBulkTombstoneResultEntry: FfiConverterRustBuffer<List<CreditCardBulkTombstoneResultEntry>> {
    override fun read(buf: ByteBuffer): List<CreditCardBulkTombstoneResultEntry> {
        val len = buf.getInt()
        // The initializer runs once per index from 0 upward, so each call moves the buffer past
        // one entry; a negative count makes List throw IllegalArgumentException before anything is
        // read.
        return List<CreditCardBulkTombstoneResultEntry>(len) {
            FfiConverterTypeCreditCardBulkTombstoneResultEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<CreditCardBulkTombstoneResultEntry>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCreditCardBulkTombstoneResultEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CreditCardBulkTombstoneResultEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCreditCardBulkTombstoneResultEntry.write(it, buf)
        }
    }
}
