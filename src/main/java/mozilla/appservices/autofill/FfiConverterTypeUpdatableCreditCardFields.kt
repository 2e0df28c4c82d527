/*
 * Converts a credit card's editable fields to and from a byte buffer: three strings, then two Long
 * expiry values, then the card type string. read, write and allocationSize all visit the six
 * fields in this one order, so read rebuilds exactly what write produced. ccNumberEnc goes through
 * the string converter like any other text, and nothing here encrypts or decrypts it.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeUpdatableCreditCardFields : FfiConverterRustBuffer<UpdatableCreditCardFields> {
    override fun read(buf: ByteBuffer): UpdatableCreditCardFields {
        return UpdatableCreditCardFields(
            ccName = FfiConverterString.read(buf),
            ccNumberEnc = FfiConverterString.read(buf),
            ccNumberLast4 = FfiConverterString.read(buf),
            ccExpMonth = FfiConverterLong.read(buf),
            ccExpYear = FfiConverterLong.read(buf),
            ccType = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UpdatableCreditCardFields): ULong {
        return (
            FfiConverterString.allocationSize(value.ccName)
            + FfiConverterString.allocationSize(value.ccNumberEnc)
            + FfiConverterString.allocationSize(value.ccNumberLast4)
            + FfiConverterLong.allocationSize(value.ccExpMonth)
            + FfiConverterLong.allocationSize(value.ccExpYear)
            + FfiConverterString.allocationSize(value.ccType)
        )
    }

    override fun write(value: UpdatableCreditCardFields, buf: ByteBuffer) {
        FfiConverterString.write(value.ccName, buf)
        FfiConverterString.write(value.ccNumberEnc, buf)
        FfiConverterString.write(value.ccNumberLast4, buf)
        // The month and year sit between strings. Changing their converter or their position moves
        // the offset at which ccType is read.
        FfiConverterLong.write(value.ccExpMonth, buf)
        FfiConverterLong.write(value.ccExpYear, buf)
        FfiConverterString.write(value.ccType, buf)
    }
}
