/*
 * Converts List<EnrolledExperiment> to and from a buffer as an Int count followed by each element
 * encoded by FfiConverterTypeEnrolledExperiment. allocationSize must cover exactly what write puts
 * in.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeEnrolledExperiment: FfiConverterRustBuffer<List<EnrolledExperiment>> {
    override fun read(buf: ByteBuffer): List<EnrolledExperiment> {
        val len = buf.getInt()
        // Each element is read from the buffer's current position in turn, so the order matches
        // write. A negative count makes the List constructor throw.
        return List<EnrolledExperiment>(len) {
            FfiConverterTypeEnrolledExperiment.read(buf)
        }
    }

    override fun allocationSize(value: List<EnrolledExperiment>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeEnrolledExperiment.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EnrolledExperiment>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeEnrolledExperiment.write(it, buf)
        }
    }
}
