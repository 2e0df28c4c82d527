/*
 * Encodes UpdatableAddressFields as nine strings in one order shared by read, allocationSize and
 * write. It has no guid or timestamps, so its bytes differ from an Address's: an Address buffer
 * read here would yield its guid as name.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeUpdatableAddressFields : FfiConverterRustBuffer<UpdatableAddressFields> {
    override fun read(buf: ByteBuffer): UpdatableAddressFields {
        // Named arguments are evaluated in written order, so each read takes the field that write
        // put at the same position.
        return UpdatableAddressFields(
            name = FfiConverterString.read(buf),
            organization = FfiConverterString.read(buf),
            streetAddress = FfiConverterString.read(buf),
            addressLevel2 = FfiConverterString.read(buf),
            addressLevel1 = FfiConverterString.read(buf),
            postalCode = FfiConverterString.read(buf),
            country = FfiConverterString.read(buf),
            tel = FfiConverterString.read(buf),
            email = FfiConverterString.read(buf),
        )
    }

    /**
     * Each string reserves 4 + 3 per char: nine one-char strings reserve 9 × 7 = 63 bytes while
     * write uses 9 × 5 = 45.
     */
    override fun allocationSize(value: UpdatableAddressFields): ULong {
        return (
            FfiConverterString.allocationSize(value.name)
            + FfiConverterString.allocationSize(value.organization)
            + FfiConverterString.allocationSize(value.streetAddress)
            + FfiConverterString.allocationSize(value.addressLevel2)
            + FfiConverterString.allocationSize(value.addressLevel1)
            + FfiConverterString.allocationSize(value.postalCode)
            + FfiConverterString.allocationSize(value.country)
            + FfiConverterString.allocationSize(value.tel)
            + FfiConverterString.allocationSize(value.email)
        )
    }

    /**
     * Every write advances buf, so reordering these lines changes the layout read expects.
     */
    override fun write(value: UpdatableAddressFields, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.organization, buf)
        FfiConverterString.write(value.streetAddress, buf)
        FfiConverterString.write(value.addressLevel2, buf)
        FfiConverterString.write(value.addressLevel1, buf)
        FfiConverterString.write(value.postalCode, buf)
        FfiConverterString.write(value.country, buf)
        FfiConverterString.write(value.tel, buf)
        FfiConverterString.write(value.email, buf)
    }
}
