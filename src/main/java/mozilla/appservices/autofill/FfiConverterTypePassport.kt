/*
 * Encodes a Passport as five strings, expiryDate among them, followed by four Longs, in one order
 * that read, allocationSize and write share. read rebuilds a passport from the buffer's current
 * position, write appends one, and allocationSize bounds write's bytes so a buffer can be sized
 * first.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypePassport : FfiConverterRustBuffer<Passport> {
    override fun read(buf: ByteBuffer): Passport {
        // Named arguments are evaluated in the order written, so the buffer is consumed in exactly
        // write's field order.
        return Passport(
            guid = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            number = FfiConverterString.read(buf),
            issuingCountry = FfiConverterString.read(buf),
            expiryDate = FfiConverterString.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timeLastModified = FfiConverterLong.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    /**
     * A passport with every string "ab" bounds its strings at 5 × 10 = 50 bytes, though write uses
     * 5 × 6 = 30; the four Longs are added on top.
     */
    override fun allocationSize(value: Passport): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterString.allocationSize(value.name)
            + FfiConverterString.allocationSize(value.number)
            + FfiConverterString.allocationSize(value.issuingCountry)
            + FfiConverterString.allocationSize(value.expiryDate)
            + FfiConverterLong.allocationSize(value.timeCreated)
            + FfiConverterLong.allocationSize(value.timeLastUsed)
            + FfiConverterLong.allocationSize(value.timeLastModified)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    override fun write(value: Passport, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.number, buf)
        FfiConverterString.write(value.issuingCountry, buf)
        FfiConverterString.write(value.expiryDate, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
