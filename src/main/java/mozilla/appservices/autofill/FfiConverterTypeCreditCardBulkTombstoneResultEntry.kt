/*
 * Encodes a CreditCardBulkTombstoneResultEntry as a 4-byte tag, 1 followed by a
 * CreditCardTombstone and 2 followed by guid then message, and read branches on the tag before
 * reading anything else.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCardBulkTombstoneResultEntry : FfiConverterRustBuffer<CreditCardBulkTombstoneResultEntry> {
    override fun read(buf: ByteBuffer): CreditCardBulkTombstoneResultEntry {
        return when (buf.getInt()) {
            // A Success payload is the tombstone's guid and deletion time, read by
            // FfiConverterTypeCreditCardTombstone.
            1 -> CreditCardBulkTombstoneResultEntry.Success(FfiConverterTypeCreditCardTombstone.read(buf))
            // Arguments are evaluated left to right, so guid is read before message, as write puts
            // them.
            2 -> CreditCardBulkTombstoneResultEntry.Error(FfiConverterString.read(buf), FfiConverterString.read(buf))
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For a Success with guid "ab", this is 4 + 10 plus the Long's size.
     */
    override fun allocationSize(value: CreditCardBulkTombstoneResultEntry): ULong = 4UL + when (value) {
        is CreditCardBulkTombstoneResultEntry.Success -> FfiConverterTypeCreditCardTombstone.allocationSize(value.tombstone)
        is CreditCardBulkTombstoneResultEntry.Error -> FfiConverterString.allocationSize(value.guid) + FfiConverterString.allocationSize(value.message)
    }

    override fun write(value: CreditCardBulkTombstoneResultEntry, buf: ByteBuffer) {
        when (value) {
            is CreditCardBulkTombstoneResultEntry.Success -> {
                buf.putInt(1)
                FfiConverterTypeCreditCardTombstone.write(value.tombstone, buf)
            }
            is CreditCardBulkTombstoneResultEntry.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.guid, buf)
                FfiConverterString.write(value.message, buf)
            }
        }
    }
}
