/*
 * Maps CuratedRecommendationLocale to a 4-byte Int holding its ordinal plus one, and back.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterTypeCuratedRecommendationLocale: FfiConverterRustBuffer<CuratedRecommendationLocale> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 1 selects the first constant; 0 or any too-large value falls outside values()
        // and becomes a RuntimeException.
        CuratedRecommendationLocale.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
      throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CuratedRecommendationLocale) = 4UL

    override fun write(value: CuratedRecommendationLocale, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
