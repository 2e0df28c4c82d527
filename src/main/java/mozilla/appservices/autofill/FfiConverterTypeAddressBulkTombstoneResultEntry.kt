/*
 * Encodes an AddressBulkTombstoneResultEntry as a 4-byte tag, 1 followed by the AddressTombstone
 * and 2 followed by guid then message, so read must see the tag first.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeAddressBulkTombstoneResultEntry : FfiConverterRustBuffer<AddressBulkTombstoneResultEntry> {
    override fun read(buf: ByteBuffer): AddressBulkTombstoneResultEntry {
        return when (buf.getInt()) {
            1 -> AddressBulkTombstoneResultEntry.Success(FfiConverterTypeAddressTombstone.read(buf))
            // The guid is read before the message because Kotlin evaluates the arguments left to
            // right, matching the order write uses.
            2 -> AddressBulkTombstoneResultEntry.Error(FfiConverterString.read(buf), FfiConverterString.read(buf))
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The when is exhaustive over the sealed class, so a new variant fails to compile here until
     * it gets a branch.
     */
    override fun allocationSize(value: AddressBulkTombstoneResultEntry): ULong = 4UL + when (value) {
        is AddressBulkTombstoneResultEntry.Success -> FfiConverterTypeAddressTombstone.allocationSize(value.tombstone)
        is AddressBulkTombstoneResultEntry.Error -> FfiConverterString.allocationSize(value.guid) + FfiConverterString.allocationSize(value.message)
    }

    override fun write(value: AddressBulkTombstoneResultEntry, buf: ByteBuffer) {
        when (value) {
            is AddressBulkTombstoneResultEntry.Success -> {
                buf.putInt(1)
                FfiConverterTypeAddressTombstone.write(value.tombstone, buf)
            }
            is AddressBulkTombstoneResultEntry.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.guid, buf)
                FfiConverterString.write(value.message, buf)
            }
        }
    }
}
