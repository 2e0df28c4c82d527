/*
 * Converts a passport's four editable strings to and from a byte buffer: name, number, issuing
 * country, then expiry date. The expiry date is a string rather than a Long like the card expiry,
 * so its text passes through unchanged. Sizes and writes follow the same order as read.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeUpdatablePassportFields : FfiConverterRustBuffer<UpdatablePassportFields> {
    override fun read(buf: ByteBuffer): UpdatablePassportFields {
        return UpdatablePassportFields(
            name = FfiConverterString.read(buf),
            number = FfiConverterString.read(buf),
            issuingCountry = FfiConverterString.read(buf),
            expiryDate = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UpdatablePassportFields): ULong {
        return (
            FfiConverterString.allocationSize(value.name)
            + FfiConverterString.allocationSize(value.number)
            + FfiConverterString.allocationSize(value.issuingCountry)
            + FfiConverterString.allocationSize(value.expiryDate)
        )
    }

    override fun write(value: UpdatablePassportFields, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.number, buf)
        FfiConverterString.write(value.issuingCountry, buf)
        FfiConverterString.write(value.expiryDate, buf)
    }
}
