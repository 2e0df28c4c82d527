/*
 * Reads and writes a List of RecommendationDataItem in a byte buffer as an Int count, then that
 * many items decoded or encoded in order by FfiConverterTypeRecommendationDataItem.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRecommendationDataItem: FfiConverterRustBuffer<List<RecommendationDataItem>> {
    override fun read(buf: ByteBuffer): List<RecommendationDataItem> {
        val len = buf.getInt()
        // The builder lambda runs once per index in order, so each call consumes the next item
        // from buf.
        return List<RecommendationDataItem>(len) {
            FfiConverterTypeRecommendationDataItem.read(buf)
        }
    }

    override fun allocationSize(value: List<RecommendationDataItem>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRecommendationDataItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RecommendationDataItem>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRecommendationDataItem.write(it, buf)
        }
    }
}
