/*
 * Moves a map of string keys to MozAdsTile values through a byte buffer as a 4-byte count followed
 * by key-value pairs. Each key and tile is handled by its own converter, and the size, write and
 * read steps all follow that one layout.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeMozAdsTile: FfiConverterRustBuffer<Map<String, MozAdsTile>> {
    override fun read(buf: ByteBuffer): Map<String, MozAdsTile> {
        val len = buf.getInt()
        return buildMap<String, MozAdsTile>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeMozAdsTile.read(buf)
                // Keys are inserted as they are read, so if the same key appears twice, the later
                // tile replaces the earlier one.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, MozAdsTile>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeMozAdsTile.allocationSize(v) 
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, MozAdsTile>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeMozAdsTile.write(v, buf)
        }
    }
}
