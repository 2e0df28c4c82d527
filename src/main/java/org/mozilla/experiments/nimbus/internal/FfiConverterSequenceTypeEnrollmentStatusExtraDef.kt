/*
 * Handles lists of EnrollmentStatusExtraDef with a 4-byte count followed by each element in order.
 * allocationSize predicts the byte total that write will produce.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeEnrollmentStatusExtraDef: FfiConverterRustBuffer<List<EnrollmentStatusExtraDef>> {
    override fun read(buf: ByteBuffer): List<EnrollmentStatusExtraDef> {
        val len = buf.getInt()
        return List<EnrollmentStatusExtraDef>(len) {
            FfiConverterTypeEnrollmentStatusExtraDef.read(buf)
        }
    }

    override fun allocationSize(value: List<EnrollmentStatusExtraDef>): ULong {
        val sizeForLength = 4UL
        // Element sizes can differ, so each item is measured separately rather than one size being
        // multiplied by the count.
        val sizeForItems = value.map { FfiConverterTypeEnrollmentStatusExtraDef.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EnrollmentStatusExtraDef>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeEnrollmentStatusExtraDef.write(it, buf)
        }
    }
}
