/*
 * Encodes an Address as its ten strings followed by its four Longs, in one fixed order that read,
 * allocationSize and write must share. read rebuilds a record from the buffer's current position,
 * write appends one, and allocationSize adds each field's bound so a buffer can be sized before
 * write runs. No field names go into the bytes, so reordering write without read would put values
 * into the wrong fields.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeAddress : FfiConverterRustBuffer<Address> {
    override fun read(buf: ByteBuffer): Address {
        // Named arguments are evaluated in the order written, so these reads consume the buffer in
        // write's order whatever the constructor's parameter order.
        return Address(
            guid = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            organization = FfiConverterString.read(buf),
            streetAddress = FfiConverterString.read(buf),
            addressLevel2 = FfiConverterString.read(buf),
            addressLevel1 = FfiConverterString.read(buf),
            postalCode = FfiConverterString.read(buf),
            country = FfiConverterString.read(buf),
            tel = FfiConverterString.read(buf),
            email = FfiConverterString.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timeLastModified = FfiConverterLong.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: Address): ULong {
        // Each string counts 4 + 3 per char, an upper bound: a guid of "a1" reserves 10 bytes
        // though write uses 6.
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.name)
            + FfiConverterString.allocationSize(value.organization)
            + FfiConverterString.allocationSize(value.streetAddress)
            + FfiConverterString.allocationSize(value.addressLevel2)
            + FfiConverterString.allocationSize(value.addressLevel1)
            + FfiConverterString.allocationSize(value.postalCode)
            + FfiConverterString.allocationSize(value.country)
            + FfiConverterString.allocationSize(value.tel)
            + FfiConverterString.allocationSize(value.email)
            + FfiConverterLong.allocationSize(value.timeCreated)
            + FfiConverterLong.allocationSize(value.timeLastUsed)
            + FfiConverterLong.allocationSize(value.timeLastModified)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    /**
     * Each call advances buf's position, so the order of these lines is the layout read expects.
     */
    override fun write(value: Address, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.organization, buf)
        FfiConverterString.write(value.streetAddress, buf)
        FfiConverterString.write(value.addressLevel2, buf)
        FfiConverterString.write(value.addressLevel1, buf)
        FfiConverterString.write(value.postalCode, buf)
        FfiConverterString.write(value.country, buf)
        FfiConverterString.write(value.tel, buf)
        FfiConverterString.write(value.email, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
