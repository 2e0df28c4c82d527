/*
 * Moves a credit card, with its guid and use counters, between a Kotlin object and a byte buffer.
 * The order is the guid string, then the card fields through
 * FfiConverterTypeUpdatableCreditCardFields, then three times and a use count as Longs. read,
 * write and allocationSize follow the same sequence, so they stay in step only while all three are
 * edited together.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeUpdatableCreditCardFieldsWithMeta : FfiConverterRustBuffer<UpdatableCreditCardFieldsWithMeta> {
    override fun read(buf: ByteBuffer): UpdatableCreditCardFieldsWithMeta {
        return UpdatableCreditCardFieldsWithMeta(
            guid = FfiConverterString.read(buf),
            fields = FfiConverterTypeUpdatableCreditCardFields.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timeLastModified = FfiConverterLong.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: UpdatableCreditCardFieldsWithMeta): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterTypeUpdatableCreditCardFields.allocationSize(value.fields)
            + FfiConverterLong.allocationSize(value.timeCreated)
            + FfiConverterLong.allocationSize(value.timeLastUsed)
            + FfiConverterLong.allocationSize(value.timeLastModified)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    override fun write(value: UpdatableCreditCardFieldsWithMeta, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        // The card fields are written inline through their own converter, so any change to that
        // converter's layout also changes this record's layout.
        FfiConverterTypeUpdatableCreditCardFields.write(value.fields, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
