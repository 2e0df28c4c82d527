/*
 * Reads and writes lists of BulkResultEntry as a 4-byte count followed by the entries, each
 * handled by FfiConverterTypeBulkResultEntry, and allocationSize gives the bytes a write of the
 * same list needs.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeBulkResultEntry: FfiConverterRustBuffer<List<BulkResultEntry>> {
    override fun read(buf: ByteBuffer): List<BulkResultEntry> {
        val len = buf.getInt()
        return List<BulkResultEntry>(len) {
            FfiConverterTypeBulkResultEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<BulkResultEntry>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeBulkResultEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<BulkResultEntry>, buf: ByteBuffer) {
        // The count goes first so that read knows how many entries to decode.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeBulkResultEntry.write(it, buf)
        }
    }
}
