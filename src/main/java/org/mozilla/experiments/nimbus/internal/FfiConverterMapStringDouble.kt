/*
 * Converts a string-to-double map to and from a byte buffer as a 4-byte entry count, then each key
 * followed by its value. allocationSize counts the same bytes that write puts.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterMapStringDouble: FfiConverterRustBuffer<Map<String, Double>> {
    override fun read(buf: ByteBuffer): Map<String, Double> {
        val len = buf.getInt()
        return buildMap(len) { repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterDouble.read(buf)
            // A repeated key overwrites the earlier value, so the map can hold fewer than len
            // entries.
            this[k] = v
        }}
    }

    override fun allocationSize(value: Map<String, Double>): ULong {
        val sizeForLength = 4UL
        // For example, an empty map costs just the 4 count bytes.
        val sizeForItems = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterDouble.allocationSize(v)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: Map<String, Double>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterDouble.write(v, buf)
        }
    }
}
