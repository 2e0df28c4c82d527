/*
 * Reads and writes lists of LoginEntryWithMeta as an Int count followed by the entries, each
 * passed to FfiConverterTypeLoginEntryWithMeta, and reports the matching byte size for a write.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLoginEntryWithMeta: FfiConverterRustBuffer<List<LoginEntryWithMeta>> {
    override fun read(buf: ByteBuffer): List<LoginEntryWithMeta> {
        val len = buf.getInt()
        return List<LoginEntryWithMeta>(len) {
            FfiConverterTypeLoginEntryWithMeta.read(buf)
        }
    }

    override fun allocationSize(value: List<LoginEntryWithMeta>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLoginEntryWithMeta.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LoginEntryWithMeta>, buf: ByteBuffer) {
        // The size is written as an Int, matching the 4 bytes counted by allocationSize and the
        // getInt in read.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLoginEntryWithMeta.write(it, buf)
        }
    }
}
