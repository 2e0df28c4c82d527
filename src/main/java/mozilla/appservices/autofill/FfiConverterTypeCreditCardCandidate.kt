/*
 * Encodes a CreditCardCandidate as seven fields in one order shared by read, allocationSize and
 * write. It lacks ccNumberEnc and the timestamps, so its layout differs from
 * FfiConverterTypeCreditCard's and bytes of one cannot be read as the other.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCardCandidate : FfiConverterRustBuffer<CreditCardCandidate> {
    override fun read(buf: ByteBuffer): CreditCardCandidate {
        // Named arguments run in written order, so ccType comes after the expiry Longs here as in
        // write.
        return CreditCardCandidate(
            guid = FfiConverterString.read(buf),
            ccName = FfiConverterString.read(buf),
            ccNumberLast4 = FfiConverterString.read(buf),
            ccExpMonth = FfiConverterLong.read(buf),
            ccExpYear = FfiConverterLong.read(buf),
            ccType = FfiConverterString.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    /**
     * Strings are bounded, not measured: "Jo" and "1234" reserve 10 and 16 bytes where write uses
     * 6 and 8.
     */
    override fun allocationSize(value: CreditCardCandidate): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.ccName)
            + FfiConverterString.allocationSize(value.ccNumberLast4)
            + FfiConverterLong.allocationSize(value.ccExpMonth)
            + FfiConverterLong.allocationSize(value.ccExpYear)
            + FfiConverterString.allocationSize(value.ccType)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    override fun write(value: CreditCardCandidate, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.ccName, buf)
        FfiConverterString.write(value.ccNumberLast4, buf)
        FfiConverterLong.write(value.ccExpMonth, buf)
        FfiConverterLong.write(value.ccExpYear, buf)
        FfiConverterString.write(value.ccType, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
