/*
 * Converts a map of string to GeckoPrefState to and from a byte buffer, writing a 4-byte count and
 * then each key with its FfiConverterTypeGeckoPrefState encoding. read consumes the pairs in the
 * order write emitted them.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeGeckoPrefState: FfiConverterRustBuffer<Map<String, GeckoPrefState>> {
    override fun read(buf: ByteBuffer): Map<String, GeckoPrefState> {
        val len = buf.getInt()
        return buildMap(len) { repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterTypeGeckoPrefState.read(buf)
            // A repeated key overwrites the earlier value, so the map may hold fewer than len
            // entries.
            this[k] = v
        }}
    }

    override fun allocationSize(value: Map<String, GeckoPrefState>): ULong {
        val sizeForLength = 4UL
        // Each entry costs the key's size plus the state's size, on top of 4 bytes for the count.
        val sizeForItems = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterTypeGeckoPrefState.allocationSize(v)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: Map<String, GeckoPrefState>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeGeckoPrefState.write(v, buf)
        }
    }
}
