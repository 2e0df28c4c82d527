/*
 * Converts a list of HistoryVisitInfo to and from a byte buffer. The layout is a 4-byte count
 * followed by the elements in list order, and each element is handled by
 * FfiConverterTypeHistoryVisitInfo.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeHistoryVisitInfo: FfiConverterRustBuffer<List<HistoryVisitInfo>> {
    public override fun read(buf: ByteBuffer): List<HistoryVisitInfo> {
        val len = buf.getInt()
        // Each element read advances buf, so elements are decoded strictly in the order they were
        // written.
        return List<HistoryVisitInfo>(len) {
            FfiConverterTypeHistoryVisitInfo.read(buf)
        }
    }

    public override fun allocationSize(value: List<HistoryVisitInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeHistoryVisitInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    public override fun write(value: List<HistoryVisitInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHistoryVisitInfo.write(it, buf)
        }
    }
}
