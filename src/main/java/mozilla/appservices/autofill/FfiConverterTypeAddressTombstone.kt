/*
 * Encodes an AddressTombstone as its guid string followed by its deletion time as a Long, in the
 * same order in read, allocationSize and write.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeAddressTombstone : FfiConverterRustBuffer<AddressTombstone> {
    override fun read(buf: ByteBuffer): AddressTombstone {
        return AddressTombstone(
            guid = FfiConverterString.read(buf),
            timeDeleted = FfiConverterLong.read(buf),
        )
    }

    /**
     * A guid of "abc" bounds at 4 + 9 = 13 bytes, added to the Long's size.
     */
    override fun allocationSize(value: AddressTombstone): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterLong.allocationSize(value.timeDeleted)
        )
    }

    override fun write(value: AddressTombstone, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterLong.write(value.timeDeleted, buf)
    }
}
