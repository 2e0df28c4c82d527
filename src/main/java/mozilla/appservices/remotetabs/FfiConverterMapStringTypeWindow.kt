/*
 * Converts a string-to-Window map to and from a byte buffer. The layout is a four-byte entry
 * count, then each key followed by its value, with FfiConverterString and FfiConverterTypeWindow
 * doing the per-entry work.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeWindow : FfiConverterRustBuffer<Map<String, Window>> {
    override fun read(buf: ByteBuffer): Map<String, Window> {
        val len = buf.getInt()
        // The count read first sets how many pairs are read. A duplicate key keeps only its last
        // value.
        return buildMap<String, Window>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeWindow.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, Window>): ULong {
        val spaceForMapSize = 4UL
        val entriesSize = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeWindow.allocationSize(v)
        }.sum()
        // The result is 4 bytes plus the sum of each key's and value's sizes, so an empty map
        // gives 4.
        return spaceForMapSize + entriesSize
    }

    override fun write(value: Map<String, Window>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeWindow.write(v, buf)
        }
    }
}
