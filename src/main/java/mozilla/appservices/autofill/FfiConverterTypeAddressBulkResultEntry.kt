/*
 * Encodes an AddressBulkResultEntry as a 4-byte tag followed by its payload: 1 with the Address, 2
 * with guid then message.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeAddressBulkResultEntry : FfiConverterRustBuffer<AddressBulkResultEntry> {
    override fun read(buf: ByteBuffer): AddressBulkResultEntry {
        // Any other tag makes error throw IllegalStateException.
        return when (buf.getInt()) {
            1 -> AddressBulkResultEntry.Success(FfiConverterTypeAddress.read(buf))
            // Arguments evaluate left to right, so the first string read is the guid and the
            // second the message, as write puts them.
            2 -> AddressBulkResultEntry.Error(FfiConverterString.read(buf), FfiConverterString.read(buf))
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For an Error with guid "g" and message "bad", this is 4 + 7 + 13 = 24.
     */
    override fun allocationSize(value: AddressBulkResultEntry): ULong = 4UL + when (value) {
        is AddressBulkResultEntry.Success -> FfiConverterTypeAddress.allocationSize(value.record)
        is AddressBulkResultEntry.Error -> FfiConverterString.allocationSize(value.guid) + FfiConverterString.allocationSize(value.message)
    }

    override fun write(value: AddressBulkResultEntry, buf: ByteBuffer) {
        when (value) {
            is AddressBulkResultEntry.Success -> {
                buf.putInt(1)
                FfiConverterTypeAddress.write(value.record, buf)
            }
            is AddressBulkResultEntry.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.guid, buf)
                FfiConverterString.write(value.message, buf)
            }
        }
    }
}
