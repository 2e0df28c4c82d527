/*
 * Moves an address, together with its guid and use counters, between a Kotlin object and a byte
 * buffer. read takes the guid, then the nested address fields through their own converter, then
 * four Long values. write emits that same sequence, and allocationSize adds up the sizes from the
 * same converters. The nested fields carry no tag or frame of their own, so their converter's
 * layout sits inline between the guid and the counters.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeUpdatableAddressFieldsWithMeta : FfiConverterRustBuffer<UpdatableAddressFieldsWithMeta> {
    override fun read(buf: ByteBuffer): UpdatableAddressFieldsWithMeta {
        // Named arguments don't change the read order, because Kotlin evaluates them in the order
        // they are written. The buffer is therefore consumed top to bottom, and that order must
        // match write.
        return UpdatableAddressFieldsWithMeta(
            guid = FfiConverterString.read(buf),
            fields = FfiConverterTypeUpdatableAddressFields.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timeLastModified = FfiConverterLong.read(buf),
            timesUsed = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: UpdatableAddressFieldsWithMeta): ULong {
        return (
            FfiConverterString.allocationSize(value.guid)
            + FfiConverterTypeUpdatableAddressFields.allocationSize(value.fields)
            + FfiConverterLong.allocationSize(value.timeCreated)
            + FfiConverterLong.allocationSize(value.timeLastUsed)
            + FfiConverterLong.allocationSize(value.timeLastModified)
            + FfiConverterLong.allocationSize(value.timesUsed)
        )
    }

    override fun write(value: UpdatableAddressFieldsWithMeta, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterTypeUpdatableAddressFields.write(value.fields, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
