/*
 * Serializes a map of string keys to unsigned Int values as an Int entry count followed by each
 * key and value. The string and UInt converters encode the pieces, and reading and writing use the
 * same field order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterMapStringUInt: FfiConverterRustBuffer<Map<String, UInt>> {
    override fun read(buf: ByteBuffer): Map<String, UInt> {
        val len = buf.getInt()
        return buildMap<String, UInt>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterUInt.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, UInt>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterUInt.allocationSize(v) 
        }.sum()
        // For example, an empty map needs only the 4-byte count, and each entry adds its key's
        // size plus its value's size.
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, UInt>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterUInt.write(v, buf)
        }
    }
}
