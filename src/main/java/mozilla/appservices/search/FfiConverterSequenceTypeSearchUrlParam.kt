/*
 * Encodes lists of SearchUrlParam as an Int count followed by each param in order, using
 * FfiConverterTypeSearchUrlParam for every element.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

// Helper to read a full `Vec<SearchUrlParam>`.
@Suppress("TooGenericExceptionThrown")
object FfiConverterSequenceTypeSearchUrlParam : FfiConverterRustBuffer<List<SearchUrlParam>> {
    override fun read(buf: ByteBuffer): List<SearchUrlParam> {
        val len = buf.getInt()
        return List<SearchUrlParam>(len) {
            FfiConverterTypeSearchUrlParam.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchUrlParam>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSearchUrlParam.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchUrlParam>, buf: ByteBuffer) {
        // The count written here is what read takes as len, so exactly value.size encoded params
        // must follow it.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSearchUrlParam.write(it, buf)
        }
    }
}
