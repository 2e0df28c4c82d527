/*
 * Converts a string-to-string map to and from a byte buffer as a 4-byte entry count, then
 * alternating key and value strings.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterMapStringString: FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        val len = buf.getInt()
        return buildMap(len) { repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterString.read(buf)
            // When the same key arrives twice, the later value wins.
            this[k] = v
        }}
    }

    override fun allocationSize(value: Map<String, String>): ULong {
        val sizeForLength = 4UL
        // An empty map sizes to 4 bytes, and write then emits only the zero count.
        val sizeForItems = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        // The count is written first because read needs it to know how many pairs to consume.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}
