/*
 * Encodes a CreditCard as its eleven fields in one fixed order, strings and Longs interleaved,
 * shared by read, allocationSize and write. read rebuilds a card from the buffer's current
 * position, write appends one, and allocationSize bounds what write will use so a buffer can be
 * sized first.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCard : FfiConverterRustBuffer<CreditCard> {
    override fun read(buf: ByteBuffer): CreditCard {
        // Named arguments evaluate in written order, so ccType is read after the two expiry Longs,
        // just where write puts it.
        return CreditCard(
            guid = FfiConverterString.read(buf),
            ccName = FfiConverterString.read(buf),
            ccNumberEnc = FfiConverterString.read(buf),
            ccNumberLast4 = FfiConverterString.read(buf),
            ccExpMonth = FfiConverterLong.read(buf),
            ccExpYear = FfiConverterLong.read(buf),
            ccType = FfiConverterString.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timeLastModified = FfiConverterLong.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    /**
     * With guid "g1", name "Al", number "x", last four "1234" and type "v", the strings bound at
     * 10 + 10 + 7 + 16 + 7 = 50 bytes, plus seven Longs.
     */
    override fun allocationSize(value: CreditCard): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.ccName)
            + FfiConverterString.allocationSize(value.ccNumberEnc)
            + FfiConverterString.allocationSize(value.ccNumberLast4)
            + FfiConverterLong.allocationSize(value.ccExpMonth)
            + FfiConverterLong.allocationSize(value.ccExpYear)
            + FfiConverterString.allocationSize(value.ccType)
            + FfiConverterLong.allocationSize(value.timeCreated)
            + FfiConverterLong.allocationSize(value.timeLastUsed)
            + FfiConverterLong.allocationSize(value.timeLastModified)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    /**
     * Reordering these lines changes the layout read expects.
     */
    override fun write(value: CreditCard, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.ccName, buf)
        FfiConverterString.write(value.ccNumberEnc, buf)
        FfiConverterString.write(value.ccNumberLast4, buf)
        FfiConverterLong.write(value.ccExpMonth, buf)
        FfiConverterLong.write(value.ccExpYear, buf)
        FfiConverterString.write(value.ccType, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
