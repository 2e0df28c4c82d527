/*
 * Encodes and decodes a List of Tile as an Int count followed by each Tile in order, using
 * FfiConverterTypeTile for every element.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeTile: FfiConverterRustBuffer<List<Tile>> {
    override fun read(buf: ByteBuffer): List<Tile> {
        val len = buf.getInt()
        return List<Tile>(len) {
            FfiConverterTypeTile.read(buf)
        }
    }

    override fun allocationSize(value: List<Tile>): ULong {
        val sizeForLength = 4UL
        // Sums the per-tile sizes, so an empty list needs only the 4 count bytes.
        val sizeForItems = value.map { FfiConverterTypeTile.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Tile>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTile.write(it, buf)
        }
    }
}
