/*
 * Reads and writes List<EnrollmentSlugs> as an Int length prefix followed by each element's
 * encoding, delegating every element to FfiConverterTypeEnrollmentSlugs.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeEnrollmentSlugs: FfiConverterRustBuffer<List<EnrollmentSlugs>> {
    override fun read(buf: ByteBuffer): List<EnrollmentSlugs> {
        val len = buf.getInt()
        return List<EnrollmentSlugs>(len) {
            FfiConverterTypeEnrollmentSlugs.read(buf)
        }
    }

    override fun allocationSize(value: List<EnrollmentSlugs>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeEnrollmentSlugs.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EnrollmentSlugs>, buf: ByteBuffer) {
        // The count goes first because read needs it to know how many elements follow before
        // decoding any of them.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeEnrollmentSlugs.write(it, buf)
        }
    }
}
