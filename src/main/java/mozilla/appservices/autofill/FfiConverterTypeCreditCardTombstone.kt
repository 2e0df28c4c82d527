/*
 * Encodes a CreditCardTombstone as its guid string followed by its deletion time Long, the same
 * order in read, allocationSize and write.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCardTombstone : FfiConverterRustBuffer<CreditCardTombstone> {
    override fun read(buf: ByteBuffer): CreditCardTombstone {
        return CreditCardTombstone(
            guid = FfiConverterString.read(buf),
            timeDeleted = FfiConverterLong.read(buf),
        )
    }

    /**
     * A guid of "abc" reserves 4 + 9 = 13 bytes before the Long is added.
     */
    override fun allocationSize(value: CreditCardTombstone): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterLong.allocationSize(value.timeDeleted)
        )
    }

    override fun write(value: CreditCardTombstone, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterLong.write(value.timeDeleted, buf)
    }
}
