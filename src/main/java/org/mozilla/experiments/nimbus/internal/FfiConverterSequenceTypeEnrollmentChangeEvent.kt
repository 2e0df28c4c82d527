/*
 * Serializes and deserializes lists of EnrollmentChangeEvent as a count followed by the encoded
 * events. read consumes the buffer in exactly the order write filled it.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeEnrollmentChangeEvent: FfiConverterRustBuffer<List<EnrollmentChangeEvent>> {
    override fun read(buf: ByteBuffer): List<EnrollmentChangeEvent> {
        val len = buf.getInt()
        // The initializer runs once per index from 0 upward, so each call reads the next encoded
        // event. An empty list is just a 4-byte count of zero.
        return List<EnrollmentChangeEvent>(len) {
            FfiConverterTypeEnrollmentChangeEvent.read(buf)
        }
    }

    override fun allocationSize(value: List<EnrollmentChangeEvent>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeEnrollmentChangeEvent.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EnrollmentChangeEvent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeEnrollmentChangeEvent.write(it, buf)
        }
    }
}
