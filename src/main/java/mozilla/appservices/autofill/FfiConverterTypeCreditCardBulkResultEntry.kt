/*
 * Encodes a CreditCardBulkResultEntry as a 4-byte tag then its payload: 1 with the full
 * CreditCard, 2 with a guid and a message.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCardBulkResultEntry : FfiConverterRustBuffer<CreditCardBulkResultEntry> {
    override fun read(buf: ByteBuffer): CreditCardBulkResultEntry {
        // error throws IllegalStateException for any tag other than 1 or 2.
        return when (buf.getInt()) {
            1 -> CreditCardBulkResultEntry.Success(FfiConverterTypeCreditCard.read(buf))
            // Both strings are read left to right, guid then message, the order write uses.
            2 -> CreditCardBulkResultEntry.Error(FfiConverterString.read(buf), FfiConverterString.read(buf))
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Four bytes for the tag plus the variant's own size: an Error with guid "g" and message "x"
     * gives 4 + 7 + 7 = 18.
     */
    override fun allocationSize(value: CreditCardBulkResultEntry): ULong = 4UL + when (value) {
        is CreditCardBulkResultEntry.Success -> FfiConverterTypeCreditCard.allocationSize(value.record)
        is CreditCardBulkResultEntry.Error -> FfiConverterString.allocationSize(value.guid) + FfiConverterString.allocationSize(value.message)
    }

    override fun write(value: CreditCardBulkResultEntry, buf: ByteBuffer) {
        when (value) {
            is CreditCardBulkResultEntry.Success -> {
                buf.putInt(1)
                FfiConverterTypeCreditCard.write(value.record, buf)
            }
            is CreditCardBulkResultEntry.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.guid, buf)
                FfiConverterString.write(value.message, buf)
            }
        }
    }
}
