/*
 * Writes lists of UpdatableAddressFieldsWithMeta as an entry count followed by each entry, and
 * reads them back in the same order.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeUpdatableAddressFieldsWithMeta: FfiConverterRustBuffer<List<UpdatableAddressFieldsWithMeta>> {
    override fun read(buf: ByteBuffer): List<UpdatableAddressFieldsWithMeta> {
        val len = buf.getInt()
        return List<UpdatableAddressFieldsWithMeta>(len) {
            FfiConverterTypeUpdatableAddressFieldsWithMeta.read(buf)
        }
    }

    override fun allocationSize(value: List<UpdatableAddressFieldsWithMeta>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeUpdatableAddressFieldsWithMeta.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UpdatableAddressFieldsWithMeta>, buf: ByteBuffer) {
        // putInt throws BufferOverflowException when fewer than 4 bytes remain, so the buffer
        // should have at least allocationSize bytes free.
        buf.putInt(value.size)
        // Entries are written in list iteration order, which is the order read rebuilds them in,
        // so each element keeps its index across a round trip.
        value.forEach {
            FfiConverterTypeUpdatableAddressFieldsWithMeta.write(it, buf)
        }
    }
}
