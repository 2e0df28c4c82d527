/*
 * Converts a string-to-TabGroup map to and from a byte buffer. The layout is a four-byte entry
 * count, then each key followed by its value, with FfiConverterString and FfiConverterTypeTabGroup
 * handling the parts.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeTabGroup : FfiConverterRustBuffer<Map<String, TabGroup>> {
    override fun read(buf: ByteBuffer): Map<String, TabGroup> {
        // The leading count tells read how many key/value pairs to decode. If a key repeats, the
        // later value replaces the earlier one.
        val len = buf.getInt()
        return buildMap<String, TabGroup>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeTabGroup.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, TabGroup>): ULong {
        // An empty map still needs these 4 bytes for its count.
        val spaceForMapSize = 4UL
        val entriesSize = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeTabGroup.allocationSize(v)
        }.sum()
        return spaceForMapSize + entriesSize
    }

    override fun write(value: Map<String, TabGroup>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeTabGroup.write(v, buf)
        }
    }
}
