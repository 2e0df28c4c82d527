/*
 * Converts a map whose values are themselves maps of string to GeckoPrefState, writing a 4-byte
 * outer count and then each key with its inner map. Each inner map goes through
 * FfiConverterMapStringTypeGeckoPrefState, which writes its own count and entries.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterMapStringMapStringTypeGeckoPrefState: FfiConverterRustBuffer<Map<String, Map<String, GeckoPrefState>>> {
    override fun read(buf: ByteBuffer): Map<String, Map<String, GeckoPrefState>> {
        val len = buf.getInt()
        return buildMap(len) { repeat(len) {
            val k = FfiConverterString.read(buf)
            // The inner converter must consume exactly the bytes it wrote, or the next outer key
            // is read from the wrong position.
            val v = FfiConverterMapStringTypeGeckoPrefState.read(buf)
            this[k] = v
        }}
    }

    override fun allocationSize(value: Map<String, Map<String, GeckoPrefState>>): ULong {
        val sizeForLength = 4UL
        // Each entry costs its key plus the whole inner map, including the inner map's own 4-byte
        // count.
        val sizeForItems = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterMapStringTypeGeckoPrefState.allocationSize(v)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: Map<String, Map<String, GeckoPrefState>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterMapStringTypeGeckoPrefState.write(v, buf)
        }
    }
}
