/*
 * Converts lists of LoginEntry to and from a byte buffer as an Int count followed by the entries,
 * each written and read through FfiConverterTypeLoginEntry.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLoginEntry: FfiConverterRustBuffer<List<LoginEntry>> {
    override fun read(buf: ByteBuffer): List<LoginEntry> {
        val len = buf.getInt()
        // Elements are decoded in index order, so each read moves the buffer position past the
        // previous entry.
        return List<LoginEntry>(len) {
            FfiConverterTypeLoginEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<LoginEntry>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLoginEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LoginEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLoginEntry.write(it, buf)
        }
    }
}
