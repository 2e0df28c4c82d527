/*
 * Serializes a page of visits: the infos list through the sequence converter first, then bound and
 * offset as Longs. Because the list comes first, its length sets where bound and offset fall in
 * the buffer.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryVisitInfosWithBound : FfiConverterRustBuffer<HistoryVisitInfosWithBound> {
    override fun read(buf: ByteBuffer): HistoryVisitInfosWithBound {
        return HistoryVisitInfosWithBound(
            infos = FfiConverterSequenceTypeHistoryVisitInfo.read(buf),
            bound = FfiConverterLong.read(buf),
            offset = FfiConverterLong.read(buf),
        )
    }

    /**
     * Grows with the list; the two Longs add a fixed part.
     */
    override fun allocationSize(value: HistoryVisitInfosWithBound): ULong {
        return (
            FfiConverterSequenceTypeHistoryVisitInfo.allocationSize(value.infos)
            + FfiConverterLong.allocationSize(value.bound)
            + FfiConverterLong.allocationSize(value.offset)
        )
    }

    override fun write(value: HistoryVisitInfosWithBound, buf: ByteBuffer) {
        FfiConverterSequenceTypeHistoryVisitInfo.write(value.infos, buf)
        FfiConverterLong.write(value.bound, buf)
        FfiConverterLong.write(value.offset, buf)
    }
}
