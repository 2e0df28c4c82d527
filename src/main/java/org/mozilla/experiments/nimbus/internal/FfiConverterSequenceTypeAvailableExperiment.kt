/*
 * Encodes a list of AvailableExperiment values as a 4-byte element count followed by each
 * element's own encoding in list order, and decodes that same layout back into a list.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAvailableExperiment: FfiConverterRustBuffer<List<AvailableExperiment>> {
    override fun read(buf: ByteBuffer): List<AvailableExperiment> {
        val len = buf.getInt()
        return List<AvailableExperiment>(len) {
            FfiConverterTypeAvailableExperiment.read(buf)
        }
    }

    override fun allocationSize(value: List<AvailableExperiment>): ULong {
        // The size is the count prefix plus the item sizes. For example, two items of 10 and 6
        // bytes need 4 + 16 = 20 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAvailableExperiment.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AvailableExperiment>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAvailableExperiment.write(it, buf)
        }
    }
}
